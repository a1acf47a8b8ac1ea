/*
 * Checks arithmetic in F_107 extended by a root u with u^2 = -1 against hand-computed results. The
 * checks cover multiplication by the rule u^2 = beta, addition, negation and scaling by an F_107
 * element.
 */
package iaik.security.ec.math.field;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class QuadraticExtensionFieldTest {

	private final PrimeField fp = new PrimeField(BigInteger.valueOf(107));
	private final QuadraticExtensionField fp2 = new QuadraticExtensionField(fp, fp.newElement(BigInteger.ONE.negate()));

	private QuadraticExtensionFieldElement element(long a0, long a1) {
		return fp2.newElement(BigInteger.valueOf(a0), BigInteger.valueOf(a1));
	}

	@Test
	public void arithmeticFollowsUSquaredIsBeta() {
		final QuadraticExtensionFieldElement x = element(3, 5);
		final QuadraticExtensionFieldElement y = element(7, 11);
		assertEquals(element(-1, 0), element(0, 1).multiply(element(0, 1)));
		// With beta = -1, (3 + 5u)(7 + 11u) = (21 - 55) + (33 + 35)u = -34 + 68u.
		assertEquals(element(3 * 7 - 5 * 11, 3 * 11 + 5 * 7), x.multiply(y));
		assertEquals(element(10, 16), x.add(y));
		assertEquals(fp2.getZero(), x.add(x.negate()));
		assertEquals(element(6, 10), x.multiply(fp.newElement(BigInteger.valueOf(2))));
	}
}
