// Plain stand-in for the Clarity session-recording SDK (com.microsoft.clarity), which no package registry
// here serves. The callback type that is told the id of a started session (called by session/SessionCallbackInvoker).
package com.microsoft.clarity;

public interface SessionStartedCallback {
    Object invoke(String sessionId);
}
