/*
 * Builds and parses a private-key info structure: integer version 0, an algorithm identifier, an
 * octet string holding an inner key's DER bytes, and an optional attribute set under tag [0]. The
 * constructor encodes the inner key once and getPrivateKeyObject parses those bytes back.
 * getInstance reads the elements by position and toAsn1Primitive writes them in the same order, so
 * the two stay symmetric.
 */
package compose;

import com.google.common.base.D_2;

import java.io.IOException;
import java.util.Enumeration;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1Set;
import asn1.Asn1TaggedObject;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.DerSet;
import asn1.DerTaggedObject;
import asn1.DlSet;
import asn1.DlTaggedObject;

import x509.AlgorithmIdentifier;

public final class PrivateKeyInfo extends Asn1Object {
    public AlgorithmIdentifier algorithm;
    public Asn1Set attributes;
    public Asn1OctetString privateKeyData;

    /**
     * The key is DER-encoded at once and only its bytes are kept; an encoding failure surfaces as
     * IOException.
     */
    public PrivateKeyInfo(AlgorithmIdentifier algorithmIdentifier, Asn1Object keyObject) throws IOException {
        this.privateKeyData = new DerOctetString(keyObject.toAsn1Primitive().getEncoded("DER"));
        this.algorithm = algorithmIdentifier;
        // Null attributes make toAsn1Primitive leave out the [0] element.
        this.attributes = null;
    }

    public static PrivateKeyInfo getInstance(Asn1Primitive primitive) {
        if (primitive == null) {
            return null;
        }
        Asn1Sequence instance = Asn1Sequence.getInstance(primitive);
        PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo();
        Enumeration objects = instance.getObjects();
        // Version must be 0, so a parsed 1 is rejected; a first element that is not an Asn1Integer
        // fails the cast instead.
        if (((Asn1Integer) objects.nextElement()).getValue().intValue() != 0) {
            throw new IllegalArgumentException("wrong version for private key info");
        }
        privateKeyInfo.algorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
        privateKeyInfo.privateKeyData = Asn1OctetString.getInstance(objects.nextElement());
        // Only a fourth element is read; any after it are ignored.
        if (objects.hasMoreElements()) {
            // Optional attributes, tagged [0], turned into a set.
            Asn1TaggedObject taggedObject = (Asn1TaggedObject) objects.nextElement();
            Asn1Primitive object = taggedObject.getObject();
            Asn1Set attributes;
            // With explicit tagging the inner object becomes the single member of a new set, DER
            // or DL to match the tagged object's kind.
            if (taggedObject.explicit) {
                if (taggedObject instanceof DerTaggedObject) {
                    attributes = new DerSet(object);
                } else {
                    DlSet dlSet = new DlSet(object);
                    attributes = dlSet;
                    dlSet.cachedLength = -1;
                }
            } else if (!(object instanceof Asn1Set)) {
                if (object instanceof Asn1Sequence) {
                    Asn1Sequence sequence = (Asn1Sequence) object;
                    if (taggedObject instanceof DerTaggedObject) {
                        attributes = new DerSet(sequence.toArray());
                    } else {
                        DlSet dlSet = new DlSet(sequence.toArray());
                        attributes = dlSet;
                        dlSet.cachedLength = -1;
                    }
                } else {
                    throw new IllegalArgumentException("unknown object in getInstance: " + taggedObject.getClass().getName());
                }
            } else {
                attributes = (Asn1Set) object;
            }
            privateKeyInfo.attributes = attributes;
        }
        return privateKeyInfo;
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        D_2 elements = new D_2(24);
        elements.c(new Asn1Integer(0L));
        elements.c(this.algorithm);
        elements.c(this.privateKeyData);
        Asn1Set attributes = this.attributes;
        if (attributes != null) {
            // Implicit [0], matching what getInstance accepts on its implicit path.
            elements.c(new DlTaggedObject(false, 0, attributes, 0));
        }
        return new DerSequence(elements, 0);
    }

    public final Asn1Primitive getPrivateKeyObject() throws IOException {
        // Parses the stored octets back into a primitive; bytes that don't parse surface as
        // IOException.
        return Asn1Primitive.fromByteArray(this.privateKeyData.getOctets());
    }

    public PrivateKeyInfo() {
    }
}
