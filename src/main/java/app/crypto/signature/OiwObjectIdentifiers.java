package app.crypto.signature;

import asn1.ObjectIdentifier;

/**
 * Interface constants are created once, when the interface is initialized.
 */
public interface OiwObjectIdentifiers {
    ObjectIdentifier oiwSecurityOid = OiwObjectIdentifiers.createOiwSecurityOid();
    ObjectIdentifier secondaryOiwOid = OiwObjectIdentifiers.createSecondaryOiwOid();

    /**
     * Only the last identifier built here is returned. The earlier ones are created and dropped.
     */
    static ObjectIdentifier createOiwSecurityOid() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * Only the final identifier is kept as the constant. The two built before it are discarded.
     */
    static ObjectIdentifier createSecondaryOiwOid() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        return new ObjectIdentifier("1.3.14.7.2.1.1");
    }
}
