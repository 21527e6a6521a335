/*
 * Interface that holds two object identifier constants. Each constant is built by its own static
 * helper when the interface is initialized.
 */
package app.crypto.signature;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OiwObjectIdentifiers {
    ASN1ObjectIdentifier oiwSecurityOid = OiwObjectIdentifiers.createOiwSecurityOid();
    ASN1ObjectIdentifier secondaryOiwOid = OiwObjectIdentifiers.createSecondaryOiwOid();

    /**
     * Constructs several identifiers in turn, but only the last one is returned and stored in
     * oiwSecurityOid.
     */
    static ASN1ObjectIdentifier createOiwSecurityOid() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        new ASN1ObjectIdentifier("1.3.14.3.2.6");
        new ASN1ObjectIdentifier("1.3.14.3.2.7");
        new ASN1ObjectIdentifier("1.3.14.3.2.8");
        new ASN1ObjectIdentifier("1.3.14.3.2.9");
        new ASN1ObjectIdentifier("1.3.14.3.2.17");
        return new ASN1ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * Follows the same pattern: only the final identifier becomes secondaryOiwOid.
     */
    static ASN1ObjectIdentifier createSecondaryOiwOid() {
        new ASN1ObjectIdentifier("1.3.14.3.2.27");
        new ASN1ObjectIdentifier("1.3.14.3.2.29");
        return new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
    }
}
