/*
 * Forwards the active value to a SessionStartedCallback, casting it to String first.
 */
package session;

import com.microsoft.clarity.SessionStartedCallback;

public abstract class SessionCallbackInvoker {
  public static Object invokeCallback(SessionStartedCallback callback, Object active) {
    return callback.invoke((String) active);
  }
}
