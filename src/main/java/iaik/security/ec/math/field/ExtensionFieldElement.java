package iaik.security.ec.math.field;

/**
 * An element of an extension field, read as its coefficients over the base field.
 */
public interface ExtensionFieldElement extends PrimeCharacteristicFieldElement {

	GenericFieldElement[] getValues();

	PrimeCharacteristicFieldElement getValue(int index);
}
