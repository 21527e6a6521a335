package compose;

import com.google.common.base.D_2;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.DlSequence;
import asn1.DlSet;
import asn1.DlTaggedObject;

public final class KeyContainer extends Asn1Object implements DerEncodable {
    public DlSet algorithm;
    public DlSet extensions;
    public Asn1Integer version;
    public TaggedSequence parameters;
    public DlSet publicKeyBits;

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        elements.c(this.version);
        elements.c(this.algorithm);
        elements.c(this.parameters);
        // Public key bits are implicitly tagged [0] between parameters and extensions; the other
        // four fields are written untagged in the order shown.
        elements.c(new DlTaggedObject(false, 0, this.publicKeyBits, 0));
        elements.c(this.extensions);
        return new DlSequence(elements);
    }
}
