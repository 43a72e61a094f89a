/*
 * Scores code elements by the quality attributes their smells affect. For each namespace, type and
 * method, SmellConfig lists the quality attributes of every smell on it. The impact weights of all
 * those attributes are summed, and the sum is multiplied by the total attribute count. Positive
 * scores are normalized, wrapped in models and sorted, in the same stages as the intervention
 * criterion. The get…Quality getters cut the lists to number when it is positive.
 */
package calculations.criteria;

import analysis.config.SmellConfig;
import analysis.detection.SmellDetector;

import calculations.models.MethodModel;
import calculations.models.NamespaceModel;
import calculations.models.TypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import structures.criteria.QualityAttribute;
import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.smells.Smell;

public class QualityCalculation extends CriteriaCalculation {

	private List<NamespaceModel> namespaceQuality = new ArrayList<>();
	private List<TypeModel> typeQuality = new ArrayList<>();
	private List<MethodModel> methodQuality = new ArrayList<>();
	
	public QualityCalculation(SmellDetector sd) {
		super(sd);
	}
	
	public List<MethodModel> getMethodQuality() {
		// When number is 0 or negative, the live list is returned, so a caller that changes it
		// changes this criterion's results.
		return this.number > 0 ? this.methodQuality.stream().limit(this.number).collect(Collectors.toList()) : this.methodQuality;
	}
	
	@Override
	protected void loadParametersFromMethods() {
		for(MethodElement method : methods){
			Map<Smell, List<SeverityInfo>> si = method.getMetricsUsed();
			
			// Counted across all smells of the element, not per smell.
			int amountAttributes = 0;
			double sumSmellQuality = 0.0;
			
			for (Smell s: si.keySet()) {
				MethodSmell smell = (MethodSmell) s;
				List<QualityAttribute> attributes = SmellConfig.getQualityAttributes(smell);
				
				for (QualityAttribute attribute : attributes) {
					sumSmellQuality += attribute.getImpact().getWeight();
				}
				
				// A smell with an empty attribute list adds nothing to either total.
				amountAttributes += attributes.size();
			}
			// Example: one smell with attributes weighted 2 and 3, plus another smell with one
			// attribute weighted 1, give a sum of 6 and a count of 3, so the score is 6 * 3 = 18.
			// Because the count multiplies the sum, adding attributes raises both factors at once.
			double qualityCodeElement = sumSmellQuality * amountAttributes;
			
			// Zero means no attributes or only zero weights, and such an element gets no model.
			if(qualityCodeElement > 0){
				methodAndValues.put(method, qualityCodeElement);
			}
		}
	}
	@Override
	protected void loadMethodWithNormalizedValues() {
		int indx = 0;
		double value;
		// Aligned by position with methodAndValues.keySet(), because both come from the same
		// LinkedHashMap.
		List<Double> normalizedValues = getMethodNormalizedValues();
		for (MethodElement method : methodAndValues.keySet()) {
			value = methodAndValues.get(method);
			methodQuality.add(new MethodModel(method,value, normalizedValues.get(indx)));
			
			indx++;
		}
	}
	@Override
	protected void sortMethods() {
		Collections.sort(methodQuality);
	}

	@Override
	public MethodModel getMethod(MethodModel method){
		// Throws NoSuchElementException if the method was left out for scoring zero.
		return methodQuality.stream().filter(x->x.getMethod().equals(method.getMethod())).findFirst().get();
	}

	@Override
	protected void sortTypes() {
		Collections.sort(typeQuality);
	}

	@Override
	protected void loadTypeWithNormalizedValues() {
		int indx = 0;
		double value;
		List<Double> normalizedValues = getTypeNormalizedValues();
		for (TypeElement type : typeAndValues.keySet()) {
			value = typeAndValues.get(type);
			typeQuality.add(new TypeModel(type, value, normalizedValues.get(indx)));
			
			indx++;
		}
		
	}

	@Override
	protected void loadParametersFromTypes() {
		for (TypeElement type : types) {
			Map<Smell, List<SeverityInfo>> si = type.getMetricsUsed();
			
			int amountAttributes = 0;
			double sumSmellQuality = 0.0;
			
			for (Smell s: si.keySet()) {
				// Type smells only; any other Smell kind throws ClassCastException.
				TypeSmell smell = (TypeSmell) s;
				List<QualityAttribute> attributes = SmellConfig.getQualityAttributes(smell);
				
				for (QualityAttribute attribute : attributes) {
					sumSmellQuality += attribute.getImpact().getWeight();
				}
				
				amountAttributes += attributes.size();
			}
			// Same formula as for methods.
			double qualityCodeElement = sumSmellQuality * amountAttributes;
			if(qualityCodeElement > 0){
				typeAndValues.put(type, qualityCodeElement);
			}
		}
	}
	
	@Override
	public TypeModel getType(TypeModel type) {
		return typeQuality.stream().filter(x->x.getType().equals(type.getType())).findFirst().get();
	}
	
	public List<TypeModel> getTypeQuality() {
		return this.number > 0 ? this.typeQuality.stream().limit(this.number).collect(Collectors.toList()) : this.typeQuality;
	}

	public List<NamespaceModel> getNamespaceQuality() {
		return this.number > 0 ? this.namespaceQuality.stream().limit(this.number).collect(Collectors.toList()) : this.namespaceQuality;
	}
	
	@Override
	protected void sortNamespaces() {
		Collections.sort(namespaceQuality);
	}

	@Override
	protected void loadNamespaceWithNormalizedValues() {
		int indx = 0;
		double value;
		List<Double> normalizedValues = getNamespaceNormalizedValues();
		
		for (NamespaceElement namespace : namespaceAndValues.keySet()) {
			value = namespaceAndValues.get(namespace);
			namespaceQuality.add(new NamespaceModel(namespace, value, normalizedValues.get(indx)));
			
			indx++;
		}
		
	}

	@Override
	protected void loadParametersFromNamespaces() {
		for (NamespaceElement namespace : namespaces) {
			Map<Smell, List<SeverityInfo>> si = namespace.getMetricsUsed();
			
			int amountAttributes = 0;
			double sumSmellQuality = 0.0;
			
			for (Smell s: si.keySet()) {
				// Cast to NamespaceSmell; the score follows the method formula.
				NamespaceSmell smell = (NamespaceSmell) s;
				List<QualityAttribute> attributes = SmellConfig.getQualityAttributes(smell);
				
				for (QualityAttribute attribute : attributes) {
					sumSmellQuality += attribute.getImpact().getWeight();
				}
				
				amountAttributes += attributes.size();
			}
			double qualityCodeElement = sumSmellQuality * amountAttributes;
			
			if(qualityCodeElement > 0){
				namespaceAndValues.put(namespace, qualityCodeElement);
			}
		}
	}
	@Override
	public NamespaceModel getNamespace(NamespaceModel namespace) {
		// Looks up by the wrapped namespace; the argument's own values are ignored.
		return namespaceQuality.stream().filter(x->x.getNamespace().equals(namespace.getNamespace())).findFirst().get();
	}

}
