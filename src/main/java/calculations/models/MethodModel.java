/*
 * Pairs a MethodElement with one criterion's raw value and its normalized value; instances compare
 * by normalized value only.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.elements.MethodElement;

public class MethodModel implements Comparable<MethodModel> {
    private MethodElement method;
    private double value;
    private double normalizedValue;

    public MethodModel(MethodElement method, double value, double normalizedValue) {
        this.method = method;
        this.value = value;
        this.normalizedValue = normalizedValue;
    }

    public MethodElement getMethod() {
        return method;
    }

    public double getValue() {
        return value;
}

    public double getNormalizedValue() {
        return normalizedValue;
    }

    @Override
    public int compareTo(MethodModel other) {
        CompareToBuilder buider = new CompareToBuilder();
        // The reversed argument order gives descending normalized value, so sorting puts the
        // largest first; equal values compare as 0.
        return buider.append(other.getNormalizedValue(), this.getNormalizedValue()).toComparison();
    }

}
