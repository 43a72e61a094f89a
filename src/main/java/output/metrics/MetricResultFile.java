/*
 * Writes the metric values of namespaces, types and methods to six files, one CSV and one JSON per
 * level, in a directory read from SystemConfig when the object is built. show calls the three
 * level methods in turn. Each level method prints a dotted label, builds the whole text in memory
 * from the inherited element lists, passes it to SystemUtils.writeFile and prints DONE or FAIL
 * from the boolean that comes back. For each level, the CSV and JSON builders call the same
 * getters in the same order, so the CSV columns line up with the JSON keys. The other views of the
 * superclass are overridden to do nothing.
 */
package output.metrics;

import analysis.config.SystemConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;

import ui.CmdConsole;
import ui.utils.Message;

import utils.files.JSONBuilder;
import utils.files.SystemUtils;
import utils.strings.StringFormat;

/**
 * This class writes the metrics of every namespace, type and method as CSV and JSON files. It
 * reads only the metric results, so no detections, rankings or CDI are needed.
 */
public class MetricResultFile extends MetricOutput {

	/**
	 * Each level has a CSV name and a JSON name with the same stem; every name is appended
	 * directly to path.
	 */
	private static final String NAMESPACES_METRICS_CSV = "drtools-metric-namespaces.csv";
	private static final String NAMESPACES_METRICS_JSON = "drtools-metric-namespaces.json";
	private static final String TYPES_METRICS_CSV = "drtools-metric-types.csv";
	private static final String TYPES_METRICS_JSON = "drtools-metric-types.json";
	private static final String METHODS_METRICS_CSV = "drtools-metric-methods.csv";
	private static final String METHODS_METRICS_JSON = "drtools-metric-methods.json";

	/**
	 * Both status strings are built once through Message and reused for all six writes.
	 */
	private static final String DONE = Message.command("[DONE]");
	private static final String FAIL = Message.error("[FAIL]");

	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	/**
	 * The directory is read once, here, and ends in a separator.
	 */
	private String path;

	/**
	 * path is fixed here, so a change to the metrics directory in SystemConfig after construction
	 * is not picked up by show.
	 */
	public MetricResultFile() {
		this.path = SystemConfig.getMetricsDirectory();
	}

	/**
	 * Nothing to hand over: the CSV and JSON are built here from the results given to setResults.
	 */
	public void setAllResults() {
	}

	/**
	 * Writes namespaces, types and methods in that order; a FAIL does not stop the rest.
	 */
	@Override
	public void show() {
		// show returns nothing, so the console status is the only sign that a write failed.
		showNamespaces();
		showTypes();
		showMethods();
	}

	@Override
	public void showNamespaces() {
		CmdConsole.print("\nMetrics of namespaces (CSV)...............");
		// No separator is inserted between directory and file name, so path must already end in
		// one or the file lands beside the directory.
		CmdConsole.print(generateCSVNamespacesFile(this.path + NAMESPACES_METRICS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nMetrics of namespaces (JSON)..............");
		CmdConsole.print(generateJSONNamespacesFile(this.path + NAMESPACES_METRICS_JSON) ? DONE : FAIL);
	}

	/**
	 * Returns what SystemUtils.writeFile returns for the text; nothing is written until the whole
	 * CSV has been built.
	 */
	public boolean generateCSVNamespacesFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateCSVNamespaces());
	}

	/**
	 * Takes any target path, separate from the fixed names show uses.
	 */
	public boolean generateJSONNamespacesFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateJSONNamespaces());
	}

	@Override
	public void showTypes() {
		CmdConsole.print("\nMetrics of types (CSV)....................");
		CmdConsole.print(generateCSVTypesFile(this.path + TYPES_METRICS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nMetrics of types (JSON)...................");
		CmdConsole.print(generateJSONTypesFile(this.path + TYPES_METRICS_JSON) ? DONE : FAIL);
	}

	/**
	 * Same pattern as the namespace writers, over the type elements.
	 */
	public boolean generateCSVTypesFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateCSVTypes());
	}

	public boolean generateJSONTypesFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateJSONTypes());
	}

	@Override
	public void showMethods() {
		CmdConsole.print("\nMetrics of methods (CSV)..................");
		CmdConsole.print(generateCSVMethodsFile(this.path + METHODS_METRICS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nMetrics of methods (JSON).................");
		CmdConsole.print(generateJSONMethodsFile(this.path + METHODS_METRICS_JSON) ? DONE : FAIL);
	}

	/**
	 * Same pattern again, over the method elements.
	 */
	public boolean generateCSVMethodsFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateCSVMethods());
	}

	public boolean generateJSONMethodsFile(String fileName) {
		return SystemUtils.writeFile(fileName, generateJSONMethods());
	}

	/**
	 * Decimals are quoted, because the locale may write them with a comma.
	 */
	private String generateCSVNamespaces() {
		// Nine columns in a fixed order: the quoted name, four integer counts, I, A and D as
		// quoted limitNumber strings, and then the cyclic dependency count.
		StringBuilder sb = new StringBuilder();
		sb.append("\"namespace\",\"noc\",\"nac\",\"ca\",\"ce\",\"i\",\"a\",\"d\",\"cdep\"\n");
		// Rows follow the order of getNamespaceElements, with no sorting here; an empty list
		// produces a file with only the header line.
		for (NamespaceElement namespaceElement : getNamespaceElements()) {
			// Each %d needs an integral argument; a getter returning a double at one of those
			// positions would throw IllegalFormatConversionException when the text is built.
			sb.append(String.format("\"%s\",%d,%d,%d,%d,\"%s\",\"%s\",\"%s\",%d\n",
					namespaceElement.getName(),
					namespaceElement.getNumberOfTypes(),
					namespaceElement.getNumberOfAbstractTypes(),
					namespaceElement.getAfferentCoupling(),
					namespaceElement.getEfferentCoupling(),
					StringFormat.limitNumber(namespaceElement.getInstability()),
					StringFormat.limitNumber(namespaceElement.getAbstractness()),
					StringFormat.limitNumber(namespaceElement.getDistance()),
					namespaceElement.getNumberOfCyclicDependencies()));
		}
		// Every row ends in a newline, the last one included.
		return sb.toString();
	}

	private String generateCSVTypes() {
		StringBuilder sb = new StringBuilder();
		// Fourteen columns; lcom3 is the only decimal, so it is the only quoted number.
		sb.append("\"type\",\"sloc\",\"nom\",\"npm\",\"wmc\",\"dep\",\"i_dep\",\"fan_in\",\"fan_out\","
				+ "\"noa\",\"lcom3\",\"dit\",\"child\",\"npa\"\n");
		for (TypeElement typeElement : getTypeElements()) {
			// The three casts make DIT, CHILD and NPA ints before formatting; if a getter returns
			// a fractional value, it is truncated toward zero, so 2.9 becomes 2.
			sb.append(String.format("\"%s\",%d,%d,%d,%d,%d,%d,%d,%d,%d,\"%s\",%d,%d,%d\n",
					typeElement.getFullName(),
					typeElement.getLoc(),
					typeElement.getNumberOfMethods(),
					typeElement.getNumberOfPublicMethods(),
					typeElement.getWeightedMethodsPerClass(),
					typeElement.getNumberOfDependencies(),
					typeElement.getNumberOfInternalDependencies(),
					typeElement.getFanIn(),
					typeElement.getFanOut(),
					typeElement.getNumberOfVariables(),
					StringFormat.limitNumber(typeElement.getLcom3()),
					(int) typeElement.getDeepInheritanceTree(),
					(int) typeElement.getNumberOfChildren(),
					(int) typeElement.getNumberOfPublicVariables()));
		}
		return sb.toString();
	}

	private String generateCSVMethods() {
		StringBuilder sb = new StringBuilder();
		// Method name and declaring type are quoted, so a name that contains commas, such as a
		// parameter list, stays in one field.
		sb.append("\"method\",\"type\",\"line\",\"mloc\",\"cyclo\",\"calls\",\"nbd\",\"param\"\n");
		// Rows follow getMethodElements order; no filtering or sorting.
		for (MethodElement methodElement : getMethodElements()) {
			sb.append(String.format("\"%s\",\"%s\",%d,%d,%d,%d,%d,%d\n",
					methodElement.getName(),
					methodElement.getType(),
					methodElement.getStartLine(),
					methodElement.getLoc(),
					methodElement.getCyclo(),
					methodElement.getCalls(),
					methodElement.getNestedBlockDepth(),
					methodElement.getParam()));
		}
		return sb.toString();
	}

	/**
	 * Same keys as the CSV header; decimals are limitNumber strings, as in the ranking JSON.
	 */
	private String generateJSONNamespaces() {
		// JSONBuilder makes one object per element and appends it, so the array order is the list
		// order; an empty list gives [].
		JsonArray namespaceList = new JsonArray();
		for (NamespaceElement namespaceElement : getNamespaceElements()) {
			namespaceList.add(
					new JSONBuilder()
							.add("namespace", namespaceElement.getName())
							.add("noc", namespaceElement.getNumberOfTypes())
							.add("nac", namespaceElement.getNumberOfAbstractTypes())
							.add("ca", namespaceElement.getAfferentCoupling())
							.add("ce", namespaceElement.getEfferentCoupling())
							.add("i", StringFormat.limitNumber(namespaceElement.getInstability()))
							.add("a", StringFormat.limitNumber(namespaceElement.getAbstractness()))
							.add("d", StringFormat.limitNumber(namespaceElement.getDistance()))
							.add("cdep", namespaceElement.getNumberOfCyclicDependencies())
							.create());
		}
		// Without pretty printing the array is written compactly on a single line.
		return gson.toJson(namespaceList);
	}

	private String generateJSONTypes() {
		// The keys are the types CSV header names, in the same order, and each is filled by the
		// same getter as its column.
		JsonArray typeList = new JsonArray();
		for (TypeElement typeElement : getTypeElements()) {
			typeList.add(
					new JSONBuilder()
							.add("type", typeElement.getFullName())
							.add("sloc", typeElement.getLoc())
							.add("nom", typeElement.getNumberOfMethods())
							.add("npm", typeElement.getNumberOfPublicMethods())
							.add("wmc", typeElement.getWeightedMethodsPerClass())
							.add("dep", typeElement.getNumberOfDependencies())
							.add("i_dep", typeElement.getNumberOfInternalDependencies())
							.add("fan_in", typeElement.getFanIn())
							.add("fan_out", typeElement.getFanOut())
							.add("noa", typeElement.getNumberOfVariables())
							.add("lcom3", StringFormat.limitNumber(typeElement.getLcom3()))
							.add("dit", (int) typeElement.getDeepInheritanceTree())
							.add("child", (int) typeElement.getNumberOfChildren())
							.add("npa", (int) typeElement.getNumberOfPublicVariables())
							.create());
		}
		return gson.toJson(typeList);
	}

	private String generateJSONMethods() {
		// The keys and getters mirror the methods CSV, so the two files hold the same values per
		// method.
		JsonArray methodList = new JsonArray();
		for (MethodElement methodElement : getMethodElements()) {
			methodList.add(
					new JSONBuilder()
							.add("method", methodElement.getName())
							.add("type", methodElement.getType())
							.add("line", methodElement.getStartLine())
							.add("mloc", methodElement.getLoc())
							.add("cyclo", methodElement.getCyclo())
							.add("calls", methodElement.getCalls())
							.add("nbd", methodElement.getNestedBlockDepth())
							.add("param", methodElement.getParam())
							.create());
		}
		return gson.toJson(methodList);
	}

	/*
	 * The views below have no file meaning: they write nothing.
	 */

	@Override
	public void showSummary() {
	}

	@Override
	public void showCyclicDependencies() {
	}

	@Override
	public void showInternalDependencies() {
	}

	@Override
	public void showNamespaceCoupling() {
	}

	@Override
	public void showThresholds() {
	}

	@Override
	public void showTypeCoupling() {
	}

	@Override
	public void showStatisticalNamespace() {
	}

	@Override
	public void showStatisticalType() {
	}

	@Override
	public void showStatisticalMethod() {
	}
}
