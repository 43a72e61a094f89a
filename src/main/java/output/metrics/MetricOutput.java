package output.metrics;

import output.Output;

/**
 * Base for metric reports; subclasses must supply the abstract show methods, while the
 * non-abstract ones do nothing unless overridden.
 */
public abstract class MetricOutput extends Output{


    public MetricOutput(){

    }
    
    public abstract void showNamespaces();
    public abstract void showTypes();
    public abstract void showMethods();
    public abstract void showSummary();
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
     * Fills per-namespace type counts, per-type SLOC and per-type method counts in the result
     * objects; nothing is returned.
     */
    public void loadCollectionsToStatisticalComputation(){
        getNamespaceMetricResult().defineNumberOfTypesPerNamespace();
        getTypeMetricResult().defineNumberOfSLOCPerTypes();
        getMethodMetricResult().defineNumberOfMethodsPerType();
    }
    public abstract void showStatisticalNamespace();
    public abstract void showStatisticalType();
    public abstract void showStatisticalMethod();
    /**
     * Empty default, so unoverridden subclasses print nothing here.
     */
    public void showStatisticAndNamespace() {
    }
    public void showStatisticAndType() {
    }
    public void showStatisticAndMethod() {
    }
    public void showThresholdsUsed(){

    }
}
