/*
 * BigInteger or byte input fills twelve words, one more than 352 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 352-bit element in 352 / 32 + 1 = 12 words.
 */
final class Element352 extends AbstractFieldElement {

	Element352(BigInteger value) {
		super(value, 12);
	}

	Element352(byte[] values) {
		super(values, 12);
	}

	Element352(int[] values) {
		super(values);
	}
}
