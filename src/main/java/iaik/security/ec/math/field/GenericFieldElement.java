package iaik.security.ec.math.field;

/**
 * An element of a GenericField.
 */
public interface GenericFieldElement {

	GenericField getField();

	boolean isZero();

	boolean isOne();

	/**
	 * The element's value as a BigInteger, or as an array of them for an extension field.
	 */
	Object toBigIntegers();
}
