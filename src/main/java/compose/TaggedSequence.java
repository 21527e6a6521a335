package compose;

import com.google.common.base.D_2;

import asn1.Asn1Encodable;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.DerTaggedObject;
import asn1.DlSequence;

public final class TaggedSequence extends Asn1Object implements DerEncodable {
    public final Asn1ObjectIdentifier first;
    public final Asn1Encodable tagged;

    /**
     * Only a KeyContainer can be given as the second element; a null one is left out of the
     * encoding entirely.
     */
    public TaggedSequence(Asn1ObjectIdentifier identifier, KeyContainer keyContainer) {
        this.first = identifier;
        this.tagged = keyContainer;
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        // The identifier is always the first element, ahead of the optional tagged one.
        elements.c(this.first);
        Asn1Encodable tagged = this.tagged;
        // The second element is optional and explicitly tagged [0].
        if (tagged != null) {
            elements.c(new DerTaggedObject(true, 0, tagged));
        }
        return new DlSequence(elements);
    }
}
