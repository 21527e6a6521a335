/*
 * Encodes five fields as a DL sequence in fixed order: version, algorithm, parameters, the public
 * key bits under implicit tag [0], then extensions.
 */
package compose;

import org.bouncycastle.asn1.ASN1EncodableVector;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;
import org.bouncycastle.asn1.DLTaggedObject;

public final class KeyContainer extends ASN1Object implements DerEncodable {
    public DLSet algorithm;
    public DLSet extensions;
    public ASN1Integer version;
    public TaggedSequence parameters;
    public DLSet publicKeyBits;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // 24 is only the vector's starting capacity; reordering the add calls changes the
        // encoding.
        ASN1EncodableVector elements = new ASN1EncodableVector(24);
        elements.add(this.version);
        elements.add(this.algorithm);
        elements.add(this.parameters);
        // false means implicit, so the set's own tag is replaced by context tag [0] rather than
        // wrapped inside it.
        elements.add(new DLTaggedObject(false, 0, this.publicKeyBits));
        elements.add(this.extensions);
        return new DLSequence(elements);
    }
}
