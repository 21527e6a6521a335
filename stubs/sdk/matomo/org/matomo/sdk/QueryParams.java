// Plain stand-in for the Matomo Android SDK (org.matomo.sdk), which no package registry serves.
// The tracking-request keys that the app's hit builders (app/tasks) set, with the SDK's query names.
package org.matomo.sdk;

public enum QueryParams {
    URL_PATH("url"),
    ACTION_NAME("action_name"),
    CAMPAIGN_NAME("_rcn"),
    CAMPAIGN_KEYWORD("_rck"),
    SCREEN_SCOPE_CUSTOM_VARIABLES("cvar"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
