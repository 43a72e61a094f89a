/*
 * Renders code-smell ranking results as comma-separated text with every field in double quotes,
 * for namespaces, types and methods. Each show method prints what its matching generate method
 * returns. The per-criterion generators (severity, representativity, quality, intervention) join
 * each ranked element with the smells the inherited smellDetector reports for it. The CDI and
 * composition generators write one row per element from getCDI(). The summary path is stateful:
 * generateRankingSummary creates the shared sb field and then calls the three printRanking*Summary
 * methods in a fixed order, each appending to that buffer.
 */
package output.ranking;

import calculations.models.MethodCDI;
import calculations.models.MethodModel;
import calculations.models.NamespaceCDI;
import calculations.models.NamespaceModel;
import calculations.models.TypeCDI;
import calculations.models.TypeModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import structures.criteria.Granularity;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;

import utils.strings.StringFormat;

/**
 * Relies on members inherited from RankingOutput: getCDIRanking(), getCDI(), the smellDetector
 * field and getQualityAttributesAsString. Most generators build their text in a local buffer, so
 * they can be called in any order and any number of times; only the summary methods share state
 * through the sb field.
 */
public class RankingResultCSV extends RankingOutput implements RankingFile {

    /**
     * Summary buffer shared by the summary printing methods
     */
    private StringBuilder sb;

    /**
     * Show the namespaces severity
     */
    @Override
    public void showNamespaceSeverity() {
        // System.out.print adds no newline, but every generated row already ends in one. An empty
        // ranking prints nothing at all, not even a header.
        System.out.print(generateNamespaceSeverity());
    }

    /**
     * Generate the namespaces severity
     */
    @Override
    public String generateNamespaceSeverity() {
        // Rows follow the list's own order; this method does no sorting, so any ranking order
        // comes from the severity calculation.
        List<NamespaceModel> namespaces = getCDIRanking().getSeverityCalculation().getNamespaceSeverity();

        // With no namespaces the method returns an empty string rather than a header-only table,
        // so callers get no text at all for an empty ranking.
        if (namespaces.size() == 0)
            return "";

        // This local buffer hides the sb field, so building this table never disturbs a summary
        // being assembled in the field.
        StringBuilder sb = new StringBuilder();
        // The five columns are the element name, its raw value, its normalized value, one smell
        // name and that smell's quality attributes.
        sb.append("\"namespace\",\"severity\",\"norm_severity\",\"smell\",\"quality\"\n");
        for (NamespaceModel namespace : namespaces) {
            // Each namespace is looked up again in the smell detector, and that lookup decides how
            // many rows the namespace gets.
            Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
            // Writes one row per namespace–smell pair, so the namespace's values repeat on each of
            // its rows. For example, a namespace with two smells gives two rows with the same
            // severity, and a namespace with no smells gives no row, even though it is in the
            // ranking.
            for (NamespaceSmell smell : smells) {
                // Only the raw value goes through StringFormat.limitNumber; the normalized value
                // is written as its plain string form. Every field, numbers included, is wrapped
                // in double quotes.
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", namespace.getNamespace().getName(),
                        StringFormat.limitNumber(namespace.getValue()), namespace.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        // The text ends with a newline after its last row, so several tables can be concatenated
        // directly.
        return sb.toString();
    }

    /**
     * Show the namespaces representativity
     */
    @Override
    public void showNamespaceRepresentativity() {
        // Prints the representativity table or nothing when it is empty.
        System.out.print(generateNamespaceRepresentativity());
    }

    /**
     * Generate the namespaces representativity
     */
    @Override
    public String generateNamespaceRepresentativity() {
        // Same join-with-smells pattern as the severity table, but the values come from the
        // representativity calculation.
        List<NamespaceModel> namespaces = getCDIRanking().getRepresentativityCalculation().getNamespaceRepresentativity();

        if (namespaces.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // Same column layout as the severity table; only the names of the two value columns
        // change.
        sb.append("\"namespace\",\"representativity\",\"norm_representativity\",\"smell\",\"quality\"\n");
        for (NamespaceModel namespace : namespaces) {
            Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
            for (NamespaceSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", namespace.getNamespace().getName(),
                        StringFormat.limitNumber(namespace.getValue()), namespace.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the namespaces quality
     */
    @Override
    public void showNamespaceQuality() {
        // Prints the quality table or nothing when it is empty.
        System.out.print(generateNamespaceQuality());
    }

    /**
     * Generate the namespaces quality
     */
    @Override
    public String generateNamespaceQuality() {
        // Values come from the quality calculation; rows again expand per smell of each namespace.
        List<NamespaceModel> namespaces = getCDIRanking().getQualityCalculation().getNamespaceQuality();

        if (namespaces.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // Two columns share the name quality. The second holds the namespace's quality score and
        // the last lists the smell's quality attributes, so a reader that keys columns by header
        // name sees a clash.
        sb.append("\"namespace\",\"quality\",\"norm_quality\",\"smell\",\"quality\"\n");
        for (NamespaceModel namespace : namespaces) {
            Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
            for (NamespaceSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", namespace.getNamespace().getName(),
                        StringFormat.limitNumber(namespace.getValue()), namespace.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the namespaces intervention
     */
    @Override
    public void showNamespaceIntervention() {
        // Prints the intervention table or nothing when it is empty.
        System.out.print(generateNamespaceIntervention());
    }

    /**
     * Generate the namespaces intervention
     */
    @Override
    public String generateNamespaceIntervention() {
        // Values come from the intervention calculation; the layout matches the other
        // per-criterion namespace tables.
        List<NamespaceModel> namespaces = getCDIRanking().getInterventionCalculation().getNamespaceIntervention();

        if (namespaces.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"namespace\",\"intervention\",\"norm_intervention\",\"smell\",\"quality\"\n");
        for (NamespaceModel namespace : namespaces) {
            Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
            for (NamespaceSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", namespace.getNamespace().getName(),
                        StringFormat.limitNumber(namespace.getValue()), namespace.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the namespaces CDI
     */
    @Override
    public void showNamespaceCDI() {
        // Prints the namespace CDI table or nothing when it is empty.
        System.out.print(generateNamespaceCDI());
    }

    /**
     * Generate the namespaces CDI
     */
    @Override
    public String generateNamespaceCDI() {
        // The CDI list is read from getCDI() rather than getCDIRanking(), and it does not go
        // through the smell detector.
        List<NamespaceCDI> namespaces = getCDI().getCDINamespaces();

        if (namespaces.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // The four criteria columns hold normalized values here, next to the combined cdi value.
        sb.append("\"namespace\",\"severity\",\"representativity\",\"quality\",\"intervention\",\"cdi\"\n");
        // Exactly one row per namespace, whatever number of smells it has.
        for (NamespaceCDI namespace : namespaces) {
            // Unlike the per-criterion tables, every number here, including the normalized ones,
            // passes through StringFormat.limitNumber.
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n",
                    namespace.getNamespaceModel().getNamespace().getName(),
                    StringFormat.limitNumber(namespace.getNormalizedSeverity()),
                    StringFormat.limitNumber(namespace.getNormalizedRepresentativity()),
                    StringFormat.limitNumber(namespace.getNormalizedQuality()),
                    StringFormat.limitNumber(namespace.getNormalizedIntervention()),
                    StringFormat.limitNumber(namespace.getCDI())));
        }
        return sb.toString();
    }

    /**
     * Show the types severity
     */
    @Override
    public void showTypeSeverity() {
        // Prints the type severity table or nothing when it is empty.
        System.out.print(generateTypeSeverity());
    }

    /**
     * Generate the types severity
     */
    @Override
    public String generateTypeSeverity() {
        // Type rankings mirror the namespace ones. An empty list again yields an empty string with
        // no header.
        List<TypeModel> types = getCDIRanking().getSeverityCalculation().getTypeSeverity();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"type\",\"severity\",\"norm_severity\",\"smell\",\"quality\"\n");
        for (TypeModel type : types) {
            // Smells are looked up per type object, and each returned smell adds one row for that
            // type.
            Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
            for (TypeSmell smell : smells) {
                // Types are identified by their full name rather than a short name, so same-named
                // types in different namespaces stay apart in the output.
                sb.append(
                        String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", type.getType().getFullName(),
                                StringFormat.limitNumber(type.getValue()), type.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the types representativity
     */
    @Override
    public void showTypeRepresentativity() {
        // Prints the type representativity table or nothing when it is empty.
        System.out.print(generateTypeRepresentativity());
    }

    /**
     * Generate the types representativity
     */
    @Override
    public String generateTypeRepresentativity() {
        // Representativity values per type, expanded into one row per smell the detector finds for
        // that type.
        List<TypeModel> types = getCDIRanking().getRepresentativityCalculation().getTypeRepresentativity();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"type\",\"representativity\",\"norm_representativity\",\"smell\",\"quality\"\n");
        for (TypeModel type : types) {
            Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
            for (TypeSmell smell : smells) {
                sb.append(
                        String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", type.getType().getFullName(),
                                StringFormat.limitNumber(type.getValue()), type.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the types quality
     */
    @Override
    public void showTypeQuality() {
        // Prints the type quality table or nothing when it is empty.
        System.out.print(generateTypeQuality());
    }

    /**
     * Generate the types quality
     */
    @Override
    public String generateTypeQuality() {
        // Quality values per type. As with namespaces, the header repeats the column name quality.
        List<TypeModel> types = getCDIRanking().getQualityCalculation().getTypeQuality();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // The second column is the type's quality value; the last is the smell's quality
        // attributes.
        sb.append("\"type\",\"quality\",\"norm_quality\",\"smell\",\"quality\"\n");
        for (TypeModel type : types) {
            Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
            for (TypeSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", type.getType().getFullName(),
                        StringFormat.limitNumber(type.getValue()), type.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the types intervention
     */
    @Override
    public void showTypeIntervention() {
        // Prints the type intervention table or nothing when it is empty.
        System.out.print(generateTypeIntervention());
    }

    /**
     * Generate the types intervention
     */
    @Override
    public String generateTypeIntervention() {
        // Intervention values per type, one row per type–smell pair.
        List<TypeModel> types = getCDIRanking().getInterventionCalculation().getTypeIntervention();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"type\",\"intervention\",\"norm_intervention\",\"smell\",\"quality\"\n");
        for (TypeModel type : types) {
            Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
            for (TypeSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", type.getType().getFullName(),
                        StringFormat.limitNumber(type.getValue()), type.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }

        }
        return sb.toString();
    }

    /**
     * Show the types CDI
     */
    @Override
    public void showTypeCDI() {
        // Prints the type CDI table or nothing when it is empty.
        System.out.print(generateTypeCDI());
    }

    /**
     * Generate the types CDI
     */
    @Override
    public String generateTypeCDI() {
        // One row per entry of the CDI type list, independent of smells.
        List<TypeCDI> types = getCDI().getCDITypes();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"type\",\"severity\",\"representativity\",\"quality\",\"intervention\",\"cdi\"\n");
        for (TypeCDI type : types) {
            // All five numbers are passed through StringFormat.limitNumber before quoting.
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n",
                    type.getTypeModel().getType().getFullName(),
                    StringFormat.limitNumber(type.getNormalizedSeverity()),
                    StringFormat.limitNumber(type.getNormalizedRepresentativity()),
                    StringFormat.limitNumber(type.getNormalizedQuality()),
                    StringFormat.limitNumber(type.getNormalizedIntervention()),
                    StringFormat.limitNumber(type.getCDI())));
        }

        return sb.toString();
    }

    /**
     * Show the methods severity
     */
    @Override
    public void showMethodSeverity() {
        // Prints the method severity table or nothing when it is empty.
        System.out.print(generateMethodSeverity());
    }

    /**
     * Generate the methods severity
     */
    @Override
    public String generateMethodSeverity() {
        // Method tables add a line column, because a method is written by its simple name only.
        List<MethodModel> methods = getCDIRanking().getSeverityCalculation().getMethodSeverity();

        if (methods.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // Six columns: method name, start line, raw value, normalized value, smell name and
        // quality attributes.
        sb.append("\"method\",\"line\",\"severity\",\"norm_severity\",\"smell\",\"quality\"\n");
        for (MethodModel method : methods) {
            Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
            // As with types, each smell found for the method adds a row, and a method with none
            // adds nothing.
            for (MethodSmell smell : smells) {
                // The start line is formatted with %d and left unquoted, unlike every other field.
                // The name is not qualified by its type, so the line is the only other field in
                // the row that locates the method.
                sb.append(String.format("\"%s\",%d,\"%s\",\"%s\",\"%s\",\"%s\"\n", method.getMethod().getName(),
                        method.getMethod().getStartLine(), StringFormat.limitNumber(method.getValue()), method.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }
        }

        return sb.toString();
    }

    /**
     * Show the methods representativity
     */
    @Override
    public void showMethodRepresentativity() {
        // Prints the method representativity table or nothing when it is empty.
        System.out.print(generateMethodRepresentativity());
    }

    /**
     * Generate the methods representativity
     */
    @Override
    public String generateMethodRepresentativity() {
        // Representativity values per method, expanded per smell like the severity table.
        List<MethodModel> methods = getCDIRanking().getRepresentativityCalculation().getMethodRepresentativity();

        if (methods.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"method\",\"line\",\"representativity\",\"norm_representativity\",\"smell\",\"quality\"\n");
        for (MethodModel method : methods) {
            Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
            for (MethodSmell smell : smells) {
                sb.append(String.format("\"%s\",%d,\"%s\",\"%s\",\"%s\",\"%s\"\n", method.getMethod().getName(),
                        method.getMethod().getStartLine(), StringFormat.limitNumber(method.getValue()), method.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }
        }

        return sb.toString();
    }

    /**
     * Show the methods quality
     */
    @Override
    public void showMethodQuality() {
        // Prints the method quality table or nothing when it is empty.
        System.out.print(generateMethodQuality());
    }

    /**
     * Generate the methods quality
     */
    @Override
    public String generateMethodQuality() {
        // Quality values per method; the header again repeats the name quality for the value
        // column and the attributes column.
        List<MethodModel> methods = getCDIRanking().getQualityCalculation().getMethodQuality();

        if (methods.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"method\",\"line\",\"quality\",\"norm_quality\",\"smell\",\"quality\"\n");
        for (MethodModel method : methods) {
            Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
            for (MethodSmell smell : smells) {
                sb.append(String.format("\"%s\",%d,\"%s\",\"%s\",\"%s\",\"%s\"\n", method.getMethod().getName(),
                        method.getMethod().getStartLine(), StringFormat.limitNumber(method.getValue()), method.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }
        }

        return sb.toString();
    }

    /**
     * Show the methods intervention
     */
    @Override
    public void showMethodIntervention() {
        // Prints the method intervention table or nothing when it is empty.
        System.out.print(generateMethodIntervention());
    }

    /**
     * Generate the methods intervention
     */
    @Override
    public String generateMethodIntervention() {
        // Intervention values per method, one row per method–smell pair.
        List<MethodModel> methods = getCDIRanking().getInterventionCalculation().getMethodIntervention();

        if (methods.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"method\",\"line\",\"intervention\",\"norm_intervention\",\"smell\",\"quality\"\n");
        for (MethodModel method : methods) {
            Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
            for (MethodSmell smell : smells) {
                sb.append(String.format("\"%s\",%d,\"%s\",\"%s\",\"%s\",\"%s\"\n", method.getMethod().getName(),
                        method.getMethod().getStartLine(), StringFormat.limitNumber(method.getValue()), method.getNormalizedValue(), smell.getName(), getQualityAttributesAsString(smell.getQualityAttributes())));
            }
        }

        return sb.toString();
    }

    /**
     * Show the methods CDI
     */
    @Override
    public void showMethodCDI() {
        // Prints the method CDI table or nothing when it is empty.
        System.out.print(generateMethodCDI());
    }

    /**
     * Generate the methods CDI
     */
    @Override
    public String generateMethodCDI() {
        // One row per method CDI entry; the smell detector is not consulted.
        List<MethodCDI> methods = getCDI().getCDIMethods();

        if (methods.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"method\",\"line\",\"severity\",\"representativity\",\"quality\",\"intervention\",\"cdi\"\n");
        for (MethodCDI method : methods) {
            // Name and start line come through the wrapped method model; the start line stays
            // unquoted as in the other method tables.
            sb.append(String.format("\"%s\",%d,\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n",
                    method.getMethodModel().getMethod().getName(),
                    method.getMethodModel().getMethod().getStartLine(),
                    StringFormat.limitNumber(method.getNormalizedSeverity()),
                    StringFormat.limitNumber(method.getNormalizedRepresentativity()),
                    StringFormat.limitNumber(method.getNormalizedQuality()),
                    StringFormat.limitNumber(method.getNormalizedIntervention()),
                    StringFormat.limitNumber(method.getCDI())));
        }
        return sb.toString();
    }

    /**
     * Show the types CDI composition by the methods
     */
    @Override
    public void showTypeCDIComposition() {
        // Calls generateTypeCompositionCDI, whose name orders its words differently from this show
        // method.
        System.out.print(generateTypeCompositionCDI());
    }

    /**
     * Generate the types CDI composition by the methods
     */
    @Override
    public String generateTypeCompositionCDI() {
        // Uses the composition CDI list, a separate list from the plain type CDI list, so these
        // rows can differ from the type CDI table.
        List<TypeCDI> types = getCDI().getCompositionCDITypes();

        if (types.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        // Only two columns: the type's full name and its composed cdi value.
        sb.append("\"type\",\"cdi\"\n");
        for (TypeCDI type : types) {
            sb.append(String.format("\"%s\",\"%s\"\n", type.getTypeModel().getType().getFullName(), StringFormat.limitNumber(type.getCDI())));
        }

        return sb.toString();
    }

    /**
     * Show the name of the namespaces composition by the methods
     */
    @Override
    public void showNamespaceCDIComposition() {
        // Prints the namespace composition table or nothing when it is empty.
        System.out.print(generateNamespaceCompositionCDI());
    }

    /**
     * Generate the name of the namespaces composition by the methods
     */
    @Override
    public String generateNamespaceCompositionCDI() {
        // Composition CDI values for namespaces, read from their own list in getCDI().
        List<NamespaceCDI> namespaces = getCDI().getCompositionCDINamespaces();

        if (namespaces.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("\"namespace\",\"cdi\"\n");

        for (NamespaceCDI namespace : namespaces) {
            // One row per namespace, written as the name and the limited cdi value.
            sb.append(String.format("\"%s\",\"%s\"\n", namespace.getNamespaceModel().getNamespace().getName(), StringFormat.limitNumber(namespace.getCDI())));
        }

        return sb.toString();
    }

    /**
     * Show the summary of the data
     */
    @Override
    public void showSummary() {
        // Prints the whole summary; the header is always printed, even when no granularity adds
        // rows.
        System.out.print(generateRankingSummary());
    }

    /**
     * Generate the Ranking Summary
     */
    @Override
    public String generateRankingSummary() {
        // A fresh buffer on each call keeps repeated summaries from piling up. Setting the field
        // here is also what makes the printRanking*Summary methods usable: before the first call
        // the field is null, and their appends would throw NullPointerException.
        sb = new StringBuilder();

        // Unlike the other tables, the summary always starts with this header, even if all three
        // sections stay empty.
        sb.append("\"granularity\",\"criteria\",\"description\",\"percentual\",\"weight_developer\"\n");

        // This call order fixes the row order: all namespace rows first, then type rows, then
        // method rows.
        printRankingNamespaceSummary();
        printRankingTypeSummary();
        printRankingMethodSummary();

        return sb.toString();
    }

    /**
     * Print the percentual of the most impaceted namespace quality attributes, the more defined intervention and importance of your namespaces
     */
    @Override
    public void printRankingNamespaceSummary() {
        // Appends to the shared sb field, so this must run after generateRankingSummary has
        // created the buffer.
        List<Map.Entry<QualityAttribute, Integer>> namespaceQualityAttributes = smellDetector.getNamespaceQualityMoreImpacted();

        // The quality-attribute list gates the whole section: when it is empty, intervention and
        // importance rows are skipped too, even if those lists have entries.
        if (namespaceQualityAttributes.size() > 0) {
            sb.append(generateQualityImpacted(Granularity.NAMESPACE.name(), namespaceQualityAttributes));

            // Within a section the order is quality attributes, then intervention, then
            // importance.
            List<Map.Entry<Intervention, Integer>> namespaceIntervention = smellDetector.getNamespaceInterventionMoreActioned();
            sb.append(generateInterventionDefined(Granularity.NAMESPACE.name(), namespaceIntervention));

            List<Map.Entry<Importance, Integer>> namespaceImportance = smellDetector.getNamespaceImportanceMoreDefined();
            sb.append(generateImportanceDefined(Granularity.NAMESPACE.name(), namespaceImportance));
        }

    }

    /**
     * Print the percentual of the most impaceted type quality attributes, the more defined intervention and importance of your types
     */
    @Override
    public void printRankingTypeSummary() {

        // Same structure as the namespace summary, using the detector's type-level counts.
        List<Map.Entry<QualityAttribute, Integer>> typeQualityAttributes = smellDetector.getTypeQualityMoreImpacted();

        // With no impacted type quality attributes, no type rows of any kind are written.
        if (typeQualityAttributes.size() > 0) {
            sb.append(generateQualityImpacted(Granularity.TYPE.name(), typeQualityAttributes));

            List<Map.Entry<Intervention, Integer>> typeIntervention = smellDetector.getTypeInterventionMoreActioned();
            sb.append(generateInterventionDefined(Granularity.TYPE.name(), typeIntervention));

            List<Map.Entry<Importance, Integer>> typeImportance = smellDetector.getTypeImportanceMoreDefined();
            sb.append(generateImportanceDefined(Granularity.TYPE.name(), typeImportance));
        }
    }

    /**
     * Print the percentual of the most impaceted method quality attributes, the more defined intervention and importance of your methods
     */
    @Override
    public void printRankingMethodSummary() {

        // Same structure again, using the detector's method-level counts.
        List<Map.Entry<QualityAttribute, Integer>>  methodQualityAttributes = smellDetector.getMethodQualityMoreImpacted();

        // An empty method quality list suppresses the method intervention and importance rows as
        // well.
        if (methodQualityAttributes.size() > 0) {
            sb.append(generateQualityImpacted(Granularity.METHOD.name(), methodQualityAttributes));

            List<Map.Entry<Intervention, Integer>> methodIntervention = smellDetector.getMethodInterventionMoreActioned();
            sb.append(generateInterventionDefined(Granularity.METHOD.name(), methodIntervention));

            List<Map.Entry<Importance, Integer>> methodImportance = smellDetector.getMethodImportanceMoreDefined();
            sb.append(generateImportanceDefined(Granularity.METHOD.name(), methodImportance));
        }
    }

    /**
     * Generate the more defined importance data and its weighted share
     *
     * @param granularity - granularity value (namespace, type or method)
     * @param importanceDefined - More defined importance
     *
     * @return - More importance and defined data
     */
    private String generateImportanceDefined(String granularity, List<Map.Entry<Importance, Integer>> importanceDefined) {
        // Two passes are needed because each row's share depends on totals over the whole list.
        long totalDefined = 0;
        long totalWeightDefined = 0;
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<Importance, Integer> entry : importanceDefined) {
            // Plain count total, used for the percentual column.
            totalDefined += entry.getValue();

            // The weighted count is the importance weight times how often that importance was
            // defined.
            double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
            // The running total is a long, so the compound += casts each new sum back to long
            // before storing it.
            totalWeightDefined += valueWithWeight;
        }

        // Second pass: each entry gets its share of both totals. For example, counts 2 and 4 with
        // weights 3 and 1 give totals 6 and 10, so the first row holds 2 of 6 and 6 of 10 and the
        // second holds 4 of 6 and 4 of 10.
        for (Map.Entry<Importance, Integer> entry : importanceDefined) {
            String valueDefined = StringFormat.percent(entry.getValue(), totalDefined);
            // The weighted product is recomputed here rather than stored from the first pass.
            String valueDefinedDev = StringFormat.percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined);

            // The criteria column is fixed to Importance, and the key's description fills the
            // description column.
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", granularity, "Importance", entry.getKey().getDescription(), valueDefined, valueDefinedDev));
        }

        // An empty input list gives an empty string, so the caller appends nothing for this
        // criterion.
        return sb.toString();
    }

    /**
     * Generate the more defined intervention data and its weighted share
     *
     * @param granularity - granularity value (namespace, type or method)
     * @param interventionDefined - More defined intervention
     *
     * @return - More interventions and defined data
     */
    private String generateInterventionDefined(String granularity, List<Map.Entry<Intervention, Integer>> interventionDefined) {
        // Same two-pass totals as for importance, applied to intervention counts and their
        // weights.
        long totalDefined = 0;
        long totalWeightDefined = 0;
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<Intervention, Integer> entry : interventionDefined) {
            totalDefined += entry.getValue();

            // Weight times count: an intervention chosen often with a large weight dominates the
            // weight_developer column.
            double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
            totalWeightDefined += valueWithWeight;
        }

        // Each row gets its count's share of totalDefined and its weighted share of
        // totalWeightDefined.
        for (Map.Entry<Intervention, Integer> entry : interventionDefined) {
            String valueDefined = StringFormat.percent(entry.getValue(), totalDefined);
            String valueDefinedDev = StringFormat.percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined);

            // Rows are labelled Intervention in the criteria column.
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", granularity, "Intervention", entry.getKey().getDescription(), valueDefined, valueDefinedDev));
        }

        return sb.toString();
    }

    /**
     * Generate the more impacted quality attributes and their weighted share
     *
     * @param granularity - granularity value (namespace, type or method)
     * @param qualityAttributes - More impact quality attributes
     *
     * @return - More impaceted quality attributes
     */
    private String generateQualityImpacted(String granularity, List<Map.Entry<QualityAttribute, Integer>> qualityAttributes) {
        // Same two-pass scheme, but the weight is taken from the quality attribute's impact, not
        // from the attribute itself.
        long totalImpacted = 0;
        long totalWeightImpacted = 0;
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<QualityAttribute, Integer> entry : qualityAttributes) {
            totalImpacted += entry.getValue();

            // The weighted value is the impact weight times the number of times the attribute was
            // impacted.
            double valueWithWeight = entry.getKey().getImpact().getWeight() * entry.getValue();
            totalWeightImpacted += valueWithWeight;
        }

        // Rows keep the order of the detector's list; this method does not re-sort by either
        // share.
        for (Map.Entry<QualityAttribute, Integer> entry : qualityAttributes) {
            String valueImpacted = StringFormat.percent(entry.getValue(), totalImpacted);
            // Named valueDefinedDev like its counterparts, because it fills the weight_developer
            // column.
            String valueDefinedDev = StringFormat.percent(entry.getKey().getImpact().getWeight() * entry.getValue(), totalWeightImpacted);

            // Rows are labelled Quality Attributes in the criteria column, next to the attribute's
            // description.
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", granularity, "Quality Attributes", entry.getKey().getDescription(), valueImpacted, valueDefinedDev));
        }

        // Returns only this criterion's rows; the caller adds them to the shared summary buffer.
        return sb.toString();
    }

}
