/*
 * Abstract base for reports that print code metrics: subclasses implement the namespace, type,
 * method, summary, coupling, threshold and statistical views, while several optional views default
 * to doing nothing. Data comes from the namespace, type and method metric results inherited from
 * Output, which the protected helpers wrap into element lists for display.
 */
package output.metrics;

import java.util.List;

import output.Output;

import structures.elements.CodeElements;
import structures.elements.MethodElement;
import structures.elements.NamespaceElement;
import structures.elements.TypeElement;

public abstract class MetricOutput extends Output{


    public MetricOutput(){

    }
    
    public abstract void showNamespaces();
    public abstract void showTypes();
    public abstract void showMethods();
    public abstract void showSummary();
    /**
     * Optional views such as this one have empty bodies, so a subclass that does not override them
     * prints nothing for them.
     */
    public void showDependencies(){

    }
    public abstract void showCyclicDependencies();
    public abstract void showInternalDependencies();

    public  abstract void showNamespaceCoupling();

    public void showAllCoupling() {
    }

    public abstract void showThresholds();
    public abstract void showTypeCoupling();

    /**
     * Asks each of the three metric results to compute its per-namespace type count, per-type SLOC
     * and per-type method count.
     */
    public void loadCollectionsToStatisticalComputation(){
        getNamespaceMetricResult().defineNumberOfTypesPerNamespace();
        getTypeMetricResult().defineNumberOfSLOCPerTypes();
        getMethodMetricResult().defineNumberOfMethodsPerType();
    }
    public abstract void showStatisticalNamespace();
    public abstract void showStatisticalType();
    public abstract void showStatisticalMethod();
    public void showStatisticAndNamespace() {
    }
    public void showStatisticAndType() {
    }
    public void showStatisticAndMethod() {
    }
    public void showThresholdsUsed(){

    }

    /**
     * Builds the elements from the metric results set on this output, in result order.
     */
    protected CodeElements getCodeElements() {
        CodeElements codeElements = new CodeElements();
        codeElements.setMetrics(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
        return codeElements;
    }

    protected List<NamespaceElement> getNamespaceElements() {
        // Each helper builds a fresh CodeElements, so elements are rebuilt on every call and only
        // the requested kind is added.
        CodeElements codeElements = getCodeElements();
        codeElements.addNamespaces();
        return codeElements.getNamespaceElements();
    }

    protected List<TypeElement> getTypeElements() {
        CodeElements codeElements = getCodeElements();
        codeElements.addTypes();
        return codeElements.getTypeElements();
    }

    protected List<MethodElement> getMethodElements() {
        CodeElements codeElements = getCodeElements();
        codeElements.addMethods();
        return codeElements.getMethodElements();
    }
}
