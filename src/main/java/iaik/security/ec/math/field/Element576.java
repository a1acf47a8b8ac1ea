/*
 * BigInteger or byte input fills nineteen words, one more than 576 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 576-bit element in 576 / 32 + 1 = 19 words.
 */
final class Element576 extends AbstractFieldElement {

	Element576(BigInteger value) {
		super(value, 19);
	}

	Element576(byte[] values) {
		super(values, 19);
	}

	Element576(int[] values) {
		super(values);
	}
}
