/*
 * Turns the smell detector's findings and the criteria and smell catalogs into JSON strings, with
 * one generate method per report and a show method that prints that string to standard output.
 * Every generate method follows one pattern: read a list or set from the inherited smellDetector,
 * CriteriaConfig, SmellConfig or an enum's value list; build one object per item with JSONBuilder;
 * collect the objects in a JsonArray; serialize it with the shared Gson instance. Per-element
 * reports nest a smell array built by an overloaded generateSmellsFrom. Summary reports divide
 * counts by inherited totals through StringFormat.percent. The inherited detector and metric
 * results are read without checks, so they have to be set before any generate method runs.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.SmellConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import structures.cooccurrences.CoOccurrenceClassification;
import structures.cooccurrences.SmellCoOccurrence;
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
import structures.smells.Smell;
import structures.smells.SmellToken;

import utils.files.JSONBuilder;
import utils.strings.StringFormat;

public class SmellResultJSON extends SmellOutput implements SmellFile {

  private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

  /**
   * Each show method prints exactly the string its matching generate method returns, so console
   * output and generated text never differ.
   */
  @Override
  public void showMethods() {
    System.out.println(generateMethods());
  }

  @Override
  public String generateMethods() {
    JsonArray methodList = new JsonArray();

    Set<MethodElement> methods = smellDetector.getMethodElements();
    // Each method element becomes an object with its name, start line and its own smell array. An
    // element whose smell set is empty gets an empty smells array rather than being skipped.
    for (MethodElement methodElement : methods) {
      methodList.add(
          new JSONBuilder()
              .add("method", methodElement.getName())
              .add("line", methodElement.getStartLine())
              .add("smells", generateSmellsFrom(methodElement))
              .create());
    }

    // Element order follows the iteration order of the set the detector returns, and the test
    // fixtures compare against that order exactly.
    return gson.toJson(methodList);
  }

  /**
   * The overload is chosen at compile time from the argument's static type. Each smell object
   * carries only the smell name and its quality attributes, rendered as one string by the
   * inherited helper.
   */
  private JsonArray generateSmellsFrom(MethodElement methodElement) {
    JsonArray smellList = new JsonArray();
    Set<MethodSmell> smells = smellDetector.getMethodSmells(methodElement);
    for (MethodSmell smell : smells) {
      smellList.add(
          new JSONBuilder()
              .add("smell", smell.getName())
              .add("quality", getQualityAttributesAsString(smell.getQualityAttributes()))
              .create());
    }
    return smellList;
  }

  @Override
  public void showNamespaces() {
    System.out.println(generateNamespaces());
  }

  @Override
  public String generateNamespaces() {
    JsonArray namespaceList = new JsonArray();

    Set<NamespaceElement> namespaces = smellDetector.getNamespaceElements();
    // Namespace objects carry only the name and smells, with no line field unlike method objects.
    for (NamespaceElement namespaceElement : namespaces) {
      namespaceList.add(
          new JSONBuilder()
              .add("namespace", namespaceElement.getName())
              .add("smells", generateSmellsFrom(namespaceElement))
              .create());
    }

    return gson.toJson(namespaceList);
  }

  private JsonArray generateSmellsFrom(NamespaceElement namespaceElement) {
    JsonArray smellList = new JsonArray();
    Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespaceElement);
    for (NamespaceSmell smell : smells) {
      smellList.add(
          new JSONBuilder()
              .add("smell", smell.getName())
              .add("quality", getQualityAttributesAsString(smell.getQualityAttributes()))
              .create());
    }
    return smellList;
  }

  @Override
  public void showTypes() {
    System.out.println(generateTypes());
  }

  @Override
  public String generateTypes() {
    JsonArray typeList = new JsonArray();

    Set<TypeElement> types = smellDetector.getTypeElements();
    // Types are labelled with getFullName, whereas methods and namespaces use getName.
    for (TypeElement typeElement : types) {
      typeList.add(
          new JSONBuilder()
              .add("type", typeElement.getFullName())
              .add("smells", generateSmellsFrom(typeElement))
              .create());
    }

    return gson.toJson(typeList);
  }

  private JsonArray generateSmellsFrom(TypeElement typeElement) {
    JsonArray smellList = new JsonArray();
    Set<TypeSmell> smells = smellDetector.getTypeSmells(typeElement);
    for (TypeSmell smell : smells) {
      smellList.add(
          new JSONBuilder()
              .add("smell", smell.getName())
              .add("quality", getQualityAttributesAsString(smell.getQualityAttributes()))
              .create());
    }
    return smellList;
  }

  @Override
  public void showSummary() {
    System.out.println(generateSummarySmellsResume());
  }

  @Override
  public String generateSummarySmellsResume() {

    // Builds one summary object per granularity, in the fixed order NAMESPACE, TYPE, METHOD. Each
    // object reports the count of elements with smells, the count with more than one smell and the
    // total count. It also gives three percentages: with-smells over total, more-than-one over
    // with-smells, and more-than-one over total. For example, 10 namespaces with 4 smelly and 2 of
    // those with more than one give percent(4, 10), percent(2, 4) and percent(2, 10). The
    // inherited counters are called again for every field rather than stored once.
    JsonArray summaryList = new JsonArray();

    summaryList.add(
        new JSONBuilder()
            .add("granularity", Granularity.NAMESPACE.name())
            .add("total_smells", getTotalNamespaceWithSmells())
            .add(
                "perc_total_smells",
                StringFormat.percent(
                    getTotalNamespaceWithSmells(),
                    getNamespaceMetricResult().getTotalNumberOfNamespaces()))
            .add("more_than_one_smell", amountNamespacesMoreThanOneSmell())
            .add(
                "perc_more_than_one_smell",
                StringFormat.percent(
                    amountNamespacesMoreThanOneSmell(), getTotalNamespaceWithSmells()))
            .add("total", getNamespaceMetricResult().getTotalNumberOfNamespaces())
            .add(
                "perc_total",
                StringFormat.percent(
                    amountNamespacesMoreThanOneSmell(),
                    getNamespaceMetricResult().getTotalNumberOfNamespaces()))
            .create());

    // Same field layout for types, with the total taken from the type metric result.
    summaryList.add(new JSONBuilder()
        .add("granularity", Granularity.TYPE.name())
        .add("total_smells", getTotalTypeWithSmells())
        .add(
            "perc_total_smells",
            StringFormat.percent(getTotalTypeWithSmells(), getTypeMetricResult().getTotalNumberOfTypes()))
        .add("more_than_one_smell", amountTypesMoreThanOneSmell())
        .add("perc_more_than_one_smell",
            StringFormat.percent(amountTypesMoreThanOneSmell(), getTotalTypeWithSmells()))
        .add("total", getTypeMetricResult().getTotalNumberOfTypes())
        .add("perc_total",
            StringFormat.percent(amountTypesMoreThanOneSmell(), getTypeMetricResult().getTotalNumberOfTypes()))
            .create());

    // Same field layout for methods, with the total taken from the method metric result.
    summaryList.add(new JSONBuilder()
        .add("granularity", Granularity.METHOD.name())
        .add("total_smells", getTotalMethodWithSmells())
        .add("perc_total_smells",
            StringFormat.percent(getTotalMethodWithSmells(), getMethodMetricResult().getTotalNumberOfMethods()))
        .add("more_than_one_smell", amountMethodsMoreThanOneSmell())
        .add("perc_more_than_one_smell",
            StringFormat.percent(amountMethodsMoreThanOneSmell(), getTotalMethodWithSmells()))
        .add("total", getMethodMetricResult().getTotalNumberOfMethods())
        .add("perc_total",
            StringFormat.percent(amountMethodsMoreThanOneSmell(), getMethodMetricResult().getTotalNumberOfMethods()))
            .create());

    return gson.toJson(summaryList);
  }

  @Override
  public String generateSummarySmells() {

    JsonArray smellsList = new JsonArray();

    // Reassigning smellDetailsList is harmless because each helper returns a fresh JsonArray, so
    // arrays already added stay untouched. The order NAMESPACE, TYPE, METHOD matches the summary
    // report.
    JsonArray smellDetailsList = getNamespacesMoreDetected();
    smellsList.add(
        new JSONBuilder()
            .add("granularity", Granularity.NAMESPACE.name())
            .add("smells", smellDetailsList)
            .create());

    smellDetailsList = getTypesMoreDetected();
    smellsList.add(new JSONBuilder()
        .add("granularity", Granularity.TYPE.name())
        .add("smells", smellDetailsList)
        .create());

    smellDetailsList = getMethodsMoreDetected();
    smellsList.add(new JSONBuilder()
        .add("granularity", Granularity.METHOD.name())
        .add("smells", smellDetailsList)
        .create());
    return gson.toJson(smellsList);
  }

  /**
   * Lists each method smell kind with its instance count, in the order of the detector's ranked
   * list. The token key is mapped back to its smell to get the name. perc_instances divides by the
   * number of methods with smells, not by all methods; for example, 3 instances among 12 smelly
   * methods gives percent(3, 12).
   */
  private JsonArray getMethodsMoreDetected() {
    List<Entry<SmellToken, Integer>> smells = smellDetector.getMethodSmellsMoreDetected();
    JsonArray smellDetailsList = new JsonArray();
    // An empty ranking yields an empty array, so the METHOD granularity still appears in the
    // summary with an empty smells list.
    if (smells.size() > 0) {
      for (Entry<SmellToken, Integer> entry : smells) {
        smellDetailsList.add(
            new JSONBuilder()
                .add("smell", smellDetector.getMethodSmell(entry.getKey()).getName())
                .add("instances", entry.getValue())
                .add("perc_instances", StringFormat.percent(entry.getValue(), getTotalMethodWithSmells()))
            .create());
      }
    }
    return smellDetailsList;
  }

  /**
   * Type counterpart of the method version, with the type-with-smells count as the percentage
   * denominator.
   */
  private JsonArray getTypesMoreDetected() {
    List<Entry<SmellToken, Integer>> smells = smellDetector.getTypeSmellsMoreDetected();
    JsonArray smellDetailsList = new JsonArray();
    if (smells.size() > 0) {
      for (Entry<SmellToken, Integer> entry : smells) {
        smellDetailsList.add(
            new JSONBuilder()
                .add("smell", smellDetector.getTypeSmell(entry.getKey()).getName())
                .add("instances", entry.getValue())
                .add("perc_instances", StringFormat.percent(entry.getValue(), getTotalTypeWithSmells()))
            .create());
      }
    }
    return smellDetailsList;
  }

  /**
   * Namespace counterpart, with the namespace-with-smells count as the percentage denominator.
   */
  private JsonArray getNamespacesMoreDetected() {
    List<Entry<SmellToken, Integer>> smells = smellDetector.getNamespaceSmellsMoreDetected();
    JsonArray smellDetailsList = new JsonArray();
    if (smells.size() > 0) {
      for (Entry<SmellToken, Integer> entry : smells) {
        smellDetailsList.add(new JSONBuilder()
            .add("smell", smellDetector.getNamespaceSmell(entry.getKey()).getName())
            .add("instances", entry.getValue())
            .add("perc_instances",
                StringFormat.percent(entry.getValue(), getTotalNamespaceWithSmells()))
            .create());
      }
    }
    return smellDetailsList;
  }

  @Override
  public void showCriteriaDefault() {
    System.out.println(generateCriteriaDefault());
  }

  @Override
  public String generateCriteriaDefault() {

    // Builds three blocks in the order Importance, Intervention, Quality from each enum's full
    // value list, regardless of configuration. generateCriteriaUsed has the same layout but reads
    // CriteriaConfig instead.
    JsonArray criteriaList = new JsonArray();

    JsonArray importanceDetailsList = generateDefaultImportanceCriterion();
    criteriaList.add(
        new JSONBuilder()
            .add("criteria", "Importance")
            .add("data", importanceDetailsList)
            .create());

    JsonArray interventionDetailsList = generateDefaultInterventionCriterion();
    criteriaList.add(new JSONBuilder()
        .add("criteria", "Intervention")
        .add("data", interventionDetailsList)
        .create());

    JsonArray qualityDetailsList = generateDefaultQualityCriterion();
    criteriaList.add(new JSONBuilder()
        .add("criteria", "Quality")
        .add("data", qualityDetailsList)
        .create());

    return gson.toJson(criteriaList);
  }

  /**
   * Quality attributes take no weight directly here. Each attribute's impact code is resolved
   * through QualityAttribute.getImpact, and both the weight and the impact label come from that
   * result, which is looked up twice per attribute.
   */
  private JsonArray generateDefaultQualityCriterion() {
    JsonArray qualityDetailsList = new JsonArray();
    List<QualityAttribute> qualityList = QualityAttribute.getValues();
    for (QualityAttribute criteria : qualityList) {
      qualityDetailsList.add(
          new JSONBuilder()
              .add("description", criteria.getDescription())
              .add("weight", QualityAttribute.getImpact(criteria.getImpact()).getWeight())
              .add("impact", QualityAttribute.getImpact(criteria.getImpact()).toString())
              .create());
    }
    return qualityDetailsList;
  }

  /**
   * Interventions have their own weight and no impact, so impact is written as an empty string.
   * This keeps every criterion object on the same three keys as quality entries.
   */
  private JsonArray generateDefaultInterventionCriterion() {
    JsonArray interventionDetailsList = new JsonArray();
    List<Intervention> interventionList = Intervention.getValues();
    for (Intervention criteria : interventionList) {
      interventionDetailsList.add(new JSONBuilder()
          .add("description", criteria.getDescription())
          .add("weight", criteria.getWeight())
          .add("impact", "")
          .create());
    }
    return interventionDetailsList;
  }

  /**
   * Importance entries follow the same shape as interventions, with an empty impact.
   */
  private JsonArray generateDefaultImportanceCriterion() {
    JsonArray importanceDetailsList = new JsonArray();
    List<Importance> importanceList = Importance.getValues();
    for (Importance criteria : importanceList) {
      importanceDetailsList.add(
          new JSONBuilder()
              .add("description", criteria.getDescription())
              .add("weight", criteria.getWeight())
              .add("impact", "")
              .create());
    }
    return importanceDetailsList;
  }

  @Override
  public void showCriteriaUsed() {
    System.out.println(generateCriteriaUsed());
  }

  @Override
  public String generateCriteriaUsed() {
    // Same layout and block order as generateCriteriaDefault, but each list comes from
    // CriteriaConfig, so the contents depend on the configuration loaded there.
    JsonArray criteriaList = new JsonArray();

    JsonArray importanceDetailsList = generateUsedImportanceCriterion();
    criteriaList.add(
        new JSONBuilder()
            .add("criteria", "Importance")
            .add("data", importanceDetailsList)
            .create());

    JsonArray interventionDetailsList = generateUsedInterventionCriterion();
    criteriaList.add(
          new JSONBuilder()
              .add("criteria", "Intervention")
              .add("data", interventionDetailsList)
              .create());

    JsonArray qualityDetailsList = generateUsedQualityCriterion();
    criteriaList.add(
          new JSONBuilder()
              .add("criteria", "Quality")
              .add("data", qualityDetailsList)
              .create());
    return gson.toJson(criteriaList);
  }

  private JsonArray generateUsedQualityCriterion() {
    JsonArray qualityDetailsList = new JsonArray();
    List<QualityAttribute> qualityList = CriteriaConfig.getUsedQualityAttribute();
    for (QualityAttribute criteria : qualityList) {
      qualityDetailsList.add(
          new JSONBuilder()
              .add("description", criteria.getDescription())
              .add("weight", QualityAttribute.getImpact(criteria.getImpact()).getWeight())
              .add("impact", QualityAttribute.getImpact(criteria.getImpact()).toString())
              .create());
    }
    return qualityDetailsList;
  }

  private JsonArray generateUsedInterventionCriterion() {
    JsonArray interventionDetailsList = new JsonArray();
    List<Intervention> interventionList = CriteriaConfig.getUsedIntervention();
    for (Intervention criteria : interventionList) {
      interventionDetailsList.add(new JSONBuilder()
          .add("description", criteria.getDescription())
          .add("weight", criteria.getWeight())
          .add("impact", "")
          .create());
    }
    return interventionDetailsList;
  }

  private JsonArray generateUsedImportanceCriterion() {
    JsonArray importanceDetailsList = new JsonArray();
    List<Importance> importanceList = CriteriaConfig.getUsedImportance();
    for (Importance criteria : importanceList) {
      importanceDetailsList.add(
          new JSONBuilder()
              .add("description", criteria.getDescription())
              .add("weight", criteria.getWeight())
              .add("impact", "")
              .create());
    }
    return importanceDetailsList;
  }

  /**
   * showSmells prints the default catalog; the configured catalog is printed by showSmellUsed.
   */
  @Override
  public void showSmells() {
    System.out.println(generateSmellsDefault());
  }

  @Override
  public String generateSmellsDefault() {
    // Writes each catalog smell with its granularity as the enum name, and importance and
    // intervention as their descriptions rather than their weights.
    JsonArray smellsList = new JsonArray();

    List<Smell> smells = SmellConfig.getSmellsDefault();
    for (Smell smell : smells) {
      smellsList.add(
          new JSONBuilder()
              .add("smell", smell.getName())
              .add("description", smell.getDescription())
              .add("granularity", smell.getGranularity().name())
              .add("importance", smell.getImportance().getDescription())
              .add("intervention", smell.getIntervention().getDescription())
              .add("quality", getQualityAttributesAsString(smell.getQualityAttributes()))
              .create());
    }
    return gson.toJson(smellsList);
  }

  @Override
  public void showSmellUsed() {
    System.out.println(generateSmellsUsed());
  }

  @Override
  public String generateSmellsUsed() {

    JsonArray smellsList = new JsonArray();

    // Same fields as generateSmellsDefault, taken from SmellConfig.getSmellsUsed instead of the
    // default list.
    List<Smell> smells = SmellConfig.getSmellsUsed();
    for (Smell smell : smells) {
      smellsList.add(
          new JSONBuilder()
              .add("smell", smell.getName())
              .add("description", smell.getDescription())
              .add("granularity", smell.getGranularity().name())
              .add("importance", smell.getImportance().getDescription())
              .add("intervention", smell.getIntervention().getDescription())
              .add("quality", getQualityAttributesAsString(smell.getQualityAttributes()))
              .create());
    }
    return gson.toJson(smellsList);
  }

  @Override
  public void showCoOccurrences() {
    System.out.println(generateCoOccurrences());
  }


  @Override
  public String generateCoOccurrences() {
    // A category is added only when its co-occurrence list is non-empty, so the array holds zero
    // to three objects, in the order INTER_COMPONENT, TYPE, METHOD. Inter-component and type
    // co-occurrences are both measured against the number of types with smells. Method
    // co-occurrences are measured against the number of methods with smells.
    JsonArray coOccurrencesList = new JsonArray();

    List<Entry<SmellCoOccurrence, Integer>> icCoOccurrences =
        smellDetector.getInterComponentSmellCoOccurrences();

    if (icCoOccurrences.size() > 0) {
      coOccurrencesList.add(new JSONBuilder()
          .add("category", CoOccurrenceClassification.INTER_COMPONENT.name())
          .add("data", generateCodeAnalysis(icCoOccurrences, getTotalTypeWithSmells()))
          .create());
    }

    List<Entry<SmellCoOccurrence, Integer>> typesCoOccurrences =
        smellDetector.getTypeSmellCoOccurrences();

    if (typesCoOccurrences.size() > 0) {
      coOccurrencesList.add(new JSONBuilder()
          .add("category", CoOccurrenceClassification.TYPE.name())
          .add("data", generateCodeAnalysis(typesCoOccurrences, getTotalTypeWithSmells()))
          .create());
    }

    List<Entry<SmellCoOccurrence, Integer>> methodsCoOccurrences =
        smellDetector.getMethodSmellCoOccurrences();

    if (methodsCoOccurrences.size() > 0) {
      coOccurrencesList.add(new JSONBuilder()
          .add("category", CoOccurrenceClassification.METHOD.name())
          .add("data", generateCodeAnalysis(methodsCoOccurrences, getTotalMethodWithSmells()))
          .create());
    }

    return gson.toJson(coOccurrencesList);
  }

  /**
   * Converts ranked co-occurrence entries into objects in list order. size is the denominator for
   * percentual, so 5 instances with size 20 gives percent(5, 20). Smell tokens and affected
   * attributes are flattened to strings by inherited helpers. Being public, it lets a caller
   * render any co-occurrence list against its own denominator.
   */
  public JsonArray generateCodeAnalysis(
      List<Entry<SmellCoOccurrence, Integer>> coOccurrences, long size) {

    JsonArray coOccurrenceList = new JsonArray();
    for (Entry<SmellCoOccurrence, Integer> entry : coOccurrences) {
      coOccurrenceList.add(
          new JSONBuilder()
              .add("description", entry.getKey().getDescription())
              .add("instances", entry.getValue())
              .add("percentual", StringFormat.percent(entry.getValue(), size))
              .add("smells", getSmellsByTokenAsString(entry.getKey().getSmellTokens()))
              .add("impacts_on", getImpactsOnAsString(entry.getKey().getAttributes()))
              .create());
    }

    return coOccurrenceList;
  }



}
