/*
 * Checks a degree-6 extension built on F_107[u]/(u^2 + 1) and written with a generator w, so that
 * each element holds six F_107^2 coefficients. Most checks compare one operation against an
 * equivalent combination of others: squaring against self-multiplication, Frobenius against
 * powering by p, sparse products against full products. Several checks also test that out-of-place
 * methods leave their receiver unchanged, while the in-place ones modify it and return it. The
 * fixtures x() and y() build fresh objects on each call, so they also serve as unmodified
 * reference values.
 */
package iaik.security.ec.math.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

/**
 * F_107^12 over F_107^2 = F_107[u]/(u^2 + 1), with xi = 2 + u.
 */
public class SexticOverQuadraticTowerExtensionFieldTest {

	private static final BigInteger P = BigInteger.valueOf(107);

	private final PrimeField fp = new PrimeField(P);
	private final QuadraticExtensionField fp2 = new QuadraticExtensionField(fp, fp.newElement(BigInteger.ONE.negate()));
	private final SexticOverQuadraticTowerExtensionField fp12 = new SexticOverQuadraticTowerExtensionField(fp2, q(2, 1));
	private final QuadraticExtensionFieldElement zero = fp2.getZero();
	private final QuadraticExtensionFieldElement one = fp2.getOne();
	/**
	 * Only coefficient 1 is one, so this element is the generator w itself.
	 */
	private final SexticExtensionFieldElement w = fp12.newElement(zero, one, zero, zero, zero, zero);

	private QuadraticExtensionFieldElement q(long a0, long a1) {
		return fp2.newElement(BigInteger.valueOf(a0), BigInteger.valueOf(a1));
	}

	private SexticExtensionFieldElement x() {
		return fp12.newElement(q(1, 2), q(3, 4), q(5, 6), q(7, 8), q(9, 10), q(11, 12));
	}

	private SexticExtensionFieldElement y() {
		// 106 is -1 modulo 107, so y has -1 as its constant coefficient.
		return fp12.newElement(q(106, 0), q(0, 1), q(13, 0), q(2, 3), q(0, 0), q(50, 99));
	}

	@Test
	public void makesAndReadsElements() {
		final SexticExtensionFieldElement x = x();
		assertTrue(fp12.getZero().isZero());
		assertTrue(fp12.getOne().isOne());
		assertFalse(x.isOne() || x.isZero());
		assertEquals(q(5, 6), x.getValue(2));
		assertEquals(q(11, 12), x.getValues()[5]);
		assertEquals(BigInteger.valueOf(12), ((BigInteger[][])x.toBigIntegers())[5][1]);
		assertEquals("(1 + 2*u, 3 + 4*u, 5 + 6*u, 7 + 8*u, 9 + 10*u, 11 + 12*u)", x.toString());
		final SexticExtensionFieldElement copy = x.clone();
		assertEquals(x, copy);
		assertEquals(x.hashCode(), copy.hashCode());
		copy.negate();
		assertNotEquals(x, copy);
		assertEquals(x(), x);
	}

	@Test(expected = IllegalArgumentException.class)
	public void indexOutsideZeroToFiveThrows() {
		x().getValue(6);
	}

	@Test
	public void addsAndSubtracts() {
		final SexticExtensionFieldElement x = x();
		final SexticExtensionFieldElement sum = x.addOutOfPlace(y());
		assertEquals(x(), x);
		// (1 + 2u) + (106 + 0u) = 107 + 2u, which reduces to 0 + 2u.
		assertEquals(q(0, 2), sum.getValue(0));
		assertEquals(sum, x.addOutOfPlace((GenericFieldElement)y()));
		assertEquals(x, sum.subtractOutOfPlace((GenericFieldElement)y()));
		// add works in place and returns its receiver, so x now holds the sum.
		assertSame(x, x.add(y()));
		assertEquals(sum, x);
		assertTrue(x.subtract(sum).isZero());
		assertTrue(y().negateOutOfPlace().add(y()).isZero());
		// addBase changes only the a0 part of coefficient 0: 1 + 3 = 4, so 1 + 2u becomes 4 + 2u.
		assertEquals(q(4, 2), x().addBase(fp.newElement(BigInteger.valueOf(3))).getValue(0));
	}

	@Test
	public void multipliesAndScales() {
		final SexticExtensionFieldElement x = x();
		final SexticExtensionFieldElement w5 = fp12.newElement(zero, zero, zero, zero, zero, one);
		// w * w^5 = w^6, which reduces to xi = 2 + u in coefficient 0.
		assertEquals(fp12.newElement(q(2, 1), zero, zero, zero, zero, zero), w.multiplyOutOfPlace(w5));
		final SexticExtensionFieldElement product = x.multiplyOutOfPlace(y());
		assertEquals(x(), x);
		assertEquals(product, y().multiply(x));
		// This checks distributivity: x(y + w^5) = xy + x*w^5.
		assertEquals(product.addOutOfPlace(x.multiplyOutOfPlace(w5)), x.multiplyOutOfPlace(y().add(w5)));
		assertEquals(x.multiplyOutOfPlace(x), x.squareOutOfPlace());
		assertEquals(x.addOutOfPlace(x), x.multiplyBy2OutOfPlace());
		assertEquals(x.addOutOfPlace(x).add(x), x.multiplyBy3OutOfPlace());
		// Doubling three times multiplies by 2^3 = 8.
		assertEquals(x.multiplyBy2OutOfPlace().multiplyBy2().multiplyBy2(), x.multiplyByPowerOf2OutOfPlace(3));
		assertEquals(x.multiplyBy3OutOfPlace(), x.multiplyOutOfPlace(BigInteger.valueOf(3)));
		final PrimeFieldElement two = fp.newElement(BigInteger.valueOf(2));
		assertEquals(x.multiplyBy2OutOfPlace(), x.multiplyByBaseOutOfPlace(two));
		assertEquals(x(), x);
		// multiplyByBase works in place, so x becomes 2x here, and divideBy2 below brings it back
		// to the fixture value.
		assertEquals(x.multiplyBy2OutOfPlace(), x.multiplyByBase(two));
		assertEquals(x(), x.divideBy2());
	}

	@Test
	public void invertsAndDivides() {
		final SexticExtensionFieldElement x = x();
		assertTrue(x.multiplyOutOfPlace(x.clone().invert()).isOne());
		assertEquals(x, x.multiplyOutOfPlace(y()).divide(y()));
	}

	@Test
	public void exponentiates() {
		final SexticExtensionFieldElement x = x();
		// The nonzero elements form a group of order 107^12 - 1, so any nonzero x raised to that
		// power is one.
		assertTrue(x.clone().exponentiate(P.pow(12).subtract(BigInteger.ONE)).isOne());
		assertTrue(x.clone().exponentiate(0).isOne());
		assertEquals(x.squareOutOfPlace().multiply(x), x.clone().exponentiate(BigInteger.valueOf(3)));
		// A negative exponent gives the inverse power, so x^-3 * x^3 is one.
		assertTrue(x.clone().exponentiate(-3).multiply(x).multiply(x).multiply(x).isOne());
		assertEquals(x.squareOutOfPlace().square().square(), x.clone().exponentiateByPowerOf2(3));
	}

	@Test
	public void appliesFrobeniusAndConjugates() {
		final SexticExtensionFieldElement x = x();
		assertEquals(x.clone().exponentiate(P), x.clone().applyFrobenius(1));
		assertEquals(fp12.newElement(q(1, -2), zero, zero, zero, zero, zero),
				fp12.newElement(q(1, 2), zero, zero, zero, zero, zero).applyFrobenius(13));
		assertEquals(x.clone().applyFrobenius(6), x.clone().conjugate());
		// For this x, conjugate(3) negates the coefficients at odd indices 1, 3 and 5 and keeps
		// the even ones.
		assertEquals(fp12.newElement(q(1, 2), q(-3, -4), q(5, 6), q(-7, -8), q(9, 10), q(-11, -12)), x.clone().conjugate(3));
		// conjugate(1) on a product matches the second Frobenius power applied to each factor and
		// then multiplied.
		assertEquals(x.clone().applyFrobenius(2).multiply(y().applyFrobenius(2)), x.multiplyOutOfPlace(y()).conjugate(1));
	}

	@Test
	public void normAndQuadraticCharacter() {
		final SexticExtensionFieldElement x = x();
		// The norm is multiplicative, so N(xy) = N(x)N(y).
		assertEquals(x.getNorm().multiply(y().getNorm()), x.multiplyOutOfPlace(y()).getNorm());
		// The norm of an element of F_p is its 12th power.
		assertEquals(fp.newElement(BigInteger.valueOf(3).pow(12)), fp12.newElement(q(3, 0), zero, zero, zero, zero, zero).getNorm());
		assertEquals(1, x.squareOutOfPlace().getQuadraticCharacter());
		assertEquals(-1, w.getQuadraticCharacter());
		assertEquals(0, fp12.getZero().getQuadraticCharacter());
	}

	@Test
	public void takesSquareRoots() {
		final SexticExtensionFieldElement square = x().multiply(y()).square();
		// Any root is accepted; only its square is compared.
		final SexticExtensionFieldElement root = square.squareRoot();
		assertEquals(square, root.squareOutOfPlace());
		assertEquals(square, square.squareRoot(true).square());
		// This confirms that squareRoot left its receiver unchanged.
		assertEquals(x().multiply(y()).square(), square);
		// w^2 takes every correction step of Tonelli-Shanks.
		assertEquals(w.squareOutOfPlace(), w.squareOutOfPlace().squareRoot().square());
		assertNull(w.squareRoot());
		assertTrue(fp12.getZero().squareRoot().isZero());
	}

	@Test
	public void pairingHelpers() {
		final SexticExtensionFieldElement x = x();
		// multiplyByAdjointRoot gives the same result as a full product with w.
		assertEquals(x.multiplyOutOfPlace(w), x().multiplyByAdjointRoot());
		// s023 has nonzero coefficients only at indices 0, 2 and 3; s034 has them only at indices
		// 0, 3 and 4.
		final SexticExtensionFieldElement s023 = fp12.newElement(q(1, 2), zero, q(3, 4), q(5, 6), zero, zero);
		final SexticExtensionFieldElement s034 = fp12.newElement(q(1, 2), zero, zero, q(3, 4), q(5, 6), zero);
		final SexticExtensionFieldElement p023 = x.multiplyOutOfPlace(s023);
		final SexticExtensionFieldElement p034 = x.multiplyOutOfPlace(s034);
		assertEquals(p023, x().multiplyDenseSparse023(q(1, 2), q(3, 4), q(5, 6)));
		assertEquals(p023, x().multiplySparse023(q(1, 2), q(3, 4), q(5, 6)));
		assertEquals(p023, x().multiplyDenseSparse023(s023));
		assertEquals(p023, x().multiplySparse023(s023));
		assertEquals(p034, x().multiplyDenseSparse034(q(1, 2), q(3, 4), q(5, 6)));
		assertEquals(p034, x().multiplySparse034(q(1, 2), q(3, 4), q(5, 6)));
		assertEquals(p034, x().multiplyDenseSparse034(s034));
		assertEquals(p034, x().multiplySparse034(s034));
		// The sparse routine also works when the dense operand is itself sparse, giving s023
		// squared.
		assertEquals(s023.squareOutOfPlace(), s023.clone().multiplySparse023(s023));
		// x^(p^6 - 1) has x^(p^6 + 1) = 1.
		final SexticExtensionFieldElement uni = x.clone().conjugate().divide(x);
		assertEquals(uni.squareOutOfPlace(), uni.clone().squareUni());
		// exponentiateUni must match general exponentiation for a negative exponent, which for
		// such an element is a conjugate power.
		assertEquals(uni.clone().exponentiate(-5), uni.clone().exponentiateUni(BigInteger.valueOf(-5)));
		assertEquals(uni.clone().exponentiate(7), uni.clone().exponentiateUni(BigInteger.valueOf(7)));
	}
}
