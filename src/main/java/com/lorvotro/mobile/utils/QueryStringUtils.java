package com.lorvotro.mobile.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Helpers for the query strings the old API hands back (e.g. a suggestion's "c=43&q=pride"). */
public final class QueryStringUtils {

    private QueryStringUtils() {
    }

    /**
     * Splits a URL query string into its keys and values, both URL-decoded, in their order. A key
     * without "=" maps to "", a later repeat of a key wins, and a null or empty string gives an
     * empty map.
     */
    /** The number {@code value} holds; {@code fallback} for none or no number. */
    public static long toLong(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static Map<String, String> decodeQueryString(String queryString) {
        Map<String, String> result = new LinkedHashMap<>();
        if (queryString == null || queryString.isEmpty()) {
            return result;
        }
        String query = queryString.startsWith("?") ? queryString.substring(1) : queryString;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(decode(key), decode(value));
        }
        return result;
    }

    /**
     * A server text for display: its HTML markup rendered (the bump list's titles, descriptions and
     * status messages); null gives an empty text.
     */
    @SuppressWarnings("deprecation")
    public static CharSequence format(String text) {
        return text == null ? "" : Html.fromHtml(text);
    }

    /**
     * The text with the last occurrence of part drawn in color (the offer description's site
     * name); a part not in the text leaves it plain.
     */
    public static Spannable highlight(Spannable text, String part, int color) {
        int start = text.toString().lastIndexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** The text with the last occurrence of part made tappable by span. */
    public static CharSequence makeClickable(ClickableSpan span, CharSequence text, String part) {
        SpannableString result = new SpannableString(text);
        int start = text.toString().lastIndexOf(part);
        if (start >= 0) {
            result.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
