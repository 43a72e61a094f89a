/*
 * Pairs a TypeElement with one criterion's raw value and normalized value; instances compare only
 * by the normalized value.
 */
package calculations.models;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.elements.TypeElement;

public class TypeModel implements Comparable<TypeModel> {
    private TypeElement type;
    private double value;
    private double normalizedValue;

    public TypeModel(TypeElement type, double value, double normalizedValue) {
        this.type = type;
        this.value = value;
        this.normalizedValue = normalizedValue;
    }

    public TypeElement getType() {
        return this.type;
    }

    public double getValue() {
        return this.value;
    }

    public double getNormalizedValue() {
        return this.normalizedValue;
    }

    @Override
    public int compareTo(TypeModel other) {
        CompareToBuilder buider = new CompareToBuilder();
        // Descending order: other is compared against this, so a type with normalized value 0.8
        // sorts before one with 0.5.
        return buider.append(other.getNormalizedValue(), this.getNormalizedValue()).toComparison();
    }

}
