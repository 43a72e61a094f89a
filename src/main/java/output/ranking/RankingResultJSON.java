/*
 * Renders the CDI ranking results as JSON text for namespaces, types and methods. The output
 * covers per-criterion scores (severity, representativity, quality, intervention), combined CDI
 * values, composition CDI values and a summary of the most affected criteria. Each generate method
 * reads a list from the ranking or CDI objects, turns every entry into an object through
 * JSONBuilder, attaches the detected smells where relevant, and serializes the array with one
 * shared Gson instance. Each show method prints the string from its generate counterpart to
 * standard output. Only the summary path shares state: generateRankingSummary resets rankingList,
 * and the three printRanking*Summary methods append to it in namespace, type, method order.
 */
package output.ranking;

import calculations.models.MethodCDI;
import calculations.models.MethodModel;
import calculations.models.NamespaceCDI;
import calculations.models.NamespaceModel;
import calculations.models.TypeCDI;
import calculations.models.TypeModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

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
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;

import utils.files.JSONBuilder;
import utils.strings.StringFormat;

/**
 * smellDetector, getCDIRanking(), getCDI() and getQualityAttributesAsString are not declared here
 * and are reached through the superclass or interface. Every generate method here builds a fresh
 * array on each call, except the summary, which works through the rankingList field.
 */
public class RankingResultJSON extends RankingOutput implements RankingFile {

    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Shared between generateRankingSummary and the printRanking*Summary methods. It stays null
     * until generateRankingSummary runs, so those methods must not be called on their own when
     * they have entries to add.
     */
    private JsonArray rankingList;

    @Override
    public void showNamespaceSeverity() {
        // Uses print, not println, so no line break follows the JSON array; every other show
        // method below behaves the same way.
        System.out.print(generateNamespaceSeverity());
    }

    @Override
    public String generateNamespaceSeverity() {
        JsonArray namespaceList = new JsonArray();
        // The list is written in the order the severity calculation returns it. Nothing here sorts
        // or filters, so an empty list yields "[]".
        List<NamespaceModel> namespaces = getCDIRanking().getSeverityCalculation().getNamespaceSeverity();
        for (NamespaceModel namespace : namespaces) {
            // The raw score passes through StringFormat.limitNumber, while the normalized value is
            // added as returned. The two fields can therefore differ in format for the same entry.
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespace().getName())
                    .add("severity", StringFormat.limitNumber(namespace.getValue()))
                    .add("norm_severity", namespace.getNormalizedValue())
                    .add("smells", generateSmellsFrom(namespace.getNamespace())).create());
        }

        // Serializes the whole array at once. Every element was already built by
        // JSONBuilder.create, so the result is a single JSON array of objects.
        return gson.toJson(namespaceList);
    }

    /**
     * One of three overloads chosen by the static element type (namespace, type, method). Each
     * asks smellDetector for that element's smells and turns them into {smell, quality} objects.
     */
    private JsonArray generateSmellsFrom(NamespaceElement namespaceElement) {
        JsonArray smellList = new JsonArray();
        // The array follows the set's iteration order, so smell order within an entry depends on
        // the set implementation that smellDetector returns.
        Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespaceElement);
        for (NamespaceSmell smell : smells) {
            // The quality field is a single string built by getQualityAttributesAsString from all
            // of the smell's quality attributes, not a nested JSON array.
            smellList.add(new JSONBuilder()
                    .add("smell", smell.getName())
                    .add("quality", getQualityAttributesAsString(smell.getQualityAttributes())).create()
            );
        }

        return smellList;
    }

    @Override
    public void showNamespaceRepresentativity() {
        System.out.print(generateNamespaceRepresentativity());
    }

    @Override
    public String generateNamespaceRepresentativity() {
        JsonArray namespaceList = new JsonArray();
        // Same shape as the severity output, with the keys renamed to representativity and
        // norm_representativity. The source list comes from the representativity calculation.
        List<NamespaceModel> namespaces = getCDIRanking().getRepresentativityCalculation().getNamespaceRepresentativity();
        for (NamespaceModel namespace : namespaces) {
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespace().getName())
                    .add("representativity", StringFormat.limitNumber(namespace.getValue()))
                    .add("norm_representativity", namespace.getNormalizedValue())
                    .add("smells", generateSmellsFrom(namespace.getNamespace())).create());
        }

        return gson.toJson(namespaceList);
    }

    @Override
    public void showNamespaceQuality() {
        System.out.print(generateNamespaceQuality());
    }

    @Override
    public String generateNamespaceQuality() {
        JsonArray namespaceList = new JsonArray();
        // Same shape again, with quality keys and values taken from the quality calculation; the
        // per-namespace smells are attached the same way.
        List<NamespaceModel> namespaces = getCDIRanking().getQualityCalculation().getNamespaceQuality();
        for (NamespaceModel namespace : namespaces) {
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespace().getName())
                    .add("quality", StringFormat.limitNumber(namespace.getValue()))
                    .add("norm_quality", namespace.getNormalizedValue())
                    .add("smells", generateSmellsFrom(namespace.getNamespace())).create());
        }

        return gson.toJson(namespaceList);
    }

    @Override
    public void showNamespaceIntervention() {
        System.out.print(generateNamespaceIntervention());
    }

    @Override
    public String generateNamespaceIntervention() {
        JsonArray namespaceList = new JsonArray();
        // Intervention variant of the same pattern. The list comes from the intervention
        // calculation and the keys are intervention and norm_intervention.
        List<NamespaceModel> namespaces = getCDIRanking().getInterventionCalculation().getNamespaceIntervention();
        for (NamespaceModel namespace : namespaces) {
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespace().getName())
                    .add("intervention", StringFormat.limitNumber(namespace.getValue()))
                    .add("norm_intervention", namespace.getNormalizedValue())
                    .add("smells", generateSmellsFrom(namespace.getNamespace())).create());
        }

        return gson.toJson(namespaceList);
    }

    @Override
    public void showNamespaceCDI() {
        System.out.print(generateNamespaceCDI());
    }

    @Override
    public String generateNamespaceCDI() {
        JsonArray namespaceList = new JsonArray();
        // The combined CDI list comes from getCDI(), not from getCDIRanking(), and its entries
        // wrap a NamespaceModel instead of being one.
        List<NamespaceCDI> namespaces = getCDI().getCDINamespaces();
        for (NamespaceCDI namespace : namespaces) {
            // Each entry writes the four normalized criteria plus the CDI value, all through
            // limitNumber. No smells are attached here, unlike the per-criterion outputs.
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespaceModel().getNamespace().getName())
                    .add("severity", StringFormat.limitNumber(namespace.getNormalizedSeverity()))
                    .add("representativity", StringFormat.limitNumber(namespace.getNormalizedRepresentativity()))
                    .add("quality", StringFormat.limitNumber(namespace.getNormalizedQuality()))
                    .add("intervention", StringFormat.limitNumber(namespace.getNormalizedIntervention()))
                    .add("cdi", StringFormat.limitNumber(namespace.getCDI())).create());
        }

        return gson.toJson(namespaceList);
    }

    @Override
    public void showTypeSeverity() {
        System.out.print(generateTypeSeverity());
    }

    @Override
    public String generateTypeSeverity() {
        JsonArray typeList = new JsonArray();
        // Types are identified by getFullName, while namespaces use getName. The type key
        // therefore carries the fully qualified form as TypeElement defines it.
        List<TypeModel> types = getCDIRanking().getSeverityCalculation().getTypeSeverity();
        for (TypeModel type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getType().getFullName())
                    .add("severity", StringFormat.limitNumber(type.getValue()))
                    .add("norm_severity", type.getNormalizedValue())
                    .add("smells", generateSmellsFrom(type.getType())).create());
        }

        return gson.toJson(typeList);
    }

    /**
     * Type-level counterpart of the namespace helper. It reads smells through
     * smellDetector.getTypeSmells and emits the same {smell, quality} object shape.
     */
    private JsonArray generateSmellsFrom(TypeElement typeElement) {
        JsonArray smellList = new JsonArray();
        Set<TypeSmell> smells = smellDetector.getTypeSmells(typeElement);
        for (TypeSmell smell : smells) {
            smellList.add(new JSONBuilder()
                    .add("smell", smell.getName())
                    .add("quality", getQualityAttributesAsString(smell.getQualityAttributes())).create()
            );
        }

        return smellList;
    }

    @Override
    public void showTypeRepresentativity() {
        System.out.print(generateTypeRepresentativity());
    }

    @Override
    public String generateTypeRepresentativity() {
        JsonArray typeList = new JsonArray();
        // Representativity for types follows the type severity layout, with the values coming from
        // the representativity calculation.
        List<TypeModel> types = getCDIRanking().getRepresentativityCalculation().getTypeRepresentativity();
        for (TypeModel type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getType().getFullName())
                    .add("representativity", StringFormat.limitNumber(type.getValue()))
                    .add("norm_representativity", type.getNormalizedValue())
                    .add("smells", generateSmellsFrom(type.getType())).create());
        }

        return gson.toJson(typeList);
    }

    @Override
    public void showTypeQuality() {
        System.out.print(generateTypeQuality());
    }

    @Override
    public String generateTypeQuality() {
        JsonArray typeList = new JsonArray();
        // Quality for types; same fields and smell attachment as the other type-level outputs.
        List<TypeModel> types = getCDIRanking().getQualityCalculation().getTypeQuality();
        for (TypeModel type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getType().getFullName())
                    .add("quality", StringFormat.limitNumber(type.getValue()))
                    .add("norm_quality", type.getNormalizedValue())
                    .add("smells", generateSmellsFrom(type.getType())).create());
        }

        return gson.toJson(typeList);
    }

    @Override
    public void showTypeIntervention() {
        System.out.print(generateTypeIntervention());
    }

    @Override
    public String generateTypeIntervention() {
        JsonArray typeList = new JsonArray();
        // Intervention for types, built from the intervention calculation's type list.
        List<TypeModel> types = getCDIRanking().getInterventionCalculation().getTypeIntervention();
        for (TypeModel type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getType().getFullName())
                    .add("intervention", StringFormat.limitNumber(type.getValue()))
                    .add("norm_intervention", type.getNormalizedValue())
                    .add("smells", generateSmellsFrom(type.getType())).create());
        }

        return gson.toJson(typeList);
    }

    @Override
    public void showTypeCDI() {
        System.out.print(generateTypeCDI());
    }

    @Override
    public String generateTypeCDI() {
        JsonArray typeList = new JsonArray();
        // Type-level combined CDI. Like the namespace version it lists normalized criteria and the
        // CDI value without smells.
        List<TypeCDI> types = getCDI().getCDITypes();
        for (TypeCDI type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getTypeModel().getType().getFullName())
                    .add("severity", StringFormat.limitNumber(type.getNormalizedSeverity()))
                    .add("representativity", StringFormat.limitNumber(type.getNormalizedRepresentativity()))
                    .add("quality", StringFormat.limitNumber(type.getNormalizedQuality()))
                    .add("intervention", StringFormat.limitNumber(type.getNormalizedIntervention()))
                    .add("cdi", StringFormat.limitNumber(type.getCDI())).create());
        }

        return gson.toJson(typeList);
    }

    @Override
    public void showMethodSeverity() {
        System.out.print(generateMethodSeverity());
    }

    @Override
    public String generateMethodSeverity() {
        JsonArray methodList = new JsonArray();
        // Method entries write the simple name and the start line next to each other. No enclosing
        // type name is written, so the line field is the only extra locator.
        List<MethodModel> methods = getCDIRanking().getSeverityCalculation().getMethodSeverity();
        for (MethodModel method : methods) {
            methodList.add(new JSONBuilder()
                    .add("method", method.getMethod().getName())
                    .add("line", method.getMethod().getStartLine())
                    .add("severity", StringFormat.limitNumber(method.getValue()))
                    .add("norm_severity", method.getNormalizedValue())
                    .add("smells", generateSmellsFrom(method.getMethod())).create());
        }

        return gson.toJson(methodList);
    }

    /**
     * Method-level smell helper; it reads smellDetector.getMethodSmells and emits the same object
     * shape as the namespace and type helpers.
     */
    private JsonArray generateSmellsFrom(MethodElement methodElement) {
        JsonArray smellList = new JsonArray();
        Set<MethodSmell> smells = smellDetector.getMethodSmells(methodElement);
        for (MethodSmell smell : smells) {
            smellList.add(new JSONBuilder()
                    .add("smell", smell.getName())
                    .add("quality", getQualityAttributesAsString(smell.getQualityAttributes())).create()
            );
        }

        return smellList;
    }

    @Override
    public void showMethodRepresentativity() {
        System.out.print(generateMethodRepresentativity());
    }

    @Override
    public String generateMethodRepresentativity() {
        JsonArray methodList = new JsonArray();
        // Method representativity, same layout as method severity, including the line field.
        List<MethodModel> methods = getCDIRanking().getRepresentativityCalculation().getMethodRepresentativity();
        for (MethodModel method : methods) {
            methodList.add(new JSONBuilder()
                    .add("method", method.getMethod().getName())
                    .add("line", method.getMethod().getStartLine())
                    .add("representativity", StringFormat.limitNumber(method.getValue()))
                    .add("norm_representativity", method.getNormalizedValue())
                    .add("smells", generateSmellsFrom(method.getMethod())).create());
        }

        return gson.toJson(methodList);
    }

    @Override
    public void showMethodQuality() {
        System.out.print(generateMethodQuality());
    }

    @Override
    public String generateMethodQuality() {
        JsonArray methodList = new JsonArray();
        // Method quality, built from the quality calculation's method list.
        List<MethodModel> methods = getCDIRanking().getQualityCalculation().getMethodQuality();
        for (MethodModel method : methods) {
            methodList.add(new JSONBuilder()
                    .add("method", method.getMethod().getName())
                    .add("line", method.getMethod().getStartLine())
                    .add("quality", StringFormat.limitNumber(method.getValue()))
                    .add("norm_quality", method.getNormalizedValue())
                    .add("smells", generateSmellsFrom(method.getMethod())).create());
        }

        return gson.toJson(methodList);
    }

    @Override
    public void showMethodIntervention() {
        System.out.print(generateMethodIntervention());
    }

    @Override
    public String generateMethodIntervention() {
        JsonArray methodList = new JsonArray();
        // Method intervention, built from the intervention calculation's method list.
        List<MethodModel> methods = getCDIRanking().getInterventionCalculation().getMethodIntervention();
        for (MethodModel method : methods) {
            methodList.add(new JSONBuilder()
                    .add("method", method.getMethod().getName())
                    .add("line", method.getMethod().getStartLine())
                    .add("intervention", StringFormat.limitNumber(method.getValue()))
                    .add("norm_intervention", method.getNormalizedValue())
                    .add("smells", generateSmellsFrom(method.getMethod())).create());
        }

        return gson.toJson(methodList);
    }

    @Override
    public void showMethodCDI() {
        System.out.print(generateMethodCDI());
    }

    @Override
    public String generateMethodCDI() {
        JsonArray methodList = new JsonArray();
        // Method-level combined CDI. The name and start line are reached through
        // getMethodModel().getMethod(), and the criteria and CDI go through limitNumber.
        List<MethodCDI> methods = getCDI().getCDIMethods();
        for (MethodCDI method : methods) {
            methodList.add(new JSONBuilder()
                    .add("method", method.getMethodModel().getMethod().getName())
                    .add("line", method.getMethodModel().getMethod().getStartLine())
                    .add("severity", StringFormat.limitNumber(method.getNormalizedSeverity()))
                    .add("representativity", StringFormat.limitNumber(method.getNormalizedRepresentativity()))
                    .add("quality", StringFormat.limitNumber(method.getNormalizedQuality()))
                    .add("intervention", StringFormat.limitNumber(method.getNormalizedIntervention()))
                    .add("cdi", StringFormat.limitNumber(method.getCDI())).create());
        }

        return gson.toJson(methodList);
    }

    @Override
    public void showTypeCDIComposition() {
        // The show and generate names differ in word order here (CDIComposition against
        // CompositionCDI); both refer to the composition output.
        System.out.print(generateTypeCompositionCDI());
    }

    @Override
    public String generateTypeCompositionCDI() {
        JsonArray typeList = new JsonArray();
        // Composition output reads getCompositionCDITypes instead of getCDITypes. Each entry
        // carries only the type name and its CDI value.
        List<TypeCDI> types = getCDI().getCompositionCDITypes();
        for (TypeCDI type : types) {
            typeList.add(new JSONBuilder()
                    .add("type", type.getTypeModel().getType().getFullName())
                    .add("cdi", StringFormat.limitNumber(type.getCDI())).create());
        }

        return gson.toJson(typeList);
    }

    @Override
    public void showNamespaceCDIComposition() {
        System.out.print(generateNamespaceCompositionCDI());
    }

    @Override
    public String generateNamespaceCompositionCDI() {
        JsonArray namespaceList = new JsonArray();
        // Namespace composition output; each entry has just the namespace name and CDI value from
        // getCompositionCDINamespaces.
        List<NamespaceCDI> namespaces = getCDI().getCompositionCDINamespaces();
        for (NamespaceCDI namespace : namespaces) {
            namespaceList.add(new JSONBuilder()
                    .add("namespace", namespace.getNamespaceModel().getNamespace().getName())
                    .add("cdi", StringFormat.limitNumber(namespace.getCDI())).create());
        }

        return gson.toJson(namespaceList);
    }

    @Override
    public void showSummary() {
        System.out.print(generateRankingSummary());
    }

    @Override
    public String generateRankingSummary() {
        // A new array is created on every call, so repeated summaries do not accumulate entries
        // from earlier calls. It must be assigned before the three print methods append to it.
        rankingList = new JsonArray();
        // The call order fixes the output order: all namespace entries first, then type entries,
        // then method entries.
        printRankingNamespaceSummary();
        printRankingTypeSummary();
        printRankingMethodSummary();
        return gson.toJson(rankingList);
    }

    @Override
    public void printRankingMethodSummary() {
        // The quality-attribute list is fetched first because its size decides whether any method
        // entries are written at all.
        List<Map.Entry<QualityAttribute, Integer>> methodQualityAttributes = smellDetector.getMethodQualityMoreImpacted();
        // If no quality attributes are reported for methods, the method granularity contributes
        // nothing. When the list is non-empty, exactly three entries are appended: Quality
        // Attributes, Intervention and Importance.
        if (methodQualityAttributes.size() > 0) {
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.METHOD.name())
                    .add("criterion", "Quality Attributes")
                    .add("details", generateQualityImpacted(methodQualityAttributes)).create());

            // The intervention and importance lists are not checked for emptiness; an empty one
            // still yields an entry whose details array is empty.
            List<Map.Entry<Intervention, Integer>> methodIntervention = smellDetector.getMethodInterventionMoreActioned();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.METHOD.name())
                    .add("criterion", "Intervention")
                    .add("details", generateInterventionDefined(methodIntervention)).create());

            List<Map.Entry<Importance, Integer>> methodImportance = smellDetector.getMethodImportanceMoreDefined();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.METHOD.name())
                    .add("criterion", "Importance")
                    .add("details", generateImportanceDefined(methodImportance)).create());
        }
    }

    @Override
    public void printRankingTypeSummary() {
        // Type-level summary, gated the same way as the method summary: three entries when type
        // quality attributes exist, none otherwise.
        List<Map.Entry<QualityAttribute, Integer>> typeQualityAttributes = smellDetector.getTypeQualityMoreImpacted();
        if (typeQualityAttributes.size() > 0) {
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.TYPE.name())
                    .add("criterion", "Quality Attributes")
                    .add("details", generateQualityImpacted(typeQualityAttributes)).create());

            List<Map.Entry<Intervention, Integer>> typeIntervention = smellDetector.getTypeInterventionMoreActioned();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.TYPE.name())
                    .add("criterion", "Intervention")
                    .add("details", generateInterventionDefined(typeIntervention)).create());

            List<Map.Entry<Importance, Integer>> typeImportance = smellDetector.getTypeImportanceMoreDefined();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.TYPE.name())
                    .add("criterion", "Importance")
                    .add("details", generateImportanceDefined(typeImportance)).create());
        }
    }

    @Override
    public void printRankingNamespaceSummary() {
        // Namespace-level summary with the same gate and the same three criteria, tagged with
        // Granularity.NAMESPACE.
        List<Map.Entry<QualityAttribute, Integer>> namespaceQualityAttributes = smellDetector.getNamespaceQualityMoreImpacted();
        if (namespaceQualityAttributes.size() > 0) {
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.NAMESPACE.name())
                    .add("criterion", "Quality Attributes")
                    .add("details", generateQualityImpacted(namespaceQualityAttributes)).create());

            List<Map.Entry<Intervention, Integer>> namespaceIntervention = smellDetector.getNamespaceInterventionMoreActioned();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.NAMESPACE.name())
                    .add("criterion", "Intervention")
                    .add("details", generateInterventionDefined(namespaceIntervention)).create());

            List<Map.Entry<Importance, Integer>> namespaceImportance = smellDetector.getNamespaceImportanceMoreDefined();
            rankingList.add(new JSONBuilder()
                    .add("granularity", Granularity.NAMESPACE.name())
                    .add("criterion", "Importance")
                    .add("details", generateImportanceDefined(namespaceImportance)).create());
        }
    }

    /**
     * Produces one {description, percentual, weight_developer} object per importance entry, in
     * list order. percentual compares counts; weight_developer compares counts multiplied by the
     * importance weight.
     */
    private JsonArray generateImportanceDefined(List<Map.Entry<Importance, Integer>> importanceDefined) {
        // Both totals are longs. The compound += on the weighted total converts the double sum
        // back to long at every step, so any fractional part is dropped.
        long totalDefined = 0;
        long totalWeightDefined = 0;
        JsonArray importanceList = new JsonArray();

        // The first pass must finish before any percentage is formed, because every entry's share
        // is taken against the complete totals.
        for (Map.Entry<Importance, Integer> entry : importanceDefined) {
            totalDefined += entry.getValue();
            // Example: entries (weight 3, count 2) and (weight 1, count 4) give totalDefined 6 and
            // totalWeightDefined 3*2 + 1*4 = 10.
            double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
            totalWeightDefined += valueWithWeight;
        }

        for (Map.Entry<Importance, Integer> entry : importanceDefined) {
            // Continuing the example, the first entry's percentual is StringFormat.percent(2, 6)
            // and its weight_developer is StringFormat.percent(6, 10); the string format is left
            // to StringFormat.
            String valueDefined = StringFormat.percent(entry.getValue(), totalDefined);
            // The weighted numerator is recomputed here from weight and count rather than stored
            // from the first pass. It uses the unconverted product, while the denominator is the
            // long total.
            String valueDefinedDev = StringFormat.percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined);
            importanceList.add(new JSONBuilder()
                    .add("description", entry.getKey().getDescription())
                    .add("percentual", valueDefined)
                    .add("weight_developer", valueDefinedDev).create());
        }

        return importanceList;
    }

    /**
     * Same two-pass computation as the importance helper, applied to Intervention keys and their
     * own weights.
     */
    private JsonArray generateInterventionDefined(List<Map.Entry<Intervention, Integer>> interventionDefined) {
        long totalDefined = 0;
        long totalWeightDefined = 0;
        JsonArray interventionList = new JsonArray();

        for (Map.Entry<Intervention, Integer> entry : interventionDefined) {
            totalDefined += entry.getValue();
            // Example: interventions (weight 2, count 5) and (weight 4, count 1) give totalDefined
            // 6 and totalWeightDefined 10 + 4 = 14.
            double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
            totalWeightDefined += valueWithWeight;
        }

        for (Map.Entry<Intervention, Integer> entry : interventionDefined) {
            String valueDefined = StringFormat.percent(entry.getValue(), totalDefined);
            // For the first intervention of that example, weight_developer is
            // StringFormat.percent(10, 14) and percentual is StringFormat.percent(5, 6).
            String valueDefinedDev = StringFormat.percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined);
            interventionList.add(new JSONBuilder()
                    .add("description", entry.getKey().getDescription())
                    .add("percentual", valueDefined)
                    .add("weight_developer", valueDefinedDev).create());
        }

        return interventionList;
    }

    /**
     * Quality attributes follow the same pattern, but the weight comes from each attribute's
     * impact (getImpact().getWeight()) rather than from the key itself.
     */
    private JsonArray generateQualityImpacted(List<Map.Entry<QualityAttribute, Integer>> qualityAttributes) {
        long totalImpacted = 0;
        long totalWeightImpacted = 0;
        JsonArray qualityList = new JsonArray();

        for (Map.Entry<QualityAttribute, Integer> entry : qualityAttributes) {
            totalImpacted += entry.getValue();
            // Example: attributes with impact weights 1 and 2 and counts 3 and 3 give
            // totalImpacted 6 and totalWeightImpacted 3 + 6 = 9.
            double valueWithWeight = entry.getKey().getImpact().getWeight() * entry.getValue();
            totalWeightImpacted += valueWithWeight;
        }

        for (Map.Entry<QualityAttribute, Integer> entry : qualityAttributes) {
            String valueImpacted = StringFormat.percent(entry.getValue(), totalImpacted);
            // Continuing the example, the second attribute's weight_developer is
            // StringFormat.percent(6, 9) and its percentual is StringFormat.percent(3, 6).
            String valueDefinedDev = StringFormat.percent(entry.getKey().getImpact().getWeight() * entry.getValue(), totalWeightImpacted);
            qualityList.add(new JSONBuilder()
                    .add("description", entry.getKey().getDescription())
                    .add("percentual", valueImpacted)
                    .add("weight_developer", valueDefinedDev).create());
        }

        return qualityList;
    }

}
