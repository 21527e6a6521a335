package compose;

import org.bouncycastle.asn1.ASN1Encodable;

/**
 * BouncyCastle's older name (DEREncodable) of its ASN1Encodable, which KeyContainer and TaggedSequence
 * declare; nothing beyond ASN1Encodable's members.
 */
public interface DerEncodable extends ASN1Encodable {
}
