/*
 * Implements the degree-6 tower over F_p^2, holding each element as a six-slot coefficient array
 * that the in-place methods read and overwrite. Addition, negation and scaling act slot by slot,
 * and multiply is a schoolbook product reduced with w^6 = xi. exponentiate is square-and-multiply
 * built on those. Inversion, Frobenius powers, the norm and the square root are built from
 * exponentiate with exponents taken from p and q, so their cost follows the size of q.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * F_p^12 = F_p^2[w]/(w^6 - xi), xi neither a square nor a cube of F_p^2. A member whose name ends
 * in OutOfPlace returns a new element and changes no argument; the others store the result in x
 * and return x.
 */
public final class SexticOverQuadraticTowerExtensionField implements GenericField {

	private final QuadraticExtensionField base;
	/**
	 * xi, the value that replaces w^6 in multiply and in multiplyByAdjointRoot.
	 */
	private final QuadraticExtensionFieldElement nonResidue;
	// The characteristic and the order q = p^12.
	private final BigInteger p;
	/**
	 * invert, getNorm and squareRoot derive their exponents from q.
	 */
	private final BigInteger q;

	public SexticOverQuadraticTowerExtensionField(QuadraticExtensionField base, QuadraticExtensionFieldElement nonResidue) {
		this.base = base;
		this.nonResidue = nonResidue;
		this.p = base.base.p;
		// Computed once; for a 254-bit p, q has more than 3,000 bits.
		this.q = p.pow(12);
	}

	/**
	 * Returns values[0] + values[1]*w + ... + values[5]*w^5, each value an element of the base
	 * field.
	 */
	public SexticExtensionFieldElement newElement(PrimeCharacteristicFieldElement... values) {
		// Copies the array but not its elements, so later writes to the caller's array do not
		// reach the new element.
		return new SexticExtensionFieldElement(this, values.clone());
	}

	@Override
	public SexticExtensionFieldElement getZero() {
		final QuadraticExtensionFieldElement zero = base.getZero();
		// Sharing one zero in all slots is harmless: coefficients are immutable, and the in-place
		// methods replace slots rather than change them.
		return newElement(zero, zero, zero, zero, zero, zero);
	}

	@Override
	public SexticExtensionFieldElement getOne() {
		final SexticExtensionFieldElement one = getZero();
		// Overwrites slot 0 of a fresh zero, so no other element is touched.
		one.values[0] = base.getOne();
		return one;
	}

	private static QuadraticExtensionFieldElement get(SexticExtensionFieldElement x, int index) {
		// A slot holding anything other than a QuadraticExtensionFieldElement fails here with a
		// ClassCastException.
		return (QuadraticExtensionFieldElement)x.values[index];
	}

	SexticExtensionFieldElement multiply(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		final SexticExtensionFieldElement y = (SexticExtensionFieldElement)rhs;
		// Products collect in a separate array and are copied back only at the end, so rhs may be
		// x itself, as square relies on.
		final PrimeCharacteristicFieldElement[] result = getZero().values;
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				// w^(i + j) = xi * w^(i + j - 6) from 6 on.
				final QuadraticExtensionFieldElement t = get(x, i).multiply(get(y, j));
				// Of the 36 pairs, the 15 with i + j >= 6 are multiplied by xi; for example, i = 4
				// and j = 3 land in slot 1 as t * xi.
				result[(i + j) % 6] = ((QuadraticExtensionFieldElement)result[(i + j) % 6]).add(i + j < 6 ? t : t.multiply(nonResidue));
			}
		}
		System.arraycopy(result, 0, x.values, 0, 6);
		return x;
	}

	SexticExtensionFieldElement multiplyOutOfPlace(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		// Clones x and runs the in-place form on the copy, the pattern of every OutOfPlace member
		// here.
		return multiply(x.clone(), rhs);
	}

	SexticExtensionFieldElement multiply(SexticExtensionFieldElement x, PrimeFieldElement rhs) {
		for (int i = 0; i < 6; i++) {
			x.values[i] = get(x, i).multiply(rhs);
		}
		return x;
	}

	SexticExtensionFieldElement multiplyOutOfPlace(SexticExtensionFieldElement x, PrimeFieldElement rhs) {
		return multiply(x.clone(), rhs);
	}

	SexticExtensionFieldElement multiply(SexticExtensionFieldElement x, BigInteger rhs) {
		// rhs is reduced mod p by newElement before each coefficient is scaled.
		return multiply(x, base.base.newElement(rhs));
	}

	SexticExtensionFieldElement multiplyOutOfPlace(SexticExtensionFieldElement x, BigInteger rhs) {
		return multiply(x.clone(), rhs);
	}

	SexticExtensionFieldElement square(SexticExtensionFieldElement x) {
		// Works with both arguments the same element because multiply reads all of x before it
		// writes the result back.
		return multiply(x, x);
	}

	SexticExtensionFieldElement squareOutOfPlace(SexticExtensionFieldElement x) {
		return square(x.clone());
	}

	SexticExtensionFieldElement multiplyBy2(SexticExtensionFieldElement x) {
		return multiply(x, BigInteger.TWO);
	}

	SexticExtensionFieldElement multiplyBy2OutOfPlace(SexticExtensionFieldElement x) {
		return multiplyBy2(x.clone());
	}

	SexticExtensionFieldElement multiplyBy3(SexticExtensionFieldElement x) {
		return multiply(x, BigInteger.valueOf(3));
	}

	SexticExtensionFieldElement multiplyBy3OutOfPlace(SexticExtensionFieldElement x) {
		return multiplyBy3(x.clone());
	}

	SexticExtensionFieldElement multiplyByPowerOf2(SexticExtensionFieldElement x, int shift) {
		return multiply(x, BigInteger.ONE.shiftLeft(shift));
	}

	SexticExtensionFieldElement multiplyByPowerOf2OutOfPlace(SexticExtensionFieldElement x, int shift) {
		return multiplyByPowerOf2(x.clone(), shift);
	}

	SexticExtensionFieldElement negate(SexticExtensionFieldElement x) {
		for (int i = 0; i < 6; i++) {
			x.values[i] = get(x, i).negate();
		}
		return x;
	}

	SexticExtensionFieldElement negateOutOfPlace(SexticExtensionFieldElement x) {
		return negate(x.clone());
	}

	SexticExtensionFieldElement add(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		for (int i = 0; i < 6; i++) {
			// rhs must be a SexticExtensionFieldElement; each slot is replaced by a new sum.
			x.values[i] = get(x, i).add(get((SexticExtensionFieldElement)rhs, i));
		}
		return x;
	}

	SexticExtensionFieldElement addOutOfPlace(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		return add(x.clone(), rhs);
	}

	/**
	 * Adds rhs to the F_p part of coefficient 0.
	 */
	static SexticExtensionFieldElement addBaseElement(SexticExtensionFieldElement x, PrimeFieldElement rhs) {
		final QuadraticExtensionFieldElement c = get(x, 0);
		// Builds a new coefficient because QuadraticExtensionFieldElement is immutable; a1 and
		// slots 1 to 5 stay as they were.
		x.values[0] = new QuadraticExtensionFieldElement(c.getField(), c.a0.add(rhs), c.a1);
		return x;
	}

	SexticExtensionFieldElement subtract(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		// Negates a copy, so rhs is unchanged even when it is x, and subtract(x, x) leaves x zero.
		return add(x, negateOutOfPlace((SexticExtensionFieldElement)rhs));
	}

	SexticExtensionFieldElement subtractOutOfPlace(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		return subtract(x.clone(), rhs);
	}

	/**
	 * x^(q - 2) = x^-1 for a nonzero x.
	 */
	SexticExtensionFieldElement invert(SexticExtensionFieldElement x) {
		// A zero x comes back zero, since each set bit of the exponent multiplies the accumulator
		// by zero.
		return exponentiate(x, q.subtract(BigInteger.TWO));
	}

	SexticExtensionFieldElement divide(SexticExtensionFieldElement x, GenericFieldElement rhs) {
		// invert works in place, so rhs is cloned to leave it unchanged.
		return multiply(x, invert(((SexticExtensionFieldElement)rhs).clone()));
	}

	/**
	 * (p + 1) / 2 is the inverse of 2 mod p.
	 */
	SexticExtensionFieldElement divideBy2(SexticExtensionFieldElement x) {
		// For p = 7 this multiplier is 4, and 2 * 4 = 8 = 1 mod 7.
		return multiply(x, p.add(BigInteger.ONE).shiftRight(1));
	}

	/**
	 * A negative exponent inverts x first.
	 */
	SexticExtensionFieldElement exponentiate(SexticExtensionFieldElement x, BigInteger exponent) {
		if (exponent.signum() < 0) {
			// x itself is inverted in place and then raised to the positive exponent.
			return exponentiate(invert(x), exponent.negate());
		}
		// power keeps the original x, because x is reset to one below and serves as the
		// accumulator.
		final SexticExtensionFieldElement power = x.clone();
		System.arraycopy(getOne().values, 0, x.values, 0, 6);
		// The bits are read left to right. For 5 = 101b the accumulator goes from 1 to x, then to
		// x^2, then to x^4 * x = x^5. Exponent 0 has no bits, so x ends as one, even when x is
		// zero.
		for (int i = exponent.bitLength() - 1; i >= 0; i--) {
			square(x);
			if (exponent.testBit(i)) {
				multiply(x, power);
			}
		}
		return x;
	}

	SexticExtensionFieldElement exponentiate(SexticExtensionFieldElement x, int exponent) {
		return exponentiate(x, BigInteger.valueOf(exponent));
	}

	SexticExtensionFieldElement exponentiateByPowerOf2(SexticExtensionFieldElement x, int log2Exponent) {
		// 2^k has bitLength k + 1, so this runs k + 1 squarings, the first of them on one.
		return exponentiate(x, BigInteger.ONE.shiftLeft(log2Exponent));
	}

	/**
	 * x^(p^power); x^(p^12) = x.
	 */
	SexticExtensionFieldElement applyFrobenius(SexticExtensionFieldElement x, int power) {
		// floorMod maps the power into 0 to 11: -1 becomes 11 and 13 becomes 1.
		return exponentiate(x, p.pow(Math.floorMod(power, 12)));
	}

	/**
	 * x^(p^6), which maps w to -w.
	 */
	SexticExtensionFieldElement conjugate(SexticExtensionFieldElement x) {
		// Only the odd slots 1, 3 and 5 change, since (-w)^i is -w^i for odd i and w^i for even i.
		for (int i = 1; i < 6; i += 2) {
			x.values[i] = get(x, i).negate();
		}
		return x;
	}

	/**
	 * x^(p^(2 * power)), the power-th conjugate over F_p^2.
	 */
	SexticExtensionFieldElement conjugate(SexticExtensionFieldElement x, int power) {
		// A power of 3 gives x^(p^6), the same result as conjugate(), but reached by
		// exponentiation.
		return applyFrobenius(x, 2 * power);
	}

	/**
	 * x^((q - 1) / (p - 1)).
	 */
	PrimeFieldElement getNorm(SexticExtensionFieldElement x) {
		// The exponent is 1 + p + ... + p^11, and the result lies in F_p, so only the F_p part of
		// slot 0 is read. x is cloned and left unchanged.
		return get(exponentiate(x.clone(), q.subtract(BigInteger.ONE).divide(p.subtract(BigInteger.ONE))), 0).a0;
	}

	/**
	 * The Legendre symbol of the norm, which is x^((q - 1) / 2).
	 */
	int getQuadraticCharacter(SexticExtensionFieldElement x) {
		// (q - 1) / 2 = ((q - 1) / (p - 1)) * ((p - 1) / 2), so Euler's criterion on the norm
		// gives the same sign.
		return getNorm(x).getQuadraticCharacter();
	}

	SexticExtensionFieldElement squareRoot(SexticExtensionFieldElement x) {
		return squareRoot(x, false);
	}

	/**
	 * Tonelli-Shanks with the non-square w: q - 1 = 2^s * t with t odd, and r^2 = x * b holds
	 * throughout while b is brought to one. Returns null for a non-square unless skipCheck.
	 */
	SexticExtensionFieldElement squareRoot(SexticExtensionFieldElement x, boolean skipCheck) {
		// A zero x has character 0, passes this check and comes back zero, since r starts as zero.
		if (!skipCheck && getQuadraticCharacter(x) < 0) {
			return null;
		}
		// s counts the trailing zero bits of q - 1; it is at least 1 because q is odd.
		final int s = q.subtract(BigInteger.ONE).getLowestSetBit();
		// q = 2^s * t + 1, so shifting q right by s drops the final one and gives t.
		final BigInteger t = q.shiftRight(s);
		// c = w^t has order 2^s.
		final SexticExtensionFieldElement c = exponentiate(multiplyByAdjointRoot(getOne()), t);
		// y = x^((t - 1) / 2) gives r = x^((t + 1) / 2) and b = x^t with one exponentiation.
		final SexticExtensionFieldElement y = exponentiate(x.clone(), t.shiftRight(1));
		// r = y * x = x^((t + 1) / 2); the out-of-place form keeps y for the next line.
		final SexticExtensionFieldElement r = multiplyOutOfPlace(y, x);
		// b = r * y = x^t, so r^2 = x * b from the start.
		final SexticExtensionFieldElement b = multiplyOutOfPlace(r, y);
		// With s = 1 the loop is empty and r is returned as it is.
		for (int k = s - 2; k >= 0; k--) {
			// b^(2^k) is -1 here, or one; g^2 has order 2^(k + 1) and turns -1 into one.
			if (!exponentiateByPowerOf2(b.clone(), k).isOne()) {
				final SexticExtensionFieldElement g = exponentiateByPowerOf2(c.clone(), s - k - 2);
				// r must take g before square(g) below overwrites g with g^2; (r * g)^2 = x * (b *
				// g^2) keeps the invariant.
				multiply(r, g);
				multiply(b, square(g));
			}
		}
		return r;
	}

	BigInteger[][] toBigIntegers(SexticExtensionFieldElement x) {
		final BigInteger[][] result = new BigInteger[6][];
		for (int i = 0; i < 6; i++) {
			result[i] = get(x, i).toBigIntegers();
		}
		return result;
	}

	/**
	 * x * w: the coefficients move up one, and w^6 = xi.
	 */
	SexticExtensionFieldElement multiplyByAdjointRoot(SexticExtensionFieldElement x) {
		// top is taken before the shift overwrites slot 5, so [c0..c5] becomes [c5*xi, c0, c1, c2,
		// c3, c4]. System.arraycopy copies overlapping ranges as if through a temporary array.
		final QuadraticExtensionFieldElement top = get(x, 5).multiply(nonResidue);
		System.arraycopy(x.values, 0, x.values, 1, 5);
		x.values[0] = top;
		return x;
	}

	/**
	 * x * (x0 + a2*w^2 + a3*w^3).
	 */
	SexticExtensionFieldElement multiplyDenseSparse023(SexticExtensionFieldElement x, PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a2, PrimeCharacteristicFieldElement a3) {
		final QuadraticExtensionFieldElement zero = base.getZero();
		// Runs the full 36-product multiply on the sparse element; the zero slots are not skipped.
		return multiply(x, newElement(x0, zero, a2, a3, zero, zero));
	}

	SexticExtensionFieldElement multiplySparse023(SexticExtensionFieldElement x, PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a2, PrimeCharacteristicFieldElement a3) {
		return multiplyDenseSparse023(x, x0, a2, a3);
	}

	SexticExtensionFieldElement multiplyDenseSparse023(SexticExtensionFieldElement x, ExtensionFieldElement that) {
		// Reads slots 0, 2 and 3 of that and ignores the rest.
		return multiplyDenseSparse023(x, that.getValue(0), that.getValue(2), that.getValue(3));
	}

	SexticExtensionFieldElement multiplySparse023(SexticExtensionFieldElement x, ExtensionFieldElement that) {
		return multiplyDenseSparse023(x, that);
	}

	/**
	 * x * (x0 + a3*w^3 + a4*w^4).
	 */
	SexticExtensionFieldElement multiplyDenseSparse034(SexticExtensionFieldElement x, PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a3, PrimeCharacteristicFieldElement a4) {
		final QuadraticExtensionFieldElement zero = base.getZero();
		return multiply(x, newElement(x0, zero, zero, a3, a4, zero));
	}

	SexticExtensionFieldElement multiplySparse034(SexticExtensionFieldElement x, PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a3, PrimeCharacteristicFieldElement a4) {
		return multiplyDenseSparse034(x, x0, a3, a4);
	}

	SexticExtensionFieldElement multiplyDenseSparse034(SexticExtensionFieldElement x, ExtensionFieldElement that) {
		// Reads slots 0, 3 and 4 of that and ignores the rest.
		return multiplyDenseSparse034(x, that.getValue(0), that.getValue(3), that.getValue(4));
	}

	SexticExtensionFieldElement multiplySparse034(SexticExtensionFieldElement x, ExtensionFieldElement that) {
		return multiplyDenseSparse034(x, that);
	}

	/**
	 * x^2 for x with x^(p^6 + 1) = 1.
	 */
	SexticExtensionFieldElement squareUni(SexticExtensionFieldElement x) {
		// Uses the general square, which gives x^2 for any x.
		return square(x);
	}

	/**
	 * x^e for x with x^(p^6 + 1) = 1, whose inverse is its conjugate.
	 */
	SexticExtensionFieldElement exponentiateUni(SexticExtensionFieldElement x, BigInteger exponent) {
		// A negative exponent conjugates x in place instead of inverting it, which gives x^-1 only
		// under the stated condition on x.
		return exponent.signum() < 0 ? exponentiate(conjugate(x), exponent.negate()) : exponentiate(x, exponent);
	}
}
