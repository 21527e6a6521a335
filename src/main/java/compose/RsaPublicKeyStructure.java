package compose;

import com.google.common.base.D_2;

import java.math.BigInteger;
import java.util.Enumeration;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

public final class RsaPublicKeyStructure extends Asn1Object {
    public BigInteger modulus;
    public BigInteger publicExponent;

    public RsaPublicKeyStructure(BigInteger bigInteger, BigInteger bigInteger2) {
        this.modulus = bigInteger;
        this.publicExponent = bigInteger2;
    }

    public static RsaPublicKeyStructure getInstance(Asn1Primitive primitive) {
        if (primitive == null) {
            return null;
        }
        Asn1Sequence instance = Asn1Sequence.getInstance(primitive);
        RsaPublicKeyStructure rsaPublicKeyStructure = new RsaPublicKeyStructure();
        // Exactly two elements are required; any other count throws, with the size included in the
        // message.
        if (instance.size() == 2) {
            Enumeration objects = instance.getObjects();
            // Both values are read through getPositiveValue, unlike the private key structure,
            // which uses getValue.
            rsaPublicKeyStructure.modulus = Asn1Integer.getInstance(objects.nextElement()).getPositiveValue();
            rsaPublicKeyStructure.publicExponent = Asn1Integer.getInstance(objects.nextElement()).getPositiveValue();
            return rsaPublicKeyStructure;
        }
        throw new IllegalArgumentException("Bad sequence size: " + instance.size());
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        // The order must stay modulus then exponent to match getInstance.
        elements.c(new Asn1Integer(this.modulus));
        elements.c(new Asn1Integer(this.publicExponent));
        return new DerSequence(elements, 0);
    }

    public RsaPublicKeyStructure() {
    }
}
