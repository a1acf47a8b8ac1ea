/*
 * Declares the arithmetic of extension field elements as abstract methods, most of them in pairs
 * of an in-place form and an OutOfPlace form. Concrete subclasses supply every body. Return types
 * are narrowed to this class, so results can be chained without casts, for example
 * x.clone().invert().
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * The arithmetic of an extension field element. Methods whose names end in OutOfPlace return a
 * new element; the others store the result in this element and return it.
 */
public abstract class AbstractExtensionFieldElement implements ExtensionFieldElement {

	public abstract AbstractExtensionFieldElement invert();

	public abstract AbstractExtensionFieldElement multiply(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement multiplyOutOfPlace(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement multiply(BigInteger rhs);

	public abstract AbstractExtensionFieldElement multiplyOutOfPlace(BigInteger rhs);

	public abstract AbstractExtensionFieldElement multiplyByBase(GenericFieldElement rhs);

	/**
	 * Unlike the other OutOfPlace members, this one is declared to return only a
	 * PrimeCharacteristicFieldElement, so a caller needing the extension type must cast.
	 */
	public abstract PrimeCharacteristicFieldElement multiplyByBaseOutOfPlace(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement square();

	public abstract AbstractExtensionFieldElement squareOutOfPlace();

	public abstract AbstractExtensionFieldElement multiplyBy2();

	public abstract AbstractExtensionFieldElement multiplyBy2OutOfPlace();

	public abstract AbstractExtensionFieldElement multiplyBy3();

	public abstract AbstractExtensionFieldElement multiplyBy3OutOfPlace();

	public abstract AbstractExtensionFieldElement multiplyByPowerOf2(int shift);

	public abstract AbstractExtensionFieldElement multiplyByPowerOf2OutOfPlace(int shift);

	public abstract AbstractExtensionFieldElement negate();

	public abstract AbstractExtensionFieldElement negateOutOfPlace();

	public abstract AbstractExtensionFieldElement add(GenericFieldElement rhs);

	/**
	 * The three addOutOfPlace overloads are picked at compile time by the argument's static type.
	 * ExtensionFieldElement extends PrimeCharacteristicFieldElement, which extends
	 * GenericFieldElement, so an argument typed as ExtensionFieldElement takes the most specific
	 * overload.
	 */
	public abstract AbstractExtensionFieldElement addOutOfPlace(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement addOutOfPlace(PrimeCharacteristicFieldElement rhs);

	public abstract AbstractExtensionFieldElement addOutOfPlace(ExtensionFieldElement rhs);

	public abstract AbstractExtensionFieldElement addBase(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement subtract(GenericFieldElement rhs);

	/**
	 * The subtractOutOfPlace overloads are chosen the same way as those of addOutOfPlace.
	 */
	public abstract AbstractExtensionFieldElement subtractOutOfPlace(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement subtractOutOfPlace(ExtensionFieldElement rhs);

	public abstract AbstractExtensionFieldElement subtractOutOfPlace(PrimeCharacteristicFieldElement rhs);

	public abstract AbstractExtensionFieldElement conjugate();

	/**
	 * The int overload takes a power, and the no-argument form stands apart from it.
	 */
	public abstract AbstractExtensionFieldElement conjugate(int power);

	public abstract AbstractExtensionFieldElement applyFrobenius(int power);

	public abstract AbstractExtensionFieldElement divide(GenericFieldElement rhs);

	public abstract AbstractExtensionFieldElement divideBy2();

	public abstract AbstractExtensionFieldElement squareRoot();

	public abstract AbstractExtensionFieldElement squareRoot(boolean skipCheck);

	public abstract AbstractExtensionFieldElement exponentiate(BigInteger exponent);

	/**
	 * The int overload sits beside the BigInteger one, so small exponents need no BigInteger.
	 */
	public abstract AbstractExtensionFieldElement exponentiate(int exponent);

	public abstract AbstractExtensionFieldElement exponentiateByPowerOf2(int log2Exponent);

	/**
	 * Returns an element of the prime field, not of this extension.
	 */
	public abstract PrimeFieldElement getNorm();

	public abstract int getQuadraticCharacter();

	public abstract AbstractExtensionFieldElement multiplyByAdjointRoot();

	/**
	 * Narrows the return type from PrimeCharacteristicFieldElement, so in-place calls can follow a
	 * clone without a cast.
	 */
	@Override
	public abstract AbstractExtensionFieldElement clone();
}
