/*
 * BigInteger or byte input fills thirteen words, one more than 384 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 384-bit element in 384 / 32 + 1 = 13 words.
 */
final class Element384 extends AbstractFieldElement {

	Element384(BigInteger value) {
		super(value, 13);
	}

	Element384(byte[] values) {
		super(values, 13);
	}

	Element384(int[] values) {
		super(values);
	}
}
