/*
 * Encodes an object identifier followed, when present, by a key container as a DL sequence;
 * KeyContainer's parameters field is itself a TaggedSequence, so the two nest.
 */
package compose;

import org.bouncycastle.asn1.ASN1EncodableVector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DLSequence;

public final class TaggedSequence extends ASN1Object implements DerEncodable {
    public final ASN1ObjectIdentifier first;
    public final ASN1Encodable tagged;

    /**
     * Passing a null container yields a one-element sequence holding only the identifier.
     */
    public TaggedSequence(ASN1ObjectIdentifier identifier, KeyContainer keyContainer) {
        this.first = identifier;
        this.tagged = keyContainer;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector(24);
        // The identifier always comes first; the tagged container may only follow it.
        elements.add(this.first);
        ASN1Encodable tagged = this.tagged;
        // The second element is optional and explicitly tagged [0].
        if (tagged != null) {
            elements.add(new DERTaggedObject(true, 0, tagged));
        }
        return new DLSequence(elements);
    }
}
