/*
 * BigInteger or byte input fills twenty words, one more than 608 bits need; an int[] is kept
 * itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 608-bit element in 608 / 32 + 1 = 20 words.
 */
final class Element608 extends AbstractFieldElement {

	Element608(BigInteger value) {
		super(value, 20);
	}

	Element608(byte[] values) {
		super(values, 20);
	}

	Element608(int[] values) {
		super(values);
	}
}
