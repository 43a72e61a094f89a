/*
 * Prints metric reports to standard output. The data are the namespace, type and method elements
 * and metric results, read through getters inherited from MetricOutput. Most listings share one
 * shape built by printNamespaces and printTypes: a three-line header, then an empty-list notice
 * that ends the report early. Otherwise each element gets a separator and a name line, then a
 * per-element Consumer prints its metrics, and a closing total follows. Threshold and statistic
 * tables use fixed-width or tab-separated columns, and each statistic row looks up its configured
 * threshold in MetricConfig. Combined reports just call the single reports one after another.
 */
package output.metrics;

import analysis.config.MetricConfig;
import analysis.config.ProfileConfig;

import java.util.List;
import java.util.function.Consumer;

import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricDefinition;
import structures.metrics.definitions.MetricThreshold;
import structures.metrics.results.StatisticMetricResult;
import structures.statistics.StatisticOfMethod;
import structures.statistics.StatisticOfNamespace;
import structures.statistics.StatisticOfType;

import ui.CmdConsole;
import ui.utils.Message;

import utils.strings.StringFormat;

/**
 * The console output responsible for showing the metrics of every namespace, type and method,
 * plus thresholds and statistics. It reads only the metric results.
 */
public class MetricResultConsole extends MetricOutput {

    /**
     * The leading newline puts a blank line before each element's dashed rule, so consecutive
     * entries stay visually apart.
     */
    private static final String SEPARATOR = "\n---------------------------------------------------------------------------------------------------------------------------------------------";

    /**
     * The full report is the three element listings in fixed order: namespaces, then types, then
     * methods, each with its own header and total.
     */
    @Override
    public void show() {
        showNamespaces();
        showTypes();
        showMethods();
    }

    @Override
    public void showNamespaces() {
        // printNamespaceMetrics is passed as the per-element printer, so each namespace's full
        // metric line follows its name line.
        printNamespaces("NAMESPACES", this::printNamespaceMetrics);
    }

    @Override
    public void showTypes() {
        printTypes("TYPES", this::printTypeMetrics);
    }

    /**
     * Methods are listed here directly rather than through a shared helper, because each name line
     * also shows the owning type. It keeps the same header, empty check, per-element and total
     * pattern.
     */
    @Override
    public void showMethods() {
        printHeader("METHODS");
        List<MethodElement> methods = getMethodElements();

        // An empty list prints a notice and returns before any separator or total is printed.
        if (methods.size() == 0) {
            System.out.println(Message.command("no method found..."));
            return;
        }

        for (MethodElement methodElement : methods) {
            System.out.println(Message.title(SEPARATOR));
            System.out.println(Message.title("METHOD: ") + methodElement.getName() + Message.title("\t\tTYPE: ") + methodElement.getType());
            printMethodMetrics(methodElement);
        }

        // The total equals every method printed, since the loop skips none.
        System.out.println(Message.title("\nTOTAL OF METHODS: ") + methods.size());
    }

    /**
     * These totals come from the three metric result objects, not from the element lists that the
     * other reports iterate.
     */
    @Override
    public void showSummary() {
        printHeader("SUMMARY OF PROJECT");
        System.out.println(Message.title("Total of Namespaces: ") + getNamespaceMetricResult().getTotalNumberOfNamespaces());
        System.out.println(Message.title("     Total of Types: ") + getTypeMetricResult().getTotalNumberOfTypes());
        System.out.println(Message.title("   Total of Methods: ") + getMethodMetricResult().getTotalNumberOfMethods());
    }

    @Override
    public void showDependencies() {
        // Reuses the type listing with a lambda that prints only the dependency count under each
        // type's name.
        printTypes("DEPENDENCIES OF TYPES", typeElement ->
                System.out.println(Message.title("\tDEP: ") + typeElement.getNumberOfDependencies()));
    }

    @Override
    public void showInternalDependencies() {
        // Same type listing, but the lambda prints only the internal dependency count.
        printTypes("INTERNAL DEPENDENCIES OF TYPES", typeElement ->
                System.out.println(Message.title("\tI-DEP: ") + typeElement.getNumberOfInternalDependencies()));
    }

    /**
     * Lists only the namespaces and types that are part of a cycle.
     */
    @Override
    public void showCyclicDependencies() {
        // Namespaces and types share one running total. Elements not in a cycle are skipped before
        // any separator is printed, so they leave no trace in the output.
        printHeader("CYCLIC DEPENDENCIES");
        int total = 0;

        for (NamespaceElement namespaceElement : getNamespaceElements()) {
            if (!namespaceElement.isCyclicDependency())
                continue;
            System.out.println(Message.title(SEPARATOR));
            System.out.println(Message.title("NAMESPACE: ") + namespaceElement.getName());
            System.out.println(Message.title("\tCDEP: ") + namespaceElement.getNumberOfCyclicDependencies());
            total++;
        }

        for (TypeElement typeElement : getTypeElements()) {
            if (!typeElement.isCyclicDependency())
                continue;
            System.out.println(Message.title(SEPARATOR));
            System.out.println(Message.title("TYPE: ") + typeElement.getFullName());
            System.out.println(Message.title("\tCDEP: ") + typeElement.getNumberOfCyclicDependencies());
            total++;
        }

        // The notice appears only when neither loop matched anything, after the header has already
        // been printed.
        if (total == 0) {
            System.out.println(Message.command("no cyclic dependency found..."));
            return;
        }

        System.out.println(Message.title("\nTOTAL OF ELEMENTS WITH CYCLIC DEPENDENCIES: ") + total);
    }

    @Override
    public void showNamespaceCoupling() {
        // The tab and the trailing println wrap printNamespaceCoupling, which prints without a
        // line break, into one indented line.
        printNamespaces("NAMESPACE COUPLING", namespaceElement -> {
            System.out.print("\t");
            printNamespaceCoupling(namespaceElement);
            System.out.println();
        });
    }

    @Override
    public void showTypeCoupling() {
        // The tab and the trailing println turn the unterminated output of printTypeCoupling into
        // one indented line per type.
        printTypes("TYPE COUPLING", typeElement -> {
            System.out.print("\t");
            printTypeCoupling(typeElement);
            System.out.println();
        });
    }

    @Override
    public void showAllCoupling() {
        // Prints two complete reports, each with its own header, empty check and total.
        showNamespaceCoupling();
        showTypeCoupling();
    }

    @Override
    public void showThresholds() {
        printHeader("METRIC THRESHOLDS");
        // Lists every threshold defined in MetricThreshold, whereas showThresholdsUsed lists only
        // what MetricConfig reports as used, after the profile name and description.
        printThresholds(MetricThreshold.getThresholds());
    }

    @Override
    public void showThresholdsUsed() {
        printHeader("METRIC THRESHOLDS USED");
        System.out.println(Message.title("Profile: ") + ProfileConfig.getName());
        System.out.println(Message.title("Description: ") + ProfileConfig.getDescription() + "\n");
        printThresholds(MetricConfig.getUsedMetrics());
    }

    @Override
    public void showStatisticalNamespace() {
        // Statistics are built fresh from the current namespace results on every call; nothing is
        // kept between calls.
        StatisticOfNamespace statistic = new StatisticOfNamespace();
        statistic.defineResults(getNamespaceMetricResult());
        printStatistics(statistic.getList());
    }

    @Override
    public void showStatisticalType() {
        StatisticOfType statistic = new StatisticOfType();
        // Type statistics take the method results as well as the type results.
        statistic.defineResults(getTypeMetricResult(), getMethodMetricResult());
        printStatistics(statistic.getList());
    }

    @Override
    public void showStatisticalMethod() {
        StatisticOfMethod statistic = new StatisticOfMethod();
        statistic.defineResults(getMethodMetricResult());
        printStatistics(statistic.getList());
    }

    @Override
    public void showStatisticAndNamespace() {
        // Prints the statistics table first, then the complete namespace listing.
        showStatisticalNamespace();
        showNamespaces();
    }

    @Override
    public void showStatisticAndType() {
        showStatisticalType();
        showTypes();
    }

    @Override
    public void showStatisticAndMethod() {
        showStatisticalMethod();
        showMethods();
    }

    /**
     * Prints the three-line section header.
     */
    private void printHeader(String name) {
        // replaceAll takes a regex, and "." matches any character except a line terminator, so the
        // rule has one dash per header character; for example, "TYPES" gives "-----".
        String line = name.replaceAll(".", "-");
        System.out.println(Message.title(line));
        System.out.println(Message.title(name));
        System.out.println(Message.title(line));
    }

    /**
     * Prints the header, then each namespace with the given metrics, then the total.
     */
    private void printNamespaces(String header, Consumer<NamespaceElement> metrics) {
        printHeader(header);
        List<NamespaceElement> namespaces = getNamespaceElements();

        // An empty list ends the report right after the header, so no total line is printed.
        if (namespaces.size() == 0) {
            System.out.println(Message.command("no namespace found..."));
            return;
        }

        for (NamespaceElement namespaceElement : namespaces) {
            System.out.println(Message.title(SEPARATOR));
            System.out.println(Message.title("NAMESPACE: ") + namespaceElement.getName());
            // The Consumer decides everything printed after the name line, from full metrics to a
            // single coupling value.
            metrics.accept(namespaceElement);
        }

        System.out.println(Message.title("\nTOTAL OF NAMESPACES: ") + namespaces.size());
    }

    /**
     * Prints the header, then each type with the given metrics, then the total.
     */
    private void printTypes(String header, Consumer<TypeElement> metrics) {
        printHeader(header);
        List<TypeElement> types = getTypeElements();

        // An empty list ends the report right after the header, with no total line.
        if (types.size() == 0) {
            System.out.println(Message.command("no type found..."));
            return;
        }

        for (TypeElement typeElement : types) {
            System.out.println(Message.title(SEPARATOR));
            System.out.println(Message.title("TYPE: ") + typeElement.getFullName());
            // Types are named by getFullName, while namespaces print getName.
            metrics.accept(typeElement);
        }

        System.out.println(Message.title("\nTOTAL OF TYPES: ") + types.size());
    }

    /**
     * Prints NOC NAC, the namespace coupling, then CDEP on one line.
     */
    private void printNamespaceMetrics(NamespaceElement namespaceElement) {
        // Each field uses print rather than println, so NOC, NAC, the coupling fields and CDEP
        // share one line; the final println ends it.
        System.out.print(Message.title("\tNOC: ") + namespaceElement.getNumberOfTypes());
        // The trailing space separates NAC from CA, which printNamespaceCoupling starts without a
        // leading space.
        System.out.print(Message.title(" NAC: ") + namespaceElement.getNumberOfAbstractTypes() + " ");
        printNamespaceCoupling(namespaceElement);
        System.out.println(Message.title(" CDEP: ") + namespaceElement.getNumberOfCyclicDependencies());
    }

    /**
     * Prints CA CE I A D without a line break.
     */
    private void printNamespaceCoupling(NamespaceElement namespaceElement) {
        System.out.print(Message.title("CA: ") + namespaceElement.getAfferentCoupling());
        System.out.print(Message.title(" CE: ") + namespaceElement.getEfferentCoupling());
        // The ratios I, A and D go through StringFormat.limitNumber for display, while the counts
        // CA and CE print as they are.
        System.out.print(Message.title(" I: ") + StringFormat.limitNumber(namespaceElement.getInstability()));
        System.out.print(Message.title(" A: ") + StringFormat.limitNumber(namespaceElement.getAbstractness()));
        System.out.print(Message.title(" D: ") + StringFormat.limitNumber(namespaceElement.getDistance()));
    }

    /**
     * Prints SLOC NOM NPM WMC, the type coupling, then NOA LCOM3 DIT CHILD NPA on one line.
     */
    private void printTypeMetrics(TypeElement typeElement) {
        System.out.print(Message.title("\tSLOC: ") + typeElement.getLoc());
        System.out.print(Message.title(" NOM: ") + typeElement.getNumberOfMethods());
        System.out.print(Message.title(" NPM: ") + typeElement.getNumberOfPublicMethods());
        // The trailing space separates WMC from DEP, which printTypeCoupling starts with no
        // leading space.
        System.out.print(Message.title(" WMC: ") + typeElement.getWeightedMethodsPerClass() + " ");
        printTypeCoupling(typeElement);
        System.out.print(Message.title(" NOA: ") + typeElement.getNumberOfVariables());
        // LCOM3 is formatted with StringFormat.limit, not limitNumber as used for the other
        // decimal values.
        System.out.print(Message.title(" LCOM3: ") + StringFormat.limit(typeElement.getLcom3()));
        System.out.print(Message.title(" DIT: ") + typeElement.getDeepInheritanceTree());
        System.out.print(Message.title(" CHILD: ") + typeElement.getNumberOfChildren());
        // Only this last field uses println, which ends the type's single metric line.
        System.out.println(Message.title(" NPA: ") + typeElement.getNumberOfPublicVariables());
    }

    /**
     * Prints DEP I-DEP FAN-IN FAN-OUT without a line break.
     */
    private void printTypeCoupling(TypeElement typeElement) {
        System.out.print(Message.title("DEP: ") + typeElement.getNumberOfDependencies());
        System.out.print(Message.title(" I-DEP: ") + typeElement.getNumberOfInternalDependencies());
        System.out.print(Message.title(" FAN-IN: ") + typeElement.getFanIn());
        System.out.print(Message.title(" FAN-OUT: ") + typeElement.getFanOut());
    }

    /**
     * Prints the start line, MLOC, CYCLO, CALLS, NBD and PARAM on one tab-indented line; only
     * PARAM uses println.
     */
    private void printMethodMetrics(MethodElement methodElement) {
        System.out.print(Message.title("\tLine: ") + methodElement.getStartLine());
        System.out.print(Message.title(" MLOC: ") + methodElement.getLoc());
        System.out.print(Message.title(" CYCLO: ") + methodElement.getCyclo());
        System.out.print(Message.title(" CALLS: ") + methodElement.getCalls());
        System.out.print(Message.title(" NBD: ") + methodElement.getNestedBlockDepth());
        System.out.println(Message.title(" PARAM: ") + methodElement.getParam());
    }

    /**
     * One row per definition: acronym, name, description and threshold value.
     */
    private void printThresholds(List<MetricDefinition> metrics) {
        // The header pad widths 12, 55 and 62 match the row pads below, which keeps the THRESHOLD
        // column aligned; changing one set alone misaligns the table.
        System.out.println(Message.title(StringFormat.pad("METRIC", 12) + StringFormat.pad("NAME", 55)
                + StringFormat.pad("DESCRIPTION", 62) + "THRESHOLD"));
        for (MetricDefinition metric : metrics) {
            // Only the acronym column is coloured as a command; name, description and threshold
            // print plain.
            System.out.println(Message.command(StringFormat.pad(metric.getAcronym(), 12))
                    + StringFormat.pad(metric.getName(), 55)
                    + StringFormat.pad(metric.getDescription(), 62)
                    + StringFormat.limitNumber(metric.getMax()));
        }
        System.out.println(Message.title("\nTOTAL OF METRICS: ") + metrics.size());
    }

    /**
     * One tab-separated row per statistic, in the column order of CmdConsole's labels.
     */
    private void printStatistics(List<StatisticMetricResult> statistics) {
        // The label row comes first and the legend last; reordering the concatenated fields below
        // would put values under the wrong labels.
        CmdConsole.printStatisticalLabels();
        for (StatisticMetricResult statistic : statistics) {
            // The last column is the configured threshold, which is blank when no used metric
            // matches the statistic's acronym.
            System.out.println(Message.command(statistic.getAcronym()) + "\t"
                    + StringFormat.limitNumber(statistic.getFirstQuartile()) + "\t"
                    + StringFormat.limitNumber(statistic.getThirdQuartile()) + "\t"
                    + StringFormat.limitNumber(statistic.getAverage()) + "\t"
                    + StringFormat.limitNumber(statistic.getMedian()) + "\t"
                    + StringFormat.limitNumber(statistic.getMinValue()) + "\t"
                    + StringFormat.limitNumber(statistic.getMaxValue()) + "\t"
                    + StringFormat.limitNumber(statistic.getAmplitude()) + "\t"
                    + StringFormat.limitNumber(statistic.getStandardDeviation()) + "\t"
                    + StringFormat.limitNumber(statistic.getUpperFence()) + "\t"
                    + getThreshold(statistic.getAcronym()));
        }
        CmdConsole.printStatisticalLegend();
    }

    /**
     * The used max of the metric with that acronym (case ignored), or "" when none has it.
     */
    private String getThreshold(String acronym) {
        // The used metrics are scanned linearly for every statistic row, and the first match wins
        // if acronyms repeat. For example, an acronym "cyclo" would match a definition whose
        // acronym is "CYCLO".
        for (MetricDefinition metric : MetricConfig.getUsedMetrics()) {
            if (metric.getAcronym().equalsIgnoreCase(acronym))
                return StringFormat.limitNumber(metric.getMax());
        }
        return "";
    }
}
