/*
 * ASN.1 value that holds two integers, r and s. It is encoded as a DER sequence in that order, and
 * fromObject parses that sequence back into an instance.
 */
package app.crypto.signature;

import org.bouncycastle.asn1.ASN1EncodableVector;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class EcdsaSignature extends ASN1Object {
    public ASN1Integer rValue;
    public ASN1Integer sValue;

    public EcdsaSignature(BigInteger r, BigInteger s) {
        this.rValue = new ASN1Integer(r);
        this.sValue = new ASN1Integer(s);
    }

    /**
     * Returns the argument itself when it already has this type, and null for null. Otherwise it
     * reads the first two sequence entries, and any entries after them are ignored. A shorter
     * sequence throws NoSuchElementException, and a non-integer entry throws ClassCastException.
     */
    public static EcdsaSignature fromObject(Object o) {
        if (o instanceof EcdsaSignature) {
            return (EcdsaSignature) o;
        }
        if (o != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(o);
            EcdsaSignature sig = new EcdsaSignature();
            Enumeration<?> e = seq.getObjects();
            // The first element is read as r and the second as s. This order must match
            // toASN1Primitive.
            sig.rValue = (ASN1Integer) e.nextElement();
            sig.sValue = (ASN1Integer) e.nextElement();
            return sig;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(24);
        v.add(this.rValue);
        v.add(this.sValue);
        return new DERSequence(v);
    }

    /**
     * Leaves both fields null; fromObject fills them right after construction.
     */
    public EcdsaSignature() {}
}
