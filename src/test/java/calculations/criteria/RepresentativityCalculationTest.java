/*
 * Checks RepresentativityCalculation, which gives each element its smell count divided by the
 * total smell count of its kind. The test uses the elements built by SmellFixture and the valid
 * config file. Because each value is a share of a total, the values for one kind sum to 1. So a
 * lone type or namespace always gets 1.0.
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

public class RepresentativityCalculationTest {

	private static String Project_Directory = "./resources/config/";

	private static final String Valid_Config = Project_Directory + "drtools-valid-config.properties";

	private CodeElements ce;
	private SmellDetector sd;
	private RepresentativityCalculation representativity;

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
		computeRepresentativity();
	}

	/**
	 * The model lists start empty and are filled during compute, so the getters are read only
	 * after it.
	 */
	private void computeRepresentativity() {
		sd.detect();
		representativity = new RepresentativityCalculation(sd);
		representativity.compute();
		methods = representativity.getMethodRepresentativity();
		types = representativity.getTypeRepresentativity();
		namespaces = representativity.getNamespaceRepresentativity();
	}

	@Test
	public void testGetMethod() {
		// getMethod matches on the underlying element and calls Optional.get, so a model not in
		// the list would throw NoSuchElementException. The argument here comes from the list, so a
		// match exists.
		assertTrue(representativity.getMethod(methods.get(0)) instanceof MethodModel);
	}

	@Test
	public void testGetMethodRepresentativity() {
		// Three methods hold 0.30 each. Since shares sum to 1, the fourth holds about 0.10 and
		// ranks last.
		assertEquals(4, representativity.getMethodRepresentativity().size());
	}

	@Test
	public void testGetType() {
		assertTrue(representativity.getType(types.get(0)) instanceof TypeModel);
	}

	@Test
	public void testGetTypeRepresentativity() {
		assertEquals(1, representativity.getTypeRepresentativity().size());
	}

	@Test
	public void testGetMethodRepresentativityNormalizedValues() {
		double delta = 0.01;
		// The three tied top shares each normalize to 10.00.
		assertEquals(10.00, methods.get(0).getNormalizedValue(), delta);
		assertEquals(10.00, methods.get(1).getNormalizedValue(), delta);
		assertEquals(10.00, methods.get(2).getNormalizedValue(), delta);
	}

	@Test
	public void testGetMethodRepresentativityValues() {
		double delta = 0.01;
		// Written as a percentage: each of these methods holds 30% of all method smells, for
		// example 3 of 10.
		assertEquals(30.00 / 100, methods.get(0).getValue(), delta);
		assertEquals(30.00 / 100, methods.get(1).getValue(), delta);
		assertEquals(30.00 / 100, methods.get(2).getValue(), delta);
	}

	@Test
	public void testGetMethodRepresentativityNames() {
		// All three values are 0.30. Collections.sort is stable, so if these models compare equal,
		// this order is the order they were added from the value map.
		assertEquals("getOrderData", methods.get(0).getMethod().getName());
		assertEquals("getOrderInfo", methods.get(1).getMethod().getName());
		assertEquals("getOrder", methods.get(2).getMethod().getName());
	}

	@Test
	public void testGetTypeRepresentativityNormalizedValues() {
		double delta = 0.01;
		assertEquals(10.00, types.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetTypeRepresentativityValues() {
		double delta = 0.01;
		// The only type holds every type smell, so its share is total / total = 1.0. The same
		// holds for the lone namespace below.
		assertEquals(100.00 / 100, types.get(0).getValue(), delta);
	}

	@Test
	public void testGetTypeRepresentativityNames() {
		assertEquals("test.services.CustomerService", types.get(0).getType().getFullName());
	}

	@Test
	public void testGetNamespaceRepresentativityNormalizedValues() {
		double delta = 0.01;
		assertEquals(10.00, namespaces.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetNamespaceRepresentativityValues() {
		double delta = 0.01;
		assertEquals(100.00 / 100, namespaces.get(0).getValue(), delta);
	}

	@Test
	public void testGetNamespaceRepresentativityNames() {
		assertEquals("customer.io", namespaces.get(0).getNamespace().getName());
	}

}
