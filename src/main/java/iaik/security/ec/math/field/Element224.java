/*
 * BigInteger or byte input fills eight words, one more than 224 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 224-bit element in 224 / 32 + 1 = 8 words.
 */
final class Element224 extends AbstractFieldElement {

	Element224(BigInteger value) {
		super(value, 8);
	}

	Element224(byte[] values) {
		super(values, 8);
	}

	Element224(int[] values) {
		super(values);
	}
}
