package iaik.security.ec.math.field;

import java.math.BigInteger;

/**
 * A non-negative value held in a fixed number of 32-bit words, word 0 the low one.
 */
abstract class AbstractFieldElement {

	final int[] values;

	/**
	 * Keeps the given array itself.
	 */
	AbstractFieldElement(int[] values) {
		this.values = values;
	}

	AbstractFieldElement(BigInteger value, int numInts) {
		this(new int[numInts]);
		for (int i = 0; i < numInts; i++) {
			values[i] = value.shiftRight(Integer.SIZE * i).intValue();
		}
	}

	/**
	 * values holds the value as big-endian unsigned bytes.
	 */
	AbstractFieldElement(byte[] values, int numInts) {
		this(new BigInteger(1, values), numInts);
	}

	BigInteger toBigInteger() {
		BigInteger result = BigInteger.ZERO;
		for (int i = values.length - 1; i >= 0; i--) {
			result = result.shiftLeft(Integer.SIZE).or(BigInteger.valueOf(values[i] & 0xffffffffL));
		}
		return result;
	}
}
