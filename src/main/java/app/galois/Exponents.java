/*
 * Holds a private copy of an int exponent array and compares instances by array contents, so equal
 * arrays give equal instances and equal hashes.
 */
package app.galois;

import java.util.Arrays;

public final class Exponents {
  public final int[] exponents;

  public Exponents(int[] source) {
    // The copy means later writes to the caller's array cannot alter this instance's equals or
    // hashCode; a null source throws here on source.length.
    exponents = new int[source.length];
    System.arraycopy(source, 0, exponents, 0, source.length);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other instanceof Exponents)) {
      Exponents that = (Exponents) other;
      return Arrays.equals(exponents, that.exponents);
    }
    return false;
  }

  public int hashCode() {
    return Arrays.hashCode(exponents);
  }
}
