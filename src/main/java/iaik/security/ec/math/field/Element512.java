/*
 * BigInteger or byte input fills seventeen words, one more than 512 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 512-bit element in 512 / 32 + 1 = 17 words.
 */
final class Element512 extends AbstractFieldElement {

	Element512(BigInteger value) {
		super(value, 17);
	}

	Element512(byte[] values) {
		super(values, 17);
	}

	Element512(int[] values) {
		super(values);
	}
}
