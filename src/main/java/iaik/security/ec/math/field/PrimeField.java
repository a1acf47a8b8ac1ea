package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * The prime field F_p. Its elements are held at the width that GenericFieldSelector picks for p.
 */
public final class PrimeField implements GenericField {

	final BigInteger p;
	private final GenericFieldSelector.FieldSpec spec;

	/**
	 * Throws the selector's RuntimeException for a p of more than 640 bits.
	 */
	public PrimeField(BigInteger p) {
		this.p = p;
		this.spec = GenericFieldSelector.select((p.bitLength() + 31) / 32, p.bitLength());
	}

	/**
	 * Returns value mod p.
	 */
	public PrimeFieldElement newElement(BigInteger value) {
		return new PrimeFieldElement(this, spec.fromBigInteger(value.mod(p)));
	}

	@Override
	public PrimeFieldElement getZero() {
		return new PrimeFieldElement(this, spec.zero());
	}

	@Override
	public PrimeFieldElement getOne() {
		return new PrimeFieldElement(this, spec.one());
	}
}
