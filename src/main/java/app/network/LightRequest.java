/*
 * Holds two ids and a payload, passing false to FlaggedBase and storing a new Payload built from
 * the argument, not the caller's object.
 */
package app.network;

import app.common.FlaggedBase;

import app.keys.Payload;

public final class LightRequest extends FlaggedBase {

    public final int primaryId;
    public final int secondaryId;
    public final Payload payload;

    public LightRequest(int primaryId, int secondaryId, Payload payload) {
        super(false);
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.payload = new Payload(payload);
    }
}
