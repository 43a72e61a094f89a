/*
 * Holds one type's prioritization result: its TypeModel, the raw and normalized values for
 * severity, representativity, quality and intervention, and a CDI score; sorting orders instances
 * by descending CDI.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class TypeCDI implements Comparable<TypeCDI> {

    /**
     * getTypeModel().getType() supplies the full name and namespace that CDI uses to match methods
     * to types and types to namespaces.
     */
    private TypeModel type;
    private double severity;
    private double normalizedSeverity;
    private double representativity;
    private double normalizedRepresentativity;
    private double quality;
    private double normalizedQuality;
    private double intervention;
    private double normalizedIntervention;
    private double cdi;

    /**
     * Score-only constructor for composition results; every criterion field stays 0.0, so only
     * getCDI and getTypeModel are meaningful.
     */
    public TypeCDI(TypeModel type, double cdi) {
        this.type = type;
        this.cdi = cdi;
    }

    public TypeCDI(TypeModel type, double severity, double normalizedSeverity, double representativity, double normalizedRepresentativity, double quality, double normalizedQuality, double intervention, double normalizedIntervention, double cdi) {
        this.type = type;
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

    public TypeModel getTypeModel() {
        return type;
    }

    @Override
    public int compareTo(TypeCDI other) {
        CompareToBuilder buider = new CompareToBuilder();
        // The reversed operands make larger CDI values compare as smaller, so Collections.sort
        // places the highest-scoring type first.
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
