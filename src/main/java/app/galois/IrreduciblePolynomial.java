/*
 * Pairs a Term with an Exponents list. Degree comes from the term's degree times the highest
 * exponent, value is taken straight from the term, and equality requires both parts to match.
 */
package app.galois;

import java.math.BigInteger;

public final class IrreduciblePolynomial
        implements Term
{
  public final Term term;
  public final Exponents exponents;

  public IrreduciblePolynomial(Term term, Exponents exponents)
  {
    this.term = term;
    this.exponents = exponents;
  }

  public int degree() {
    // Takes the last element as the highest exponent, which fromExponents guarantees by enforcing
    // increasing order. With term two (degree 1) and exponents {0, 1, 4}, the degree is 1 * 4 = 4.
    return term.degree() * exponents.exponents[(exponents.exponents.length - 1)];
  }

  public BigInteger value() {
    return term.value();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IrreduciblePolynomial)) {
      return false;
    }
    IrreduciblePolynomial other = (IrreduciblePolynomial) obj;

    return (term.equals(other.term)) && (exponents.equals(other.exponents));
  }

  public int hashCode() {
    // Rotating the exponents hash by 16 bits before the XOR means identical hashes from the two
    // parts do not simply cancel to zero, as a plain XOR would make them do.
    return term
            .hashCode() ^ Integer.rotateLeft(exponents.hashCode(), 16);
  }
}
