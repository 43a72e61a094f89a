/*
 * Checks SeverityCalculation on the SmellFixture elements. For each element, the calculation sums
 * a mean metric factor per detected smell, where each factor is a metric value divided by its
 * configured value. It then multiplies that sum by the sum of the smells' importance weights. The
 * expected numbers therefore depend on the metric values and importances in the config file this
 * test loads.
 */
package calculations.criteria;

import analysis.config.SystemConfig;
import analysis.config.readers.FileConfigReader;
import analysis.detection.SmellDetector;

import calculations.models.MethodModel;
import calculations.models.NamespaceModel;
import calculations.models.TypeModel;

import fixtures.smells.SmellFixture;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import structures.elements.CodeElements;

public class SeverityCalculationTest {

	private static String Project_Directory = "./resources/config/";

	/**
	 * This test loads a different file from the valid-config file used by the other two tests. The
	 * metric values and smell importances behind every expected severity come from here.
	 */
	private static final String Valid_Config = Project_Directory + "drtools-config.properties";

	private CodeElements ce;
	private SmellDetector sd;
	private SeverityCalculation severity;

	private List<MethodModel> methods;
	private List<TypeModel> types;
	private List<NamespaceModel> namespaces;

	@Before
	public void setUp() {
		SystemConfig.setUsingFakeDateTime(true);
		FileConfigReader.loadFile(Valid_Config);

		ce = new CodeElements();
		SmellFixture sf = new SmellFixture();
		sf.prepareElements(ce);

		ce.addNamespaces();
		ce.addTypes();
		ce.addMethods();

		sd = new SmellDetector(ce);

		sf.config();
		computeSeverity();
	}

	private void computeSeverity() {
		// Detection has to run first, because severity reads the metrics recorded for each
		// detected smell.
		sd.detect();

		severity = new SeverityCalculation(sd);
		severity.compute();
		methods = severity.getMethodSeverity();
		types = severity.getTypeSeverity();
		namespaces = severity.getNamespaceSeverity();
	}

	@Test
	public void testGetMethod() {
		// The model passed in comes from the list, so the lookup by underlying method finds a
		// match instead of throwing.
		assertTrue(severity.getMethod(methods.get(0)) instanceof MethodModel);
	}

	@Test
	public void testGetMethodSeverity() {
		assertEquals(4, severity.getMethodSeverity().size());
	}

	@Test
	public void testGetType() {
		assertTrue(severity.getType(types.get(0)) instanceof TypeModel);
	}

	@Test
	public void testGetNamespace() {
		assertTrue(severity.getNamespace(namespaces.get(0)) instanceof NamespaceModel);
	}

	@Test
	public void testGetTypeSeverity() {
		assertEquals(1, severity.getTypeSeverity().size());
	}

	@Test
	public void testGetMethodSeverityNormalizedValues() {
		double delta = 0.01;
		assertEquals(10.00, methods.get(0).getNormalizedValue(), delta);
		// Normalized scores follow the value order: 678.58 gets 10.00, and the lower values get
		// 8.77 and 3.35.
		assertEquals(8.77, methods.get(1).getNormalizedValue(), delta);
		assertEquals(3.35, methods.get(2).getNormalizedValue(), delta);
	}

	@Test
	public void testGetMethodSeverityValues() {
		double delta = 0.01;
		// As an example, a method with two smells of weight 2 and 3 and mean factors 1.5 and 2.0
		// gets (1.5 + 2.0) * (2 + 3) = 17.5.
		assertEquals(678.58, methods.get(0).getValue(), delta);
		assertEquals(586.50, methods.get(1).getValue(), delta);
		assertEquals(179.20, methods.get(2).getValue(), delta);
	}

	@Test
	public void testGetMethodSeverityNames() {
		assertEquals("getOrderData", methods.get(0).getMethod().getName());
		assertEquals("getOrderInfo", methods.get(1).getMethod().getName());
		assertEquals("getOrder", methods.get(2).getMethod().getName());
	}

	@Test
	public void testGetTypeSeverityNormalizedValues() {
		double delta = 0.01;
		// The single type gets 10.00 even though its value is only 95.66, since it is the only
		// type ranked.
		assertEquals(10.00, types.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetTypeSeverityValues() {
		double delta = 0.01;
		assertEquals(95.66, types.get(0).getValue(), delta);
	}

	@Test
	public void testGetTypeSeverityNames() {
		assertEquals("test.services.CustomerService", types.get(0).getType().getFullName());
	}

	@Test
	public void testGetNamespaceSeverityNormalizedValues() {
		double delta = 0.01;
		// The lone namespace likewise takes the top normalized score of 10.00.
		assertEquals(10.00, namespaces.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetNamespaceSeverityNames() {
		assertEquals("customer.io", namespaces.get(0).getNamespace().getName());
	}

}
