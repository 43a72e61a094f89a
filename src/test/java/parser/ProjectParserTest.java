/*
 * Parses resources/javaProject once before the tests and keeps the namespace, type and method
 * result sets. The tests query these by namespace, type or method key. No configuration is loaded,
 * so these checks see only what the parser counts.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.metrics.definitions.MethodMetric;
import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;

/**
 * Parses the sample project once; every expected value is counted by hand from its source.
 */
public class ProjectParserTest {

	private static final String SERVICE = "store.service.OrderService";

	private static NamespaceMetricResult nmr;
	private static TypeMetricResult tmr;
	private static MethodMetricResult mmr;

	@BeforeClass
	public static void parse() {
		ProjectParser parser = new ProjectParser("./resources/javaProject/");
		parser.parsing();
		nmr = parser.getNamespaceMetricResult();
		tmr = parser.getTypeMetricResult();
		mmr = parser.getMethodMetricResult();
	}

	@Test
	public void namespaces() {
		// model: Entity, Item, Product, Book, EBook, AudioBook, Customer; Entity and Item abstract.
		assertEquals(7, nmr.getNamespace("store.model").getNumOfTypes());
		assertEquals(2, tmr.getTotalOfAbstractTypesIn("store.model"));
		assertEquals(3, nmr.getNamespace("store.service").getNumOfTypes());
		// OrderService and Pricing use model types; only Customer uses a service type.
		assertEquals(2, tmr.getAfferentCoupling("store.model"));
		assertEquals(1, tmr.getEfferentCoupling("store.model"));
		assertEquals(1, tmr.getAfferentCoupling("store.service"));
		assertEquals(2, tmr.getEfferentCoupling("store.service"));
		// Model and service use each other, Customer in one direction and OrderService and Pricing
		// in the other, so each namespace lies in one cycle.
		assertTrue(tmr.isNamespacesCyclicDependency("store.model"));
		assertEquals(1, tmr.getNumberOfNamespaceCyclicDependencies("store.service"));
	}

	@Test
	public void serviceType() {
		TypeMetric type = tmr.getType(SERVICE);
		assertEquals("OrderService", type.getName());
		// DIT counts Object as a level. A plain class is 1, an interface 0, and a nested enum 2
		// through Enum and Object.
		assertEquals(1, type.getDit());
		assertEquals(0, type.getNumberOfChildren());
		assertEquals(14, type.getNumOfMethods());
		assertEquals(13, type.getNumOfPublicMethods());
		assertEquals(4, type.getNumOfVariables());
		assertEquals(2, type.getNumOfPublicVariables());
		assertEquals(1, type.getNumberOfInternalTypes());
		// Pricing, Item, Customer, Status inside; String, Map, Integer, TreeMap, List, ArrayList,
		// Override, NullPointerException, Runnable, Comparator outside.
		assertEquals(14, type.getFanOut());
		// FAN-OUT 14 is these 4 internal dependencies plus the 10 outer ones.
		assertEquals(4, type.getNumberOfInternalDependencies());
		assertEquals(10, type.getNumberOfDependencies());
		assertEquals(1, tmr.getFanInOf(SERVICE));
		// The same 30 appears as WMC in the type CSV and the console line.
		assertEquals(30, tmr.getTotalCycloBy(SERVICE));
		// name 2, limit 3, stock 3, log 4 methods: (14 - 12 / 4) / 13.
		assertEquals(11.0 / 13, tmr.getLackCohesionMethods(SERVICE), 0.001);
		assertTrue(tmr.isCyclicDependency(SERVICE));
		assertEquals(1, tmr.getNumberOfCyclicDependencies(SERVICE));
	}

	@Test
	public void modelTypes() {
		// Seven model types plus three service types.
		assertEquals(10, tmr.getTotalNumberOfTypes());
		TypeMetric audioBook = tmr.getType("store.model.AudioBook");
		assertEquals(5, audioBook.getDit());
		assertEquals(7, audioBook.getSloc());
		assertEquals(1, tmr.getType("store.model.EBook").getNumberOfChildren());
		TypeMetric item = tmr.getType("store.model.Item");
		assertTrue(item.isAbstract());
		assertEquals(1, item.getNumberOfChildren());
		assertEquals(4, tmr.getFanInOf("store.model.Item"));
		assertEquals(0, tmr.getNumberOfCyclicDependencies("store.model.Item"));
		TypeMetric entity = tmr.getType("store.model.Entity");
		// Entity is an interface, yet it is one of the two abstract model types counted above. Its
		// DIT is 0 and no children are counted for it.
		assertTrue(entity.isInterface());
		assertEquals(0, entity.getDit());
		assertEquals(0, entity.getNumberOfChildren());
		assertEquals(1, entity.getNumOfPublicMethods());
		assertEquals(1, tmr.getNumberOfCyclicDependencies("store.model.Customer"));
		assertEquals(2, tmr.getType("store.service.OrderService.Status").getDit());
	}

	@Test
	public void methods() {
		assertEquals(23, mmr.getTotalNumberOfMethods());
		// Method keys join the type name, the method name and the simple parameter types with
		// commas and no spaces. Generics are dropped, as in sum(List).
		MethodMetric process = mmr.getMethod(SERVICE + ".processOrder(Customer,String,int,double,boolean)");
		assertEquals(SERVICE, process.getTypeName());
		assertEquals(5, process.getNumOfParameters());
		// if, &&, for, 2 cases, while, if, ||, catch, ?: and the if in the lambda.
		assertEquals(12, process.getCyclo());
		assertEquals(4, process.getNestedBlockDepth());
		assertEquals(8, process.getCalls());
		assertEquals(42, process.getLoc());
		assertEquals(42, process.getStartLine());
		assertEquals(84, process.getEndLine());
		// The stored source starts at the method's modifier.
		assertTrue(process.getSourceCode().startsWith("public int processOrder("));

		MethodMetric grade = mmr.getMethod(SERVICE + ".grade(int)");
		assertEquals(4, grade.getCyclo());
		assertEquals(1, grade.getNestedBlockDepth());
		assertEquals(10, grade.getLoc());
		// The anonymous comparator is not entered, nor measured on its own.
		assertEquals(1, mmr.getMethod(SERVICE + ".order()").getCyclo());
		// A method of the anonymous class has no entry, so the lookup returns null.
		assertNull(mmr.getMethod(SERVICE + ".compare(String,String)"));
		assertEquals(2, mmr.getMethod(SERVICE + ".sum(List)").getCyclo());
	}
}
