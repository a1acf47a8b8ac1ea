/*
 * BigInteger or byte input fills seven words, one more than 192 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 192-bit element in 192 / 32 + 1 = 7 words.
 */
final class Element192 extends AbstractFieldElement {

	Element192(BigInteger value) {
		super(value, 7);
	}

	Element192(byte[] values) {
		super(values, 7);
	}

	Element192(int[] values) {
		super(values);
	}
}
