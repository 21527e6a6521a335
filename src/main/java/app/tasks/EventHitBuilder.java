/*
 * Builds a Matomo event request starting from the factory's base hit, clearing the URL path and
 * event name and setting the category and action given at construction.
 */
package app.tasks;

import org.matomo.sdk.QueryParams;

import tracker.TrackingRequest;
import hits.BaseHitBuilder;

/**
 * The EventHitBuilder can be used to construct Matomo custom event hits.
 */
public final class EventHitBuilder extends BaseHitBuilder {
	public final String category;
	public final String action;

	public EventHitBuilder(HitBuilderFactory hitBuilderFactory, String category, String action) {
		super(hitBuilderFactory);
		this.category = category;
		this.action = action;
	}

	@Override
	public TrackingRequest build() {
		// The cast assumes the factory passed to super is a HitBuilderFactory; any other factory
		// type fails here at build time.
		TrackingRequest request = new TrackingRequest(((HitBuilderFactory)this.factory).baseHit);
		request.set(QueryParams.URL_PATH, null);
		request.set(QueryParams.EVENT_CATEGORY, category);
		request.set(QueryParams.EVENT_ACTION, action);
		request.set(QueryParams.EVENT_NAME, null);
		return request;
	}
}
