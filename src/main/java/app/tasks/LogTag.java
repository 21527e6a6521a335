/*
 * Computes one shared logging tag, which ScreenHitBuilder uses for its Timber messages.
 */
package app.tasks;

import tracker.LogUtil;

public abstract class LogTag {
	public static final String tag = LogUtil.tag(LogTag.class);
}
