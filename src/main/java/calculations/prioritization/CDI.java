/*
 * Combines the four criterion calculations taken from a CDIExecutor into CDI scores for
 * namespaces, types and methods. It then builds composition scores that average a type's own CDI
 * with its methods' CDIs, and a namespace's CDI with its composition types' CDIs. compute fills
 * and sorts five lists in a fixed order, because each composition step reads earlier results
 * through the top-N getters. The lists are never cleared, so each compute call appends another
 * full set.
 */
package calculations.prioritization;

import calculations.CDIExecutor;
import calculations.criteria.InterventionCalculation;
import calculations.criteria.QualityCalculation;
import calculations.criteria.RepresentativityCalculation;
import calculations.criteria.SeverityCalculation;
import calculations.models.MethodCDI;
import calculations.models.MethodModel;
import calculations.models.NamespaceCDI;
import calculations.models.NamespaceModel;
import calculations.models.TypeCDI;
import calculations.models.TypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CDI {

    private List<TypeCDI> compositionTypes;
    private List<NamespaceCDI> compositionNamespaces;
    private List<NamespaceCDI> cdiNamespaces;
    private List<TypeCDI> cdiTypes;
    private List<MethodCDI> cdiMethods;
    private SeverityCalculation severity;
    private RepresentativityCalculation representativity;
    private QualityCalculation quality;
    private InterventionCalculation intervention;
    /**
     * Top-N limit for the list getters; the default 0, or any negative value, means no limit.
     */
    private int number;

    public CDI(CDIExecutor cdiRanking) {
        compositionTypes = new ArrayList<>();
        compositionNamespaces = new ArrayList<>();
        cdiNamespaces = new ArrayList<>();
        cdiTypes = new ArrayList<>();
        cdiMethods = new ArrayList<>();
        this.severity = cdiRanking.getSeverityCalculation();
        this.representativity = cdiRanking.getRepresentativityCalculation();
        this.quality = cdiRanking.getQualityCalculation();
        this.intervention = cdiRanking.getInterventionCalculation();
    }

    /**
     * Order matters: types and methods must be computed and sorted before composition types, which
     * read the top-N types. Composition types must come before composition namespaces, which read
     * the top-N composition types.
     */
    public void compute() {
        computeCDINamespaces();
        Collections.sort(cdiNamespaces);
        computeCDITypes();
        Collections.sort(cdiTypes);
        computeCDIMethods();
        Collections.sort(cdiMethods);
        computeCompositionCDITypes();
        Collections.sort(compositionTypes);
        computeCompositionCDINamespaces();
        Collections.sort(compositionNamespaces);
    }

    private void computeCDINamespaces() {
        List<NamespaceModel> namespaceSeverity = severity.getNamespaceSeverity();
        for (NamespaceModel namespace : namespaceSeverity) {
            double severityCE = namespace.getNormalizedValue();
            // If any criterion's getNamespace returned null here, the chained getNormalizedValue
            // call would throw a NullPointerException.
            double qualityCE = quality.getNamespace(namespace).getNormalizedValue();
            double interventionCE = intervention.getNamespace(namespace).getNormalizedValue();
            double representativityCE = representativity.getNamespace(namespace).getNormalizedValue();
            // Example of getCDICodeElement: representativity 0.3, quality 0.5 and intervention 0.4
            // sum to 1.2; times severity 0.9 that is 1.08, and divided by 3 it gives 0.36. A
            // severity of 0 makes the score 0 whatever the others are.
            double cdi = getCDICodeElement(severityCE, qualityCE, interventionCE, representativityCE);
            cdiNamespaces.add(new NamespaceCDI(namespace, namespace.getValue(), severityCE, representativity.getNamespace(namespace).getValue(), representativityCE, quality.getNamespace(namespace).getValue(), qualityCE, intervention.getNamespace(namespace).getValue(), interventionCE, cdi));
        }
    }

    private void computeCompositionCDITypes() {
        // Only the top-N types are visited, but their methods are drawn from the full method list.
        List<TypeCDI> types = getCDITypes();
        for (TypeCDI typeCDI : types) {
            List<MethodCDI> methodsPerType = getCDIMethods(typeCDI);
            // Types with no matching method get no composition entry, which also avoids dividing
            // by zero.
            if (methodsPerType.size() == 0) {
                continue;
            }
            double sumCDImethods = 0;
            for (MethodCDI method : methodsPerType) {
                sumCDImethods += method.getCDI();
            }
            // Type CDI 0.6 with methods at 0.2 and 0.4: the method mean is 0.3, and (0.6 + 0.3) /
            // 2 gives 0.45.
            double cdiCompositionType = (typeCDI.getCDI() + (sumCDImethods / methodsPerType.size())) / 2;
            this.compositionTypes.add(new TypeCDI(typeCDI.getTypeModel(), cdiCompositionType));
        }
    }

    private List<MethodCDI> getCDIMethods(TypeCDI typeCDI) {
        // Matches a method to the type when the method element's type string equals the type's
        // full name; methods without a type are dropped first, so equals is never called on null.
        return this.cdiMethods.stream().filter(t -> t.getMethodModel().getMethod().getType() != null)
                .filter(t -> t.getMethodModel().getMethod().getType().equals(typeCDI.getTypeModel().getType().getFullName()))
                .collect(Collectors.toList());
    }

    private void computeCompositionCDINamespaces() {
        List<NamespaceCDI> namespaces = getCDINamespaces();
        for (NamespaceCDI namespaceCDI : namespaces) {
            List<TypeCDI> typesPerNamespace = getCompositionCDITypes(namespaceCDI);
            if (typesPerNamespace.size() == 0) {
                continue;
            }
            double sumCDICompositionTypes = 0;
            for (TypeCDI type : typesPerNamespace) {
                sumCDICompositionTypes += type.getCDI();
            }
            // Namespace CDI 0.5 with composition types at 0.45 and 0.25: the mean is 0.35, and
            // (0.5 + 0.35) / 2 gives 0.425.
            double cdiCompositionNamespace = (namespaceCDI.getCDI() + (sumCDICompositionTypes / typesPerNamespace.size())) / 2;
            this.compositionNamespaces.add(new NamespaceCDI(namespaceCDI.getNamespaceModel(), cdiCompositionNamespace));
        }
    }

    private List<TypeCDI> getCompositionCDITypes(NamespaceCDI namespaceCDI) {
        // Reads the top-N composition types and keeps those whose namespace string equals this
        // namespace element's name; types with a null namespace are excluded.
        return this.getCompositionCDITypes().stream().filter(n -> n.getTypeModel().getType().getNamespace() != null)
                .filter(n -> n.getTypeModel().getType().getNamespace().equals(namespaceCDI.getNamespaceModel().getNamespace().getName()))
                .collect(Collectors.toList());
    }

    private void computeCDITypes() {
        // Iterates the types that severity reports; the other three criteria are looked up per
        // type, and both raw and normalized values are stored alongside the score.
        List<TypeModel> typeSeverity = severity.getTypeSeverity();
        for (TypeModel type : typeSeverity) {
            double severityCE = type.getNormalizedValue();
            double qualityCE = quality.getType(type).getNormalizedValue();
            double interventionCE = intervention.getType(type).getNormalizedValue();
            double representativityCE = representativity.getType(type).getNormalizedValue();
            double cdi = getCDICodeElement(severityCE, qualityCE, interventionCE, representativityCE);
            this.cdiTypes.add(new TypeCDI(type, type.getValue(), severityCE, representativity.getType(type).getValue(), representativityCE, quality.getType(type).getValue(), qualityCE, intervention.getType(type).getValue(), interventionCE, cdi));
        }
    }

    private void computeCDIMethods() {
        // The same pattern for methods: severity's method list drives the loop, and each other
        // criterion is queried with the same MethodModel.
        List<MethodModel> methodSeverity = severity.getMethodSeverity();
        for (MethodModel method : methodSeverity) {
            double severityCE = method.getNormalizedValue();
            double qualityCE = quality.getMethod(method).getNormalizedValue();
            double interventionCE = intervention.getMethod(method).getNormalizedValue();
            double representativityCE = representativity.getMethod(method).getNormalizedValue();
            double cdi = getCDICodeElement(severityCE, qualityCE, interventionCE, representativityCE);
            this.cdiMethods.add(new MethodCDI(method, method.getValue(), severityCE, representativity.getMethod(method).getValue(), representativityCE,
                    quality.getMethod(method).getValue(), qualityCE, intervention.getMethod(method).getValue(), interventionCE, cdi));
        }
    }

    /**
     * Calculate the CDI for a code element
     * @param severityCE
     * @param qualityCE
     * @param interventionCE
     * @param representativityCE
     * @return
     */
    public double getCDICodeElement(double severityCE, double qualityCE, double interventionCE, double representativityCE) {
        // quantidade de criterios
        return ((representativityCE + qualityCE + interventionCE) * severityCE) / 3;
    }

    /**
     * Get CDI namespace
     * @return List of NamespaceCDI
     */
    public List<NamespaceCDI> getCDINamespaces() {
        // With a positive limit a new truncated copy is returned; otherwise the internal list
        // itself is returned, so changes to it alter this object's state. The order is the sorted
        // one only after compute.
        return number > 0 ? this.cdiNamespaces.stream().limit(number).collect(Collectors.toList())
                : this.cdiNamespaces;
    }

    /**
     * Get CDI type
     * @return List of TypeCDI
     */
    public List<TypeCDI> getCDITypes() {
        return number > 0 ? this.cdiTypes.stream().limit(number).collect(Collectors.toList()) : this.cdiTypes;
    }

    /**
     * Get CDI composition type
     * @return List of TypeCDI
     */
    public List<TypeCDI> getCompositionCDITypes() {
        // Same top-N rule; computeCompositionCDINamespaces reads this getter, so the limit also
        // bounds which types feed namespace composition.
        return number > 0 ? this.compositionTypes.stream().limit(number).collect(Collectors.toList())
                : this.compositionTypes;
    }

    /**
     * Get CDI composition namespace
     * @return List of NamespaceCDI
     */
    public List<NamespaceCDI> getCompositionCDINamespaces() {
        return number > 0 ? this.compositionNamespaces.stream().limit(number).collect(Collectors.toList())
                : this.compositionNamespaces;
    }

    /**
     * Get CDI methods
     * @return List of MethodCDI
     */
    public List<MethodCDI> getCDIMethods() {
        // Top-N applies here, but getCDIMethods(TypeCDI) filters the unlimited list.
        return number > 0 ? this.cdiMethods.stream().limit(number).collect(Collectors.toList()) : this.cdiMethods;
    }

    /**
     * Get size method CDI
     * @return
     */
    public int getSizeOfCDIMethods() {
        // The size getters count all computed entries and ignore the top-N limit.
        return this.cdiMethods.size();
    }

    /**
     * Get size of the CDI type
     * @return
     */
    public int getSizeOfCDITypes() {
        return this.cdiTypes.size();
    }

    /**
     * Get size CDI namespace
     * @return
     */
    public int getSizeOfCDINamespaces() {
        return this.cdiNamespaces.size();
    }

    /**
     * Set the top of prioritized class/method
     * @param number
     */
	public void setTop(int number) {
		// Call this before compute for the limit to shape composition: with a limit of 5 and 20
		// types, composition scores are built only from the first 5 sorted types.
		this.number = number;
	}

}
