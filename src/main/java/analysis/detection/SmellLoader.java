/*
 * Builds, once per class load, the fixed catalogue of design smells the detector can look for,
 * along with the smell co-occurrence patterns that group those smells. defineSmells must run
 * first. It fills one list per scope (namespace, type, method) with Smell objects built through
 * SmellBuilder, then fills an insertion-ordered set of SmellCoOccurrence entries built through
 * SmellCoOccurrenceBuilder. getSmells joins the three lists into one combined list, and getSmell,
 * getPosition and updateSmell all read or write that combined list, so they depend on getSmells
 * having been called. All state is static and shared by every caller.
 */
package analysis.detection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import structures.cooccurrences.CoOccurrenceClassification;
import structures.cooccurrences.QualityCoOccurrence;
import structures.cooccurrences.SmellCoOccurrence;
import structures.cooccurrences.SmellCoOccurrenceBuilder;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.SmellBuilder;
import structures.dsl.TypeSmell;
import structures.smells.Smell;
import structures.smells.SmellToken;
import structures.smells.methods.BumpyRoad;
import structures.smells.methods.ComplexMethod;
import structures.smells.methods.LongMethod;
import structures.smells.methods.LongParameterList;
import structures.smells.namespaces.CyclicDependency;
import structures.smells.namespaces.TooLargePackage;
import structures.smells.types.BrokenModularization;
import structures.smells.types.CyclicallyDependentModularization;
import structures.smells.types.DeepHierarchy;
import structures.smells.types.DeficientEncapsulation;
import structures.smells.types.GodClass;
import structures.smells.types.HubLikeModularization;
import structures.smells.types.InsufficientModularization;
import structures.smells.types.MultifacetedAbstraction;
import structures.smells.types.WideHierarchy;

/**
 * This class provides the list of smells available to be detected.
 *
 */
public class SmellLoader {
    
    /**
     * Combined list of every smell: namespace smells first, then type smells, then method smells.
     * It stays null until getSmells runs, and each getSmells call replaces it with a fresh list. A
     * replacement made through updateSmell therefore lasts only until the next getSmells call and
     * never reaches the three per-scope lists below.
     */
    private static List<Smell> all;
    
    /**
     * Per-scope smell lists, created empty by defineSmells and filled by the define*Smells
     * methods. The getters hand out these same list objects, so a caller that modifies one changes
     * what every later getSmells call combines.
     */
    private static List<NamespaceSmell> namespaces;
    private static List<TypeSmell> types;
    private static List<MethodSmell> methods;
    
    /**
     * A LinkedHashSet is used so that iteration follows the order of the add calls rather than a
     * hash order.
     */
    private static Set<SmellCoOccurrence> coOccurrences;
    
    /**
     * Guard that lets defineSmells run its body at most once; nothing in this class sets it back
     * to false.
     */
    private static boolean isCreated = false;
    
    /**
     * Only static members are used, so the private constructor blocks instantiation.
     */
    private SmellLoader() {}
    
    /**
     * Populates all catalogues on the first call and does nothing on later calls, so calling it
     * again neither duplicates entries nor discards changes made to the lists. It must run before
     * anything else. Until then the lists and the set are null, the scope getters return null, and
     * getSmells throws NullPointerException from addAll.
     */
    public static void defineSmells() {
        if (!isCreated) {
            // The collections are created inside the guard, so the define methods below always
            // append into fresh, empty containers.
            coOccurrences = new LinkedHashSet<>();
            
            namespaces = new ArrayList<>();
            types = new ArrayList<>();
            methods = new ArrayList<>();

            // This call order fixes each scope's list order. Namespace smells are Too Large
            // Package then Cyclic Dependency. Type smells are the five from
            // defineModularityTypeSmells followed by the four from defineHierarchyTypeSmells.
            // Method smells are Long Method, Long Parameter List, Complex Method, Bumpy Road.
            defineNamespaceSmells();
            defineTypeSmells();
            defineMethodSmells();
            
            defineCoOccurrences();
            
            // The flag is set only after every list and the set have been filled. If a builder
            // throws, the flag stays false and a later call recreates every collection from
            // scratch.
            isCreated = true;
        }
    }
    
    /**
     * Adds inter-component patterns, then type patterns, then method patterns. That is the
     * iteration order of getCoOccurrences, even though the method-level definitions appear before
     * the type-level ones in this class.
     */
    private static void defineCoOccurrences() {
        defineInterComponentCoOccurrences();
        defineTypeCoOccurrences();
        defineMethodCoOccurrences();
    }
    
    /**
     * Defines four INTER_COMPONENT patterns, each mixing type-level tokens such as GOD_CLASS with
     * method-level tokens such as LONG_METHOD.
     */
    private static void defineInterComponentCoOccurrences() {
        SmellCoOccurrence bigAndComplexStructuresIC = new SmellCoOccurrenceBuilder()
                .withDescription("Big and complex structures inter-components")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.LONG_METHOD,
                        SmellToken.COMPLEX_METHOD
                )
                .category(CoOccurrenceClassification.INTER_COMPONENT)
                .impactOn(
                        QualityCoOccurrence.SIZE,
                        QualityCoOccurrence.COMPLEXITY
                )
                .createInstance();

        // Smell sets overlap here. This pair and the next pair are each contained in the
        // four-token set above, and all three are contained in the eight-token critical set below.
        // Each pattern is built and added on its own; this class does not rank them or link a
        // subset pattern to its superset.
        SmellCoOccurrence complexStructuresIC = new SmellCoOccurrenceBuilder()
                .withDescription("Complex structures inter-components")
                .addSmells(
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.COMPLEX_METHOD
                )
                .category(CoOccurrenceClassification.INTER_COMPONENT)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY
                )
                .createInstance();

        SmellCoOccurrence bigStructuresIC = new SmellCoOccurrenceBuilder()
                .withDescription("Big structures inter-components")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.LONG_METHOD
                )
                .category(CoOccurrenceClassification.INTER_COMPONENT)
                .impactOn(
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        // The broadest inter-component pattern: eight tokens, with impact on all four
        // QualityCoOccurrence values used in this class (SIZE, COMPLEXITY, COHESION, COUPLING).
        SmellCoOccurrence criticalStructuresIC = new SmellCoOccurrenceBuilder()
                .withDescription("Critical!! Big and complex structures inter-components")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.HUB_LIKE_MODULARIZATION,
                        SmellToken.CYCLICALLY_DEPENDENT_MODULARIZATION,
                        SmellToken.DEEP_HIERARCHY,
                        SmellToken.LONG_METHOD,
                        SmellToken.COMPLEX_METHOD,
                        SmellToken.BUMPY_ROAD
                )
                .category(CoOccurrenceClassification.INTER_COMPONENT)
                .impactOn(
                        QualityCoOccurrence.SIZE,
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING
                )
                .createInstance();
        
        // The add order differs from the definition order above (the critical pattern is added
        // second), and the LinkedHashSet keeps the add order.
        coOccurrences.add(bigAndComplexStructuresIC);
        coOccurrences.add(criticalStructuresIC);
        coOccurrences.add(complexStructuresIC);
        coOccurrences.add(bigStructuresIC);
    }
    
    /**
     * Defines seven METHOD patterns over the four method-level tokens LONG_METHOD,
     * LONG_PARAMETER_LIST, COMPLEX_METHOD and BUMPY_ROAD.
     */
    private static void defineMethodCoOccurrences() {
        SmellCoOccurrence bigStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Big structures in methods")
                .addSmells(
                        SmellToken.LONG_METHOD,
                        SmellToken.LONG_PARAMETER_LIST
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        // This three-token set contains the pairs used by the next three patterns: BUMPY_ROAD with
        // LONG_METHOD, COMPLEX_METHOD with LONG_METHOD, and COMPLEX_METHOD with BUMPY_ROAD.
        SmellCoOccurrence complexStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Complex structures in methods")
                .addSmells(
                        SmellToken.BUMPY_ROAD,
                        SmellToken.LONG_METHOD,
                        SmellToken.COMPLEX_METHOD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY
                )
                .createInstance();
        
        // This uses two of the tokens from the set above but adds SIZE to the impact. Impact lists
        // are given per pattern through impactOn and are not derived from the tokens.
        SmellCoOccurrence hardStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Hard structures to understand in methods")
                .addSmells(
                        SmellToken.BUMPY_ROAD,
                        SmellToken.LONG_METHOD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        SmellCoOccurrence difficultStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Structures difficult to maintain in methods")
                .addSmells(
                        SmellToken.COMPLEX_METHOD,
                        SmellToken.LONG_METHOD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        SmellCoOccurrence highStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("High complexity structures in methods")
                .addSmells(
                        SmellToken.COMPLEX_METHOD,
                        SmellToken.BUMPY_ROAD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY
                )
                .createInstance();
                
        // Uses all four method-level tokens. LONG_PARAMETER_LIST appears only in
        // bigStructuresMethod, this pattern and paramComplexStructuresMethod.
        SmellCoOccurrence criticalStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Critical!! Structures in methods with too many smells")
                .addSmells(
                        SmellToken.LONG_PARAMETER_LIST,
                        SmellToken.COMPLEX_METHOD,
                        SmellToken.LONG_METHOD,
                        SmellToken.BUMPY_ROAD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        SmellCoOccurrence paramComplexStructuresMethod = new SmellCoOccurrenceBuilder()
                .withDescription("Several parameters and complex structures in methods")
                .addSmells(
                        SmellToken.LONG_PARAMETER_LIST,
                        SmellToken.COMPLEX_METHOD
                )
                .category(CoOccurrenceClassification.METHOD)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        // Added in definition order. Because defineCoOccurrences calls this last, these seven come
        // after the type patterns when getCoOccurrences is iterated.
        coOccurrences.add(bigStructuresMethod);
        coOccurrences.add(complexStructuresMethod);
        coOccurrences.add(hardStructuresMethod);
        coOccurrences.add(difficultStructuresMethod);
        coOccurrences.add(highStructuresMethod);
        coOccurrences.add(criticalStructuresMethod);
        coOccurrences.add(paramComplexStructuresMethod);
    }
    
    /**
     * Defines nine TYPE patterns built only from type-level tokens, drawn from GOD_CLASS,
     * INSUFFICIENT_MODULARIZATION, HUB_LIKE_MODULARIZATION, CYCLICALLY_DEPENDENT_MODULARIZATION,
     * MULTIFACETED_ABSTRACTION and DEEP_HIERARCHY.
     */
    private static void defineTypeCoOccurrences() {
        SmellCoOccurrence bigStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Big structures in types with modularization problems")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.HUB_LIKE_MODULARIZATION,
                        SmellToken.CYCLICALLY_DEPENDENT_MODULARIZATION,
                        SmellToken.MULTIFACETED_ABSTRACTION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.SIZE,
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING
                )
                .createInstance();
        
        // Six tokens: the five of bigStructuresType plus DEEP_HIERARCHY, with the same four impact
        // values listed in a different order.
        SmellCoOccurrence criticalStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Critical!! Structures in types with too many smells")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.CYCLICALLY_DEPENDENT_MODULARIZATION,
                        SmellToken.HUB_LIKE_MODULARIZATION,
                        SmellToken.MULTIFACETED_ABSTRACTION,
                        SmellToken.DEEP_HIERARCHY
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE,
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING
                )
                .createInstance();
                
        SmellCoOccurrence complexStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Complex structures in types")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.MULTIFACETED_ABSTRACTION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
                
        // Adds DEEP_HIERARCHY to the three tokens of complexStructuresType, while the impact stays
        // COMPLEXITY and SIZE.
        SmellCoOccurrence deepBigLCStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Deep hierarchy, big and low cohesion structures in types")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.DEEP_HIERARCHY,
                        SmellToken.MULTIFACETED_ABSTRACTION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COMPLEXITY,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
        
        SmellCoOccurrence complexLowCohesionStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Complex and low cohesion structures in types")
                .addSmells(
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.MULTIFACETED_ABSTRACTION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COMPLEXITY
                )
                .createInstance();
        
        SmellCoOccurrence lccStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Low cohesion and cyclic dependency structures in types")
                .addSmells(
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.CYCLICALLY_DEPENDENT_MODULARIZATION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING
                )
                .createInstance();
                
        SmellCoOccurrence lcBigStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Low cohesion and big structures in types")
                .addSmells(
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.GOD_CLASS
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
                
        SmellCoOccurrence lcHCStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Low cohesion and high coupling structures in types")
                .addSmells(
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.HUB_LIKE_MODULARIZATION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING
                )
                .createInstance();
                
        // The union of the two pairs above it (INSUFFICIENT_MODULARIZATION with GOD_CLASS, and
        // with HUB_LIKE_MODULARIZATION). Its impact is likewise the union of their impacts:
        // COHESION, COUPLING and SIZE.
        SmellCoOccurrence gcLcHcStructuresType = new SmellCoOccurrenceBuilder()
                .withDescription("Low cohesion, high coupling, and big structures in types")
                .addSmells(
                        SmellToken.GOD_CLASS,
                        SmellToken.INSUFFICIENT_MODULARIZATION,
                        SmellToken.HUB_LIKE_MODULARIZATION
                )
                .category(CoOccurrenceClassification.TYPE)
                .impactOn(
                        QualityCoOccurrence.COHESION,
                        QualityCoOccurrence.COUPLING,
                        QualityCoOccurrence.SIZE
                )
                .createInstance();
                
        // The add order differs from the definition order: deepBigLCStructuresType is defined
        // fourth but added seventh. These entries sit between the inter-component and the method
        // patterns in iteration order.
        coOccurrences.add(bigStructuresType);
        coOccurrences.add(criticalStructuresType);
        coOccurrences.add(complexStructuresType);
        coOccurrences.add(complexLowCohesionStructuresType);
        coOccurrences.add(lccStructuresType);
        coOccurrences.add(lcBigStructuresType);
        coOccurrences.add(deepBigLCStructuresType);
        coOccurrences.add(lcHCStructuresType);
        coOccurrences.add(gcLcHcStructuresType);
    }
    
    /**
     * Builds the two package-level smells through the namespace() branch of SmellBuilder. Each
     * Smell binds a heuristic object, a display name, a token, a description, an importance, the
     * quality attributes it affects and an intervention.
     */
    private static void defineNamespaceSmells() {
        Smell tooLargePackage = new SmellBuilder().namespace()
                .heuristic(new TooLargePackage()).withName("Too Large Package/Subsystem", SmellToken.TOO_LARGE_PACKAGE, 
                        "Packages/Subsystems with a high number of classes/packages indicate"
                                + " that they serve more than one specific responsibility")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.UNDERSTANDABILITY, QualityAttribute.MODULARITY)
                .withAction(Intervention.PLANNED).createInstance();
        
        // Cyclic Dependency pairs HIGH importance with a NORMAL intervention, while Too Large
        // Package pairs NORMAL importance with a PLANNED intervention. The two scales are set
        // independently for each smell.
        Smell cyclicDependency = new SmellBuilder().namespace()
                .heuristic(new CyclicDependency()).withName("Cyclic Dependency", SmellToken.CYCLIC_DEPENDENCY,
                        "This smell occurs when two or more packages/subsystems depend on each other")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.COUPLING, QualityAttribute.MODULARITY)
                .withAction(Intervention.NORMAL).createInstance();
        
        // The casts rely on createInstance returning a NamespaceSmell after namespace(). Any other
        // runtime type fails here with ClassCastException, during defineSmells.
        namespaces.add((NamespaceSmell)tooLargePackage);
        namespaces.add((NamespaceSmell)cyclicDependency);
    }
    
    /**
     * Modularity smells are added first, which fixes type-list indices 0 to 4 for that group and 5
     * to 8 for the four that follow.
     */
    private static void defineTypeSmells() {
        defineModularityTypeSmells();
        defineHierarchyTypeSmells();
    }

    /**
     * God Class, Hub-like Modularization and Cyclically-dependent Modularization carry HIGH
     * importance, Insufficient Modularization NORMAL and Broken Modularization LOW. Only
     * Cyclically-dependent Modularization has a NORMAL rather than PLANNED intervention.
     */
    private static void defineModularityTypeSmells() {
        Smell godClass = new SmellBuilder().type()
                .heuristic(new GodClass()).withName("God Class", SmellToken.GOD_CLASS, 
                        "This smell is huge, complex, and has an extremely high number"
                                + " of fields and methods")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.UNDERSTANDABILITY, QualityAttribute.MAINTAINABILITY)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell brokenModularization = new SmellBuilder().type()
                .heuristic(new BrokenModularization()).withName("Broken Modularization", SmellToken.BROKEN_MODULARIZATION, 
                        "This smell arises when data and/or methods that ideally should"
                                + " have been localized into a single abstraction are separated"
                                + " and spread across multiple abstractions")
                .importance(Importance.LOW)
                .withImpact(QualityAttribute.MODULARITY, QualityAttribute.MAINTAINABILITY)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell insufficientModularization = new SmellBuilder().type()
                .heuristic(new InsufficientModularization()).withName("Insufficient Modularization", SmellToken.INSUFFICIENT_MODULARIZATION,
                        "This smell arises when an abstraction exists that has not been completely"
                                + " decomposed, and a further decomposition could reduce its size,"
                                + " implementation complexity, or both")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.MODULARITY, QualityAttribute.MAINTAINABILITY)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell hubLikeModularization = new SmellBuilder().type()
                .heuristic(new HubLikeModularization()).withName("Hub-like Modularization", SmellToken.HUB_LIKE_MODULARIZATION,
                        "This smell arises when an abstraction has dependencies (both incoming"
                                + " and outgoing) with a large number of other abstractions")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.MAINTAINABILITY, QualityAttribute.COUPLING)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell cyclicDependentModularization = new SmellBuilder().type()
                .heuristic(new CyclicallyDependentModularization()).withName("Cyclically-dependent Modularization", SmellToken.CYCLICALLY_DEPENDENT_MODULARIZATION,
                        "This smell arises when two or more abstractions depend on each other"
                                + " directly or indirectly")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.MODULARITY).withAction(Intervention.NORMAL)
                .createInstance();
        
        // Each cast to TypeSmell depends on the type() builder branch. This add order becomes the
        // order of getTypeSmells and of the type section in getSmells.
        types.add((TypeSmell)godClass);
        types.add((TypeSmell)brokenModularization);
        types.add((TypeSmell)insufficientModularization);
        types.add((TypeSmell)hubLikeModularization);
        types.add((TypeSmell)cyclicDependentModularization);
    }
    
    /**
     * Adds four more type smells, all with NORMAL importance and PLANNED intervention. Each
     * affects a single quality attribute, and Deep Hierarchy and Wide Hierarchy share INHERITANCE.
     */
    private static void defineHierarchyTypeSmells() {
        Smell multifacetedAbstraction = new SmellBuilder().type()
                .heuristic(new MultifacetedAbstraction()).withName("Multifaceted Abstraction", SmellToken.MULTIFACETED_ABSTRACTION, 
                        "This smell arises when an abstraction has more than one responsibility"
                                + " assigned to it")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.COHESION)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell deepHierarchy = new SmellBuilder().type()
                .heuristic(new DeepHierarchy()).withName("Deep Hierarchy", SmellToken.DEEP_HIERARCHY, 
                        "This smell arises when an inheritance hierarchy is 'excessively' deep")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.INHERITANCE)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell wideHierarchy = new SmellBuilder().type()
                .heuristic(new WideHierarchy()).withName("Wide Hierarchy", SmellToken.WIDE_HIERARCHY, 
                        "This smell arises when an inheritance hierarchy is 'too' wide indicating"
                                + " that intermediate types may be missing")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.INHERITANCE)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell deficientEncapsulation = new SmellBuilder().type()
                .heuristic(new DeficientEncapsulation()).withName("Deficient Encapsulation", SmellToken.DEFICIENT_ENCAPSULATION, 
                        "This smell occurs when the declared accessibility of one or more members"
                                + " of an abstraction is more permissive than actually required")
                .importance(Importance.NORMAL)
                .withImpact(QualityAttribute.ENCAPSULATION)
                .withAction(Intervention.PLANNED).createInstance();
        
        // Appended after the five modularity smells, so in the combined list from getSmells these
        // take zero-based positions 7 to 10, behind two namespace and five type smells.
        types.add((TypeSmell)multifacetedAbstraction);
        types.add((TypeSmell)deepHierarchy);
        types.add((TypeSmell)wideHierarchy);
        types.add((TypeSmell)deficientEncapsulation);
    }
    
    /**
     * Method smells cover the widest importance range in this class. Long Parameter List is LOW
     * with a LOW intervention, Long Method and Complex Method are HIGH, and Bumpy Road alone is
     * CRITICAL with an IMMEDIATE intervention.
     */
    private static void defineMethodSmells() {
        Smell longMethod = new SmellBuilder().method()
                .heuristic(new LongMethod()).withName("Long Method", SmellToken.LONG_METHOD, 
                        "This smell occurs when a method is too long to understand")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.UNDERSTANDABILITY, QualityAttribute.MAINTAINABILITY)
                .withAction(Intervention.PLANNED).createInstance();
        
        Smell longParameterList = new SmellBuilder().method()
                .heuristic(new LongParameterList()).withName("Long Parameter List", SmellToken.LONG_PARAMETER_LIST, 
                        "This smell occurs when a method accepts a long list of parameters")
                .importance(Importance.LOW)
                .withImpact(QualityAttribute.MAINTAINABILITY)
                .withAction(Intervention.LOW).createInstance();
        
        Smell complexMethod = new SmellBuilder().method()
                .heuristic(new ComplexMethod()).withName("Complex Method", SmellToken.COMPLEX_METHOD, 
                        "This smell occurs when a method has high cyclomatic complexity")
                .importance(Importance.HIGH)
                .withImpact(QualityAttribute.MAINTAINABILITY, QualityAttribute.UNDERSTANDABILITY, QualityAttribute.COMPLEXITY)
                .withAction(Intervention.NORMAL).createInstance();
        
        Smell bumpyRoad = new SmellBuilder().method()
                .heuristic(new BumpyRoad()).withName("Bumpy Road", SmellToken.BUMPY_ROAD, 
                        "This smell occurs when a method has high nested blocks")
                .importance(Importance.CRITICAL)
                .withImpact(QualityAttribute.MAINTAINABILITY, QualityAttribute.UNDERSTANDABILITY, QualityAttribute.COMPLEXITY)
                .withAction(Intervention.IMMEDIATE).createInstance();
        
        // These four are appended last in getSmells and take combined positions 11 to 14. For
        // example, after getSmells, getPosition(SmellToken.BUMPY_ROAD) returns 14.
        methods.add((MethodSmell)longMethod);
        methods.add((MethodSmell)longParameterList);
        methods.add((MethodSmell)complexMethod);
        methods.add((MethodSmell)bumpyRoad);
    }
    
    /**
     * Rebuilds the combined list on every call from the three per-scope lists, in namespace, type,
     * method order: 2 + 9 + 4 = 15 entries. It stores the list in all for getSmell, getPosition
     * and updateSmell. Because a new list replaces the old one, a smell swapped in by updateSmell
     * is lost at the next call, and a caller still holding an earlier returned list keeps the old
     * object.
     */
    public static List<Smell> getSmells() {
        all = new ArrayList<>();
        all.addAll(namespaces);
        all.addAll(types);
        all.addAll(methods);
        return all;
    }
    
    /**
     * Linear search of the combined list from getSmells that returns the first smell whose token
     * equals the argument, or null when none matches. Calling it before getSmells throws
     * NullPointerException because all is still null.
     */
    public static Smell getSmell(SmellToken token) {
        for (Smell smell: all) {
            if (smell.getToken().equals(token)) {
                return smell;
            }
        }
        return null;
    }
    
    /**
     * These getters return the per-scope list objects themselves rather than copies. They reflect
     * direct changes to those lists but not replacements made through updateSmell, which only
     * touches all.
     */
    public static List<NamespaceSmell> getNamespaceSmells() {
        return namespaces;
    }
    
    public static List<TypeSmell> getTypeSmells() {
        return types;
    }
    
    public static List<MethodSmell> getMethodSmells() {
        return methods;
    }
    
    /**
     * Returns the insertion-ordered set itself, which is null before defineSmells has run.
     */
    public static Set<SmellCoOccurrence> getCoOccurrences() {
        return coOccurrences;
    }
    
    /**
     * Returns the zero-based index of the first smell in the combined list whose token matches, or
     * -1 when none does. The comparison calls equals on the argument, so a null token throws
     * NullPointerException. Like getSmell, it needs getSmells to have built all first. Example:
     * after defineSmells and getSmells, getPosition(SmellToken.GOD_CLASS) returns 2, behind the
     * two namespace smells.
     */
    public static int getPosition(SmellToken token) {
        for (int indx = 0; indx < all.size(); indx++) {
            Smell smell = all.get(indx);
            if (token.equals(smell.getToken())) {
                return indx;
            }
        }
        return -1;
    }
    
    /**
     * Replaces the entry at position in the combined list only. namespaces, types and methods keep
     * the old smell, and the next getSmells call rebuilds all from them, dropping the replacement.
     * A position returned by getPosition matches this list. A -1 result, or any index outside 0 to
     * size minus 1, makes ArrayList.set throw IndexOutOfBoundsException.
     */
    public static void updateSmell(int position, Smell smell) {
        all.set(position, smell);
    }
}
