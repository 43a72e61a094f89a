/*
 * Holds one namespace's prioritization result: its model, the raw and normalized values of the
 * four criteria, and a CDI score, compared so that a higher CDI sorts first. The short constructor
 * carries only a score, as used for composition results.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class NamespaceCDI implements Comparable<NamespaceCDI> {

    private NamespaceModel namespace;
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
     * Used for composition entries: the criterion fields keep Java's default 0.0, so their getters
     * return 0 and only getCDI and getNamespaceModel carry data.
     */
    public NamespaceCDI(NamespaceModel namespace, double cdi) {
        this.namespace = namespace;
        this.cdi = cdi;
    }

    /**
     * Full constructor for per-namespace results; values are stored as given, with no range check.
     */
    public NamespaceCDI(NamespaceModel namespace, double severity, double normalizedSeverity, double representativity, double normalizedRepresentativity, double quality, double normalizedQuality, double intervention, double normalizedIntervention, double cdi) {
        this.namespace = namespace;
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

    public NamespaceModel getNamespaceModel() {
        return namespace;
    }

    @Override
    public int compareTo(NamespaceCDI other) {
        CompareToBuilder buider = new CompareToBuilder();
        // Other is appended before this, so the order is descending by CDI: 0.7 against 0.2 yields
        // a negative result and the 0.7 entry sorts first.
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
