/*
 * Holds a sequence of two required integers and an optional third; the constructor, getInstance
 * and toASN1Primitive all keep that order, and a null third value means a two-element encoding.
 * getOptionalValue exposes the third as an unsigned BigInteger.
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

public final class TwoIntegerSequence extends ASN1Object {
    public ASN1Integer firstValue;
    public ASN1Integer secondValue;
    public ASN1Integer optionalValue;

    public TwoIntegerSequence(BigInteger bigInteger, BigInteger bigInteger2, int i) {
        this.firstValue = new ASN1Integer(bigInteger);
        this.secondValue = new ASN1Integer(bigInteger2);
        // Zero counts as absent: new TwoIntegerSequence(a, b, 0) encodes two elements, while 5 as
        // the third argument encodes three.
        this.optionalValue = i != 0 ? new ASN1Integer(i) : null;
    }

    /**
     * Null yields null; the first two elements must convert to ASN1Integer, and a sequence of only
     * two leaves the third null.
     */
    public static TwoIntegerSequence getInstance(ASN1Sequence sequence) {
        if (sequence == null) {
            return null;
        }
        ASN1Sequence instance = ASN1Sequence.getInstance(sequence);
        TwoIntegerSequence twoIntegerSequence = new TwoIntegerSequence();
        Enumeration objects = instance.getObjects();
        twoIntegerSequence.firstValue = ASN1Integer.getInstance(objects.nextElement());
        twoIntegerSequence.secondValue = ASN1Integer.getInstance(objects.nextElement());
        if (objects.hasMoreElements()) {
            // A third element must already be an ASN1Integer or the cast fails; anything after it
            // is ignored.
            twoIntegerSequence.optionalValue = (ASN1Integer) objects.nextElement();
        } else {
            twoIntegerSequence.optionalValue = null;
        }
        return twoIntegerSequence;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector(24);
        elements.add(this.firstValue);
        elements.add(this.secondValue);
        // Only the null check matters here; the stored ASN1Integer, not the unsigned BigInteger,
        // is what gets written.
        if (getOptionalValue() != null) {
            elements.add(this.optionalValue);
        }
        return new DERSequence(elements);
    }

    public final BigInteger getOptionalValue() {
        ASN1Integer optionalValue = this.optionalValue;
        if (optionalValue == null) {
            return null;
        }
        // Reads the content as unsigned, so a parsed integer encoded as the byte 0xFF returns 255,
        // not -1.
        return optionalValue.getPositiveValue();
    }

    public TwoIntegerSequence() {
    }
}
