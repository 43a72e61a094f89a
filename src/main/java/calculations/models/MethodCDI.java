/*
 * Holds one method's prioritization result: its severity model, the raw and normalized value of
 * each of the four criteria (severity, representativity, quality, intervention) and the combined
 * CDI score, all set at construction. Sorting a list of these with Collections.sort puts the
 * highest CDI first.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class MethodCDI implements Comparable<MethodCDI> {
    /**
     * Severity model of the method; getMethodModel().getMethod() reaches the MethodElement that
     * CDI uses to match methods to their type.
     */
    private MethodModel method;
    private double severity;
    private double normalizedSeverity;
    private double representativity;
    private double normalizedRepresentativity;
    private double quality;
    private double normalizedQuality;
    private double intervention;
    private double normalizedIntervention;
    private double cdi;

    public MethodCDI(MethodModel method, double severity, double normalizedSeverity, double representativity, double normalizedRepresentativity, double quality, double normalizedQuality, double intervention, double normalizedIntervention, double cdi) {
        this.method = method;
        this.severity = severity;
        this.normalizedSeverity = normalizedSeverity;
        this.representativity = representativity;
        this.normalizedRepresentativity = normalizedRepresentativity;
        this.quality = quality;
        this.normalizedQuality = normalizedQuality;
        this.intervention = intervention;
        this.normalizedIntervention = normalizedIntervention;
        this.cdi = cdi;
    }

    public MethodModel getMethodModel() {
        return method;
    }

    @Override
    public int compareTo(MethodCDI other) {
        CompareToBuilder buider = new CompareToBuilder();
        // The arguments are reversed (other before this), so the natural order is descending CDI:
        // with this at 0.8 and other at 0.3 the result is negative and this sorts first.
        return buider.append(other.getCDI(), this.getCDI()).toComparison();
    }

    public double getSeverity() {
        return severity;
    }

    public double getNormalizedSeverity() {
        return normalizedSeverity;
    }

    public double getRepresentativity() {
        return representativity;
    }

    public double getNormalizedRepresentativity() {
        return normalizedRepresentativity;
    }

    public double getQuality() {
        return quality;
    }

    public double getNormalizedQuality() {
        return normalizedQuality;
    }

    public double getIntervention() {
        return intervention;
    }

    public double getNormalizedIntervention() {
        return normalizedIntervention;
    }

    public double getCDI() {
        return cdi;
    }
}
