/*
 * BigInteger or byte input fills eleven words, one more than 320 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 320-bit element in 320 / 32 + 1 = 11 words.
 */
final class Element320 extends AbstractFieldElement {

	Element320(BigInteger value) {
		super(value, 11);
	}

	Element320(byte[] values) {
		super(values, 11);
	}

	Element320(int[] values) {
		super(values);
	}
}
