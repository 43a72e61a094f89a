package calculations.criteria;

import analysis.config.MetricConfig;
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

/**
 * Scores each element by the summed mean metric factors of its smells, multiplied by the summed
 * importance weights of those smells.
 */
public class SeverityCalculation extends CriteriaCalculation {

	/**
	 * These lists are only appended to and never cleared, so each load adds a full new set of
	 * entries.
	 */
	List<NamespaceModel> namespaceSeverity = new ArrayList<>();
	List<TypeModel> typeSeverity = new ArrayList<>();
	List<MethodModel> methodSeverity = new ArrayList<>();

	public SeverityCalculation(SmellDetector sd) {
		super(sd);
	}

	/**
	 * Loads methodAndValues field with Method Elements and their own severity values.
	 * For each method, verify severity of all your detected smells.
	 */
	@Override
	protected void loadParametersFromMethods() {
		for (MethodElement method : methods) {

			// Keys are the element's detected smells. An element with none scores 0, because both
			// sums stay 0.
			Map<Smell, List<SeverityInfo>> si = method.getMetricsUsed();

			double sumImportanceWeight = 0;
			double sumSmellSeverity = 0;
			for (Smell s : si.keySet()) {

				// Every key must be a MethodSmell, otherwise the cast throws ClassCastException.
				MethodSmell smell = (MethodSmell) s;
				double importanceWeight = SmellConfig.getImportance(smell);
				sumImportanceWeight += importanceWeight;

				double smellSeverity = calculateMethodSmellSeverity(method, smell);
				sumSmellSeverity += smellSeverity;
			}
			// This is a product of two sums, not a weighted sum. Severities 1.5 and 2.0 with
			// importances 2 and 3 give (1.5 + 2.0) × (2 + 3) = 17.5, where a weighted sum would
			// give 9.
			methodAndValues.put(method, sumSmellSeverity * sumImportanceWeight);
		}

	}

	/**
	 * Return the severity value related to one specific smell, as the mean
	 * factor of the metrics used to detect it.
	 * 
	 * @param method the own method.
	 * @param smell  the own smell to be identified into Method Element.
	 * @return the mean severity factor of the smell.
	 */
	private double calculateMethodSmellSeverity(MethodElement method, MethodSmell smell) {
		return calculateMeanFactor(method.getMetricsUsedIn(smell));
	}

	/**
	 * Return the mean severity factor of a list of metric values. Each factor is
	 * the metric's value divided by its configured value.
	 * 
	 * @param metricValues: List of metric's value
	 * @return mean severity metric's factor.
	 */
	private double calculateMeanFactor(List<SeverityInfo> metricValues) {
		double metricFactor = 0;
		double sumFactor = 0;
		for (SeverityInfo metricValue : metricValues) {
			// A factor above 1 means the metric exceeds its configured value. For example, 30
			// against a configured 20 gives 1.5.
			metricFactor = metricValue.getValue() / MetricConfig.getValue(metricValue.getToken());
			sumFactor += metricFactor;
		}
		// An empty list yields NaN (0.0 / 0), which then carries into the element's total.
		return sumFactor / metricValues.size();
	}

	/**
	 * Return the methods already ordered (Descending) by severity values and
	 * normalized.
	 * 
	 * @return the list of methods (ordered and normalized).
	 */
	public List<MethodModel> getMethodSeverity() {
		// A positive number returns a new list of leading entries. Otherwise the field itself is
		// returned.
		return number > 0 ? methodSeverity.stream().limit(number).collect(Collectors.toList()) : methodSeverity;
	}

	/**
	 * Loads methodSeverity field with the object representation of method severity values.
	 */
	@Override
	protected void loadMethodWithNormalizedValues() {
		int indx = 0;
		// Normalized values are paired by position, so they must follow the key order of
		// methodAndValues.
		List<Double> normalizedValues = getMethodNormalizedValues();
		for (MethodElement method : methodAndValues.keySet()) {
			double value = methodAndValues.get(method);
			methodSeverity.add(new MethodModel(method, value, normalizedValues.get(indx)));
			indx++;
		}

	}

	/**
	 * Sort methodSeverity field in descending order regarding severity values.
	 */
	@Override
	protected void sortMethods() {
		// Collections.sort is stable, so equal severities keep the order they were added in.
		Collections.sort(methodSeverity);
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
		// Optional.get throws NoSuchElementException if no model wraps this element.
		return methodSeverity.stream()
				.filter(methodModel -> methodModel.getMethod().equals(method.getMethod()))
				.findFirst()
				.get();
	}

	/**
	 * Sort typeSeverity field in descending order regarding severity values.
	 */
	@Override
	protected void sortTypes() {
		Collections.sort(typeSeverity);		
	}

	/**
	 * Loads typeSeverity field with the object representation of type severity values.
	 */
	@Override
	protected void loadTypeWithNormalizedValues() {
		int indx = 0;
		List<Double> normalizedValues = getTypeNormalizedValues();
		for (TypeElement type : typeAndValues.keySet()) {
			double value = typeAndValues.get(type);
			typeSeverity.add(new TypeModel(type, value, normalizedValues.get(indx)));
			indx++;
		}
		
	}

	/**
	 * Loads typeAndValues field with Type Elements and their own severity values.
	 */
	@Override
	protected void loadParametersFromTypes() {
		for (TypeElement type : types) {

			Map<Smell, List<SeverityInfo>> si = type.getMetricsUsed();

			double sumImportanceWeight = 0;
			double sumSmellSeverity = 0;
			for (Smell s : si.keySet()) {
				// Every key must be a TypeSmell, otherwise the cast throws.
				TypeSmell smell = (TypeSmell) s;
				double importanceWeight = SmellConfig.getImportance(smell);
				sumImportanceWeight += importanceWeight;
				double smellSeverity = calculateTypeSmellSeverity(type, smell);
				sumSmellSeverity += smellSeverity;
			}
			// Uses the same product of sums as for methods.
			typeAndValues.put(type, sumSmellSeverity * sumImportanceWeight);
		}
	}

	/**
	 * Return the severity value related to one specific smell, as the mean
	 * factor of the metrics used to detect it.
	 * 
	 * @param type the own type.
	 * @param smell the own smell to be identified into Type Element.
	 * @return the mean severity factor of the smell.
	 */
	private double calculateTypeSmellSeverity(TypeElement type, TypeSmell smell) {
		return calculateMeanFactor(type.getMetricsUsedIn(smell));
	}

	/**
	 * Return the type representation related to a type object.
	 * @param type the own type.
	 * @return the type representation.
	 */
	@Override
	public TypeModel getType(TypeModel type) {
		return typeSeverity.stream()
				.filter(typeModel -> typeModel.getType().equals(type.getType()))
				.findFirst()
				.get();
	}

	/**
	 * Return the types already ordered (Descending) by severity values and
	 * normalized.
	 * 
	 * @return the list of types (ordered and normalized).
	 */
	public List<TypeModel> getTypeSeverity() {
		return number > 0 ? typeSeverity.stream().limit(number).collect(Collectors.toList()) : typeSeverity;
	}

	/**
	 * Sort namespaceSeverity field in descending order regarding severity values.
	 */
	@Override
	protected void sortNamespaces() {
		Collections.sort(namespaceSeverity);	
	}

	/**
	 * Loads namespaceSeverity field with the object representation of namespace severity values.
	 */
	@Override
	protected void loadNamespaceWithNormalizedValues() {
		int indx = 0;
		List<Double> normalizedValues = getNamespaceNormalizedValues();
		for (NamespaceElement namespace : namespaceAndValues.keySet()) {
			double value = namespaceAndValues.get(namespace);
			namespaceSeverity.add(new NamespaceModel(namespace, value, normalizedValues.get(indx)));
			indx++;
		}
		
	}

	/**
	 * Loads namespaceAndValues field with Namespace Elements and their own severity values.
	 */
	@Override
	protected void loadParametersFromNamespaces() {
		for (NamespaceElement namespace : namespaces) {

			Map<Smell, List<SeverityInfo>> si = namespace.getMetricsUsed();

			double sumImportanceWeight = 0;
			double sumSmellSeverity = 0;
			for (Smell s : si.keySet()) {

				// Every key must be a NamespaceSmell, otherwise the cast throws.
				NamespaceSmell smell = (NamespaceSmell) s;
				double importanceWeight = SmellConfig.getImportance(smell);
				sumImportanceWeight += importanceWeight;

				double smellSeverity = calculateNamespaceSmellSeverity(namespace, smell);
				sumSmellSeverity += smellSeverity;

			}
			namespaceAndValues.put(namespace, sumSmellSeverity * sumImportanceWeight);
		}
		
	}

	/**
	 * Return the severity value related to one specific smell, as the mean
	 * factor of the metrics used to detect it.
	 * 
	 * @param namespace the own namespace.
	 * @param smell     the own smell to be identified into Namespace Element.
	 * @return the mean severity factor of the smell.
	 */
	private double calculateNamespaceSmellSeverity(NamespaceElement namespace, NamespaceSmell smell) {
		return calculateMeanFactor(namespace.getMetricsUsedIn(smell));
	}

	/**
	 * Return the namespace representation related to a namespace object.
	 * @param namespace the own namespace.
	 * @return the namespace representation.
	 */
	@Override
	public NamespaceModel getNamespace(NamespaceModel namespace) {
		return namespaceSeverity.stream()
				.filter(namespaceModel -> namespaceModel.getNamespace().equals(namespace.getNamespace()))
				.findFirst()
				.get();
	}

	/**
	 * Return the namespaces already ordered (Descending) by severity values and
	 * normalized.
	 * 
	 * @return the list of namespaces (ordered and normalized).
	 */
	public List<NamespaceModel> getNamespaceSeverity() {
		return number > 0 ? namespaceSeverity.stream().limit(number).collect(Collectors.toList()) : namespaceSeverity;
	}

}
