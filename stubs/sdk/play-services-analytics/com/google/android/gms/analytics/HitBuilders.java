// Plain stand-in for Play services' Google Analytics hit builders (com.google.android.gms.analytics), which no
// package registry serves. Only the members the app calls: a screen-view hit with the campaign of a URL's utm
// parameters.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /** Base of the hit builders: the hit's parameters under Measurement Protocol keys. */
    protected static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();

        protected final void set(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
        }

        /** Takes the campaign (utm_source, utm_medium, utm_campaign, utm_term, utm_content) from a URL's query. */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String url) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                if (uri.isHierarchical()) {
                    set("&cs", uri.getQueryParameter("utm_source"));
                    set("&cm", uri.getQueryParameter("utm_medium"));
                    set("&cn", uri.getQueryParameter("utm_campaign"));
                    set("&ck", uri.getQueryParameter("utm_term"));
                    set("&cc", uri.getQueryParameter("utm_content"));
                    set("&dl", url);
                }
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** A screen-view hit. */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
