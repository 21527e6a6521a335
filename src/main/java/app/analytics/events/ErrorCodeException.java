/*
 * Analytics event that passes an integer error code straight to ProviderFieldEvent.
 */
package app.analytics.events;

import ads.analytics.ProviderFieldEvent;

public final class ErrorCodeException extends ProviderFieldEvent {
    public ErrorCodeException(int errorCode) {
        super(errorCode);
    }
}
