/*
 * Runs the intervention criterion over code elements built by SmellFixture and checks the
 * resulting models: their counts, raw scores, normalized values, names and order. Before every
 * test, setUp loads the valid config, builds namespaces, types and methods through the fixture,
 * creates the detector and applies the fixture's smell config. It then detects smells and computes
 * the criterion.
 */
package calculations.criteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analysis.config.SystemConfig;
import analysis.config.readers.FileConfigReader;
import analysis.detection.SmellDetector;

import calculations.models.MethodModel;
import calculations.models.NamespaceModel;
import calculations.models.TypeModel;

import fixtures.smells.SmellFixture;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import structures.elements.CodeElements;

public class InterventionCalculationTest {
	private static String PROJECT_DIRECTORY = "./resources/config/";
	private static final String VALID_CONFIG = PROJECT_DIRECTORY + "drtools-valid-config.properties";
	
	private CodeElements ce;
	private SmellDetector sd;
	private InterventionCalculation intervention;
	private List<MethodModel> methods;
	private List<TypeModel> types;
	private List<NamespaceModel> namespaces;
	
	
	@Before
	public void setUp(){
		SystemConfig.setUsingFakeDateTime(true);
		FileConfigReader.loadFile(VALID_CONFIG);
		ce = new CodeElements();
		SmellFixture sf = new SmellFixture();
		sf.prepareElements(ce);
		ce.addNamespaces();
		ce.addTypes();
		ce.addMethods();
		sd = new SmellDetector(ce);
		// Applied after the detector exists and before detect() runs in computeIntervention.
		sf.config();
		computeIntervention();
	}


	private void computeIntervention() {
		sd.detect();
		intervention = new InterventionCalculation(sd);
		intervention.compute();
		// setTop is never called, so number stays 0 and every getter returns the full sorted list.
		types = intervention.getTypeIntervention();
		methods = intervention.getMethodIntervention();
		namespaces = intervention.getNamespaceIntervention();
	}
	
	@Test
	public void testGetMethod() {
		// The model comes from the criterion's own list, so the lookup always finds a match.
		assertTrue(intervention.getMethod(methods.get(0)) instanceof MethodModel);
	}
	
	@Test
	public void testGetMethodIntervention() {
		// Four methods have a positive score.
		assertEquals(4, intervention.getMethodIntervention().size());
	}
	
	@Test
	public void testGetType() {
		assertTrue(intervention.getType(types.get(0)) instanceof TypeModel);
	}
	
	@Test
	public void testGetTypeIntervention() {
		assertEquals(1, intervention.getTypeIntervention().size());
	}
	
	@Test
	public void testGetMethodInterventionNormalizedValues() {
		// Equal raw scores of 30 all normalize to 10.00 here.
		assertEquals(10.00, methods.get(0).getNormalizedValue(),.01);
		assertEquals(10.00, methods.get(1).getNormalizedValue(),.01);
		assertEquals(10.00, methods.get(2).getNormalizedValue(),.01);
	}
	
	@Test
	public void testGetMethodInterventionValues() {
		assertEquals(30, methods.get(0).getValue(),.01);
		assertEquals(30, methods.get(1).getValue(),.01);
		assertEquals(30, methods.get(2).getValue(),.01);
	}
	
	@Test
	public void testGetMethodInterventionNames() {
		// Checks the order in which the three methods with equal scores end up after sorting.
		assertEquals("getOrderData", methods.get(0).getMethod().getName());
		assertEquals("getOrderInfo", methods.get(1).getMethod().getName());
		assertEquals("getOrder", methods.get(2).getMethod().getName());
	}
	
	@Test
	public void testGetTypeInterventionNormalizedValues() {
		assertEquals(10.00, types.get(0).getNormalizedValue(),.01);
	}
	
	@Test
	public void testGetTypeInterventionValues() {
		// The only type with a positive score.
		assertEquals(72, types.get(0).getValue(),.01);
	}
	
	@Test
	public void testGetTypeInterventionNames() {
		assertEquals("test.services.CustomerService", types.get(0).getType().getFullName());
	}
	
	@Test
	public void testGetNamespaceInterventionNormalizedValues() {
		assertEquals(10.00, namespaces.get(0).getNormalizedValue(),.01);
	}
	
	@Test
	public void testGetNamespaceInterventionValues() {
		// The single namespace is checked for its raw score, normalized value and name.
		assertEquals(2, namespaces.get(0).getValue(),.01);
	}
	
	@Test
	public void testGetNamespaceInterventionNames() {
		assertEquals("customer.io", namespaces.get(0).getNamespace().getName());
	}
}
