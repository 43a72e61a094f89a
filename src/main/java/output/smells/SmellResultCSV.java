/*
 * Turns smell-detection results and the criteria and smell configuration into CSV text. Each table
 * is a header row followed by rows with their values in double quotes. Each generate method builds
 * and returns a new string, and the matching show method prints that string to standard output.
 * The detection tables read the inherited smellDetector, and the summary also reads the metric
 * results, so both must be set before any generate or show call. generateSummarySmells is the one
 * method that writes to the sb field, which its three private helpers append to in turn.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.SmellConfig;

import java.util.List;
import java.util.Map;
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

import utils.strings.StringFormat;

/**
 * It builds a report in CSV format to standard output.
 */
public class SmellResultCSV extends SmellOutput implements SmellFile {

	/**
	 * Buffer that only generateSummarySmells and its three helpers use; that method replaces it
	 * with a new builder on every call, so earlier output does not carry over. The other generate
	 * methods declare a local sb that hides this field.
	 */
	private StringBuilder sb;

	@Override
	public void showMethods() {
		System.out.print(generateMethods());
	}

	@Override
	public String generateMethods() {
		// Gives one row for each pair of method and smell: a method with two smells gives two
		// rows, and one whose smell set is empty gives none. With no elements, the result is only
		// the header line.
		Set<MethodElement> methods = smellDetector.getMethodElements();
		StringBuilder sb = new StringBuilder();
		sb.append("\"method\",\"line\",\"smell\",\"quality\"\n");
		for(MethodElement methodElement : methods) {
			Set<MethodSmell> smells = smellDetector.getMethodSmells(methodElement);
			for(MethodSmell smell : smells) {
                // The start line uses %d and is written without quotes, unlike the text columns.
                sb.append(String.format("\"%s\",%d,\"%s\",\"%s\"\n", 
						methodElement.getName(),
						methodElement.getStartLine(),
						smell.getName(),
						getQualityAttributesAsString(smell.getQualityAttributes())
				));
			}
		}
		return sb.toString();
	}

	@Override
	public void showNamespaces() {
        System.out.print(generateNamespaces());
	}
	
	@Override
	public String generateNamespaces() {
		// Same layout as generateMethods, but keyed by getName and without a line column.
		Set<NamespaceElement> namespaces = smellDetector.getNamespaceElements();
		StringBuilder sb = new StringBuilder();
		sb.append("\"namespace\",\"smell\",\"quality\"\n");
		for(NamespaceElement namespaceElement : namespaces) {
			Set<NamespaceSmell> smells = smellDetector.getNamespaceSmells(namespaceElement);
			for(NamespaceSmell smell : smells) {
                sb.append(String.format("\"%s\",\"%s\",\"%s\"\n", 
						namespaceElement.getName(),
						smell.getName(),
						getQualityAttributesAsString(smell.getQualityAttributes())
                ));
			}
		}
        return sb.toString();
    }
    
    @Override
    public void showTypes() {
        System.out.print(generateTypes());
    }

    @Override
	public String generateTypes() {
		Set<TypeElement> types = smellDetector.getTypeElements();
		StringBuilder sb = new StringBuilder();
		sb.append("\"type\",\"smell\",\"quality\"\n");
		for(TypeElement typeElement : types) {
			Set<TypeSmell> smells = smellDetector.getTypeSmells(typeElement);
			for(TypeSmell smell : smells) {
                // Types are written by getFullName, while namespaces and methods use getName.
                sb.append(String.format("\"%s\",\"%s\",\"%s\"\n",
						typeElement.getFullName(),
						smell.getName(),
						getQualityAttributesAsString(smell.getQualityAttributes())
                ));
			}
		}
        return sb.toString();
    }

    @Override
    public void showSummary() {
        System.out.print(generateSummarySmellsResume());
    }

	@Override
	public String generateSummarySmellsResume() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"granularity\",\"total_smells\",\"perc_total_smells\","
			+ "\"more_than_one_smell\",\"perc_more_than_one_smell\",\"total\",\"perc_total\"\n");
		sb.append(String.format("\"%s\",%d,\"%s\",%d,\"%s\",%d,\"%s\"\n", 
				Granularity.NAMESPACE.name(), 
				getTotalNamespaceWithSmells(), 
				StringFormat.percent(getTotalNamespaceWithSmells(), getNamespaceMetricResult().getTotalNumberOfNamespaces()),
				amountNamespacesMoreThanOneSmell(),
				StringFormat.percent(amountNamespacesMoreThanOneSmell(), getTotalNamespaceWithSmells()),
				this.getNamespaceMetricResult().getTotalNumberOfNamespaces(),
				StringFormat.percent(amountNamespacesMoreThanOneSmell(), this.getNamespaceMetricResult().getTotalNumberOfNamespaces())
		));
		sb.append(String.format("\"%s\",%d,\"%s\",%d,\"%s\",%d,\"%s\"\n", 
				Granularity.TYPE.name(), 
				getTotalTypeWithSmells(), 
				StringFormat.percent(getTotalTypeWithSmells(), getTypeMetricResult().getTotalNumberOfTypes()),
				amountTypesMoreThanOneSmell(),
				StringFormat.percent(amountTypesMoreThanOneSmell(), getTotalTypeWithSmells()),
				getTypeMetricResult().getTotalNumberOfTypes(),
				StringFormat.percent(amountTypesMoreThanOneSmell(), getTypeMetricResult().getTotalNumberOfTypes())
		));
		sb.append(String.format("\"%s\",%d,\"%s\",%d,\"%s\",%d,\"%s\"\n", 
				Granularity.METHOD.name(), 
				getTotalMethodWithSmells(), 
				StringFormat.percent(getTotalMethodWithSmells(), getMethodMetricResult().getTotalNumberOfMethods()),
				amountMethodsMoreThanOneSmell(),
				StringFormat.percent(amountMethodsMoreThanOneSmell(), getTotalMethodWithSmells()),
				getMethodMetricResult().getTotalNumberOfMethods(),
				StringFormat.percent(amountMethodsMoreThanOneSmell(), getMethodMetricResult().getTotalNumberOfMethods())
		));
		return sb.toString();
	}
	
	@Override
	public String generateSummarySmells() {
		this.sb = new StringBuilder();
        this.sb.append("\"granularity\",\"smell\",\"instances\",\"perc_instances\"\n");
		getNamespacesMoreDetected();
		getTypesMoreDetected();
		getMethodsMoreDetected();
        return sb.toString();
    }
	
	private void getNamespacesMoreDetected() {		
		// Rows follow the order of the detector's list. Each token is mapped back to its smell
		// definition to get a name. instances is the entry's count, and its percentage is taken
		// over the namespaces with smells. If the list is empty, no row is added and only the
		// header remains.
		List<Map.Entry<SmellToken, Integer>> smells = smellDetector.getNamespaceSmellsMoreDetected();
		if(smells.size() > 0) {
			for(Map.Entry<SmellToken, Integer> entry : smells) {
				this.sb.append(String.format("\"%s\",\"%s\",%d,\"%s\"\n",
						Granularity.NAMESPACE.name(),
						this.smellDetector.getNamespaceSmell(entry.getKey()).getName(),
						entry.getValue(),
						StringFormat.percent(
								entry.getValue(), getTotalNamespaceWithSmells()))
				);
			}
		}        
	}
	
	private void getTypesMoreDetected() {
		// Same as the namespace helper, at type level. For example, a smell with 3 instances among
		// 6 types with smells gives percent(3,6).
		List<Map.Entry<SmellToken, Integer>> smells = smellDetector.getTypeSmellsMoreDetected();
		if(smells.size() > 0) {
			for(Map.Entry<SmellToken, Integer> entry : smells) {
				this.sb.append(String.format("\"%s\",\"%s\",%d,\"%s\"\n",
						Granularity.TYPE.name(),
						this.smellDetector.getTypeSmell(entry.getKey()).getName(),
						entry.getValue(),
						StringFormat.percent(
								entry.getValue(), getTotalTypeWithSmells()))
				);
			}
		}
	}

	private void getMethodsMoreDetected() {
		// Same again, at method level, with the method count with smells as denominator.
		List<Map.Entry<SmellToken, Integer>> smells = smellDetector.getMethodSmellsMoreDetected();
		if(smells.size() > 0) {
			for(Map.Entry<SmellToken, Integer> entry : smells) {
				this.sb.append(String.format("\"%s\",\"%s\",%d,\"%s\"\n",
						Granularity.METHOD.name(),
						this.smellDetector.getMethodSmell(entry.getKey()).getName(),
						entry.getValue(),
						StringFormat.percent(
								entry.getValue(), getTotalMethodWithSmells()))
				);
			}
		}		
	}

    @Override
    public void showCriteriaDefault() {
        System.out.print(generateCriteriaDefault());
    }
    
    @Override
	public String generateCriteriaDefault() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"criteria\",\"description\",\"weight\",\"impact\"\n");
		List<Importance> importanceList = Importance.getValues();
		for(Importance importance : importanceList) {
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n", 
				IMPORTANCE_CRITERIA,
				importance.getDescription(),
				importance.getWeight(),
				""
            ));
        } 
		List<Intervention> interventionList = Intervention.getValues();
		for(Intervention intervention : interventionList) {      
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n", 
				INTERVENTION_CRITERIA,
				intervention.getDescription(),
				intervention.getWeight(),
				""
            ));
        }
		List<QualityAttribute> qualityList = QualityAttribute.getValues();
		for(QualityAttribute qa : qualityList) {
            // For quality attributes, getImpact resolves the attribute's impact into an object.
            // Its getWeight fills the weight column, and its string form fills the impact column.
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n",
            	QUALITY_CRITERIA,
				qa.getDescription(),
				QualityAttribute.getImpact(qa.getImpact()).getWeight(),
				QualityAttribute.getImpact(qa.getImpact())
            ));
		}
		return sb.toString();
	}

	@Override
	public void showCriteriaUsed() {
        System.out.print(generateCriteriaUsed());
	}

	@Override
	public String generateCriteriaUsed() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"criteria\",\"description\",\"weight\",\"impact\"\n");
		List<Importance> importanceList = CriteriaConfig.getUsedImportance();
		for(Importance importance : importanceList) {
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n",
            	IMPORTANCE_CRITERIA,
				importance.getDescription(),
				importance.getWeight(),
				""
            ));
		}
		List<Intervention> interventionList = CriteriaConfig.getUsedIntervention();
		for(Intervention intervention : interventionList) {            
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n", 
				INTERVENTION_CRITERIA,
				intervention.getDescription(),
				intervention.getWeight(),
				""
            ));
		}
		List<QualityAttribute> qualityList = CriteriaConfig.getUsedQualityAttribute();
		for(QualityAttribute qa : qualityList) {
            sb.append(String.format("\"%s\",\"%s\",%s,\"%s\"\n", 
				QUALITY_CRITERIA,
				qa.getDescription(),
				QualityAttribute.getImpact(qa.getImpact()).getWeight(),
				QualityAttribute.getImpact(qa.getImpact())
            ));
		}
		return sb.toString();
	}

    @Override
    public void showSmells() {
        System.out.print(generateSmellsDefault());
    }

    @Override
	public String generateSmellsDefault() {
		List<Smell> smells = SmellConfig.getSmellsDefault();
		StringBuilder sb = new StringBuilder();
		sb.append("\"name\",\"description\",\"granularity\",\"importance\",\"intervention\",\"quality\"\n");
		for(Smell smell : smells) {
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", 
					smell.getName(), 
					smell.getDescription(), 
					smell.getGranularity().name(),
					smell.getImportance().getDescription(),
					smell.getIntervention().getDescription(),
					getQualityAttributesAsString(smell.getQualityAttributes())
            ));
		}
        return sb.toString();
	}

	@Override
	public void showSmellUsed() {
        System.out.print(generateSmellsUsed());
	}

	@Override
	public String generateSmellsUsed() {
		List<Smell> smells = SmellConfig.getSmellsUsed();
		StringBuilder sb = new StringBuilder();
		sb.append("\"name\",\"description\",\"granularity\",\"importance\",\"intervention\",\"quality\"\n");
		for(Smell smell : smells) {
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", 
					smell.getName(), 
					smell.getDescription(), 
					smell.getGranularity().name(),
					smell.getImportance().getDescription(),
					smell.getIntervention().getDescription(),
					getQualityAttributesAsString(smell.getQualityAttributes())
            ));
		}
        return sb.toString();
	}

	@Override
	public void showCoOccurrences() {
		System.out.print(generateCoOccurrences());
	}

	@Override
	public String generateCoOccurrences() {
		StringBuilder sb = new StringBuilder();
        sb.append("\"category\",\"description\",\"instances\",\"percentual\",\"smells\",\"impacts_on\"\n");

		List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences =
				smellDetector.getInterComponentSmellCoOccurrences();
		if(coOccurrences.size() > 0) {
            sb.append(generateCodeAnalysis(CoOccurrenceClassification.INTER_COMPONENT.name(), 
            	coOccurrences, getTotalTypeWithSmells()));
		}
		
		coOccurrences = smellDetector.getTypeSmellCoOccurrences();
		if(coOccurrences.size() > 0) {
            sb.append(generateCodeAnalysis(CoOccurrenceClassification.TYPE.name(), 
            	coOccurrences, getTotalTypeWithSmells()));
		}

		coOccurrences = smellDetector.getMethodSmellCoOccurrences();
		if(coOccurrences.size() > 0) {
            sb.append(generateCodeAnalysis(CoOccurrenceClassification.METHOD.name(), 
            	coOccurrences, getTotalMethodWithSmells()));
		}
		return sb.toString();
	}

	/**
	 * Writes one row per entry, in the list's order. Unlike the other tables, it quotes every
	 * field, including the count and its percentage. The percentage is the entry's count over
	 * size: a pair seen 2 times with size 8 gives percent(2,8). With an empty list, it returns an
	 * empty string.
	 */
	public String generateCodeAnalysis(String granularity, List<Map.Entry<SmellCoOccurrence, Integer>> coOccurrences, long size) {
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<SmellCoOccurrence, Integer> entry : coOccurrences) {		
            sb.append(String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"\n", 
				granularity,
				entry.getKey().getDescription(),
				entry.getValue(),
				StringFormat.percent(entry.getValue(), size),
				getSmellsByTokenAsString(entry.getKey().getSmellTokens()),
				getImpactsOnAsString(entry.getKey().getAttributes())
            ));
        }
        return sb.toString();
	}

}
