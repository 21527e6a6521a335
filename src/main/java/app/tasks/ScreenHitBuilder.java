/*
 * Builds a Matomo screen-view request from the factory's base hit. It sets the path and clears the
 * action and campaign fields, then adds the custom variables as JSON when any are set. Each
 * dimension is written as a "dimensionN" parameter. Callers fill customVariables and dimensions
 * before calling build().
 */
package app.tasks;

import java.util.HashMap;

import org.matomo.sdk.QueryParams;

import timber.log.Timber;

import tracker.TrackingRequest;
import hits.BaseHitBuilder;

public final class ScreenHitBuilder extends BaseHitBuilder {
	public final String path;
	public final CustomVariables customVariables = new CustomVariables();
	public final HashMap<Integer, String> dimensions = new HashMap<>();

	public ScreenHitBuilder(HitBuilderFactory hitBuilderFactory, String path) {
		super(hitBuilderFactory);
		this.path = path;
	}

	@Override
	public TrackingRequest build() {
		// Only a null path is rejected; an empty string passes despite the message.
		if (path == null) {
			throw new IllegalArgumentException("Screen tracking requires a non-empty path");
		}
		TrackingRequest request = new TrackingRequest(((HitBuilderFactory)this.factory).baseHit);
		request.set(QueryParams.URL_PATH, path);
		request.set(QueryParams.ACTION_NAME, null);
		request.set(QueryParams.CAMPAIGN_NAME, null);
		request.set(QueryParams.CAMPAIGN_KEYWORD, null);

		// This size check keeps the null that CustomVariables.toString() returns for an empty map
		// out of the request.
		if (customVariables.variables.size() > 0) {
			request.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, customVariables.toString());
		}

		for (HashMap.Entry<Integer, String> entry : dimensions.entrySet()) {
			int key = entry.getKey();
			String value = entry.getValue();
			// Ids below 1 are logged and skipped; for example, key 0 adds no parameter.
			if (key < 1) {
				Timber.tag(LogTag.tag).e("dimensionId should be great than 0 (arg: %d)", entry.getKey());
				continue;
			}
			// Longer values keep only their first 255 characters, so a 300-character value is sent
			// as 255.
			if (value != null && value.length() > 255) {
				value = value.substring(0, 255);
				Timber.tag(LogTag.tag).w("dimensionValue was truncated to 255 chars.");
			}

			// no empty Strings please
			if (value != null && value.length() == 0) {
				value = null;
			}

			request.setByKey("dimension" + key, value);
		}

		return request;
	}

}
