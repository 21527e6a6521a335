package crypto;

import dhparams.DhParameters;
import dhparams.DhValidationParameters;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

public final class ExtendedDhParameterSpec extends DHParameterSpec {

  public final int keyBits;
  public final BigInteger seed;
  public final BigInteger subgroupOrder;
  public DhValidationParameters validationParams;

  /**
   * Argument order differs from DhParameters: l comes second, and g comes after subgroupOrder.
   */
  public ExtendedDhParameterSpec(int keyBits, int l, BigInteger p, BigInteger subgroupOrder, BigInteger g, BigInteger seed) {
    // The superclass keeps p, g and l, and getP, getG and getL read them back.
    super(p, g, l);
    this.subgroupOrder = subgroupOrder;
    this.seed = seed;
    this.keyBits = keyBits;
  }

  /**
   * Copies every field into DhParameters, including validationParams, which stays null unless
   * someone set it.
   */
  public DhParameters toParameters() {
    BigInteger p = this.getP();
    BigInteger g = this.getG();
    int l = this.getL();
    BigInteger seed = this.seed;
    DhValidationParameters validation = this.validationParams;
    BigInteger subgroupOrder = this.subgroupOrder;
    int keyBits = this.keyBits;
    return new DhParameters(p, g, subgroupOrder, keyBits, l, seed, validation);
  }

  public ExtendedDhParameterSpec(DhParameters parameters) {
    this(parameters.keyBits, parameters.exponentBits, parameters.prime, parameters.subgroupOrder, parameters.generator, parameters.seed);
    // validationParams is not a constructor argument, so it is copied after delegating.
    this.validationParams = parameters.validationParams;
  }
}
