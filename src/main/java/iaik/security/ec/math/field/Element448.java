/*
 * BigInteger or byte input fills fifteen words, one more than 448 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 448-bit element in 448 / 32 + 1 = 15 words.
 */
final class Element448 extends AbstractFieldElement {

	Element448(BigInteger value) {
		super(value, 15);
	}

	Element448(byte[] values) {
		super(values, 15);
	}

	Element448(int[] values) {
		super(values);
	}
}
