/*
 * Holds two ids, a key pair, a descriptor and an event name handed to NamedFlaggedBase. At
 * construction it derives a payload and a key array from the key pair, the same way ComplexRequest
 * does.
 */
package app.network;

import app.binding.SplitHolder;

import app.common.NamedFlaggedBase;

import app.keys.Descriptor;
import app.keys.Payload;
import app.keys.PrimaryKey;
import app.keys.SecondaryKey;
import app.tools.Payloads;

public final class ConnectionRequest extends NamedFlaggedBase {

    public final int primaryId;
    public final int secondaryId;
    public final PrimaryKey primaryKey;
    public final SecondaryKey secondaryKey;
    public final Payload cachedValue;
    public final Descriptor descriptor;
    public final SecondaryKey[] keys;

    public ConnectionRequest(int primaryId, int secondaryId, PrimaryKey primaryKey, SecondaryKey secondaryKey,
                             Descriptor descriptor, String event) {
        // Passes true along with the name, whereas SimpleRequest passes false.
        super(true, event);
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.cachedValue = Payloads.create(primaryKey, secondaryKey);
        this.descriptor = descriptor;
        SplitHolder splitHolder = new SplitHolder(primaryKey, secondaryKey);
        // This cast fails with ClassCastException unless tertiary is a SecondaryKey array.
        this.keys = (SecondaryKey[]) splitHolder.tertiary;
    }
}
