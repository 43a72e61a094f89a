/*
 * Links metric property keys to tokens whose definitions, names, descriptions and maximum
 * thresholds are held by MetricThreshold, and can rewrite those maxima from measured statistics.
 * loadInfo creates the map and the threshold holder and must come first. defineResults then takes
 * namespace, type and method results and turns them into one list of statistics, which
 * setHighThresholdValues and setOutlierValues need. Those two walk every key and call setMax, so
 * each rewrite also updates the description text and the list returned by getList. convertToString
 * renders the current definitions as a commented properties block.
 */
package analysis.config.providers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import structures.metrics.definitions.MetricDefinition;
import structures.metrics.definitions.MetricThreshold;
import structures.metrics.definitions.MetricToken;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.StatisticMetricResult;
import structures.metrics.results.TypeMetricResult;
import structures.statistics.StatisticOfMethod;
import structures.statistics.StatisticOfNamespace;
import structures.statistics.StatisticOfType;

import ui.utils.CommentsFile;

public class MetricProvider {

	/**
	 * Insertion order groups keys as namespace, then type, then method metrics, and fixes the
	 * order of getKeys and convertToString.
	 */
	private static Map<String, MetricToken> reference;
	private static NamespaceMetricResult namespaceMR;
	private static TypeMetricResult typeMR;
	private static MethodMetricResult methodMR;
	/**
	 * Null until defineResults runs; rebuilt on each defineResults call and searched by acronym.
	 */
	private static List<StatisticMetricResult> metricsList;
	private static MetricThreshold mt;

	private MetricProvider() {}

	public static void loadInfo() {
		mt = new MetricThreshold();
		reference = new LinkedHashMap<String, MetricToken>();
		load();
	}
	
	public static void defineResults(NamespaceMetricResult nmr, TypeMetricResult tmr, MethodMetricResult mmr) {
		namespaceMR=nmr;		
		typeMR=tmr;
		methodMR=mmr;
		// Must follow the three assignments, since setUpThresholds reads these fields.
		metricsList = setUpThresholds();
	}

	private static void load() {
		// Namespace
		reference.put("metric.noc", MetricToken.NOC);
		reference.put("metric.nac", MetricToken.NAC);
		
		// Type
		reference.put("metric.sloc", MetricToken.SLOC);
		reference.put("metric.nom", MetricToken.NOM);
		reference.put("metric.npm", MetricToken.NPM);
		reference.put("metric.wmc", MetricToken.WMC);
		reference.put("metric.dep", MetricToken.DEP);
		reference.put("metric.i_dep", MetricToken.I_DEP);
		reference.put("metric.fan_in", MetricToken.FAN_IN);
		reference.put("metric.fan_out", MetricToken.FAN_OUT);
		reference.put("metric.noa", MetricToken.NOA);
		reference.put("metric.lcom3", MetricToken.LCOM3);
		reference.put("metric.dit", MetricToken.DIT);
		reference.put("metric.child", MetricToken.CHILD);
		reference.put("metric.npa", MetricToken.NPA);
		reference.put("metric.cdep", MetricToken.CDEP);
		
		// Method
		reference.put("metric.mloc", MetricToken.MLOC);
		reference.put("metric.cyclo", MetricToken.CYCLO);
		reference.put("metric.calls", MetricToken.CALLS);
		reference.put("metric.nbd", MetricToken.NBD);
		reference.put("metric.param", MetricToken.PARAM);
	}
	
	public static MetricDefinition getMetric(String property) {
		return mt.getMetricDefinition(reference.get(property));
	}
	
	/**
	 * The description must contain the old max exactly as String.format("%.1f") renders it in the
	 * default locale. Each occurrence that stands as the max, after "and ", "> " or ">= ", is
	 * swapped for the new value, e.g. changing max 28.0 to 30.0 turns "Bad: > 28,0" into
	 * "Bad: > 30,0" in a comma locale; the Good threshold keeps its value. If the text is not found,
	 * the description stays as it is. The definition is written back at its position so getList
	 * reflects it.
	 */
	public static void setMax(String property, double value) {
		// Position and definition are looked up before the change so the edited definition can be
		// written back to the same slot.
		int position = mt.getPosition(reference.get(property));
		MetricDefinition md = mt.getMetricDefinition(reference.get(property));
		// The old max is formatted with the same pattern the description is expected to use.
		// Quoting keeps its dot or comma literal in the regex and the new text literal in the
		// replacement.
		String description = md.getDescription().replaceAll("(?<=and |> |>= )" + Pattern.quote(String.format("%.1f", md.getMax())),
				Matcher.quoteReplacement(String.format("%.1f", value)));
		// Runs after the replace because the pattern needs the old max.
		md.setMax(value);
		md.setDescription(description);
		MetricThreshold.updateMetric(position, md);
	}
	
	public static String[] getKeys() {
		return reference.keySet().toArray(new String[reference.size()]);
	}

	public static double getMax(String property) {
		return mt.getMetricDefinition(reference.get(property)).getMax();
	}
	
	public static String getDescription(String property) {
		return mt.getMetricDefinition(reference.get(property)).getDescription();
	}

	public static String getAcronym(String property) {
		return mt.getMetricDefinition(reference.get(property)).getAcronym();
	}

	public static String getName(String property) {
		return mt.getMetricDefinition(reference.get(property)).getName();
	}
	
	public static Map<String, MetricToken> getReference() {
		return reference;
	}

	public static String convertToString() {
		StringBuilder sb = new StringBuilder();
		sb.append(CommentsFile.getDefaultCommentMetricHeader());
		sb.append("\n");
			for (String metric : getReference().keySet()) {
				sb.append("#  " + getAcronym(metric) + " - " + getName(metric) + "\n");
				sb.append("#  " + getDescription(metric) + "\n");
				// The value line uses Double's own text, so 28.0 keeps its dot even when the
				// description shows 28,0.
				sb.append(metric + "=" +  getMax(metric) + "\n");
			}
		sb.append("\n");
		return sb.toString();
	}

	/**
	 * Each metric's max becomes its mean plus one standard deviation, e.g. mean 10 and deviation 4
	 * give 14.0; defineResults must have run first.
	 */
	public static void setHighThresholdValues() {
		for (String metric : getReference().keySet())
			setMax(metric, getHighThresholdValue(getReference().get(metric)));
	}
	
	/**
	 * Each metric's max becomes the upper fence of its statistic; defineResults must have run
	 * first.
	 */
	public static void setOutlierValues() {
		for (String metric : getReference().keySet())
			setMax(metric, getOutlierValue(getReference().get(metric)));
	}
	
	private static List<StatisticMetricResult> setUpThresholds() {
		List<StatisticMetricResult> statisticList = new ArrayList<StatisticMetricResult>();
		StatisticOfNamespace sn = new StatisticOfNamespace();
		sn.defineResults(namespaceMR);
		statisticList.addAll(sn.getList());
		StatisticOfType st = new StatisticOfType();
		// Type statistics take both the type and method results, unlike the namespace and method
		// levels.
		st.defineResults(MetricProvider.typeMR, MetricProvider.methodMR);
		statisticList.addAll(st.getList());
		StatisticOfMethod sm = new StatisticOfMethod();
		sm.defineResults(methodMR);
		statisticList.addAll(sm.getList());
		return statisticList;
	}
	
	private static double getHighThresholdValue(MetricToken token) {
		MetricDefinition metric = mt.getMetricDefinition(token);
		// Matching is by acronym, ignoring case, and the first matching statistic wins.
		for (StatisticMetricResult statisticMetricResult : metricsList)
			if (statisticMetricResult.getAcronym().equalsIgnoreCase(metric.getAcronym()))
				return statisticMetricResult.getAverage() + statisticMetricResult.getStandardDeviation();
		// A metric with no matching statistic gets 0.0 as its new max.
		return 0.0;
	}
	
	private static double getOutlierValue(MetricToken token) {
		MetricDefinition metric = mt.getMetricDefinition(token);
		for (StatisticMetricResult statisticMetricResult : metricsList)
			if (statisticMetricResult.getAcronym().equalsIgnoreCase(metric.getAcronym()))
				return statisticMetricResult.getUpperFence();
		return 0.0;
	}
	
	/**
	 * Reads MetricThreshold's static list, the same one setMax writes back into.
	 */
	public static List<MetricDefinition> getList() {
		return MetricThreshold.getThresholds();
	}

}
