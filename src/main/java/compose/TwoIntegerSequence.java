package compose;

import com.google.common.base.D_2;

import java.math.BigInteger;
import java.util.Enumeration;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

public final class TwoIntegerSequence extends Asn1Object {
    public Asn1Integer firstValue;
    public Asn1Integer secondValue;
    public Asn1Integer optionalValue;

    public TwoIntegerSequence(BigInteger bigInteger, BigInteger bigInteger2, int i) {
        this.firstValue = new Asn1Integer(bigInteger);
        this.secondValue = new Asn1Integer(bigInteger2);
        // A zero third value is stored as null, so it is not encoded; a round trip of 0 comes back
        // as null.
        this.optionalValue = i != 0 ? new Asn1Integer(i) : null;
    }

    public static TwoIntegerSequence getInstance(Asn1Sequence sequence) {
        if (sequence == null) {
            return null;
        }
        Asn1Sequence instance = Asn1Sequence.getInstance(sequence);
        TwoIntegerSequence twoIntegerSequence = new TwoIntegerSequence();
        Enumeration objects = instance.getObjects();
        // At least two elements are required; a shorter sequence runs the enumeration out and
        // nextElement fails.
        twoIntegerSequence.firstValue = Asn1Integer.getInstance(objects.nextElement());
        twoIntegerSequence.secondValue = Asn1Integer.getInstance(objects.nextElement());
        if (objects.hasMoreElements()) {
            // A third element must already be an Asn1Integer or the cast fails; anything after it
            // is ignored.
            twoIntegerSequence.optionalValue = (Asn1Integer) objects.nextElement();
        } else {
            twoIntegerSequence.optionalValue = null;
        }
        return twoIntegerSequence;
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        elements.c(this.firstValue);
        elements.c(this.secondValue);
        // The optional value is written only when set, keeping the order first, second, optional.
        if (getOptionalValue() != null) {
            elements.c(this.optionalValue);
        }
        return new DerSequence(elements, 0);
    }

    public final BigInteger getOptionalValue() {
        Asn1Integer optionalValue = this.optionalValue;
        if (optionalValue == null) {
            return null;
        }
        return optionalValue.getPositiveValue();
    }

    public TwoIntegerSequence() {
    }
}
