package app.galois;

import java.math.BigInteger;

/**
 * Implemented by ConstantTerm and IrreduciblePolynomial; each reports an integer degree and a
 * BigInteger value.
 */
public interface Term {
  int degree();

  BigInteger value();
}
