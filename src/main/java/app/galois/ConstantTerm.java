/*
 * Wraps a fixed BigInteger as a Term whose degree is always 1. Equality and hashing depend only on
 * the wrapped value.
 */
package app.galois;

import java.math.BigInteger;

public final class ConstantTerm
        implements Term
{
  public final BigInteger value;

  public ConstantTerm(BigInteger value)
  {
    this.value = value;
  }

  public int degree() {
    // The degree is 1 whatever the value, so a polynomial built on this term takes its degree
    // purely from its exponents.
    return 1;
  }

  public BigInteger value()
  {
    return value;
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof ConstantTerm)) {
      return false;
    }
    ConstantTerm other = (ConstantTerm)obj;
    return value.equals(other.value);
  }

  public int hashCode() {
    return value.hashCode();
  }
}
