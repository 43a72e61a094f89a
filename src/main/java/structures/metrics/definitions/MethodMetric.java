/*
 * A plain holder for one method's measurements, filled through setters and read through getters,
 * with no checks on the values.
 */
package structures.metrics.definitions;

/**
 * Metrics of one method. The type name is the full name of the declaring type.
 */
public class MethodMetric {

  private String typeName;
  /**
   * ProjectParser sets this to the identifier followed by the erased parameter types, as in
   * run(String,int).
   */
  private String name;
  private int numOfParameters;
  private int cyclo;
  private int calls;
  private int nestedBlockDepth;
  /**
   * Non-blank, non-comment lines from the end of the Javadoc to the end of the method.
   */
  private int loc;
  /**
   * The line of the method's name, which can come after its annotations.
   */
  private int startLine;
  /**
   * The line of the method's last character.
   */
  private int endLine;
  /**
   * The method's text starting after its Javadoc, so annotations and modifiers are included.
   */
  private String sourceCode;

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getNumOfParameters() {
    return numOfParameters;
  }

  public void setNumOfParameters(int numOfParameters) {
    this.numOfParameters = numOfParameters;
  }

  public int getCyclo() {
    return cyclo;
  }

  public void setCyclo(int cyclo) {
    this.cyclo = cyclo;
  }

  public int getCalls() {
    return calls;
  }

  public void setCalls(int calls) {
    this.calls = calls;
  }

  public int getNestedBlockDepth() {
    return nestedBlockDepth;
  }

  public void setNestedBlockDepth(int nestedBlockDepth) {
    this.nestedBlockDepth = nestedBlockDepth;
  }

  public int getLoc() {
    return loc;
  }

  public void setLoc(int loc) {
    this.loc = loc;
  }

  public int getStartLine() {
    return startLine;
  }

  public void setStartLine(int startLine) {
    this.startLine = startLine;
  }

  public int getEndLine() {
    return endLine;
  }

  public void setEndLine(int endLine) {
    this.endLine = endLine;
  }

  public String getSourceCode() {
    return sourceCode;
  }

  public void setSourceCode(String sourceCode) {
    this.sourceCode = sourceCode;
  }
}
