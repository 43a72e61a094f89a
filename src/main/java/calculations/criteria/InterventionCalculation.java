/*
 * Scores code elements by the intervention weight of their smells. For each namespace, type and
 * method, the SmellConfig weights of the smells found on it are summed, and the sum is multiplied
 * by the element's smell count. Only positive results are kept. The kept scores are normalized,
 * wrapped in models that carry both the raw and the normalized value, and sorted. The
 * get…Intervention methods return the first number models, or the whole list when number is not
 * positive.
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

import structures.dsl.MethodSmell;
import structures.dsl.NamespaceSmell;
import structures.dsl.TypeSmell;
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.smells.Smell;

public class InterventionCalculation extends CriteriaCalculation {
	
	private List<NamespaceModel> namespaceIntervention = new ArrayList<>();
	private List<TypeModel> typeIntervention = new ArrayList<>();
	private List<MethodModel> methodIntervention = new ArrayList<>();

	
	public InterventionCalculation(SmellDetector sd) {
		super(sd);
	}
	
	public List<MethodModel> getMethodIntervention() {
		// With number 3 and five models, a new list of the first three is returned. With number 0,
		// the internal list itself is returned.
		return this.number > 0 ? this.methodIntervention.stream().limit(this.number).collect(Collectors.toList()) : this.methodIntervention;
	}

	@Override
	protected void loadParametersFromMethods() {
		double interventionCodeElement;
		for (MethodElement method : methods) {
			Map<Smell, List<SeverityInfo>> si = method.getMetricsUsed();
			
			double sumInterventionWeight = 0;
			
			for (Smell s : si.keySet()) {
				// Keys are cast to MethodSmell, so any other smell kind here throws
				// ClassCastException.
				MethodSmell smell = (MethodSmell) s;
				sumInterventionWeight += SmellConfig.getIntervention(smell);
			}
			
			// Example: two smells weighted 3 and 2 on a method with 2 smells give (3 + 2) * 2 =
			// 10. An element with no smells or only zero weights scores 0, and is left out of the
			// map and of every model list.
			interventionCodeElement = sumInterventionWeight * method.getNumberOfSmells();
			if(interventionCodeElement > 0){
				methodAndValues.put(method, interventionCodeElement);
			}
		}
	}


	@Override
	protected void loadMethodWithNormalizedValues() {
		int indx = 0;
		double value;
		// Fetched once before the loop. indx walks this list in the same order as keySet().
		List<Double> normalizedValues = getMethodNormalizedValues();
		
		for (MethodElement method : methodAndValues.keySet()) {
			value = methodAndValues.get(method);
			methodIntervention.add(new MethodModel(method,value, normalizedValues.get(indx)));
			
			indx++;
		}
	}
	@Override
	protected void sortMethods() {
		// The order comes from the models' own compareTo.
		Collections.sort(methodIntervention);
	}
	
	@Override
	public MethodModel getMethod(MethodModel method){
		// Matches on the wrapped element, not on model identity. findFirst().get() throws
		// NoSuchElementException when that element had no positive score.
		return methodIntervention.stream().filter(x->x.getMethod().equals(method.getMethod())).findFirst().get();
	}

	@Override
	protected void sortTypes() {
		Collections.sort(typeIntervention);
	}

	@Override
	protected void loadTypeWithNormalizedValues() {
		int indx = 0;
		double value;
		List<Double> normalizedValues = getTypeNormalizedValues();
		
		for (TypeElement type : typeAndValues.keySet()) {
			value = typeAndValues.get(type);
			typeIntervention.add(new TypeModel(type, value, normalizedValues.get(indx)));
			
			indx++;
		}
	}

	@Override
	protected void loadParametersFromTypes() {
		double interventionCodeElement = 0;
		for (TypeElement type : types) {
			Map<Smell, List<SeverityInfo>> si = type.getMetricsUsed();
			
			double sumInterventionWeight = 0;
			
			for (Smell s : si.keySet()) {
				TypeSmell smell = (TypeSmell) s;
				
				sumInterventionWeight += SmellConfig.getIntervention(smell);
			}
			// Same formula as for methods, applied to the type's smells and smell count.
			interventionCodeElement = sumInterventionWeight * type.getNumberOfSmells();
			if(interventionCodeElement > 0){
				typeAndValues.put(type, interventionCodeElement);
			}
		}
	}
	@Override
	public TypeModel getType(TypeModel type) {
		return typeIntervention.stream().filter(x->x.getType().equals(type.getType())).findFirst().get();
	}

	public List<TypeModel> getTypeIntervention() {
		return this.number > 0 ? this.typeIntervention.stream().limit(this.number).collect(Collectors.toList()) : this.typeIntervention;
	}
	
	@Override
	protected void sortNamespaces() {
		Collections.sort(namespaceIntervention);
	}

	@Override
	protected void loadNamespaceWithNormalizedValues() {
		int indx = 0;
		double value;
		List<Double> normalizedValues = getNamespaceNormalizedValues();
		
		for (NamespaceElement namespace : namespaceAndValues.keySet()) {
			value = namespaceAndValues.get(namespace);
			// Each model pairs the raw score with the normalized value at the same position.
			namespaceIntervention.add(new NamespaceModel(namespace, value, normalizedValues.get(indx)));
			
			indx++;
		}
	}

	@Override
	protected void loadParametersFromNamespaces() {
		double interventionCodeElement = 0;
		for (NamespaceElement namespace : namespaces) {
			Map<Smell, List<SeverityInfo>> si = namespace.getMetricsUsed();
			
			double sumInterventionWeight = 0;
			
			for (Smell s : si.keySet()) {
				NamespaceSmell smell = (NamespaceSmell) s;
				
				sumInterventionWeight += SmellConfig.getIntervention(smell);
			}
			// Namespace smells are cast to NamespaceSmell and scored with the same formula.
			interventionCodeElement = sumInterventionWeight * namespace.getNumberOfSmells();
			if(interventionCodeElement > 0){
				namespaceAndValues.put(namespace, interventionCodeElement);
			}
		}
	}

	@Override
	public NamespaceModel getNamespace(NamespaceModel namespace) {
		return namespaceIntervention.stream().filter(x->x.getNamespace().equals(namespace.getNamespace())).findFirst().get();
	}
	
	public List<NamespaceModel> getNamespaceIntervention() {
		return this.number > 0 ? this.namespaceIntervention.stream().limit(this.number).collect(Collectors.toList()) : this.namespaceIntervention;
	}

}
