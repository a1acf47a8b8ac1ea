package iaik.security.ec.math.field;

/**
 * An element of a field of prime characteristic.
 */
public interface PrimeCharacteristicFieldElement extends GenericFieldElement {

	PrimeCharacteristicFieldElement clone();
}
