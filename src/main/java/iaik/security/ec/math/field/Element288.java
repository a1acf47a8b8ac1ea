/*
 * BigInteger or byte input fills ten words, one more than 288 bits need; an int[] is kept itself.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A 288-bit element in 288 / 32 + 1 = 10 words.
 */
final class Element288 extends AbstractFieldElement {

	Element288(BigInteger value) {
		super(value, 10);
	}

	Element288(byte[] values) {
		super(values, 10);
	}

	Element288(int[] values) {
		super(values);
	}
}
