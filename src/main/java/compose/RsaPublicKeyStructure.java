/*
 * Holds an RSA public key as a two-integer sequence, modulus then public exponent; getInstance and
 * toASN1Primitive use the same order.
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

public final class RsaPublicKeyStructure extends ASN1Object {
    public BigInteger modulus;
    public BigInteger publicExponent;

    /**
     * Arguments are modulus then public exponent, unchecked.
     */
    public RsaPublicKeyStructure(BigInteger bigInteger, BigInteger bigInteger2) {
        this.modulus = bigInteger;
        this.publicExponent = bigInteger2;
    }

    /**
     * Null yields null; a sequence of any size other than two throws, e.g. three elements give
     * "Bad sequence size: 3".
     */
    public static RsaPublicKeyStructure getInstance(ASN1Primitive primitive) {
        if (primitive == null) {
            return null;
        }
        ASN1Sequence instance = ASN1Sequence.getInstance(primitive);
        RsaPublicKeyStructure rsaPublicKeyStructure = new RsaPublicKeyStructure();
        if (instance.size() == 2) {
            Enumeration objects = instance.getObjects();
            // getPositiveValue reads the content bytes as an unsigned magnitude, so an integer
            // encoded as the single byte 0xFF gives 255 rather than -1.
            rsaPublicKeyStructure.modulus = ASN1Integer.getInstance(objects.nextElement()).getPositiveValue();
            rsaPublicKeyStructure.publicExponent = ASN1Integer.getInstance(objects.nextElement()).getPositiveValue();
            return rsaPublicKeyStructure;
        }
        throw new IllegalArgumentException("Bad sequence size: " + instance.size());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector(24);
        elements.add(new ASN1Integer(this.modulus));
        elements.add(new ASN1Integer(this.publicExponent));
        return new DERSequence(elements);
    }

    public RsaPublicKeyStructure() {
    }
}
