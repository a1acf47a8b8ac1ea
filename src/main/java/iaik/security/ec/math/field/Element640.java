/*
 * BigInteger or byte input fills twenty-one words, one more than 640 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 640-bit element in 640 / 32 + 1 = 21 words.
 */
final class Element640 extends AbstractFieldElement {

	Element640(BigInteger value) {
		super(value, 21);
	}

	Element640(byte[] values) {
		super(values, 21);
	}

	Element640(int[] values) {
		super(values);
	}
}
