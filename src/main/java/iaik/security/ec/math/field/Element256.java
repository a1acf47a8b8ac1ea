/*
 * BigInteger or byte input fills nine words, one more than 256 bits need; an int[] is kept itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 256-bit element in 256 / 32 + 1 = 9 words.
 */
final class Element256 extends AbstractFieldElement {

	Element256(BigInteger value) {
		super(value, 9);
	}

	Element256(byte[] values) {
		super(values, 9);
	}

	Element256(int[] values) {
		super(values);
	}
}
