/*
 * A named counterpart of LightRequest: it passes false and the key to NamedFlaggedBase and stores
 * a new Payload built from the argument.
 */
package app.network;

import app.common.NamedFlaggedBase;

import app.keys.Payload;

public final class SimpleRequest extends NamedFlaggedBase {

    public final int primaryId;
    public final int secondaryId;
    public final Payload payload;

    public SimpleRequest(int primaryId, int secondaryId, Payload payload, String key) {
        super(false, key);
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.payload = new Payload(payload);
    }

}
