/*
 * Validates an exponent list and wraps it as an IrreduciblePolynomial whose term is the shared
 * constant two.
 */
package app.galois;

import java.math.BigInteger;

public abstract class GF2Polynomials {

  public static final ConstantTerm two = new ConstantTerm(BigInteger.valueOf(2));
  public static final ConstantTerm three = new ConstantTerm(BigInteger.valueOf(3));

  public static IrreduciblePolynomial fromExponents(int[] exponents) {
    // An empty array fails here with ArrayIndexOutOfBoundsException before any check applies;
    // otherwise the first exponent must be exactly 0.
    if (exponents[0] != 0) {
      throw new IllegalArgumentException(
              "Irreducible polynomials in GF(2) must have constant term");
    }
    for (int i = 1; i < exponents.length; i++) {
      // Exponents must strictly increase, which rules out duplicates; for example {0, 1, 4}
      // passes, while {0, 2, 2} throws at i = 2.
      if (exponents[i] <= exponents[(i - 1)]) {
        throw new IllegalArgumentException("Polynomial exponents must be montonically increasing");
      }
    }
    return new IrreduciblePolynomial(two, new Exponents(exponents));
  }
}
