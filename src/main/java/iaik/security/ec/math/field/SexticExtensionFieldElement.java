/*
 * Represents an element of a degree-six extension as six base-field components. Almost every
 * operation is routed to the owning SexticOverQuadraticTowerExtensionField, with this element
 * passed as the first operand. The field computes arithmetic, inversion, Frobenius maps, norms,
 * square roots and the sparse multiplications. Only component access, the isOne and isZero tests,
 * hashing, equality, cloning and printing are answered locally from the six components. Methods
 * ending in OutOfPlace call separately named field methods from their plain counterparts, so the
 * difference between each pair is defined in the field.
 */
package iaik.security.ec.math.field;

import java.math.BigInteger;

public final class SexticExtensionFieldElement  extends AbstractExtensionFieldElement {

	/**
	 * Held by reference: clone passes the same field to the copy, and equals compares it before
	 * any component.
	 */
	private final SexticOverQuadraticTowerExtensionField field;
	/**
	 * Expected to hold six entries, with index 0 being the component isOne tests for one. It is
	 * package-private, so code in this package can reach the components without getValue.
	 */
	final PrimeCharacteristicFieldElement[] values;

	/**
	 * The array is stored as given, not copied, so later writes to it by the caller change this
	 * element.
	 */
	SexticExtensionFieldElement(SexticOverQuadraticTowerExtensionField field, PrimeCharacteristicFieldElement[] values) {
		this.field = field;
		this.values = values;
	}

	/**
	 * All six slots start null. They must be filled before hashCode, equals, clone or toString is
	 * called, since each of those dereferences the slots.
	 */
	SexticExtensionFieldElement(SexticOverQuadraticTowerExtensionField field) {
		this.field = field;
		this.values = new PrimeCharacteristicFieldElement[6];
	}

	/**
	 * Builds a new array on every call, but it holds the same six component objects, not clones of
	 * them.
	 */
	@Override
	public GenericFieldElement[] getValues(){
		return new GenericFieldElement[]{this.values[0], this.values[1], this.values[2], this.values[3], this.values[4], this.values[5]};}

	/**
	 * An index outside 0 to 5 raises IllegalArgumentException rather than
	 * ArrayIndexOutOfBoundsException. The returned component is the stored object itself.
	 */
	@Override
	public PrimeCharacteristicFieldElement getValue(int index) {
		if (index < 0 || index >= 6) {
			throw new IllegalArgumentException("Index is out of bounds.");
		} else {
			return this.values[index];
		}
	}

	@Override
	public SexticExtensionFieldElement invert() {return this.field.invert(this);}

	/**
	 * Multiplication by a GenericFieldElement and by a BigInteger go to different field overloads,
	 * chosen by the static type of rhs.
	 */
	@Override
	public SexticExtensionFieldElement multiply(GenericFieldElement rhs){return this.field.multiply(this, rhs);}

	@Override
	public SexticExtensionFieldElement multiplyOutOfPlace(GenericFieldElement rhs) {return this.field.multiplyOutOfPlace(this, rhs);}

	@Override
	public SexticExtensionFieldElement multiply(BigInteger rhs){return this.field.multiply(this, rhs);}

	@Override
	public SexticExtensionFieldElement multiplyOutOfPlace(BigInteger rhs) {return this.field.multiplyOutOfPlace(this, rhs);}

	/**
	 * The cast requires rhs to be a PrimeFieldElement at run time, or a ClassCastException is
	 * thrown. The cast's static type also picks the field's overload for base-field operands.
	 */
	@Override
	public SexticExtensionFieldElement multiplyByBase(GenericFieldElement rhs) {return this.field.multiply(this, (PrimeFieldElement)rhs);}

	@Override
	public PrimeCharacteristicFieldElement multiplyByBaseOutOfPlace(GenericFieldElement rhs) { return this.field.multiplyOutOfPlace(this, (PrimeFieldElement)rhs);}

	@Override
	public SexticExtensionFieldElement square() {
		return this.field.square(this);
	}

	@Override
	public SexticExtensionFieldElement squareOutOfPlace() {
		return this.field.squareOutOfPlace(this);
	}

	@Override
	public SexticExtensionFieldElement multiplyBy2() {
		return this.field.multiplyBy2(this);
	}

	@Override
	public SexticExtensionFieldElement multiplyBy2OutOfPlace() {
		return this.field.multiplyBy2OutOfPlace(this);
	}

	@Override
	public SexticExtensionFieldElement multiplyBy3() {
		return this.field.multiplyBy3(this);
	}

	@Override
	public SexticExtensionFieldElement multiplyBy3OutOfPlace() {
		return this.field.multiplyBy3OutOfPlace(this);
	}

	@Override
	public SexticExtensionFieldElement multiplyByPowerOf2(int shift) {
		return this.field.multiplyByPowerOf2(this, shift);
	}

	@Override
	public SexticExtensionFieldElement multiplyByPowerOf2OutOfPlace(int shift) {
		return this.field.multiplyByPowerOf2OutOfPlace(this, shift);
	}


	@Override
	public SexticExtensionFieldElement negate() {
		return this.field.negate(this);
	}

	@Override
	public SexticExtensionFieldElement negateOutOfPlace() {
		return this.field.negateOutOfPlace(this);
	}

	@Override
	public SexticExtensionFieldElement add(GenericFieldElement rhs) {
		return this.field.add(this, rhs);
	}

	/**
	 * Casting to PrimeCharacteristicFieldElement selects the field's addOutOfPlace overload for
	 * that type. An rhs that is not a PrimeCharacteristicFieldElement fails with
	 * ClassCastException.
	 */
	@Override
	public SexticExtensionFieldElement addOutOfPlace(GenericFieldElement rhs) {
		return this.field.addOutOfPlace(this, (PrimeCharacteristicFieldElement)rhs);
	}

	@Override
	public SexticExtensionFieldElement addOutOfPlace(PrimeCharacteristicFieldElement rhs) {
		return this.field.addOutOfPlace(this, rhs);
	}

	@Override
	public SexticExtensionFieldElement addOutOfPlace(ExtensionFieldElement rhs) {
		return this.field.addOutOfPlace(this, rhs);
	}

	@Override
	public SexticExtensionFieldElement addBase(GenericFieldElement rhs) {
		// Calls a static helper on the field class rather than going through this.field, with rhs
		// cast to PrimeFieldElement.
		return SexticOverQuadraticTowerExtensionField.addBaseElement(this, (PrimeFieldElement)rhs);
	}

	@Override
	public SexticExtensionFieldElement subtract(GenericFieldElement rhs) {return this.field.subtract(this, rhs);}

	@Override
	public SexticExtensionFieldElement subtractOutOfPlace(GenericFieldElement rhs) {
		return this.field.subtractOutOfPlace(this, rhs);
	}

	@Override
	public SexticExtensionFieldElement subtractOutOfPlace(ExtensionFieldElement rhs) {
		return this.field.subtractOutOfPlace(this, rhs);
	}

	@Override
	public SexticExtensionFieldElement subtractOutOfPlace(PrimeCharacteristicFieldElement rhs) {return this.field.subtractOutOfPlace(this, rhs);}

	@Override
	public SexticExtensionFieldElement conjugate() {
		return this.field.conjugate(this);
	}

	@Override
	public SexticExtensionFieldElement divide(GenericFieldElement rhs) {
		return this.field.divide(this, rhs);
	}

	@Override
	public SexticExtensionFieldElement divideBy2() {
		return this.field.divideBy2(this);
	}

	@Override
	public SexticExtensionFieldElement squareRoot() {return this.field.squareRoot(this);}

	@Override
	public SexticExtensionFieldElement squareRoot(boolean skipCheck) {return field.squareRoot(this, skipCheck);}

	@Override
	public SexticExtensionFieldElement exponentiate(BigInteger exponent) {
		return this.field.exponentiate(this, exponent);
	}

	@Override
	public SexticExtensionFieldElement exponentiate(int exponent) {
		return this.field.exponentiate(this, exponent);
	}

	@Override
	public SexticExtensionFieldElement exponentiateByPowerOf2(int log2Exponent) {
		return this.field.exponentiateByPowerOf2(this, log2Exponent);
	}

	/**
	 * The norm is computed by the field and returned as a PrimeFieldElement, not as a sextic
	 * element.
	 */
	@Override
	public PrimeFieldElement getNorm() {return this.field.getNorm(this);}

	@Override
	public boolean isOne() {
		// One means component 0 is one and components 1 to 5 are zero; && stops at the first test
		// that fails.
		return this.values[0].isOne() && this.values[1].isZero() && this.values[2].isZero() && this.values[3].isZero() && this.values[4].isZero()  && this.values[5].isZero();
	}

	@Override
	public boolean isZero() {
		// Zero requires all six components to be zero, checked in index order.
		return this.values[0].isZero() && this.values[1].isZero() && this.values[2].isZero() && this.values[3].isZero() && this.values[4].isZero()  && this.values[5].isZero();
	}

	@Override
	public Object toBigIntegers() {return this.field.toBigIntegers(this);}

	@Override
	public SexticOverQuadraticTowerExtensionField getField() {return this.field;}

	@Override
	public SexticExtensionFieldElement multiplyByAdjointRoot() {return this.field.multiplyByAdjointRoot(this);}

	/**
	 * Passes x0, a2 and a3 as three separate components to the field routine of the same name. The
	 * overloads further down that take an ExtensionFieldElement pass a whole element instead.
	 */
	public SexticExtensionFieldElement multiplyDenseSparse023(PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a2, PrimeCharacteristicFieldElement a3) {return this.field.multiplyDenseSparse023(this,x0,a2,a3);}

	public SexticExtensionFieldElement multiplySparse023(PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a2, PrimeCharacteristicFieldElement a3) {return this.field.multiplySparse023(this,x0,a2,a3);}

	public SexticExtensionFieldElement multiplyDenseSparse034(PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a3, PrimeCharacteristicFieldElement a4) {return this.field.multiplyDenseSparse034(this,x0,a3,a4);}

	public SexticExtensionFieldElement multiplySparse034(PrimeCharacteristicFieldElement x0, PrimeCharacteristicFieldElement a3, PrimeCharacteristicFieldElement a4) {return this.field.multiplySparse034(this,x0,a3,a4);}

	public SexticExtensionFieldElement multiplyDenseSparse023(ExtensionFieldElement that) {return this.field.multiplyDenseSparse023(this,that);}

	public SexticExtensionFieldElement multiplySparse023(ExtensionFieldElement that) {return this.field.multiplySparse023(this,that);}

	public SexticExtensionFieldElement multiplyDenseSparse034(ExtensionFieldElement that) {return this.field.multiplyDenseSparse034(this,that);}

	public SexticExtensionFieldElement multiplySparse034(ExtensionFieldElement that) {return this.field.multiplySparse034(this,that);}

	@Override
	public SexticExtensionFieldElement conjugate(int power) {return this.field.conjugate(this,power);}

	@Override
	public SexticExtensionFieldElement applyFrobenius(int power) {return this.field.applyFrobenius(this,power);}

	/**
	 * squareUni and exponentiateUni call their own field routines, separate from square and
	 * exponentiate.
	 */
	public SexticExtensionFieldElement squareUni() {return this.field.squareUni(this);}

	public SexticExtensionFieldElement exponentiateUni(BigInteger exponent) {return this.field.exponentiateUni(this,exponent);}


	@Override
	public int getQuadraticCharacter() {return this.field.getQuadraticCharacter(this);}

	@Override
	public int hashCode() {
		// The shifts by 24, 20, 16, 12, 8, 4 and 0 bind tighter than ^, so each term is shifted
		// before the seven are XORed. Elements that are equal under equals share an equal field
		// and equal components, so they hash alike if the component hashes agree with their
		// equals.
		return this.field.hashCode() << 24 ^ this.values[0].hashCode() << 20 ^ this.values[1].hashCode() << 16 ^ this.values[2].hashCode() << 12 ^ this.values[3].hashCode() << 8 ^ this.values[4].hashCode() << 4 ^ this.values[5].hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Checks run in this order: identity, then exact class, then field equality, then each of
		// the six components. A null argument or any other class gives false.
		if (o == this) {
			return true;
		} else if (o != null && o.getClass() == SexticExtensionFieldElement.class) {
			SexticExtensionFieldElement that = (SexticExtensionFieldElement)o;
			if (!this.field.equals(that.field)) {
				return false;
			} else {
				return this.values[0].equals(that.values[0]) && this.values[1].equals(that.values[1]) && this.values[2].equals(that.values[2]) && this.values[3].equals(that.values[3]) && this.values[4].equals(that.values[4])  && this.values[5].equals(that.values[5]);
			}
		} else {
			return false;
		}
	}

	@Override
	public SexticExtensionFieldElement clone() {
		// The copy gets a new array holding clones of each component, while the field reference is
		// shared.
		return new SexticExtensionFieldElement(this.field, new PrimeCharacteristicFieldElement[]{this.values[0].clone(), this.values[1].clone(), this.values[2].clone(), this.values[3].clone(), this.values[4].clone(),this.values[5].clone()});
	}

	@Override
	public String toString() {
		// Prints the six components in index order, as (a0, a1, a2, a3, a4, a5), using each
		// component's toString.
		return "(" + this.values[0] + ", " + this.values[1] + ", " + this.values[2] + ", " + this.values[3] + ", " + this.values[4] + ", " + this.values[5] + ")";
	}
}
