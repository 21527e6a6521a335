package compose;

import com.google.common.base.D_2;

import java.math.BigInteger;
import java.util.Enumeration;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

public final class RsaPrivateKeyStructure extends Asn1Object {
    public BigInteger coefficient;
    public BigInteger exponent1;
    public BigInteger exponent2;
    public Asn1Sequence otherPrimeInfos = null;
    public BigInteger prime1;
    public BigInteger prime2;
    public BigInteger privateExponent;
    public BigInteger publicExponent;
    public BigInteger version;
    public BigInteger modulus;

    public RsaPrivateKeyStructure(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3, BigInteger bigInteger4, BigInteger bigInteger5, BigInteger bigInteger6, BigInteger bigInteger7, BigInteger bigInteger8) {
        // A key built here is always version 0 with no other prime infos; the arguments follow the
        // encoding order, modulus through coefficient.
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

    public static RsaPrivateKeyStructure getInstance(Asn1Primitive primitive) {
        if (primitive == null) {
            return null;
        }
        Asn1Sequence instance = Asn1Sequence.getInstance(primitive);
        RsaPrivateKeyStructure rsaPrivateKeyStructure = new RsaPrivateKeyStructure();
        rsaPrivateKeyStructure.otherPrimeInfos = null;
        Enumeration objects = instance.getObjects();
        // Nine integers are read in fixed order; fewer elements make nextElement fail, and a
        // non-integer fails the cast.
        BigInteger version = ((Asn1Integer) objects.nextElement()).getValue();
        // Versions 0 and 1 are accepted; any other version throws before the remaining fields are
        // read.
        if (version.intValue() == 0 || version.intValue() == 1) {
            rsaPrivateKeyStructure.version = version;
            rsaPrivateKeyStructure.modulus = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.publicExponent = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.privateExponent = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.prime1 = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.prime2 = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.exponent1 = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.exponent2 = ((Asn1Integer) objects.nextElement()).getValue();
            rsaPrivateKeyStructure.coefficient = ((Asn1Integer) objects.nextElement()).getValue();
            if (objects.hasMoreElements()) {
                // A tenth element must be a sequence or the cast fails; anything after it is
                // ignored.
                rsaPrivateKeyStructure.otherPrimeInfos = (Asn1Sequence) objects.nextElement();
            }
            return rsaPrivateKeyStructure;
        }
        throw new IllegalArgumentException("wrong version for RSA private key");
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        // Fields are written in the order getInstance reads them, and the stored version is kept,
        // so a version-1 key re-encodes as 1.
        elements.c(new Asn1Integer(this.version));
        elements.c(new Asn1Integer(this.modulus));
        elements.c(new Asn1Integer(this.publicExponent));
        elements.c(new Asn1Integer(this.privateExponent));
        elements.c(new Asn1Integer(this.prime1));
        elements.c(new Asn1Integer(this.prime2));
        elements.c(new Asn1Integer(this.exponent1));
        elements.c(new Asn1Integer(this.exponent2));
        elements.c(new Asn1Integer(this.coefficient));
        Asn1Sequence otherPrimeInfos = this.otherPrimeInfos;
        if (otherPrimeInfos != null) {
            elements.c(otherPrimeInfos);
        }
        return new DerSequence(elements, 0);
    }

    public RsaPrivateKeyStructure() {
    }
}
