/*
 * Builds the prime field for the 254-bit prime, its quadratic extension with u^2 = -1 and the
 * sextic tower with w^6 = 9 + u. It then creates two tower elements from fixed coefficients and
 * prints their product, the inverse of x with a check that x times it is one, x raised to p, and
 * the norm of x. Every call on x goes through a clone or an out-of-place method, so each printed
 * result starts from the same x.
 */
import java.math.BigInteger;

import iaik.security.ec.math.field.PrimeField;
import iaik.security.ec.math.field.QuadraticExtensionField;
import iaik.security.ec.math.field.SexticExtensionFieldElement;
import iaik.security.ec.math.field.SexticOverQuadraticTowerExtensionField;

/**
 * Builds F_p^12 = F_p^2[w]/(w^6 - (9 + u)) over F_p^2 = F_p[u]/(u^2 + 1) for the 254-bit BN prime
 * and computes with two of its elements.
 */
public class TowerExample {

	public static void main(String[] args) {
		final BigInteger p = new BigInteger("21888242871839275222246405745257275088696311157297823662689037894645226208583");
		final PrimeField fp = new PrimeField(p);
		// The non-residue -1 is reduced by newElement to p - 1, so u^2 = -1 in F_p^2.
		final QuadraticExtensionField fp2 = new QuadraticExtensionField(fp, fp.newElement(BigInteger.ONE.negate()));
		final SexticOverQuadraticTowerExtensionField fp12 = new SexticOverQuadraticTowerExtensionField(fp2,
				fp2.newElement(BigInteger.valueOf(9), BigInteger.ONE));

		// Slot i is the coefficient of w^i: x = (1 + 2u) + (3 + 4u)w + ... + (11 + 12u)w^5.
		final SexticExtensionFieldElement x = fp12.newElement(fp2.newElement(BigInteger.valueOf(1), BigInteger.valueOf(2)),
				fp2.newElement(BigInteger.valueOf(3), BigInteger.valueOf(4)), fp2.newElement(BigInteger.valueOf(5), BigInteger.valueOf(6)),
				fp2.newElement(BigInteger.valueOf(7), BigInteger.valueOf(8)), fp2.newElement(BigInteger.valueOf(9), BigInteger.valueOf(10)),
				fp2.newElement(BigInteger.valueOf(11), BigInteger.valueOf(12)));
		// p - 1 is -1 mod p, so y = -1 + w + (2 + 3u)w^3 + w^5.
		final SexticExtensionFieldElement y = fp12.newElement(fp2.newElement(p.subtract(BigInteger.ONE), BigInteger.ZERO),
				fp2.getOne(), fp2.getZero(), fp2.newElement(BigInteger.valueOf(2), BigInteger.valueOf(3)), fp2.getZero(), fp2.getOne());

		System.out.println("x           = " + x);
		System.out.println("y           = " + y);
		System.out.println("x * y       = " + x.multiplyOutOfPlace(y));
		// invert computes x^(q - 2) with q = p^12 in place, a square-and-multiply over an exponent
		// of more than 3,000 bits, hence the clone.
		final SexticExtensionFieldElement inverse = x.clone().invert();
		System.out.println("x^-1        = " + inverse);
		final SexticExtensionFieldElement check = x.multiplyOutOfPlace(inverse);
		System.out.println("x * x^-1    = " + check + ", one: " + check.isOne());
		System.out.println("x^p         = " + x.clone().applyFrobenius(1));
		System.out.println("norm of x   = " + x.getNorm());
	}
}
