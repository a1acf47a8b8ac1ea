/*
 * BigInteger or byte input fills fourteen words, one more than 416 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 416-bit element in 416 / 32 + 1 = 14 words.
 */
final class Element416 extends AbstractFieldElement {

	Element416(BigInteger value) {
		super(value, 14);
	}

	Element416(byte[] values) {
		super(values, 14);
	}

	Element416(int[] values) {
		super(values);
	}
}
