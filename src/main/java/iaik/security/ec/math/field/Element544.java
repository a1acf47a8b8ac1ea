/*
 * BigInteger or byte input fills eighteen words, one more than 544 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 544-bit element in 544 / 32 + 1 = 18 words.
 */
final class Element544 extends AbstractFieldElement {

	Element544(BigInteger value) {
		super(value, 18);
	}

	Element544(byte[] values) {
		super(values, 18);
	}

	Element544(int[] values) {
		super(values);
	}
}
