/*
 * BigInteger or byte input fills six words, one more than 160 bits need; an int[] is kept itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 160-bit element in 160 / 32 + 1 = 6 words.
 */
final class Element160 extends AbstractFieldElement {

	Element160(BigInteger value) {
		super(value, 6);
	}

	Element160(byte[] values) {
		super(values, 6);
	}

	Element160(int[] values) {
		super(values);
	}
}
