/*
 * Bundles two ids, a primary and a secondary key, two descriptors and a payload into one object
 * with final fields. At construction it also derives a second payload through Payloads.create and
 * a key array through SplitHolder, both from the same key pair.
 */
package app.network;

import app.binding.SplitHolder;

import app.common.FlaggedBase;

import app.keys.Descriptor;
import app.keys.Payload;
import app.keys.PrimaryKey;
import app.keys.SecondaryKey;
import app.tools.Payloads;

public final class ComplexRequest extends FlaggedBase {

    public final int secondaryId;
    public final int primaryId;
    public final PrimaryKey primaryKey;
    public final SecondaryKey secondaryKey;
    public final Payload payload;
    public final Descriptor descriptor;
    public final Descriptor cachedValue;
    public final Payload payloadSpan;
    public final SecondaryKey[] keys;

    public ComplexRequest(int primaryId, int secondaryId, PrimaryKey primaryKey, SecondaryKey secondaryKey,
                          Descriptor descriptor, Descriptor dataStream,
                          Payload payload) {
        // Passes true to FlaggedBase, whereas LightRequest passes false.
        super(true);
        this.secondaryId = secondaryId;
        this.primaryId = primaryId;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.payload = payload;
        this.descriptor = descriptor;
        // The dataStream argument is stored under the name cachedValue.
        this.cachedValue = dataStream;
        this.payloadSpan = Payloads.create(primaryKey, secondaryKey);
        SplitHolder splitHolder = new SplitHolder(primaryKey, secondaryKey);
        // The cast throws ClassCastException if SplitHolder's tertiary is not a SecondaryKey
        // array.
        this.keys = (SecondaryKey[]) splitHolder.tertiary;
    }
}
