package iaik.security.ec.math.field;

/**
 * A field whose elements are GenericFieldElements.
 */
public interface GenericField {

	GenericFieldElement getZero();

	GenericFieldElement getOne();
}
