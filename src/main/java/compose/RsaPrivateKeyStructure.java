/*
 * Holds an RSA private key as nine integers in fixed order (version, modulus, public and private
 * exponents, two primes, two exponents, coefficient) plus an optional trailing sequence kept as
 * otherPrimeInfos. getInstance reads the elements by position and toASN1Primitive writes them back
 * in the same order, so a parsed key re-encodes to the same layout. The eight-argument constructor
 * takes the values in that order and fixes the version at 0.
 */
package compose;

import org.bouncycastle.asn1.ASN1EncodableVector;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class RsaPrivateKeyStructure extends ASN1Object {
    public BigInteger coefficient;
    public BigInteger exponent1;
    public BigInteger exponent2;
    /**
     * Stays null unless getInstance finds a tenth element; null means toASN1Primitive writes nine
     * elements.
     */
    public ASN1Sequence otherPrimeInfos = null;
    public BigInteger prime1;
    public BigInteger prime2;
    public BigInteger privateExponent;
    public BigInteger publicExponent;
    public BigInteger version;
    public BigInteger modulus;

    /**
     * Arguments must follow encoding order, modulus first and coefficient last, since nothing
     * checks them.
     */
    public RsaPrivateKeyStructure(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3, BigInteger bigInteger4, BigInteger bigInteger5, BigInteger bigInteger6, BigInteger bigInteger7, BigInteger bigInteger8) {
        this.version = BigInteger.valueOf(0L);
        this.modulus = bigInteger;
        this.publicExponent = bigInteger2;
        this.privateExponent = bigInteger3;
        this.prime1 = bigInteger4;
        this.prime2 = bigInteger5;
        this.exponent1 = bigInteger6;
        this.exponent2 = bigInteger7;
        this.coefficient = bigInteger8;
    }

    /**
     * Null yields null; any other input is read as a sequence whose first nine elements must be
     * ASN1Integer or a cast fails.
     */
    public static RsaPrivateKeyStructure getInstance(ASN1Primitive primitive) {
        if (primitive == null) {
            return null;
        }
        ASN1Sequence instance = ASN1Sequence.getInstance(primitive);
        RsaPrivateKeyStructure rsaPrivateKeyStructure = new RsaPrivateKeyStructure();
        rsaPrivateKeyStructure.otherPrimeInfos = null;
        Enumeration objects = instance.getObjects();
        BigInteger version = ((ASN1Integer) objects.nextElement()).getValue();
        // Only versions 0 and 1 are accepted, e.g. version 2 reaches the throw below; the version
        // kept is the parsed one.
        if (version.intValue() == 0 || version.intValue() == 1) {
            rsaPrivateKeyStructure.version = version;
            rsaPrivateKeyStructure.modulus = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.publicExponent = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.privateExponent = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.prime1 = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.prime2 = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.exponent1 = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.exponent2 = ((ASN1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.coefficient = ((ASN1Integer) objects.nextElement()).getValue();
            // A tenth element must be a sequence or the cast fails; further elements are ignored.
            if (objects.hasMoreElements()) {
                rsaPrivateKeyStructure.otherPrimeInfos = (ASN1Sequence) objects.nextElement();
            }
            return rsaPrivateKeyStructure;
        }
        throw new IllegalArgumentException("wrong version for RSA private key");
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector(24);
        // The version is written as stored, so a parsed version 1 stays 1 on re-encoding.
        elements.add(new ASN1Integer(this.version));
        elements.add(new ASN1Integer(this.modulus));
        elements.add(new ASN1Integer(this.publicExponent));
        elements.add(new ASN1Integer(this.privateExponent));
        elements.add(new ASN1Integer(this.prime1));
        elements.add(new ASN1Integer(this.prime2));
        elements.add(new ASN1Integer(this.exponent1));
        elements.add(new ASN1Integer(this.exponent2));
        elements.add(new ASN1Integer(this.coefficient));
        ASN1Sequence otherPrimeInfos = this.otherPrimeInfos;
        // Appended only when present, so a nine-element input re-encodes to nine elements and a
        // ten-element one to ten.
        if (otherPrimeInfos != null) {
            elements.add(otherPrimeInfos);
        }
        return new DERSequence(elements);
    }

    public RsaPrivateKeyStructure() {
    }
}
