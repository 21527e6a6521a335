package app.tasks;

import tracker.LogUtil;
import tracker.TrackingRequest;

/**
 * Holds the base request that hits are built from.
 */
public final class HitBuilderFactory {
	/**
	 * Base request passed to every new TrackingRequest the event and screen builders create.
	 */
	public final TrackingRequest baseHit = new TrackingRequest(0);

	static {
		LogUtil.tag(HitBuilderFactory.class);
	}

	public HitBuilderFactory() {
	}
}
