/*
 * Builds a registry that maps each OptionToken to an OptionDefinition, and resolves command
 * strings against it. Each definition holds a category, two strings that can match input, a
 * description and an action object. The constructor fills the map through five loader methods, and
 * LinkedHashMap keeps that insertion order, so every scan and category listing runs metrics, CLI,
 * basic, smells, then ranking. selectBy and isValid turn a string into its action, get and
 * get(category) expose the registry, and getOutputBasedOn picks a console renderer from the
 * matched option's category. equalTo tests a string against a single known token.
 */
package operations.options;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import operations.options.basic.AboutOption;
import operations.options.basic.BasicHelpOption;
import operations.options.basic.ClearScreenOption;
import operations.options.basic.ExitOption;
import operations.options.basic.FindMethodOption;
import operations.options.basic.FindNamespaceOption;
import operations.options.basic.FindTypeOption;
import operations.options.basic.ResetTopParameterOption;
import operations.options.cli.CLIAnalyzeOption;
import operations.options.cli.CLIInitOption;
import operations.options.definitions.OptionCategory;
import operations.options.definitions.OptionDefinition;
import operations.options.definitions.OptionToken;
import operations.options.metrics.dependencies.AllCouplingOption;
import operations.options.metrics.dependencies.CyclicDependencyOption;
import operations.options.metrics.dependencies.DependencyOption;
import operations.options.metrics.dependencies.InternalDependencyOption;
import operations.options.metrics.dependencies.NamespaceCouplingOption;
import operations.options.metrics.dependencies.TypeCouplingOption;
import operations.options.metrics.general.AllMetricsOption;
import operations.options.metrics.general.MetricHelpOption;
import operations.options.metrics.general.MetricListOption;
import operations.options.metrics.general.SummaryOption;
import operations.options.metrics.general.ThresholdsOption;
import operations.options.metrics.statistics.StatisticAndMethodOption;
import operations.options.metrics.statistics.StatisticAndNamespaceOption;
import operations.options.metrics.statistics.StatisticAndTypeOption;
import operations.options.metrics.statistics.StatisticMethodOption;
import operations.options.metrics.statistics.StatisticNamespaceOption;
import operations.options.metrics.statistics.StatisticTypeOption;
import operations.options.metrics.strutures.MethodMetricOption;
import operations.options.metrics.strutures.NamespaceMetricOption;
import operations.options.metrics.strutures.TypeMetricOption;
import operations.options.ranking.ListRankingSummaryOption;
import operations.options.ranking.RankingHelpOption;
import operations.options.ranking.cdi.CDIMethodsOption;
import operations.options.ranking.cdi.CDINamespacesOption;
import operations.options.ranking.cdi.CDITypesOption;
import operations.options.ranking.cdi.CompositionCDINamespacesOption;
import operations.options.ranking.cdi.CompositionCDITypesOption;
import operations.options.ranking.intervention.InterventionMethodsOption;
import operations.options.ranking.intervention.InterventionNamespacesOption;
import operations.options.ranking.intervention.InterventionTypesOption;
import operations.options.ranking.quality.QualityMethodsOption;
import operations.options.ranking.quality.QualityNamespacesOption;
import operations.options.ranking.quality.QualityTypesOption;
import operations.options.ranking.representativity.RepresentativityMethodsOption;
import operations.options.ranking.representativity.RepresentativityNamespacesOption;
import operations.options.ranking.representativity.RepresentativityTypesOption;
import operations.options.ranking.severity.SeverityMethodsOption;
import operations.options.ranking.severity.SeverityNamespacesOption;
import operations.options.ranking.severity.SeverityTypesOption;
import operations.options.smells.ListMethodSmellOption;
import operations.options.smells.ListNamespaceSmellOption;
import operations.options.smells.ListSmellOption;
import operations.options.smells.ListSmellSummaryOption;
import operations.options.smells.ListTypeSmellOption;
import operations.options.smells.SmellCriteriaDefaultOption;
import operations.options.smells.SmellDetailsOption;
import operations.options.smells.SmellHelpOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceInterComponentSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceMethodSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceTypeSmellOption;

import output.Output;
import output.cli.CLIConsole;
import output.metrics.MetricResultConsole;
import output.ranking.RankingResultConsole;
import output.smells.SmellResultConsole;

/**
 * Holds every known option and answers lookups by string, by token and by category; all lookups
 * read the one map filled by the constructor.
 */
public class Options {

    /**
     * Keyed by token so equalTo can fetch one definition directly, while the string-based lookups
     * scan the values in insertion order; protected, so subclasses can read or extend the same
     * registry.
     */
    protected Map<OptionToken, OptionDefinition> options = new LinkedHashMap<>();

    /**
     * Load order is significant: selectBy and findCategoryOf return the first definition whose
     * strings match, so if two entries ever shared a string the one loaded earlier here would win,
     * and get(category) lists entries in this order too.
     */
    public Options() {
        loadMetricOptions();
        loadCLIOptions();
        loadGeneralOptions();
        loadSmellsOptions();
        loadRankingOptions();
    }

    /**
     * Registers the SMELLS entries; getOutputBasedOn sends every option in this category to
     * SmellResultConsole, and get(OptionCategory.SMELLS) returns them in the order written here.
     */
    private void loadSmellsOptions() {
        options.put(OptionToken.SMELL_SUMMARY, new OptionDefinition(OptionToken.SMELL_SUMMARY,
                OptionCategory.SMELLS, "ss", "smell-summary",
                "show summary of smells detected", new ListSmellSummaryOption()));
        options.put(OptionToken.SMELL_COOCCURRENCES, new OptionDefinition(OptionToken.SMELL_COOCCURRENCES,
                OptionCategory.SMELLS, "sco", "smell-cooccurrences",
                "show summary of cooccurrences of smells", new ListCoOccurrenceSmellOption()));
        options.put(OptionToken.SMELL_COOCCURRENCES_INTER_COMPONENTS, new OptionDefinition(OptionToken.SMELL_COOCCURRENCES_INTER_COMPONENTS,
                OptionCategory.SMELLS, "scoic", "smell-cooccurrences-ic",
                "show summary of cooccurrences of smells (Inter-components Category)", new ListCoOccurrenceInterComponentSmellOption()));
        options.put(OptionToken.SMELL_COOCCURRENCES_TYPES, new OptionDefinition(OptionToken.SMELL_COOCCURRENCES_TYPES,
                OptionCategory.SMELLS, "scot", "smell-cooccurrences-types",
                "show summary of cooccurrences of smells (Type Category)", new ListCoOccurrenceTypeSmellOption()));
        options.put(OptionToken.SMELL_COOCCURRENCES_METHODS, new OptionDefinition(OptionToken.SMELL_COOCCURRENCES_METHODS,
                OptionCategory.SMELLS, "scom", "smell-cooccurrences-methods",
                "show summary of cooccurrences of smells (Method Category)", new ListCoOccurrenceMethodSmellOption()));
        options.put(OptionToken.SMELL_CRITERIA_DEFAULT, new OptionDefinition(OptionToken.SMELL_CRITERIA_DEFAULT,
                OptionCategory.SMELLS, "scd", "criteria-default",
                "show criteria used (default values)", new SmellCriteriaDefaultOption()));
        // The map key here is SMELL_LIST_USED while the definition is built with SMELL_LIST.
        // equalTo looks up by map key, so equalTo(s, SMELL_LIST_USED) matches "ls" or
        // "list-smell", and equalTo(s, SMELL_LIST) finds no entry and returns false.
        options.put(OptionToken.SMELL_LIST_USED, new OptionDefinition(OptionToken.SMELL_LIST,
                OptionCategory.SMELLS, "ls", "list-smell",
                "show smells detected by the DR-Tools Code Health", new ListSmellOption()));
        options.put(OptionToken.SMELL_LIST_DETAILS, new OptionDefinition(OptionToken.SMELL_LIST_DETAILS,
                OptionCategory.SMELLS, "sd", "smell-details",
                "show smell details (granularity, importance, intervention, and impact on quality)", new SmellDetailsOption()));
        options.put(OptionToken.SMELL_LIST_NAMESPACE_SMELL, new OptionDefinition(OptionToken.SMELL_LIST_NAMESPACE_SMELL,
                OptionCategory.SMELLS, "lsn", "smell-namespaces",
                "show namespace smells", new ListNamespaceSmellOption()));
        options.put(OptionToken.SMELL_LIST_TYPE_SMELL, new OptionDefinition(OptionToken.SMELL_LIST_TYPE_SMELL,
                OptionCategory.SMELLS, "lst", "smell-types",
                "show type smells", new ListTypeSmellOption()));
        options.put(OptionToken.SMELL_LIST_METHOD_SMELL, new OptionDefinition(OptionToken.SMELL_LIST_METHOD_SMELL,
                OptionCategory.SMELLS, "lsm", "smell-methods",
                "show method smells", new ListMethodSmellOption()));
    }

    /**
     * Registers the RANKING entries, all of which getOutputBasedOn routes to RankingResultConsole.
     * They are grouped namespaces, types, methods, but both composition CDI entries (ccdin, ccdit)
     * sit in the namespace block, so get(OptionCategory.RANKING) lists ccdit before sevt.
     */
    private void loadRankingOptions() {
        options.put(OptionToken.RANKING_SUMMARY,new OptionDefinition(OptionToken.RANKING_SUMMARY,
                OptionCategory.RANKING,"rs","ranking-summary","show summary of smells ranking", new ListRankingSummaryOption()));
        options.put(OptionToken.RANKING_SEVERITY_NAMESPACES,new OptionDefinition(OptionToken.RANKING_SEVERITY_NAMESPACES,
                OptionCategory.RANKING,"sevn","severity-namespaces","show namespaces with the most severity", new SeverityNamespacesOption()));
        options.put(OptionToken.RANKING_REPRESENTATIVITY_NAMESPACES,new OptionDefinition(OptionToken.RANKING_REPRESENTATIVITY_NAMESPACES,
                OptionCategory.RANKING,"repn","representativity-namespaces",
                "show namespaces with the most representativity (more smell instances, considering the same granularity)", new RepresentativityNamespacesOption()));
        options.put(OptionToken.RANKING_QUALITY_NAMESPACES,new OptionDefinition(OptionToken.RANKING_QUALITY_NAMESPACES,
                OptionCategory.RANKING,"quan","quality-namespaces","show namespaces with the most quality impacted", new QualityNamespacesOption()));
        options.put(OptionToken.RANKING_INTERVENTION_NAMESPACES,new OptionDefinition(OptionToken.RANKING_INTERVENTION_NAMESPACES,
                OptionCategory.RANKING,"intn","intervention-namespaces","show namespaces with the most intervention needed", new InterventionNamespacesOption()));
        options.put(OptionToken.RANKING_CDI_NAMESPACES,new OptionDefinition(OptionToken.RANKING_CDI_NAMESPACES,
                OptionCategory.RANKING,"cdin","cdi-namespaces","show the CDI (Code Disease Indicator) of namespaces", new CDINamespacesOption()));
        options.put(OptionToken.RANKING_COMPOSITION_CDI_NAMESPACES,new OptionDefinition(OptionToken.RANKING_COMPOSITION_CDI_NAMESPACES,
                OptionCategory.RANKING,"ccdin","comp-cdi-namespaces","show the composition CDI (Code Disease Indicator) of namespaces, including their types/methods", new CompositionCDINamespacesOption()));
        options.put(OptionToken.RANKING_COMPOSITION_CDI_TYPES,new OptionDefinition(OptionToken.RANKING_COMPOSITION_CDI_TYPES,
                OptionCategory.RANKING,"ccdit","comp-cdi-types","show the composition CDI (Code Disease Indicator) of types, including their methods", new CompositionCDITypesOption()));

        options.put(OptionToken.RANKING_SEVERITY_TYPES,new OptionDefinition(OptionToken.RANKING_SEVERITY_TYPES,
                OptionCategory.RANKING,"sevt","severity-types","show types with the most severity", new SeverityTypesOption()));
        options.put(OptionToken.RANKING_REPRESENTATIVITY_TYPES,new OptionDefinition(OptionToken.RANKING_REPRESENTATIVITY_TYPES,
                OptionCategory.RANKING,"rept","representativity-types",
                "show types with the most representativity (more smell instances, considering the same granularity)", new RepresentativityTypesOption()));
        options.put(OptionToken.RANKING_QUALITY_TYPES,new OptionDefinition(OptionToken.RANKING_QUALITY_TYPES,
                OptionCategory.RANKING,"quat","quality-types","show types with the most quality impacted", new QualityTypesOption()));
        options.put(OptionToken.RANKING_INTERVENTION_TYPES,new OptionDefinition(OptionToken.RANKING_INTERVENTION_TYPES,
                OptionCategory.RANKING,"intt","intervention-types","show types with the most intervention needed", new InterventionTypesOption()));
        options.put(OptionToken.RANKING_CDI_TYPES,new OptionDefinition(OptionToken.RANKING_CDI_TYPES,
                OptionCategory.RANKING,"cdit","cdi-types","show the CDI (Code Disease Indicator) of types", new CDITypesOption()));

        options.put(OptionToken.RANKING_SEVERITY_METHODS,new OptionDefinition(OptionToken.RANKING_SEVERITY_METHODS,
                OptionCategory.RANKING,"sevm","severity-methods","show methods with the most severity", new SeverityMethodsOption()));
        options.put(OptionToken.RANKING_REPRESENTATIVITY_METHODS,new OptionDefinition(OptionToken.RANKING_REPRESENTATIVITY_METHODS,
                OptionCategory.RANKING,"repm","representativity-methods",
                "show methods with the most representativity (more smell instances, considering the same granularity)", new RepresentativityMethodsOption()));
        options.put(OptionToken.RANKING_QUALITY_METHODS,new OptionDefinition(OptionToken.RANKING_QUALITY_METHODS,
                OptionCategory.RANKING,"quam","quality-methods","show methods with the most quality impacted", new QualityMethodsOption()));
        options.put(OptionToken.RANKING_INTERVENTION_METHODS,new OptionDefinition(OptionToken.RANKING_INTERVENTION_METHODS,
                OptionCategory.RANKING,"intm","intervention-methods","show methods with the most intervention needed", new InterventionMethodsOption()));
        options.put(OptionToken.RANKING_CDI_METHODS,new OptionDefinition(OptionToken.RANKING_CDI_METHODS,
                OptionCategory.RANKING,"cdim","cdi-methods","show the CDI (Code Disease Indicator) of methods", new CDIMethodsOption()));
    }

    /**
     * Registers the BASIC entries. Only the three find commands get special output routing. The
     * help variants mh, rh and sh are BASIC too, so getOutputBasedOn gives them
     * MetricResultConsole even though they concern metrics, ranking and smells.
     */
    private void loadGeneralOptions() {
        options.put(OptionToken.BASIC_ABOUT, new OptionDefinition(OptionToken.BASIC_ABOUT,
                OptionCategory.BASIC, "dev", "about", "show development information", new AboutOption()));
        options.put(OptionToken.BASIC_CLS, new OptionDefinition(OptionToken.BASIC_CLS,
                OptionCategory.BASIC, "cls", "clear", "clear screen", new ClearScreenOption()));
        // Either "exit" or "quit" resolves to the same ExitOption instance, because selectBy
        // accepts a match on either string.
        options.put(OptionToken.BASIC_EXIT, new OptionDefinition(OptionToken.BASIC_EXIT,
                OptionCategory.BASIC, "exit", "quit", "quit from interactive mode", new ExitOption()));
        options.put(OptionToken.BASIC_FIND_NAMESPACE, new OptionDefinition(OptionToken.BASIC_FIND_NAMESPACE,
                OptionCategory.BASIC, "fn", "find-namespace", "find namespaces based on search string", new FindNamespaceOption()));
        options.put(OptionToken.BASIC_FIND_TYPE, new OptionDefinition(OptionToken.BASIC_FIND_TYPE,
                OptionCategory.BASIC, "ft", "find-type", "find types based on search string", new FindTypeOption()));
        options.put(OptionToken.BASIC_FIND_METHOD, new OptionDefinition(OptionToken.BASIC_FIND_METHOD,
                OptionCategory.BASIC, "fm", "find-method", "find methods based on search string", new FindMethodOption()));
        options.put(OptionToken.BASIC_HELP, new OptionDefinition(OptionToken.BASIC_HELP,
                OptionCategory.BASIC, "h", "help", "show this help", new BasicHelpOption()));
        options.put(OptionToken.BASIC_METRIC_HELP, new OptionDefinition(OptionToken.BASIC_METRIC_HELP,
                OptionCategory.BASIC, "mh", "metric-help", "show metrics help", new MetricHelpOption()));
        options.put(OptionToken.BASIC_RANKING_HELP, new OptionDefinition(OptionToken.BASIC_RANKING_HELP,
                OptionCategory.BASIC, "rh", "ranking-help", "show commands about bad code ranking", new RankingHelpOption()));
        options.put(OptionToken.BASIC_RESET_TOP, new OptionDefinition(OptionToken.BASIC_RESET_TOP,
                OptionCategory.BASIC, "rtn", "reset-top-number", "reset the top parameter to filtering", new ResetTopParameterOption()));
        options.put(OptionToken.BASIC_SMELL_HELP, new OptionDefinition(OptionToken.BASIC_SMELL_HELP,
                OptionCategory.BASIC, "sh", "smell-help", "show commands about smells detection", new SmellHelpOption()));
    }

    /**
     * Registers the CLI entries; their category is what makes getOutputBasedOn return CLIConsole
     * for them.
     */
    private void loadCLIOptions() {
        // Both matchable strings are the same "--init" text, so a match on either field gives the
        // same result; the leading dashes are part of the string compared by equals.
        options.put(OptionToken.CLI_INIT, new OptionDefinition(OptionToken.CLI_INIT,
                OptionCategory.CLI, "--init", "--init", "generate the start configuration about the project", new CLIInitOption()));
        options.put(OptionToken.CLI_ANALYZE,new OptionDefinition(OptionToken.CLI_ANALYZE,
                OptionCategory.CLI,"--analyze","--analyze",
                "analyze project information about metrics, smells, ranking, and quality. If [output directory] is specified, the output results are saved there", new CLIAnalyzeOption()));
    }

    /**
     * Loaded first, so metric entries are the first ones scanned by selectBy and findCategoryOf.
     * They are also what get(OptionCategory.METRICS) returns first. Any option whose category is
     * not SMELLS, RANKING or CLI falls through to MetricResultConsole in getOutputBasedOn.
     */
    private void loadMetricOptions() {
        options.put(OptionToken.METRIC_ALL, new OptionDefinition(OptionToken.METRIC_ALL,
                OptionCategory.METRICS, "a", "all-metrics",
                "show ALL metrics (namespaces/types/methods)", new AllMetricsOption()));
        options.put(OptionToken.METRIC_ALL_AC, new OptionDefinition(OptionToken.METRIC_ALL_AC,
                OptionCategory.METRICS, "ac", "all-metrics-coupling",
                "show ALL metrics about COUPLING/DEPENDENCIES", new AllCouplingOption()));
        options.put(OptionToken.METRIC_SUMMARY, new OptionDefinition(OptionToken.METRIC_SUMMARY,
                OptionCategory.METRICS, "s", "metric-summary",
                "show SUMMARY of project", new SummaryOption()));
        options.put(OptionToken.METRIC_NAMESPACE, new OptionDefinition(OptionToken.METRIC_NAMESPACE,
                OptionCategory.METRICS, "n", "metric-namespace",
                "show information about NAMESPACES (packages)", new NamespaceMetricOption()));
        options.put(OptionToken.METRIC_TYPE, new OptionDefinition(OptionToken.METRIC_TYPE,
                OptionCategory.METRICS, "t", "metric-type",
                "show METRIC information about TYPES (classes)", new TypeMetricOption()));
        options.put(OptionToken.METRIC_METHOD, new OptionDefinition(OptionToken.METRIC_METHOD,
                OptionCategory.METRICS, "m", "metric-method",
                "show METRIC information about METHODS (functions)", new MethodMetricOption()));
        options.put(OptionToken.METRIC_DEPENDENCIES, new OptionDefinition(OptionToken.METRIC_DEPENDENCIES,
                OptionCategory.METRICS, "d", "metric-dependencies",
                "show information about DEPENDENCIES of types", new DependencyOption()));
        options.put(OptionToken.METRIC_CYCLIC_DEPENDENCIES, new OptionDefinition(OptionToken.METRIC_CYCLIC_DEPENDENCIES,
                OptionCategory.METRICS, "cd", "metric-cyclic-dependencies",
                "show information about CYCLIC DEPENDENCIES of types", new CyclicDependencyOption()));
        options.put(OptionToken.METRIC_INTERNAL_DEPENDENCIES, new OptionDefinition(OptionToken.METRIC_INTERNAL_DEPENDENCIES,
                OptionCategory.METRICS, "id", "metric-internal-dependencies",
                "show information about INTERNAL DEPENDENCIES of types", new InternalDependencyOption()));
        options.put(OptionToken.METRIC_NAMESPACE_COUPLING, new OptionDefinition(OptionToken.METRIC_NAMESPACE_COUPLING,
                OptionCategory.METRICS, "nc", "metric-namespace-coupling",
                "show information about NAMESPACE COUPLING", new NamespaceCouplingOption()));
        options.put(OptionToken.METRIC_TYPE_COUPLING, new OptionDefinition(OptionToken.METRIC_TYPE_COUPLING,
                OptionCategory.METRICS, "tc", "metric-type-coupling",
                "show information about TYPE COUPLING", new TypeCouplingOption()));
        options.put(OptionToken.METRIC_LIST, new OptionDefinition(OptionToken.METRIC_LIST,
                OptionCategory.METRICS, "ml", "metric-list",
                "show METRICS used", new MetricListOption()));
        options.put(OptionToken.METRIC_THRESHOLDS, new OptionDefinition(OptionToken.METRIC_THRESHOLDS,
                OptionCategory.METRICS, "mt", "metric-threshold",
                "show information about METRIC THRESHOLDS", new ThresholdsOption()));
        options.put(OptionToken.METRIC_STATS_NAMESPACE, new OptionDefinition(OptionToken.METRIC_STATS_NAMESPACE,
                OptionCategory.METRICS, "sn", "metric-stats-namespace",
                "show the STATISTICS of NAMESPACE metrics", new StatisticNamespaceOption()));
        options.put(OptionToken.METRIC_STATS_TYPE, new OptionDefinition(OptionToken.METRIC_STATS_TYPE,
                OptionCategory.METRICS, "st", "metric-stats-type",
                "show the STATISTICS of TYPE metrics", new StatisticTypeOption()));
        options.put(OptionToken.METRIC_STATS_METHOD, new OptionDefinition(OptionToken.METRIC_STATS_METHOD,
                OptionCategory.METRICS, "sm", "metric-stats-method",
                "show the STATISTICS of METHOD metrics", new StatisticMethodOption()));
        options.put(OptionToken.METRIC_STATS_AND_NAMESPACE, new OptionDefinition(OptionToken.METRIC_STATS_AND_NAMESPACE,
                OptionCategory.METRICS, "san", "metric-stats-and-namespace",
                "show the STATISTICS AND NAMESPACES", new StatisticAndNamespaceOption()));
        options.put(OptionToken.METRIC_STATS_AND_TYPE, new OptionDefinition(OptionToken.METRIC_STATS_AND_TYPE,
                OptionCategory.METRICS, "sat", "metric-stats-and-type",
                "show the STATISTICS AND TYPES", new StatisticAndTypeOption()));
        options.put(OptionToken.METRIC_STATS_AND_METHOD, new OptionDefinition(OptionToken.METRIC_STATS_AND_METHOD,
                OptionCategory.METRICS, "sam", "metric-stats-and-method",
                "show the STATISTICS AND METHODS", new StatisticAndMethodOption()));
    }

    /**
     * Resolves a string to its action by scanning definitions in insertion order and testing both
     * strings with String.equals, so matching is exact and case-sensitive: "cdim" returns the
     * CDIMethodsOption stored at load time, while "CDIM" or " cdim" match nothing. Each call is a
     * linear pass over every entry.
     */
    public OptionOperation selectBy(String option) {
        // Iterates keys and then calls get for each, so a single match costs one pass plus a hash
        // lookup per visited key.
        for (OptionToken optionToken : options.keySet()) {
            OptionDefinition optionDefinition = options.get(optionToken);
            if (optionDefinition.getCommand().equals(option) ||
                    optionDefinition.getShortcut().equals(option)) {
                return optionDefinition.getAction();
            }
        }
        // Null signals an unknown string; callers either test for it or go through isValid first.
        return null;
    }

    /**
     * True exactly when selectBy finds a definition, under the same exact, case-sensitive
     * matching; every action registered in this class is a freshly constructed object, so a match
     * here always yields true.
     */
    public boolean isValid(String option) {
        if (selectBy(option) != null)
            return true;
        return false;
    }

    /**
     * Returns the field itself rather than a copy, so anything a caller puts into or removes from
     * the returned map changes what selectBy, isValid and getOutputBasedOn see afterwards.
     */
    public Map<OptionToken, OptionDefinition> get() {
        return options;
    }

    /**
     * Builds a new ArrayList each call, filtering by category equality and keeping insertion
     * order. For example, OptionCategory.CLI gives [--init, --analyze]. A category with no
     * registered entries gives an empty list rather than null.
     */
    public List<OptionDefinition> get(OptionCategory category) {
        return this.options
                .values()
                .stream()
                .filter(o -> o.getCategory().equals(category))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Chooses the renderer for an option's results. The string must be a registered command or
     * shortcut: findCategoryOf returns null for an unknown string, and the .equals call on that
     * null throws NullPointerException. Examples: "fm" is BASIC but optionFind routes it to
     * SmellResultConsole, "rs" is RANKING and gets RankingResultConsole, "h" is BASIC and falls
     * through to MetricResultConsole.
     */
    public Output getOutputBasedOn(String option) {
        // The three find commands are BASIC options, so their category alone would send them to
        // the metric renderer; this flag pulls them into the smell branch instead.
        boolean optionFind = equalTo(option, OptionToken.BASIC_FIND_METHOD) || equalTo(option, OptionToken.BASIC_FIND_TYPE)
                || equalTo(option, OptionToken.BASIC_FIND_NAMESPACE);
        // findCategoryOf is evaluated before optionFind in this condition and may run again in
        // each else-if, so one call can scan the registry up to three times.
        if (findCategoryOf(option).equals(OptionCategory.SMELLS) || optionFind) {
            return new SmellResultConsole();
        }
        else if(findCategoryOf(option).equals(OptionCategory.RANKING)){
            return new RankingResultConsole();
        }
        else if(findCategoryOf(option).equals(OptionCategory.CLI)){
            return new CLIConsole();
        }
        // Reached for METRICS and for every BASIC option except the three find commands.
        return new MetricResultConsole();
    }

    /**
     * Repeats selectBy's first-match scan over the same order but returns the category instead of
     * the action, so the two methods always agree on which definition a string belongs to.
     */
    private OptionCategory findCategoryOf(String option) {
        for (OptionToken optionToken : options.keySet()) {
            OptionDefinition optionDefinition = options.get(optionToken);
            if (optionDefinition.getCommand().equals(option) ||
                    optionDefinition.getShortcut().equals(option)) {
                return optionDefinition.getCategory();
            }
        }
        // Null here means the string matched no definition; getOutputBasedOn does not check for it
        // before calling equals.
        return null;
    }

    /**
     * Checks whether a string names one specific option: a direct map lookup by token, then the
     * same exact, case-sensitive comparison selectBy uses. For example, equalTo("ft",
     * BASIC_FIND_TYPE) is true and equalTo("find-type", BASIC_FIND_METHOD) is false.
     */
    public boolean equalTo(String command, OptionToken token) {
        // A token with no registered definition gives null here, which the next check turns into a
        // false result instead of an exception.
        OptionDefinition optionDefinition = options.get(token);
        if(optionDefinition!= null) {
            if (optionDefinition.getCommand().equals(command) ||
                    optionDefinition.getShortcut().equals(command))
                return true;
        }
        // Reached both when the token is not a key in the map and when neither of the definition's
        // strings equals the command.
        return false;
    }
}
