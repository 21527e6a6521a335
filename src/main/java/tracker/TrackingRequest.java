package tracker;

import java.util.HashMap;
import org.matomo.sdk.QueryParams;

/**
 * The query values of one tracking hit. The hit builders (app/tasks) start each request as a copy of their
 * factory's base hit and set their own values on it; a null value takes the key off.
 */
public final class TrackingRequest {

    public final HashMap<String, String> values = new HashMap<>();

    /** An empty request (the base hit). */
    public TrackingRequest(int unused) {
    }

    public TrackingRequest(TrackingRequest base) {
        values.putAll(base.values);
    }

    public TrackingRequest set(QueryParams key, String value) {
        return setByKey(key.toString(), value);
    }

    public TrackingRequest setByKey(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }
}
