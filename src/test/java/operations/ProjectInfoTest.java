package operations;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import output.metrics.MetricResultConsole;

import parser.computing.NOCCompute;

/**
 * Runs the pipeline on resources/javaProject once, as ConsoleUI does, then checks what show()
 * prints for a smell listing, a ranking and a find. The smelly types are OrderService (public
 * fields, many methods, a cycle with Customer), Customer (that cycle) and AudioBook (five classes
 * deep).
 */
public class ProjectInfoTest {

	private static final String PROJECT_DIRECTORY = "./resources/javaProject/";

	private static final String ORDER_SERVICE = "store.service.OrderService";
	private static final String CUSTOMER = "store.model.Customer";
	private static final String AUDIO_BOOK = "store.model.AudioBook";

	private static ProjectInfo projectInfo;

	@BeforeClass
	public static void setUp() {
		NOCCompute.resetInstance();
		SystemConfig.setUsingFakeDateTime(true);
		SystemConfig.definePath(PROJECT_DIRECTORY);
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, new MetricResultConsole());
		MetricConfig.config();
		SmellConfig.config();
		CriteriaConfig.config();
		projectInfo.analyze();
		projectInfo.loadElements();
		projectInfo.detectSmells();
		projectInfo.computeRankingSmells();
		projectInfo.prioritizeSmells();
	}

	/**
	 * Sets the top number and search string as the shell does before each command, and returns
	 * what show() prints.
	 */
	private String show(String option, String searchString, int top) {
		projectInfo.defineTop(top);
		projectInfo.setSearchString(searchString);
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			projectInfo.show(option);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	private void assertInOrder(String text, String... names) {
		int last = -1;
		for (String name : names) {
			int index = text.indexOf(name);
			Assert.assertTrue(name + " after the previous name", index > last);
			last = index;
		}
	}

	/**
	 * Most smells first; Customer and AudioBook tie at one and keep the parse order.
	 */
	@Test
	public void testListTypeSmells() {
		assertInOrder(show("lst", null, Integer.MAX_VALUE), ORDER_SERVICE, AUDIO_BOOK, CUSTOMER);
	}

	@Test
	public void testListTypeSmellsTop() {
		String text = show("lst", null, 1);
		Assert.assertTrue(text.contains(ORDER_SERVICE));
		Assert.assertFalse(text.contains(AUDIO_BOOK));
		Assert.assertFalse(text.contains(CUSTOMER));
	}

	/**
	 * OrderService has three smells; Customer's cycle (high importance) ranks above AudioBook's deep
	 * hierarchy (normal importance).
	 */
	@Test
	public void testSeverityTypes() {
		assertInOrder(show("sevt", null, Integer.MAX_VALUE), ORDER_SERVICE, CUSTOMER, AUDIO_BOOK);
	}

	@Test
	public void testFindType() {
		String text = show("ft", "orderservice", Integer.MAX_VALUE);
		Assert.assertTrue(text.contains(ORDER_SERVICE));
		Assert.assertFalse(text.contains(CUSTOMER));
	}

}
