package calculations.criteria;

import analysis.detection.SmellDetector;

import calculations.models.MethodModel;
import calculations.models.NamespaceModel;
import calculations.models.TypeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;

/**
 * Ranks methods, types and namespaces by their share of all smells detected at the same level. A
 * value of 0.30 means 30% of that level's smells.
 */
public class RepresentativityCalculation extends CriteriaCalculation {

	/**
	 * These lists are only appended to and never cleared, so each load adds a full new set of
	 * entries.
	 */
	private List<NamespaceModel> namespaceRepresentativity = new ArrayList<>();
	private List<TypeModel> typeRepresentativity = new ArrayList<>();
	private List<MethodModel> methodRepresentativity = new ArrayList<>();

	public RepresentativityCalculation(SmellDetector sd) {
		super(sd);
	}

	/**
	 * Return the amount of smells in all detected methods.
	 * 
	 * @return the amount of smells in all methods.
	 */
	private double getTotalAmountMethodSmells() {
		// Returned as double so that the divisions below are floating point. With an int total, 3
		// / 10 would give 0.
		return methods.stream().mapToInt(m -> m.getNumberOfSmells()).sum();
	}

	/**
	 * Return the methods already ordered (Descending) by representativity values and
	 * normalized.
	 * 
	 * @return the list of methods (ordered and normalized).
	 */
	public List<MethodModel> getMethodRepresentativity() {
		// A positive number returns a new list of at most that many leading entries. Otherwise the
		// field itself is returned, so changes made by the caller reach it.
		return number > 0 ? methodRepresentativity.stream().limit(number).collect(Collectors.toList())
				: methodRepresentativity;
	}

	/**
	 * Loads methodAndValues field with Method Elements and their share of all method smells.
	 */
	@Override
	protected void loadParametersFromMethods() {
		// If no method has smells the total is 0.0, and every share becomes NaN (0 / 0.0) instead
		// of throwing.
		double totalAmount = getTotalAmountMethodSmells();
		for (MethodElement method : methods) {
			// Shares over all methods sum to 1. For example, smell counts 3, 3, 3 and 1 give 0.30,
			// 0.30, 0.30 and 0.10.
			methodAndValues.put(method, method.getNumberOfSmells() / totalAmount);
		}

	}

	/**
	 * Loads methodRepresentativity field with the object representation of method representativity values.
	 */
	@Override
	protected void loadMethodWithNormalizedValues() {
		int indx = 0;
		// Normalized values are taken by position. They must come in the same order in which
		// methodAndValues iterates its keys, and there must be at least as many of them.
		List<Double> normalizedValues = getMethodNormalizedValues();
		for (MethodElement method : methodAndValues.keySet()) {
			double value = methodAndValues.get(method);
			methodRepresentativity.add(new MethodModel(method, value, normalizedValues.get(indx)));
			indx++;
		}

	}

	/**
	 * Sort methodRepresentativity field in descending order regarding representativity values.
	 */
	@Override
	protected void sortMethods() {
		// Descending order comes from MethodModel's natural ordering. Collections.sort is stable,
		// so equal values keep the order they were added in.
		Collections.sort(methodRepresentativity);
	}

	/**
	 * Return the method representation related to a method object.
	 * 
	 * @param method
	 *            the own method.
	 * @return the method representation.
	 */
	@Override
	public MethodModel getMethod(MethodModel method) {
		// Matches by element equality. Optional.get throws NoSuchElementException when no model
		// wraps that element, for example before compute has filled the list.
		return methodRepresentativity.stream()
				.filter(methodModel -> methodModel.getMethod().equals(method.getMethod()))
				.findFirst()
				.get();
	}

	/**
	 * Sort typeRepresentativity field in descending order regarding representativity values.
	 */
	@Override
	protected void sortTypes() {
		Collections.sort(typeRepresentativity);		
	}

	/**
	 * Loads typeRepresentativity field with the object representation of type representativity values.
	 */
	@Override
	protected void loadTypeWithNormalizedValues() {
		int indx = 0;
		List<Double> normalizedValues = getTypeNormalizedValues();
		for (TypeElement type : typeAndValues.keySet()) {
			double value = typeAndValues.get(type);
			typeRepresentativity.add(new TypeModel(type, value, normalizedValues.get(indx)));
			indx++;
		}
		
	}

	/**
	 * Loads typeAndValues field with Type Elements and their share of all type smells.
	 */
	@Override
	protected void loadParametersFromTypes() {
		// The same rules as for methods apply: a zero total gives NaN shares, and a single type
		// with any smells gets 1.0.
		double totalAmount = getTotalAmountTypeSmells();
		for (TypeElement type : types) {
			typeAndValues.put(type, type.getNumberOfSmells() / totalAmount);
		}
		
	}
	
	/**
	 * Return the amount of smells in all detected types.
	 * @return the amount of smells in all detected types.
	 */
	private double getTotalAmountTypeSmells() {
		return types.stream().mapToInt(t -> t.getNumberOfSmells()).sum();
	}

	/**
	 * Return the type representation related to a type object.
	 * @param type the own type.
	 * @return the type representation.
	 */
	@Override
	public TypeModel getType(TypeModel type) {
		return typeRepresentativity.stream().filter(typeModel -> typeModel.getType().equals(type.getType()))
				.findFirst().get();
	}

	/**
	 * Return the types already ordered (Descending) by representativity values and normalized.
	 * @return the list of types (ordered and normalized).
	 */
	public List<TypeModel> getTypeRepresentativity() {
		return number > 0 ? typeRepresentativity.stream().limit(number).collect(Collectors.toList())
				: typeRepresentativity;
	}
	
	/**
	 * Return the namespaces already ordered (Descending) by representativity values and
	 * normalized.
	 * 
	 * @return the list of namespaces (ordered and normalized).
	 */
	public List<NamespaceModel> getNamespaceRepresentativity() {
		return number > 0 ? namespaceRepresentativity.stream().limit(number).collect(Collectors.toList())
				: namespaceRepresentativity;
	}

	/**
	 * Loads namespaceRepresentativity field with the object representation of namespace representativity values.
	 */
	@Override
	protected void loadNamespaceWithNormalizedValues() {
		int indx = 0;
		List<Double> normalizedValues = getNamespaceNormalizedValues();
		for (NamespaceElement namespace : namespaceAndValues.keySet()) {
			double value = namespaceAndValues.get(namespace);
			namespaceRepresentativity.add(new NamespaceModel(namespace, value, normalizedValues.get(indx)));
			indx++;
		}

	}

	/**
	 * Sort namespaceRepresentativity field in descending order regarding representativity values.
	 */
	@Override
	protected void sortNamespaces() {
		Collections.sort(namespaceRepresentativity);
	}
	
	/**
	 * Loads namespaceAndValues field with Namespace Elements and their share of all namespace smells.
	 */
	@Override
	protected void loadParametersFromNamespaces() {
		double totalAmount = getTotalAmountNamespaceSmells();
		for (NamespaceElement namespace : namespaces) {
			namespaceAndValues.put(namespace, namespace.getNumberOfSmells() / totalAmount);
		}
		
	}

	/**
	 * Return the amount of smells in all detected namespaces.
	 * @return the amount of smells in all detected namespaces.
	 */
	private double getTotalAmountNamespaceSmells() {
		return namespaces.stream().mapToInt(t -> t.getNumberOfSmells()).sum();	
	}

	/**
	 * Return the namespace representation related to a namespace object.
	 * @param namespace the own namespace.
	 * @return the namespace representation.
	 */
	@Override
	public NamespaceModel getNamespace(NamespaceModel namespace) {
		return namespaceRepresentativity.stream()
				.filter(namespaceModel -> namespaceModel.getNamespace().equals(namespace.getNamespace()))
				.findFirst()
				.get();
	}

}
