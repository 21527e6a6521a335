/*
 * Wraps Bouncy Castle DHParameters as a JCE DHParameterSpec so the values can round-trip. The
 * DHParameters constructor unpacks m, l, p, q, g and j plus the validation parameters.
 * toParameters rebuilds a DHParameters from the same values in the same slots. p, g and l are held
 * by the superclass.
 */
package crypto;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

public final class ExtendedDhParameterSpec extends DHParameterSpec {

  public final int keyBits;
  public final BigInteger seed;
  public final BigInteger subgroupOrder;
  /**
   * Only the DHParameters constructor fills this, and because it is not final it can be changed
   * after construction.
   */
  public DHValidationParameters validationParams;

  /**
   * Argument order differs from DHParameters: l comes second, and g comes after subgroupOrder.
   */
  public ExtendedDhParameterSpec(int keyBits, int l, BigInteger p, BigInteger subgroupOrder, BigInteger g, BigInteger seed) {
    // The superclass stores p, g and l, which are read back through getP, getG and getL.
    super(p, g, l);
    this.subgroupOrder = subgroupOrder;
    this.seed = seed;
    this.keyBits = keyBits;
  }

  /**
   * Copies every field into DHParameters, including validationParams, which stays null unless
   * someone set it.
   */
  public DHParameters toParameters() {
    BigInteger p = this.getP();
    BigInteger g = this.getG();
    int l = this.getL();
    BigInteger seed = this.seed;
    DHValidationParameters validation = this.validationParams;
    BigInteger subgroupOrder = this.subgroupOrder;
    int keyBits = this.keyBits;
    return new DHParameters(p, g, subgroupOrder, keyBits, l, seed, validation);
  }

  public ExtendedDhParameterSpec(DHParameters parameters) {
    // getM goes to keyBits and getJ to seed, the same slots toParameters passes them back into.
    this(parameters.getM(), parameters.getL(), parameters.getP(), parameters.getQ(), parameters.getG(), parameters.getJ());
    this.validationParams = parameters.getValidationParameters();
  }
}
