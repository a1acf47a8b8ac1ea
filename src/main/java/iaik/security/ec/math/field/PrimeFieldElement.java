/*
 * Pairs a word-array value with its PrimeField. Each operation converts the values to BigInteger,
 * computes, and hands the result to field.newElement, which reduces mod p and builds a new word
 * array, so no element is changed after it is built. equals, hashCode, toString and the zero and
 * one tests all go through the same BigInteger value.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * An immutable element of a PrimeField. The arithmetic returns new elements.
 */
public final class PrimeFieldElement implements PrimeCharacteristicFieldElement {

	private final PrimeField field;
	private final AbstractFieldElement value;

	PrimeFieldElement(PrimeField field, AbstractFieldElement value) {
		this.field = field;
		this.value = value;
	}

	public BigInteger toBigInteger() {
		return value.toBigInteger();
	}

	PrimeFieldElement add(PrimeFieldElement rhs) {
		// The sum of two reduced values is at most 2p - 2, and newElement's mod brings it back
		// below p.
		return field.newElement(toBigInteger().add(rhs.toBigInteger()));
	}

	PrimeFieldElement multiply(PrimeFieldElement rhs) {
		return field.newElement(toBigInteger().multiply(rhs.toBigInteger()));
	}

	PrimeFieldElement negate() {
		// BigInteger.mod never returns a negative, so -a becomes p - a, for example 93 to 14 for p
		// = 107, and zero stays zero.
		return field.newElement(toBigInteger().negate());
	}

	/**
	 * The Legendre symbol: 1 for a nonzero square, -1 for a non-square, 0 for zero.
	 */
	int getQuadraticCharacter() {
		// Euler's criterion: for an odd p, p.shiftRight(1) is (p - 1) / 2, and the power is 0, 1
		// or p - 1.
		final BigInteger power = toBigInteger().modPow(field.p.shiftRight(1), field.p);
		// p - 1 is mapped to -1, and the other two results pass through intValue unchanged.
		return power.equals(field.p.subtract(BigInteger.ONE)) ? -1 : power.intValue();
	}

	@Override
	public PrimeField getField() {
		return field;
	}

	@Override
	public boolean isZero() {
		return toBigInteger().signum() == 0;
	}

	@Override
	public boolean isOne() {
		return toBigInteger().equals(BigInteger.ONE);
	}

	@Override
	public BigInteger toBigIntegers() {
		return toBigInteger();
	}

	@Override
	public PrimeFieldElement clone() {
		// Shares value, which nothing here changes.
		return new PrimeFieldElement(field, value);
	}

	@Override
	public int hashCode() {
		return toBigInteger().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PrimeFieldElement && toBigInteger().equals(((PrimeFieldElement)o).toBigInteger());
	}

	@Override
	public String toString() {
		return toBigInteger().toString();
	}
}
