/*
 * Checks each width that GenericFieldSelector lists: its bit length, its word count, round trips
 * through BigInteger, unsigned bytes and ints, and its zero and one. It then checks that a prime
 * above 640 bits is rejected and that PrimeFieldElement arithmetic and the Legendre symbol work
 * mod 107.
 */
package iaik.security.ec.math.field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class PrimeFieldTest {

	@Test
	public void selectorGivesEachWidthForItsWordCount() {
		for (int bits : GenericFieldSelector.sizes) {
			// Passes bits / 32 words, for example 8 for 256, while the element checked below holds
			// one word more, 9.
			final GenericFieldSelector.FieldSpec spec = GenericFieldSelector.select(bits / 32, bits);
			assertEquals(bits, spec.getBitLength());
			// The top bit of the low word is set, so a sign slip shows.
			final BigInteger value = BigInteger.ONE.shiftLeft(bits - 1).add(BigInteger.valueOf(0x89abcdefL));
			final AbstractFieldElement element = spec.fromBigInteger(value);
			assertEquals(bits / 32 + 1, element.values.length);
			// 0x89abcdef is negative as a Java int, so this holds only if the low word keeps the
			// exact bit pattern.
			assertEquals(0x89abcdef, element.values[0]);
			assertEquals(value, element.toBigInteger());
			// Unsigned big-endian: the top byte, 0x80, goes in without a sign byte.
			final byte[] bytes = value.toByteArray();
			assertEquals(value, spec.fromBytes(Arrays.copyOfRange(bytes, 1, bytes.length)).toBigInteger());
			assertEquals(value, spec.fromInts(element.values.clone()).toBigInteger());
			assertArrayEquals(spec.fromBigInteger(BigInteger.ZERO).values, spec.zero().values);
			assertArrayEquals(spec.fromBigInteger(BigInteger.ONE).values, spec.one().values);
		}
	}

	@Test(expected = RuntimeException.class)
	public void primeOfMoreThan640BitsThrows() {
		// 2^641 has 642 bits, so any prime above it has more than 640.
		new PrimeField(BigInteger.ONE.shiftLeft(641).nextProbablePrime());
	}

	@Test
	public void arithmeticIsModP() {
		final PrimeField field = new PrimeField(BigInteger.valueOf(107));
		final PrimeFieldElement a = field.newElement(BigInteger.valueOf(200));
		final PrimeFieldElement b = field.newElement(BigInteger.valueOf(-5));
		// 200 mod 107 = 93 and -5 mod 107 = 102; then 93 + 102 = 195 = 88 mod 107, and -93 = 14.
		assertEquals(BigInteger.valueOf(93), a.toBigInteger());
		assertEquals(BigInteger.valueOf(88), a.add(b).toBigInteger());
		assertEquals(BigInteger.valueOf(93 * 102 % 107), a.multiply(b).toBigInteger());
		assertEquals(BigInteger.valueOf(14), a.negate().toBigInteger());
		// 4 = 2^2 is a square, -1 is not because 107 = 3 mod 4, and zero gives 0.
		assertEquals(1, field.newElement(BigInteger.valueOf(4)).getQuadraticCharacter());
		assertEquals(-1, field.newElement(BigInteger.ONE.negate()).getQuadraticCharacter());
		assertEquals(0, field.getZero().getQuadraticCharacter());
	}
}
