/*
 * Checks QualityCalculation on a fixed set of code elements from SmellFixture. setUp loads a
 * config file, builds namespaces, types and methods, runs smell detection, computes quality and
 * keeps the three ranked lists that each test then inspects. Every expected count, name and value
 * here is tied to that fixture and that config file, so changing either one means updating these
 * numbers.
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

public class QualityCalculationTest {

	private static String Project_Directory = "./resources/config/";

	private static final String Valid_Config = Project_Directory + "drtools-valid-config.properties";

	private CodeElements ce;
	private SmellDetector sd;
	private QualityCalculation quality;

	private List<MethodModel> methods;
	private List<TypeModel> types;
	private List<NamespaceModel> namespaces;

	@Before
	public void setUp() {
		SystemConfig.setUsingFakeDateTime(true);
		// The config is loaded before any element is built, and every expected value below depends
		// on this file.
		FileConfigReader.loadFile(Valid_Config);

		ce = new CodeElements();
		SmellFixture sf = new SmellFixture();
		sf.prepareElements(ce);

		ce.addNamespaces();
		ce.addTypes();
		ce.addMethods();

		sd = new SmellDetector(ce);

		// The fixture's config step runs after the detector is built and before detection, the
		// same order all three calculation tests keep.
		sf.config();
		computeQuality();
	}

	/**
	 * Detection runs before the calculation is built from the detector, and the lists are read
	 * only after compute has run.
	 */
	private void computeQuality() {
		sd.detect();
		quality = new QualityCalculation(sd);
		quality.compute();
		methods = quality.getMethodQuality();
		types = quality.getTypeQuality();
		namespaces = quality.getNamespaceQuality();
	}

	@Test
	public void testGetMethod() {
		// The argument comes from the computed list itself, so a matching model exists for the
		// lookup to return.
		assertTrue(quality.getMethod(methods.get(0)) instanceof MethodModel);
	}

	@Test
	public void testGetMethodQuality() {
		// Four methods are ranked, but only the first three are checked by value and name below.
		assertEquals(4, quality.getMethodQuality().size());
	}

	@Test
	public void testGetNamespaceQuality() {
		assertEquals(1, quality.getNamespaceQuality().size());
	}

	@Test
	public void testGetType() {
		assertTrue(quality.getType(types.get(0)) instanceof TypeModel);
	}

	@Test
	public void testGetNamespace() {
		assertTrue(quality.getNamespace(namespaces.get(0)) instanceof NamespaceModel);
	}

	@Test
	public void testGetTypeQuality() {
		assertEquals(1, quality.getTypeQuality().size());
	}

	@Test
	public void testGetMethodQualityNormalizedValues() {
		double delta = 0.01;
		// The top three methods tie at a quality value of 180.00, and each gets the top normalized
		// score of 10.00.
		assertEquals(10.00, methods.get(0).getNormalizedValue(), delta);
		assertEquals(10.00, methods.get(1).getNormalizedValue(), delta);
		assertEquals(10.00, methods.get(2).getNormalizedValue(), delta);
	}

	@Test
	public void testGetMethodQualityValues() {
		double delta = 0.01;
		assertEquals(180.00, methods.get(0).getValue(), delta);
		assertEquals(180.00, methods.get(1).getValue(), delta);
		assertEquals(180.00, methods.get(2).getValue(), delta);
	}

	@Test
	public void testGetMethodQualityNames() {
		// The three values tie, so this name order is not set by the values alone.
		assertEquals("getOrderData", methods.get(0).getMethod().getName());
		assertEquals("getOrderInfo", methods.get(1).getMethod().getName());
		assertEquals("getOrder", methods.get(2).getMethod().getName());
	}

	@Test
	public void testGetTypeQualityNormalizedValues() {
		double delta = 0.01;
		// Only one type and one namespace are ranked, so each takes the top normalized score of
		// 10.00 whatever its raw value.
		assertEquals(10.00, types.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetTypeQualityValues() {
		double delta = 0.01;
		assertEquals(96.00, types.get(0).getValue(), delta);
	}

	@Test
	public void testGetTypeQualityNames() {
		assertEquals("test.services.CustomerService", types.get(0).getType().getFullName());
	}

	@Test
	public void testGetNamespaceQualityNormalizedValues() {
		double delta = 0.01;
		assertEquals(10.00, namespaces.get(0).getNormalizedValue(), delta);
	}

	@Test
	public void testGetNamespaceQualityValues() {
		double delta = 0.01;
		assertEquals(6.00, namespaces.get(0).getValue(), delta);
	}

	@Test
	public void testGetNamespaceQualityNames() {
		assertEquals("customer.io", namespaces.get(0).getNamespace().getName());
	}

}
