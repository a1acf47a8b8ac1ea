/*
 * Stores two immutable F_p coefficients and its field. add, negate and both multiplies build new
 * elements from PrimeFieldElement operations, and the field's beta folds u^2 back in. getValues,
 * toBigIntegers and toString read the same pair, low coefficient first, and equals and hashCode
 * use only that pair.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * An immutable element a0 + a1*u of a QuadraticExtensionField. The arithmetic returns new
 * elements.
 */
public final class QuadraticExtensionFieldElement implements ExtensionFieldElement {

	private final QuadraticExtensionField field;
	final PrimeFieldElement a0;
	final PrimeFieldElement a1;

	QuadraticExtensionFieldElement(QuadraticExtensionField field, PrimeFieldElement a0, PrimeFieldElement a1) {
		this.field = field;
		this.a0 = a0;
		this.a1 = a1;
	}

	QuadraticExtensionFieldElement add(QuadraticExtensionFieldElement rhs) {
		return new QuadraticExtensionFieldElement(field, a0.add(rhs.a0), a1.add(rhs.a1));
	}

	QuadraticExtensionFieldElement negate() {
		return new QuadraticExtensionFieldElement(field, a0.negate(), a1.negate());
	}

	/**
	 * (a0 + a1*u)(b0 + b1*u) = a0*b0 + beta*a1*b1 + (a0*b1 + a1*b0)*u.
	 */
	QuadraticExtensionFieldElement multiply(QuadraticExtensionFieldElement rhs) {
		// With beta = -1: (1 + 2u)(3 + 4u) = 3 - 8 + (4 + 6)u = -5 + 10u, each part reduced mod p.
		return new QuadraticExtensionFieldElement(field, a0.multiply(rhs.a0).add(field.nonResidue.multiply(a1).multiply(rhs.a1)),
				a0.multiply(rhs.a1).add(a1.multiply(rhs.a0)));
	}

	QuadraticExtensionFieldElement multiply(PrimeFieldElement rhs) {
		return new QuadraticExtensionFieldElement(field, a0.multiply(rhs), a1.multiply(rhs));
	}

	@Override
	public PrimeFieldElement[] getValues() {
		// A new array is made on each call, so writing into it leaves the element as it was.
		return new PrimeFieldElement[]{a0, a1};
	}

	@Override
	public PrimeFieldElement getValue(int index) {
		// index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
		return getValues()[index];
	}

	@Override
	public QuadraticExtensionField getField() {
		return field;
	}

	@Override
	public boolean isZero() {
		return a0.isZero() && a1.isZero();
	}

	@Override
	public boolean isOne() {
		return a0.isOne() && a1.isZero();
	}

	@Override
	public BigInteger[] toBigIntegers() {
		return new BigInteger[]{a0.toBigInteger(), a1.toBigInteger()};
	}

	@Override
	public QuadraticExtensionFieldElement clone() {
		// Shares the coefficients, which are immutable.
		return new QuadraticExtensionFieldElement(field, a0, a1);
	}

	@Override
	public int hashCode() {
		// Built from the two coefficient hashes, so elements that equals finds equal hash alike.
		return 31 * a0.hashCode() + a1.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof QuadraticExtensionFieldElement)) {
			return false;
		}
		final QuadraticExtensionFieldElement that = (QuadraticExtensionFieldElement)o;
		return a0.equals(that.a0) && a1.equals(that.a1);
	}

	@Override
	public String toString() {
		return a0 + " + " + a1 + "*u";
	}
}
