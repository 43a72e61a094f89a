/*
 * Base for criteria that score namespaces, types and methods. compute handles each level in turn,
 * in three stages: subclasses gather raw scores into the LinkedHashMaps, turn those scores into
 * models with normalized values, then sort the models. The element sets come from the
 * SmellDetector at construction. number holds the top count that subclass getters use to cut their
 * lists.
 */
package calculations.criteria;

import analysis.detection.SmellDetector;

import calculations.CriteriaRanking;
import calculations.models.MethodModel;
import calculations.models.NamespaceModel;
import calculations.models.TypeModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;

import utils.calc.Normalization;

public abstract class CriteriaCalculation implements CriteriaRanking {
	protected Set<NamespaceElement> namespaces;
	protected Set<TypeElement> types;
	protected Set<MethodElement> methods;

	/**
	 * LinkedHashMap keeps insertion order, so values() lines up index by index with keySet().
	 * Subclasses rely on this to pair each element with its normalized value.
	 */
	protected Map<NamespaceElement,Double> namespaceAndValues = new LinkedHashMap<>();
	protected Map<TypeElement,Double> typeAndValues;
	protected Map<MethodElement,Double> methodAndValues;
	
	protected int number;
	
	public CriteriaCalculation(SmellDetector sd) {
		this.namespaces = sd.getNamespaceElements();
		
		this.typeAndValues = new LinkedHashMap<>();
		this.types = sd.getTypeElements();
		
		this.methodAndValues = new LinkedHashMap<>();
		this.methods = sd.getMethodElements();
	}
	
	@Override
	public void setTop(int number){
		this.number = number;
	}
	
	@Override
	public void compute() {
		loadNamespaces();
		loadTypes();
		loadMethods();
	}

	private void loadNamespaces() {
		// Raw scores must exist before they are normalized, and models must exist before they are
		// sorted, so this order is required.
		loadParametersFromNamespaces();
		loadNamespaceWithNormalizedValues();
		sortNamespaces();
	}
	protected abstract void sortNamespaces();

	protected abstract void loadNamespaceWithNormalizedValues();
	protected abstract void loadParametersFromNamespaces();
	public abstract NamespaceModel getNamespace(NamespaceModel namespace);
	
	private void loadTypes() {
		loadParametersFromTypes();
		loadTypeWithNormalizedValues();
		sortTypes();
	}
	protected abstract void sortTypes();
	protected abstract void loadTypeWithNormalizedValues();
	protected abstract void loadParametersFromTypes();
	public abstract TypeModel getType(TypeModel type);

	private void loadMethods() {
		loadParametersFromMethods();
		loadMethodWithNormalizedValues();
		sortMethods();
	}
	protected abstract void loadParametersFromMethods();
	protected abstract void loadMethodWithNormalizedValues();
	protected abstract void sortMethods();
	public abstract MethodModel getMethod(MethodModel method);

	public List<Double> getMethodNormalizedValues() {
		// Normalization is used statically: from loads the values and getNormalizedValues reads
		// the result. The two calls must stay paired, with no other normalization in between.
		Normalization.from(methodAndValues.values().stream().collect(Collectors.toList()));
		return Normalization.getNormalizedValues();
	}

	public List<Double> getTypeNormalizedValues() {
		Normalization.from(typeAndValues.values().stream().collect(Collectors.toList()));
		return Normalization.getNormalizedValues();
	}

	public List<Double> getNamespaceNormalizedValues() {
		Normalization.from(namespaceAndValues.values().stream().collect(Collectors.toList()));
		return Normalization.getNormalizedValues();
	}
	

}
