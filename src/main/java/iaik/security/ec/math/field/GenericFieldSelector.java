/*
 * Maps a requested word count onto one of sixteen fixed-width field specifications and builds
 * elements of that width. select multiplies the count by 32 and checks ascending thresholds from
 * 160 to 640 bits. It returns the singleton enum for the first width that fits, or throws above
 * 640. Each enum implements FieldSpec by forwarding zero, one, fromInts, fromBytes and
 * fromBigInteger to its own typed factories, which construct the matching ElementN class. The zero
 * and one factories allocate an int array one word longer than the width divided by 32, and one
 * sets slot 0 to 1.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

final class GenericFieldSelector {

	/**
	 * These sixteen widths run from 160 to 640 in steps of 32. They are the thresholds select
	 * tests, in the same order, and the values the enums report from getBitLength, so keep all
	 * three aligned if a width is added.
	 */
	static final int[] sizes = {160, 192, 224, 256, 288, 320, 352, 384, 416, 448, 480, 512, 544,
		576, 608, 640};

	/**
	 * Returns the smallest supported width at or above numInts times 32. Since that product is
	 * always a multiple of 32, each numInts from 5 to 20 hits its threshold exactly: numInts 7
	 * gives 224 and Field224, and numInts 8 gives 256 and Field256. Any numInts of 5 or less,
	 * including zero or a negative value, gives at most 160 bits and so Field160. From numInts 21
	 * on, the product is 672 or more and the method throws.
	 */
	static FieldSpec select(int numInts, int numBits) {
		// Integer.SIZE is 32, so this is the bit capacity of numInts 32-bit words.
		final int bitLength = numInts * Integer.SIZE;
		// The thresholds are tested in ascending order, so the first branch that holds is the
		// tightest fit. Reordering them would return wider fields than needed.
		if (bitLength <= 160) {
			return Field160.INSTANCE;
		} else if (bitLength <= 192) {
			return Field192.INSTANCE;
		} else if (bitLength <= 224) {
			return Field224.INSTANCE;
		} else if (bitLength <= 256) {
			return Field256.INSTANCE;
		} else if (bitLength <= 288) {
			return Field288.INSTANCE;
		} else if (bitLength <= 320) {
			return Field320.INSTANCE;
		} else if (bitLength <= 352) {
			return Field352.INSTANCE;
		} else if (bitLength <= 384) {
			return Field384.INSTANCE;
		} else if (bitLength <= 416) {
			return Field416.INSTANCE;
		} else if (bitLength <= 448) {
			return Field448.INSTANCE;
		} else if (bitLength <= 480) {
			return Field480.INSTANCE;
		} else if (bitLength <= 512) {
			return Field512.INSTANCE;
		} else if (bitLength <= 544) {
			return Field544.INSTANCE;
		} else if (bitLength <= 576) {
			return Field576.INSTANCE;
		} else if (bitLength <= 608) {
			return Field608.INSTANCE;
		} else if (bitLength <= 640) {
			return Field640.INSTANCE;
		} else {
			throw new RuntimeException("dont use generic integers, please "
					+ "(tried to use " + bitLength + " bits)");
		}
	}

	/**
	 * Singleton specification for 160-bit elements: the enum guarantees a single INSTANCE. select
	 * returns it whenever numInts is 5 or less.
	 */
	private enum Field160 implements FieldSpec {
		INSTANCE;

		@Override
		public int getBitLength() {
			return 160;
		}

		/**
		 * The typed factories return Element160 directly; the FieldSpec overrides below call them
		 * and widen the result to AbstractFieldElement. Arguments go to the Element160 constructor
		 * unchanged, so any length or range rules are enforced there, not here.
		 */
		public Element160 newElement(BigInteger value) {
			return new Element160(value);
		}

		public Element160 newElement(byte[] values) {
			return new Element160(values);
		}

		public Element160 newElement(int[] values) {
			return new Element160(values);
		}

		/**
		 * A fresh six-int array is allocated on every call, so each returned one is a distinct
		 * object. Slot 0 holds 1, and Java's default initialisation leaves the other five slots
		 * zero.
		 */
		public Element160 newOne() {
			// Six slots is 160 / 32 = 5 words plus one, the same length newZero uses. Both
			// factories must agree if the length is ever changed.
			final int[] values = new int[6];
			values[0] = 1;
			return new Element160(values);
		}

		/**
		 * Java zero-fills new int arrays, so this six-slot array already represents zero.
		 */
		public Element160 newZero() {
			return new Element160(new int[6]);
		}

		/**
		 * The five FieldSpec overrides only delegate to the typed factories, so any change to how
		 * elements are built belongs in newElement, newOne and newZero.
		 */
		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		/**
		 * The int[] parameter type selects the newElement(int[]) overload; fromBytes and
		 * fromBigInteger select their overloads the same way, by static type.
		 */
		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}

	}

	/**
	 * Built like Field160, but for 192 bits. select returns it when numInts is 6, and its zero and
	 * one arrays hold seven ints (6 words plus one).
	 */
	private enum Field192 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 192;
		}

		public Element192 newElement(BigInteger value) {
			return new Element192(value);
		}

		public Element192 newElement(byte[] values) {
			return new Element192(values);
		}

		public Element192 newElement(int[] values) {
			return new Element192(values);
		}

		/**
		 * The array length of 7 here must match newZero, since both fix the word count handed to
		 * Element192.
		 */
		public Element192 newOne() {
			final int[] values = new int[7];
			values[0] = 1;
			return new Element192(values);
		}

		public Element192 newZero() {
			return new Element192(new int[7]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 7. The 224-bit width is 7 words, so newOne and newZero use eight-int
	 * arrays.
	 */
	private enum Field224 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 224;
		}

		public Element224 newElement(BigInteger value) {
			return new Element224(value);
		}

		public Element224 newElement(byte[] values) {
			return new Element224(values);
		}

		public Element224 newElement(int[] values) {
			return new Element224(values);
		}

		public Element224 newOne() {
			final int[] values = new int[8];
			values[0] = 1;
			return new Element224(values);
		}

		public Element224 newZero() {
			return new Element224(new int[8]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 8. At 256 bits that is 8 words, giving nine-int arrays for zero and one.
	 */
	private enum Field256 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 256;
		}

		public Element256 newElement(BigInteger value) {
			return new Element256(value);
		}

		public Element256 newElement(byte[] values) {
			return new Element256(values);
		}

		public Element256 newElement(int[] values) {
			return new Element256(values);
		}

		public Element256 newOne() {
			final int[] values = new int[9];
			values[0] = 1;
			return new Element256(values);
		}

		public Element256 newZero() {
			return new Element256(new int[9]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 9. At 288 bits that is 9 words, giving ten-int arrays.
	 */
	private enum Field288 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 288;
		}

		public Element288 newElement(BigInteger value) {
			return new Element288(value);
		}

		public Element288 newElement(byte[] values) {
			return new Element288(values);
		}

		public Element288 newElement(int[] values) {
			return new Element288(values);
		}

		/**
		 * As in every spec, slot 0 carries the 1 and the remaining nine slots stay zero.
		 */
		public Element288 newOne() {
			final int[] values = new int[10];
			values[0] = 1;
			return new Element288(values);
		}

		public Element288 newZero() {
			return new Element288(new int[10]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 10. At 320 bits that is 10 words, giving eleven-int arrays.
	 */
	private enum Field320 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 320;
		}

		public Element320 newElement(BigInteger value) {
			return new Element320(value);
		}

		public Element320 newElement(byte[] values) {
			return new Element320(values);
		}

		public Element320 newElement(int[] values) {
			return new Element320(values);
		}

		public Element320 newOne() {
			final int[] values = new int[11];
			values[0] = 1;
			return new Element320(values);
		}

		public Element320 newZero() {
			return new Element320(new int[11]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 11. At 352 bits that is 11 words, giving twelve-int arrays.
	 */
	private enum Field352 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 352;
		}

		public Element352 newElement(BigInteger value) {
			return new Element352(value);
		}

		public Element352 newElement(byte[] values) {
			return new Element352(values);
		}

		public Element352 newElement(int[] values) {
			return new Element352(values);
		}

		public Element352 newOne() {
			final int[] values = new int[12];
			values[0] = 1;
			return new Element352(values);
		}

		public Element352 newZero() {
			return new Element352(new int[12]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 12. At 384 bits that is 12 words, giving thirteen-int arrays.
	 */
	private enum Field384 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 384;
		}

		public Element384 newElement(BigInteger value) {
			return new Element384(value);
		}

		public Element384 newElement(byte[] values) {
			return new Element384(values);
		}

		public Element384 newElement(int[] values) {
			return new Element384(values);
		}

		public Element384 newOne() {
			final int[] values = new int[13];
			values[0] = 1;
			return new Element384(values);
		}

		public Element384 newZero() {
			return new Element384(new int[13]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 13. At 416 bits that is 13 words, giving fourteen-int arrays.
	 */
	private enum Field416 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 416;
		}

		public Element416 newElement(BigInteger value) {
			return new Element416(value);
		}

		public Element416 newElement(byte[] values) {
			return new Element416(values);
		}

		public Element416 newElement(int[] values) {
			return new Element416(values);
		}

		public Element416 newOne() {
			final int[] values = new int[14];
			values[0] = 1;
			return new Element416(values);
		}

		public Element416 newZero() {
			return new Element416(new int[14]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 14. At 448 bits that is 14 words, giving fifteen-int arrays.
	 */
	private enum Field448 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 448;
		}

		public Element448 newElement(BigInteger value) {
			return new Element448(value);
		}

		public Element448 newElement(byte[] values) {
			return new Element448(values);
		}

		public Element448 newElement(int[] values) {
			return new Element448(values);
		}

		public Element448 newOne() {
			final int[] values = new int[15];
			values[0] = 1;
			return new Element448(values);
		}

		public Element448 newZero() {
			return new Element448(new int[15]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 15. At 480 bits that is 15 words, giving sixteen-int arrays.
	 */
	private enum Field480 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 480;
		}

		public Element480 newElement(BigInteger value) {
			return new Element480(value);
		}

		public Element480 newElement(byte[] values) {
			return new Element480(values);
		}

		public Element480 newElement(int[] values) {
			return new Element480(values);
		}

		public Element480 newOne() {
			final int[] values = new int[16];
			values[0] = 1;
			return new Element480(values);
		}

		public Element480 newZero() {
			return new Element480(new int[16]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 16. At 512 bits that is 16 words, giving seventeen-int arrays.
	 */
	private enum Field512 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 512;
		}

		public Element512 newElement(BigInteger value) {
			return new Element512(value);
		}

		public Element512 newElement(byte[] values) {
			return new Element512(values);
		}

		public Element512 newElement(int[] values) {
			return new Element512(values);
		}

		public Element512 newOne() {
			final int[] values = new int[17];
			values[0] = 1;
			return new Element512(values);
		}

		public Element512 newZero() {
			return new Element512(new int[17]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 17. At 544 bits that is 17 words, giving eighteen-int arrays.
	 */
	private enum Field544 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 544;
		}

		public Element544 newElement(BigInteger value) {
			return new Element544(value);
		}

		public Element544 newElement(byte[] values) {
			return new Element544(values);
		}

		public Element544 newElement(int[] values) {
			return new Element544(values);
		}

		public Element544 newOne() {
			final int[] values = new int[18];
			values[0] = 1;
			return new Element544(values);
		}

		public Element544 newZero() {
			return new Element544(new int[18]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 18. At 576 bits that is 18 words, giving nineteen-int arrays.
	 */
	private enum Field576 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 576;
		}

		public Element576 newElement(BigInteger value) {
			return new Element576(value);
		}

		public Element576 newElement(byte[] values) {
			return new Element576(values);
		}

		public Element576 newElement(int[] values) {
			return new Element576(values);
		}

		public Element576 newOne() {
			final int[] values = new int[19];
			values[0] = 1;
			return new Element576(values);
		}

		public Element576 newZero() {
			return new Element576(new int[19]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Chosen for numInts 19. At 608 bits that is 19 words, giving twenty-int arrays.
	 */
	private enum Field608 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 608;
		}

		public Element608 newElement(BigInteger value) {
			return new Element608(value);
		}

		public Element608 newElement(byte[] values) {
			return new Element608(values);
		}

		public Element608 newElement(int[] values) {
			return new Element608(values);
		}

		public Element608 newOne() {
			final int[] values = new int[20];
			values[0] = 1;
			return new Element608(values);
		}

		public Element608 newZero() {
			return new Element608(new int[20]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * The widest specification, chosen for numInts 20. At 640 bits that is 20 words, giving
	 * twenty-one-int arrays. A numInts of 21 or more makes select throw instead of reaching here.
	 */
	private enum Field640 implements FieldSpec {
		INSTANCE;
		@Override
		public int getBitLength() {
			return 640;
		}

		public Element640 newElement(BigInteger value) {
			return new Element640(value);
		}

		public Element640 newElement(byte[] values) {
			return new Element640(values);
		}

		public Element640 newElement(int[] values) {
			return new Element640(values);
		}

		/**
		 * Each call returns a new Element640 backed by its own array, so callers never share the
		 * returned one.
		 */
		public Element640 newOne() {
			final int[] values = new int[21];
			values[0] = 1;
			return new Element640(values);
		}

		public Element640 newZero() {
			return new Element640(new int[21]);
		}

		@Override
		public AbstractFieldElement zero() {
			return newZero();
		}

		@Override
		public AbstractFieldElement one() {
			return newOne();
		}

		@Override
		public AbstractFieldElement fromInts(int[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBytes(byte[] values) {
			return newElement(values);
		}

		@Override
		public AbstractFieldElement fromBigInteger(BigInteger value) {
			return newElement(value);
		}
	}

	/**
	 * Contract that every width enum above fulfils. getBitLength reports the width select matched;
	 * the other five methods return newly constructed elements of that width, either from the
	 * constants zero and one or from an external representation.
	 */
	interface FieldSpec {
		/**
		 * For every enum shown, this equals both the threshold at which select returns it and an
		 * entry in sizes.
		 */
		int getBitLength();

		AbstractFieldElement zero();

		AbstractFieldElement one();

		/**
		 * fromInts, fromBytes and fromBigInteger accept three different input encodings, and each
		 * builds a new element of the spec's width.
		 */
		AbstractFieldElement fromInts(int[] values);

		AbstractFieldElement fromBytes(byte[] values);

		AbstractFieldElement fromBigInteger(BigInteger value);

	}

}
