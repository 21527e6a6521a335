/*
 * Holds custom variables in a concurrent map and renders them as a JSON object string, or as null
 * when the map is empty.
 */
package app.tasks;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import tracker.LogUtil;

public final class CustomVariables {
	public final ConcurrentHashMap variables = new ConcurrentHashMap<>();

	static {
		LogUtil.tag(CustomVariables.class);
	}

	@Override
	public String toString() {

		JSONObject json = new JSONObject(variables);

		if (json.length() > 0) {
			return json.toString();
		}
		return null;
	}
}
