package app.crypto;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvotro.postlisting.data.adapter.ValidationDataAdapter;
import com.lorvotro.postlisting.data.model.ValidationData;
import io.reactivex.Single;
import java.util.List;
import java.util.Locale;

/**
 * Base of the Single use cases (each one overrides the build method it calls), plus small text helpers.
 */
public abstract class CryptoUtils {

    public Single<?> convert(Object param) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public Single<?> execute(Object param) {
        return convert(param);
    }

    public Single<?> buildSingle(Object param) {
        return convert(param);
    }

    public static boolean isNotNullOrEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** Arabic ye and kaf become their Persian forms, then the text is lower-cased. */
    public static String translateAndLowercase(String value) {
        if (value == null) return "";
        return value.replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').toLowerCase(Locale.ROOT);
    }

    /** Joins the two texts; a null first text yields the second alone. */
    public static String appendWithValue(String value, String other) {
        return value == null ? other : value + other;
    }

    /** Whether the tracker takes the wrapped, detailed event maps (tracking's isWrappedEvent, under the name these events call). */
    public static boolean isWrappedEvent(com.lorvotro.analytics.base.AnalyticsTracker tracker) {
        return tracking.WrappedEventKt.isWrappedEvent(tracker);
    }

    /** Stand-in: the hidden values are not decoded here; the placeholder text comes back as given. */
    public static String decrypt(String value, String key) {
        return value;
    }

    /** The validations column holds a JSON array; each item's "type" picks its ValidationData subclass. */
    public static List<ValidationData> parseValidations(String json) {
        return new GsonBuilder().registerTypeAdapter(ValidationData.class, new ValidationDataAdapter()).create()
                .fromJson(json, new TypeToken<List<ValidationData>>() {}.getType());
    }
    /**
     * A server date ("yyyy-MM-dd...", the rest ignored) as the solar "year/month/day"; blank when it
     * does not parse.
     */
    public static String formatDate(String date) {
        java.util.Date parsed = date == null ? null
                : new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date, new java.text.ParsePosition(0));
        return parsed == null ? "" : com.lorvotro.presentation.common.extension.ContextExtensionsKt.formatJalaliDate(parsed);
    }
}
