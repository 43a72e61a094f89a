/*
 * Pairs a NamespaceElement with a criterion's raw and normalized values; the natural order is by
 * normalized value, largest first.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.elements.NamespaceElement;

public class NamespaceModel implements Comparable<NamespaceModel> {
    private NamespaceElement namespace;
    private double value;
    private double normalizedValue;

    public NamespaceModel(NamespaceElement namespace, double value, double normalizedValue) {
        this.namespace = namespace;
        this.value = value;
        this.normalizedValue = normalizedValue;
    }

    public NamespaceElement getNamespace() {
        return this.namespace;
    }

    public double getValue() {
        return this.value;
    }

    public double getNormalizedValue() {
        return this.normalizedValue;
    }

    @Override
    public int compareTo(NamespaceModel other) {
        CompareToBuilder buider = new CompareToBuilder();
        // Comparing other to this reverses the usual order; for 0.9 against 0.4 the result is
        // negative, so 0.9 sorts ahead.
        return buider.append(other.getNormalizedValue(), this.getNormalizedValue()).toComparison();
    }

}
