/*
 * BigInteger or byte input fills sixteen words, one more than 480 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 480-bit element in 480 / 32 + 1 = 16 words.
 */
final class Element480 extends AbstractFieldElement {

	Element480(BigInteger value) {
		super(value, 16);
	}

	Element480(byte[] values) {
		super(values, 16);
	}

	Element480(int[] values) {
		super(values);
	}
}
