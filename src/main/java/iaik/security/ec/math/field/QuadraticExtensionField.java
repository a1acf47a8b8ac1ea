/*
 * Holds the prime field and beta, which QuadraticExtensionFieldElement.multiply reads back as
 * field.nonResidue. The constructor takes beta as given, and zero and one are built anew on each
 * call.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * F_p^2 = F_p[u]/(u^2 - beta), beta a non-square of F_p.
 */
public final class QuadraticExtensionField implements GenericField {

	final PrimeField base;
	final PrimeFieldElement nonResidue;

	public QuadraticExtensionField(PrimeField base, PrimeFieldElement nonResidue) {
		this.base = base;
		this.nonResidue = nonResidue;
	}

	/**
	 * Returns a0 + a1*u.
	 */
	public QuadraticExtensionFieldElement newElement(BigInteger a0, BigInteger a1) {
		// Both coefficients are reduced mod p, so -1 becomes p - 1 and p + 5 becomes 5.
		return new QuadraticExtensionFieldElement(this, base.newElement(a0), base.newElement(a1));
	}

	@Override
	public QuadraticExtensionFieldElement getZero() {
		return new QuadraticExtensionFieldElement(this, base.getZero(), base.getZero());
	}

	@Override
	public QuadraticExtensionFieldElement getOne() {
		return new QuadraticExtensionFieldElement(this, base.getOne(), base.getZero());
	}
}
