/*
 * Prints ranking and CDI results to the console as coloured text tables. Each call reads results
 * that were already computed: criteria from ProfileConfig and CriteriaConfig, per-granularity
 * summaries from smellDetector, per-criterion rankings from getCDIRanking(), and CDI rows from
 * getCDI(). Every listing follows the same pattern: return early with a green notice when its list
 * is empty, print a block for each element with the smells detected on it, print a total line,
 * then print a legend. Each CDI view passes a total element count to Message.defineNumberElements
 * before it prints any row coloured by cdiCodeHealth.
 */
package output.ranking;

import static ui.utils.Message.cdiCodeHealth;
import static ui.utils.Message.command;
import static ui.utils.Message.error;
import static ui.utils.Message.highlight;
import static ui.utils.Message.text;
import static ui.utils.Message.title;
import static ui.utils.Message.valueCodeHealth;
import static utils.strings.StringFormat.pad;
import static utils.strings.StringFormat.percent;

import analysis.config.CriteriaConfig;
import analysis.config.ProfileConfig;

import calculations.models.MethodCDI;
import calculations.models.MethodModel;
import calculations.models.NamespaceCDI;
import calculations.models.NamespaceModel;
import calculations.models.TypeCDI;
import calculations.models.TypeModel;

import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import structures.criteria.Granularity;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;

import ui.CmdConsole;
import ui.utils.Message;

import utils.strings.StringFormat;

/**
 * Console implementation of the RankingOutput callbacks; smellDetector, getCDIRanking() and
 * getCDI() are used here but not declared in this class.
 */
public class RankingResultConsole extends RankingOutput {

	public RankingResultConsole() {
		super();
	}
	
	/**
	 * Prints the active profile name and description, then one table each for the quality
	 * attributes, interventions and importances in use. Each row is padded to 30 characters, so
	 * descriptions longer than that push their value columns to the right.
	 */
	@Override
	public void showCriteria() {
		System.out.println(title("-------------"));
		System.out.println(title("CRITERIA USED"));
		System.out.println(title("-------------"));
		System.out.println(title("Profile: ") + ProfileConfig.getName());
		System.out.println(title("Description: ") + ProfileConfig.getDescription());
		System.out.println(title("\nQUALITY ATTRIBUTES\t\t\tIMPACT (WEIGHT)"));
		// The list comes from CriteriaConfig, so only criteria marked as used appear; an empty
		// list prints the header alone.
		List<QualityAttribute> qaCriteria = CriteriaConfig.getUsedQualityAttribute();
		for (QualityAttribute qa : qaCriteria) {
			// The impact shown is resolved through the static QualityAttribute.getImpact lookup on
			// the attribute's stored impact, which supplies both the printed name and the
			// bracketed weight.
			System.out.println(pad(qa.getDescription(),30) + "        " +  QualityAttribute.getImpact(qa.getImpact()).name() + 
					" ("+ QualityAttribute.getImpact(qa.getImpact()).getWeight() +")");
		}
		System.out.println(title("\nINTERVENTION\t\t\t\tWEIGHT"));
		List<Intervention> interventionCriteria = CriteriaConfig.getUsedIntervention();
		for (Intervention intervention : interventionCriteria) {
			System.out.println(pad(intervention.getDescription(),30) + "        " + intervention.getWeight());
		}
		System.out.println(title("\nIMPORTANCE\t\t\t\tWEIGHT"));
		List<Importance> importanceCriteria = CriteriaConfig.getUsedImportance();
		for (Importance importance : importanceCriteria) {
			System.out.println(pad(importance.getDescription(),30) + "        " + importance.getWeight());
		}
	}

	/**
	 * Renders only the summary; the severity, representativity, quality, intervention and CDI
	 * views have to be called separately.
	 */
	@Override
	public void show() {
		this.showSummary();
	}
	
	/**
	 * Prints the banner once, then the namespace, type and method sections in that order; a
	 * section whose quality attribute list is empty adds nothing to the output.
	 */
	@Override
	public void showSummary() {
		System.out.println(title("----------------"));
		System.out.println(title("SUMMARY: RANKING"));
		System.out.println(title("----------------"));
		printRankingNamespaceSummary();
		printRankingTypeSummary();
		printRankingMethodSummary();
	}

	/**
	 * The size of the quality attribute list decides whether the whole section is printed, so
	 * intervention and importance data for namespaces stay hidden when no quality attribute was
	 * impacted. This first section has no leading newline because it comes straight after the
	 * summary banner.
	 */
	@Override
	public void printRankingNamespaceSummary() {
		List<Entry<QualityAttribute,Integer>> namespaceQualityAttributes = smellDetector.getNamespaceQualityMoreImpacted();
		if (namespaceQualityAttributes.size() > 0) {
			System.out.println(title("Granularity: " + Granularity.NAMESPACE.name() + "\nQUALITY ATTRIBUTES\t\t"
					+ "# More Impacted\t\t# Weight defined by Developer"));
			showQualityImpacted(namespaceQualityAttributes);
			// Each of the three tables is fetched just before it is printed, and its header row is
			// printed before its body.
			List<Entry<Intervention,Integer>> namespaceIntervention = smellDetector.getNamespaceInterventionMoreActioned();
			System.out.println(title("INTERVENTION\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showInterventionDefined(namespaceIntervention);
			List<Entry<Importance,Integer>> namespaceImportance = smellDetector.getNamespaceImportanceMoreDefined();
			System.out.println(title("IMPORTANCE\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showImportanceDefined(namespaceImportance);
		}
	}
	
	/**
	 * Same layout as the namespace section, but with type-level data; the leading newline
	 * separates it from the section above.
	 */
	@Override
	public void printRankingTypeSummary() {
		List<Entry<QualityAttribute,Integer>> typeQualityAttributes = smellDetector.getTypeQualityMoreImpacted();
		if (typeQualityAttributes.size() > 0) {
			System.out.println(title("\nGranularity: " + Granularity.TYPE.name() + "\nQUALITY ATTRIBUTES\t\t"
					+ "# More Impacted\t\t# Weight defined by Developer"));
			showQualityImpacted(typeQualityAttributes);
			List<Entry<Intervention,Integer>> typeIntervention = smellDetector.getTypeInterventionMoreActioned();
			System.out.println(title("INTERVENTION\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showInterventionDefined(typeIntervention);
			List<Entry<Importance,Integer>> typeImportance = smellDetector.getTypeImportanceMoreDefined();
			System.out.println(title("IMPORTANCE\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showImportanceDefined(typeImportance);
		}
	}
	
	/**
	 * Same layout as the namespace section, but with method-level data from smellDetector.
	 */
	@Override
	public void printRankingMethodSummary() {
		List<Entry<QualityAttribute,Integer>> methodQualityAttributes = smellDetector.getMethodQualityMoreImpacted();
		if (methodQualityAttributes.size() > 0) {
			System.out.println(title("\nGranularity: " + Granularity.METHOD.name() + "\nQUALITY ATTRIBUTES\t\t"
					+ "# More Impacted\t\t# Weight defined by Developer"));
			showQualityImpacted(methodQualityAttributes);
			List<Entry<Intervention,Integer>> methodIntervention = smellDetector.getMethodInterventionMoreActioned();
			System.out.println(title("INTERVENTION\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showInterventionDefined(methodIntervention);
			List<Entry<Importance,Integer>> methodImportance = smellDetector.getMethodImportanceMoreDefined();
			System.out.println(title("IMPORTANCE\t\t\t# More Defined\t\t# Weight defined by Developer"));
			showImportanceDefined(methodImportance);
		}
	}
	
	/**
	 * Works in two passes over the same list. The first pass adds up the raw counts and the
	 * weighted counts (weight times count) and keeps the largest weighted count. The second pass
	 * prints, for each importance, its share of the raw total and its share of the weighted total.
	 * An empty list prints nothing.
	 */
	private void showImportanceDefined(List<Entry<Importance,Integer>> importanceDefined) {
		long totalDefined = 0;
		long totalWeightDefined = 0;
		double maxValue = 0.0;
		for (Entry<Importance,Integer> entry : importanceDefined) {
			totalDefined = totalDefined + entry.getValue();
			// Example: with entries A (weight 3, count 2) and B (weight 1, count 4), the raw total
			// is 6, the weighted values are 6 and 4, the weighted total is 10 and the maximum is
			// 6.
			double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
			maxValue = Double.max(valueWithWeight, maxValue);
			// The cast runs at each step, so the running weighted total is truncated to a whole
			// number every time an entry is added.
			totalWeightDefined = (long) (totalWeightDefined + valueWithWeight);
		}
		// The index lets only the first row's raw share be shown in red. The code reads nothing
		// else for this choice, so the red row is the largest count only when the list arrives
		// ordered that way.
		int indx = 0;
		for (Entry<Importance,Integer> entry : importanceDefined) {
			// Continuing the example: A prints 2 of 6 in red because it is at index 0, and B
			// prints 4 of 6 as plain text.
			String valueDefined = indx == 0 ? error(percent(entry.getValue(), totalDefined)) : 
				text(percent(entry.getValue(), totalDefined));
			// The weighted column is red for every row whose recomputed product equals the
			// maximum, so ties give more than one red row. Because maxValue starts at 0.0, rows
			// with a zero product are red when no row is above zero. In the example, A shows 6 of
			// 10 in red and B shows 4 of 10 in plain text.
			String valueDefinedDev =  maxValue == (entry.getKey().getWeight() * entry.getValue()) ? error(percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined)) :
				text(percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined));
			System.out.println(pad(entry.getKey().getDescription(),30) + "     " +  valueDefined + "\t\t\t" +
					valueDefinedDev);
			indx++;
		}
	}
	
	/**
	 * Same two-pass calculation as the importance table, using each intervention's own weight: the
	 * raw share is red on the first row and the weighted share is red where it equals the largest
	 * product.
	 */
	private void showInterventionDefined(List<Entry<Intervention,Integer>> interventionDefined) {
		long totalDefined = 0;
		long totalWeightDefined = 0;
		double maxValue = 0.0;
		for (Entry<Intervention,Integer> entry : interventionDefined) {
			totalDefined = totalDefined + entry.getValue();
			// The product computed here and the one recomputed in the second loop use the same
			// expression, which is what lets the exact double comparison below match the maximum.
			double valueWithWeight = entry.getKey().getWeight() * entry.getValue();
			maxValue = Double.max(valueWithWeight, maxValue);
			totalWeightDefined = (long) (totalWeightDefined + valueWithWeight);
		}
		int indx = 0;
		for (Entry<Intervention,Integer> entry : interventionDefined) {
			String valueDefined = indx == 0 ? error(percent(entry.getValue(), totalDefined)) : 
				text(percent(entry.getValue(), totalDefined));
			String valueDefinedDev =  maxValue == (entry.getKey().getWeight() * entry.getValue()) ? error(percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined)) :
				text(percent(entry.getKey().getWeight() * entry.getValue(), totalWeightDefined));
			System.out.println(pad(entry.getKey().getDescription(),30) + "     " +  valueDefined + "\t\t\t" +
			valueDefinedDev);
			indx++;
		}
	}
	
	/**
	 * Same two-pass calculation, except that the weight comes from the attribute's impact object
	 * (qa.getImpact().getWeight()) rather than from the attribute itself.
	 */
	private void showQualityImpacted(List<Entry<QualityAttribute,Integer>> qualityAttributes) {
		long totalImpacted = 0;
		long totalWeightImpacted = 0;
		double maxValue = 0.0;
		for (Entry<QualityAttribute, Integer> entry : qualityAttributes) {
			totalImpacted = totalImpacted + entry.getValue();
			// Example: an attribute counted 3 times with an impact weight of 5 contributes 3 to
			// the raw total and 15 to the weighted total.
			double valueWithWeight = entry.getKey().getImpact().getWeight() * entry.getValue();
			maxValue = Double.max(valueWithWeight, maxValue);
			totalWeightImpacted = (long) (totalWeightImpacted + valueWithWeight);
		}
		int indx = 0;
		for (Entry<QualityAttribute, Integer> entry : qualityAttributes) {
			String valueImpacted = indx == 0 ? error(percent(entry.getValue(), totalImpacted)) : 
				text(percent(entry.getValue(), totalImpacted));
			String valueDefinedDev =  maxValue == (entry.getKey().getImpact().getWeight() * entry.getValue()) ? error(percent(entry.getKey().getImpact().getWeight() * entry.getValue(), totalWeightImpacted)) : 
				text(percent(entry.getKey().getImpact().getWeight() * entry.getValue(), totalWeightImpacted));
			System.out.println(pad(entry.getKey().getDescription(),30) + "     " +  valueImpacted + "\t\t\t" +
			valueDefinedDev);
			indx++;
		}
	}
	
	/**
	 * Lists methods in the order given by the severity calculation, then prints how many methods
	 * have smells out of the total number of CDI methods. The section title is printed before the
	 * empty check, so an empty result still shows the title above the notice.
	 */
	@Override
	public void showMethodSeverity() {
		List<MethodModel> methods = getCDIRanking().getSeverityCalculation().getMethodSeverity();
		System.out.println(title("\n\t\t\tMETHOD SEVERITY"));
		if (methods.size() == 0) {
			System.out.println(command("no code smell ranked at the method level..."));
			return;
		}
		printMethodSeverity(methods);
		System.out.println(title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size() + " of " + getCDI().getSizeOfCDIMethods());
		printCriteriaLegend();
	}
	
	/**
	 * Each method block shows its name and start line on one row, then its raw severity through
	 * limitNumber and its normalized value coloured by valueCodeHealth. Below that come the
	 * method's smells and their count.
	 */
	private void printMethodSeverity(List<MethodModel> methods) {
		for (MethodModel method : methods) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			// print rather than println keeps the line number on the same output row as the name.
			System.out.print(title("METHOD: ") + method.getMethod().getName());
			System.out.println(title("\t\tLine: ") + method.getMethod().getStartLine());
			System.out.println(title("\t\tSeverity: ") + StringFormat.limitNumber(method.getValue()) + " (Normalized value: " + 
					valueCodeHealth(method.getNormalizedValue()) + ")");
			// The smells are looked up again in smellDetector for each method, so the list and the
			// count printed below come from that set rather than from the ranking model.
			Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (MethodSmell smell : smells) {
				// Smell names are padded to 40 characters. printQualityAttributes continues the
				// same row, and the println that follows ends it.
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow as the severity view, fed from the representativity calculation; unlike that view,
	 * the title appears only when there is at least one method.
	 */
	@Override
	public void showMethodRepresentativity() {
		List<MethodModel> methods = getCDIRanking().getRepresentativityCalculation().getMethodRepresentativity();
		if (methods.size() == 0) {
			System.out.println(command("no code smell ranked at the method level..."));
			return;
		}
		System.out.println(title("\n\t\t\tMETHOD REPRESENTATIVITY"));
		printMethodRepresentativity(methods);
		System.out.println(title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size() + " of " + getCDI().getSizeOfCDIMethods());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the method severity listing, with the value labelled as
	 * representativity.
	 */
	private void printMethodRepresentativity(List<MethodModel> methods) {
		for (MethodModel method : methods) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("METHOD: ") + method.getMethod().getName());
			System.out.println(title("\t\tLine: ") + method.getMethod().getStartLine());
			System.out.println(title("\t\tRepresentativity: ") + StringFormat.limitNumber(method.getValue()) + " (Normalized value: " + 
					valueCodeHealth(method.getNormalizedValue()) + ")");
			Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (MethodSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow as the severity view, fed from the quality calculation; the title is printed only
	 * after the empty check.
	 */
	@Override
	public void showMethodQuality() {
		List<MethodModel> methods = getCDIRanking().getQualityCalculation().getMethodQuality();
		if (methods.size() == 0) {
			System.out.println(command("no code smell ranked at the method level..."));
			return;
		}
		System.out.println(title("\n\t\t\tMETHOD QUALITY IMPACT"));
		printMethodQuality(methods);
		System.out.println(title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size() + " of " + getCDI().getSizeOfCDIMethods());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the method severity listing, with the value labelled as quality impact.
	 */
	private void printMethodQuality(List<MethodModel> methods) {
		for (MethodModel method : methods) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("METHOD: ") + method.getMethod().getName());
			System.out.println(title("\t\tLine: ") + method.getMethod().getStartLine());
			System.out.println(title("\t\tQuality Impact: ") + StringFormat.limitNumber(method.getValue()) + " (Normalized value: " + 
					valueCodeHealth(method.getNormalizedValue()) + ")");
			Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (MethodSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow as the severity view, fed from the intervention calculation; its title has no
	 * leading newline, unlike the other views.
	 */
	@Override
	public void showMethodIntervention() {
		List<MethodModel> methods = getCDIRanking().getInterventionCalculation().getMethodIntervention();
		if (methods.size() == 0) {
			System.out.println(command("no code smell ranked at the method level..."));
			return;
		}
		System.out.println(title("\t\t\tMETHOD INTERVENTION"));
		printMethodIntervention(methods);
		System.out.println(title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size() + " of " + getCDI().getSizeOfCDIMethods());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the method severity listing, with the value labelled as intervention
	 * needed.
	 */
	private void printMethodIntervention(List<MethodModel> methods) {
		for (MethodModel method : methods) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("METHOD: ") + method.getMethod().getName());
			System.out.println(title("\t\tLine: ") + method.getMethod().getStartLine());
			System.out.println(title("\t\tIntervention Needed: ") + StringFormat.limitNumber(method.getValue()) + " (Normalized value: "
				+ valueCodeHealth(method.getNormalizedValue()) + ")");
			Set<MethodSmell> smells = smellDetector.getMethodSmells(method.getMethod());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (MethodSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Reads from getCDI() rather than the ranking calculations and prints, for each method, the
	 * raw and normalized value of all four criteria followed by the combined CDI. The total line
	 * and both legends come after the rows.
	 */
	@Override
	public void showMethodCDI() {	
		List<MethodCDI> methods = getCDI().getCDIMethods();
		if (methods.size() == 0) {
			System.out.println(command("no code smell prioritized at the method level..."));
			return;
		}
		// The count passed here is the total number of CDI methods, which is the same figure
		// printed after "of" in the total line, not the size of the list being shown.
		Message.defineNumberElements(getCDI().getSizeOfCDIMethods());
		System.out.println(title("\n\t\t\tMETHOD CDI (Code Disease Indicator)"));
		for (MethodCDI method : methods) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("METHOD: ") + method.getMethodModel().getMethod().getName());
			System.out.println(title("\t\tLine: ") + method.getMethodModel().getMethod().getStartLine());
			// The header columns are padded to 25 characters while the value cells below are
			// padded to 34, 32, 33 and 32, so changing one set of widths without the other will
			// misalign the table. The CDI column has no Abs/Norm sub-header.
			System.out.println(title(pad("Severity", 25) + pad("Representativity", 25) + pad("Quality", 25) + pad("Intervention", 25) + pad("CDI", 25)));
			System.out.println(title(pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + 
					pad("Abs     Norm", 25)));
			// Each cell joins the raw value from limitNumber and the coloured normalized value;
			// the spacing between the two alternates between three spaces and two. The CDI value
			// is coloured by cdiCodeHealth instead of valueCodeHealth.
			System.out.println(pad(StringFormat.limitNumber(method.getSeverity()) + "   " + valueCodeHealth(method.getNormalizedSeverity()),34) + " " + 
					pad(StringFormat.limitNumber(method.getRepresentativity()) + "  " + valueCodeHealth(method.getNormalizedRepresentativity()),32) + " " + 
					pad(StringFormat.limitNumber(method.getQuality()) + "  " + valueCodeHealth(method.getNormalizedQuality()),33) + " " + 
					pad(StringFormat.limitNumber(method.getIntervention()) + "   " + valueCodeHealth(method.getNormalizedIntervention()),32) + " " + 
					cdiCodeHealth(method.getCDI()));
		}
		System.out.println(title("\nTOTAL OF METHODS WITH SMELLS: ") + methods.size() + " of " + getCDI().getSizeOfCDIMethods());
		printCriteriaLegend();
		printCDILegend();
	}
	
	/**
	 * States a 1 to 10 scale for the per-criterion values. For example, a normalized value of 5.2
	 * falls in the YELLOW band (at least 4.5 and below 7.0), and 7.0 itself is RED.
	 */
	private void printCriteriaLegend() {
		System.out.println(highlight("\nLegend:"));
		System.out.print("Values between 1 (less critic) and 10 (more critic)\n\t");
		System.out.print(error("RED") + " criterion >= 7.0;\t");
		System.out.print(highlight("YELLOW") + " criterion >= 4.5 and criterion < 7.0; \t");
		System.out.println(command("GREEN") + " criterion < 4.5");
	}
	
	/**
	 * States a 1 to 100 scale for CDI values and describes the colours in quartile terms. It is
	 * printed only by the CDI and composition views.
	 */
	private void printCDILegend() {
		System.out.print("CDI (code disease indicator) values between 1 (less critic) and 100 (more critic)\n\t");
		System.out.print(error("RED") + " 3th Quartile (> 75%) of code elements more critic;\t");
		System.out.print(highlight("YELLOW") + " 2nd Quartile/Median (>=50%) intermediary of code elements; \t");
		System.out.println(command("GREEN") + " rest of code elements");
	}
	
	/**
	 * Same flow as the method severity view, but for types from the severity calculation, counted
	 * against getSizeOfCDITypes(); no start line is printed for types.
	 */
	@Override
	public void showTypeSeverity() {
		List<TypeModel> types = getCDIRanking().getSeverityCalculation().getTypeSeverity();
		if (types.size() == 0) {
			System.out.println(command("no code smell ranked at the type level..."));
			return;
		}
		System.out.println(title("\n\t\t\tTYPE SEVERITY"));
		printTypeSeverity(types);
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCriteriaLegend();
	}
	
	/**
	 * Each type is identified by its full name, which shares a row with its severity; the smells
	 * are looked up with getTypeSmells.
	 */
	private void printTypeSeverity(List<TypeModel> types) {
		for (TypeModel type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("TYPE: ") + type.getType().getFullName());
			System.out.println(title("\t\tSeverity: ") + StringFormat.limitNumber(type.getValue()) + " (Normalized value: " + 
					valueCodeHealth(type.getNormalizedValue()) + ")");
			Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (TypeSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for types, fed from the representativity calculation.
	 */
	@Override
	public void showTypeRepresentativity() {
		List<TypeModel> types = getCDIRanking().getRepresentativityCalculation().getTypeRepresentativity();
		if (types.size() == 0) {
			System.out.println(command("no code smell ranked at the type level..."));
			return;
		}
		System.out.println(title("\n\t\t\tTYPE REPRESENTATIVITY"));
		printTypeRepresentativity(types);
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the type severity listing, with the value labelled as representativity.
	 */
	private void printTypeRepresentativity(List<TypeModel> types) {
		for (TypeModel type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("TYPE: ") + type.getType().getFullName());
			System.out.println(title("\t\tRepresentativity: ") + StringFormat.limitNumber(type.getValue()) + " (Normalized value: " + 
					valueCodeHealth(type.getNormalizedValue()) + ")");
			Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (TypeSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for types, fed from the quality calculation.
	 */
	@Override
	public void showTypeQuality() {
		List<TypeModel> types = getCDIRanking().getQualityCalculation().getTypeQuality();
		if (types.size() == 0) {
			System.out.println(command("no code smell ranked at the type level..."));
			return;
		}
		System.out.println(title("\n\t\t\tTYPE QUALITY IMPACT"));
		printTypeQuality(types);
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the type severity listing, with the value labelled as quality impact.
	 */
	private void printTypeQuality(List<TypeModel> types) {
		for (TypeModel type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("TYPE: ") + type.getType().getFullName());
			System.out.println(title("\t\tQuality Impact: ") + StringFormat.limitNumber(type.getValue()) + " (Normalized value: " + 
					valueCodeHealth(type.getNormalizedValue()) + ")");
			Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (TypeSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for types, fed from the intervention calculation.
	 */
	@Override
	public void showTypeIntervention() {
		List<TypeModel> types = getCDIRanking().getInterventionCalculation().getTypeIntervention();
		if (types.size() == 0) {
			System.out.println(command("no code smell ranked at the type level..."));
			return;
		}
		System.out.println(title("\n\t\t\tTYPE INTERVENTION"));
		printTypeIntervention(types);
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the type severity listing, with the value labelled as intervention
	 * needed.
	 */
	private void printTypeIntervention(List<TypeModel> types) {
		for (TypeModel type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("TYPE: ") + type.getType().getFullName());
			System.out.println(title("\t\tIntervention Needed: ") + StringFormat.limitNumber(type.getValue()) + " (Normalized value: "
				+ valueCodeHealth(type.getNormalizedValue()) + ")");
			Set<TypeSmell> smells = smellDetector.getTypeSmells(type.getType());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (TypeSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Type version of the CDI table: the full name is printed on its own row with println, because
	 * there is no line number to follow it.
	 */
	@Override
	public void showTypeCDI() {	
		List<TypeCDI> types = getCDI().getCDITypes();
		if (types.size() == 0) {
			System.out.println(command("no code smell prioritized at the type level..."));
			return;
		}
		// The count passed here is the total number of CDI types, and the same figure appears
		// after "of" in the total line.
		Message.defineNumberElements(getCDI().getSizeOfCDITypes());
		System.out.println(title("\n\t\t\tTYPE CDI (Code Disease Indicator)"));
		for (TypeCDI type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.println(title("TYPE: ") +  type.getTypeModel().getType().getFullName());
			System.out.println(title(pad("Severity", 25) + pad("Representativity", 25) + pad("Quality", 25) + pad("Intervention", 25) + pad("CDI", 25)));
			System.out.println(title(pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + 
					pad("Abs     Norm", 25)));
			// Uses the same cell widths (34, 32, 33, 32) as the method CDI row, so the three CDI
			// tables line up the same way.
			System.out.println(pad(StringFormat.limitNumber(type.getSeverity()) + "   " + valueCodeHealth(type.getNormalizedSeverity()),34) + " " + 
					pad(StringFormat.limitNumber(type.getRepresentativity()) + "  " + valueCodeHealth(type.getNormalizedRepresentativity()),32) + " " + 
					pad(StringFormat.limitNumber(type.getQuality()) + "  " + valueCodeHealth(type.getNormalizedQuality()),33) + " " + 
					pad(StringFormat.limitNumber(type.getIntervention()) + "   " + valueCodeHealth(type.getNormalizedIntervention()),32) + " " + 
					cdiCodeHealth(type.getCDI()));
		}
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCriteriaLegend();
		printCDILegend();
	}
	
	/**
	 * Prints only the composite CDI for each type, taken from getCompositionCDITypes, so no
	 * per-criterion columns appear. Only the CDI legend follows, because no 1 to 10 criterion
	 * values are shown.
	 */
	@Override
	public void showTypeCDIComposition() {	
		List<TypeCDI> types = getCDI().getCompositionCDITypes();
		if (types.size() == 0) {
			System.out.println(command("no code smell prioritized at the type level..."));
			return;
		}
		// The count comes from getSizeOfCDITypes(), the same call the plain type CDI view uses,
		// even though the list shown here comes from a different getter.
		Message.defineNumberElements(getCDI().getSizeOfCDITypes());
		System.out.println(title("\n\t\t\tTYPE CDI COMPOSITION (Types + Methods)"));
		for (TypeCDI type : types) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("TYPE: ") +  type.getTypeModel().getType().getFullName());
			// The CDI value is coloured inside the title call, so the label and the value are both
			// wrapped by the title formatting.
			System.out.println(title("\tCDI: " + cdiCodeHealth(type.getCDI())));
		}
		System.out.println(title("\nTOTAL OF TYPES WITH SMELLS: ") + types.size() + " of " + getCDI().getSizeOfCDITypes());
		printCDILegend();
	}
	
	/**
	 * Same flow as the other severity views, for namespaces, counted against
	 * getSizeOfCDINamespaces().
	 */
	@Override
	public void showNamespaceSeverity() {
		List<NamespaceModel> namespaces = getCDIRanking().getSeverityCalculation().getNamespaceSeverity();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell ranked at the namespace level..."));
			return;
		}
		System.out.println(title("\n\t\t\tNAMESPACE SEVERITY"));
		printNamespaceSeverity(namespaces);
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCriteriaLegend();
	}
	
	/**
	 * Each namespace block shows its name and severity on one row, then the smells returned by
	 * getNamespaceSmells and their count.
	 */
	private void printNamespaceSeverity(List<NamespaceModel> namespaces) {
		for (NamespaceModel namespace : namespaces) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("NAMESPACE: ") + namespace.getNamespace().getName());
			System.out.println(title("\t\tSeverity: ") + StringFormat.limitNumber(namespace.getValue()) + " (Normalized value: " + 
					valueCodeHealth(namespace.getNormalizedValue()) + ")");
			Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (NamespaceSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for namespaces, fed from the representativity calculation.
	 */
	@Override
	public void showNamespaceRepresentativity() {
		List<NamespaceModel> namespaces = getCDIRanking().getRepresentativityCalculation().getNamespaceRepresentativity();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell ranked at the namespace level..."));
			return;
		}
		System.out.println(title("\n\t\t\tNAMESPACE REPRESENTATIVITY"));
		printNamespaceRepresentativity(namespaces);
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the namespace severity listing, with the value labelled as
	 * representativity.
	 */
	private void printNamespaceRepresentativity(List<NamespaceModel> namespaces) {
		for (NamespaceModel namespace : namespaces) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("NAMESPACE: ") + namespace.getNamespace().getName());
			System.out.println(title("\t\tRepresentativity: ") + StringFormat.limitNumber(namespace.getValue()) + " (Normalized value: " + 
					valueCodeHealth(namespace.getNormalizedValue()) + ")");
			Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (NamespaceSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for namespaces, fed from the quality calculation.
	 */
	@Override
	public void showNamespaceQuality() {
		List<NamespaceModel> namespaces = getCDIRanking().getQualityCalculation().getNamespaceQuality();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell ranked at the namespace level..."));
			return;
		}
		System.out.println(title("\n\t\t\tNAMESPACE QUALITY IMPACT"));
		printNamespaceQuality(namespaces);
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the namespace severity listing, with the value labelled as quality
	 * impact.
	 */
	private void printNamespaceQuality(List<NamespaceModel> namespaces) {
		for (NamespaceModel namespace : namespaces) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("NAMESPACE: ") + namespace.getNamespace().getName());
			System.out.println(title("\t\tQuality Impact: ") + StringFormat.limitNumber(namespace.getValue()) + " (Normalized value: " + 
					valueCodeHealth(namespace.getNormalizedValue()) + ")");
			Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (NamespaceSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Same flow for namespaces, fed from the intervention calculation.
	 */
	@Override
	public void showNamespaceIntervention() {
		List<NamespaceModel> namespaces = getCDIRanking().getInterventionCalculation().getNamespaceIntervention();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell ranked at the namespace level..."));
			return;
		}
		System.out.println(title("\n\t\t\tNAMESPACE INTERVENTION"));
		printNamespaceIntervention(namespaces);
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCriteriaLegend();
	}
	
	/**
	 * Same block layout as the namespace severity listing, with the value labelled as intervention
	 * needed.
	 */
	private void printNamespaceIntervention(List<NamespaceModel> namespaces) {
		for (NamespaceModel namespace : namespaces) {
			System.out.println(
					title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("NAMESPACE: ") + namespace.getNamespace().getName());
			System.out.println(title("\t\tIntervention Needed: ") + StringFormat.limitNumber(namespace.getValue()) + " (Normalized value: " + 
					valueCodeHealth(namespace.getNormalizedValue()) + ")");
			Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespace.getNamespace());
			System.out.println(title("List of smells detected\t\t\t\tQuality Attributes Affected"));
			for (NamespaceSmell smell : smells) {
				System.out.print(pad(smell.getName(), 40) + "     ");
				CmdConsole.printQualityAttributes(smell.getQualityAttributes());
				System.out.println();
			}
			System.out.println(title("TOTAL OF SMELLS DETECTED: ") + smells.size());
		}
	}
	
	/**
	 * Namespace version of the CDI table, with the same column widths as the method and type
	 * tables; each namespace name is printed on its own row.
	 */
	@Override
	public void showNamespaceCDI() {	
		List<NamespaceCDI> namespaces = getCDI().getCDINamespaces();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell prioritized at the namespace level..."));
			return;
		}
		// The total number of CDI namespaces is passed before any row is coloured, matching the
		// figure shown in the total line.
		Message.defineNumberElements(getCDI().getSizeOfCDINamespaces());
		System.out.println(title("\n\t\t\tNAMESPACE CDI (Code Disease Indicator)"));
		for (NamespaceCDI namespace : namespaces) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.println(title("NAMESPACE: ") +  namespace.getNamespaceModel().getNamespace().getName());
			System.out.println(title(pad("Severity", 25) + pad("Representativity", 25) + pad("Quality", 25) + pad("Intervention", 25) + pad("CDI", 25)));
			System.out.println(title(pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + pad("Abs     Norm", 25) + 
					pad("Abs     Norm", 25)));
			System.out.println(pad(StringFormat.limitNumber(namespace.getSeverity()) + "   " + valueCodeHealth(namespace.getNormalizedSeverity()),34) + " " + 
					pad(StringFormat.limitNumber(namespace.getRepresentativity()) + "  " + valueCodeHealth(namespace.getNormalizedRepresentativity()),32) + " " + 
					pad(StringFormat.limitNumber(namespace.getQuality()) + "  " + valueCodeHealth(namespace.getNormalizedQuality()),33) + " " + 
					pad(StringFormat.limitNumber(namespace.getIntervention()) + "   " + valueCodeHealth(namespace.getNormalizedIntervention()),32) + " " + 
					cdiCodeHealth(namespace.getCDI()));
		}
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCriteriaLegend();
		printCDILegend();
	}
	
	/**
	 * Prints only the composite CDI for each namespace, taken from getCompositionCDINamespaces,
	 * followed by the CDI legend. The element count is set from getSizeOfCDINamespaces() before
	 * the rows are coloured.
	 */
	@Override
	public void showNamespaceCDIComposition() {	
		List<NamespaceCDI> namespaces = getCDI().getCompositionCDINamespaces();
		if (namespaces.size() == 0) {
			System.out.println(command("no code smell prioritized at the namespace level..."));
			return;
		}
		Message.defineNumberElements(getCDI().getSizeOfCDINamespaces());
		System.out.println(title("\n\t\t\tNAMESPACE CDI COMPOSITION (Namespaces + Types + Methods)"));
		for (NamespaceCDI namespace : namespaces) {
			System.out.println(title("---------------------------------------------------------------------------------------------------------------------------------------------"));
			System.out.print(title("NAMESPACE: ") +  namespace.getNamespaceModel().getNamespace().getName());
			System.out.println(title("\tCDI: " + cdiCodeHealth(namespace.getCDI())));
		}
		System.out.println(title("\nTOTAL OF NAMESPACES WITH SMELLS: ") + namespaces.size() + " of " + getCDI().getSizeOfCDINamespaces());
		printCDILegend();
	}
}
