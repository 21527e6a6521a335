package app.crypto.signature;

import com.google.common.base.D_2;

import java.math.BigInteger;
import java.util.Enumeration;

import asn1.AsnInteger;
import asn1.AsnObject;
import asn1.AsnPrimitive;
import asn1.AsnSequence;
import asn1.DerSequence;

/**
 * ASN.1 value holding an ECDSA signature as the pair of integers r and s.
 */
public final class EcdsaSignature extends AsnObject {
    public AsnInteger rValue;
    public AsnInteger sValue;

    public EcdsaSignature(BigInteger r, BigInteger s) {
        this.rValue = new AsnInteger(r);
        this.sValue = new AsnInteger(s);
    }

    /**
     * An existing instance is returned as is, and null gives null.
     */
    public static EcdsaSignature fromObject(Object o) {
        if (o instanceof EcdsaSignature) {
            return (EcdsaSignature) o;
        }
        if (o != null) {
            AsnSequence seq = AsnSequence.getInstance(o);
            EcdsaSignature sig = new EcdsaSignature();
            Enumeration<?> e = seq.getObjects();
            // The first element is read as r and the second as s. This order must match
            // toAsnPrimitive.
            sig.rValue = (AsnInteger) e.nextElement();
            sig.sValue = (AsnInteger) e.nextElement();
            return sig;
        }
        return null;
    }

    @Override
    public final AsnPrimitive toAsnPrimitive() {
        D_2 v = new D_2(24);
        v.c(this.rValue);
        v.c(this.sValue);
        return new DerSequence(v, 0);
    }

    /**
     * Leaves both values null until fromObject fills them.
     */
    public EcdsaSignature() {}
}
