package androidx.navigation;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.events.BadgeEvent;
import com.lorvotro.mobile.utils.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;

/**
 * App helpers of the older screens (kept under this package name by the shrinker): toasts, the soft keyboard,
 * dialling, e-mail checks, Persian digits, dp sizes and empty checks.
 */
public final class ScreenUtils {
    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    private ScreenUtils() {
    }

    /** Long toast of a text resource. */
    public static void a(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /** Long toast of a text. */
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Short toast of a text resource. */
    public static void b(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Short toast of a text. */
    public static void b(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the dialler with the number; {@code call} true asks for a direct call. */
    public static void a(Context context, String number, boolean call) {
        Intent intent = new Intent(call ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Replaces Persian and Arabic digits with Latin ones. */
    public static String a(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int digit = PERSIAN_DIGITS.indexOf(c);
            if (digit < 0) {
                digit = ARABIC_DIGITS.indexOf(c);
            }
            out.append(digit < 0 ? c : (char) ('0' + digit));
        }
        return out.toString();
    }

    /** The trimmed text, with Latin digits. */
    public static String b(CharSequence text) {
        return text == null ? "" : a(text.toString().trim());
    }

    /** True when the text is a well-formed e-mail address. */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** True when the field holds a well-formed e-mail address. */
    public static boolean a(FloatEditText field) {
        return isValidEmail(field.getText());
    }

    /** True when the collection is null or empty. */
    public static boolean a(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** True when the collection is null or empty. */
    public static boolean b(Collection<?> items) {
        return a(items);
    }

    /** True when the array is null or empty. */
    public static boolean a(Object[] items) {
        return items == null || items.length == 0;
    }

    /** dp to pixels. */
    public static float a(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** dp to pixels for the given context. */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Listing columns that fit the screen width (one per 180dp, at least two). */
    public static int a(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(2, (int) (metrics.widthPixels / metrics.density / 180));
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void a(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            a(activity, focus);
        }
    }

    /** Hides the soft keyboard shown for the view. */
    public static void a(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard shown for any of the views. */
    public static void a(Context context, View... views) {
        for (View view : views) {
            a(context, view);
        }
    }

    /** Name of the active network type, or "none". */
    public static String b(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }

    /** Analytics label of a notification type. */
    public static String b(int type) {
        return "notification_" + type;
    }

    /** Whether a user is signed in (the post screen asks before sending a listing). */
    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    /** Tells the screens that the notifications badge changed. */
    public static void postNotificationsBadge() {
        postBadge(BadgeEvent.TYPE_NOTIFICATIONS, UserSession.updateBadgeCount());
    }

    /** Tells the screens that the favourites badge changed: the favourites were looked at, none is new. */
    public static void postFavoritesBadge() {
        postBadge(BadgeEvent.TYPE_FAVORITES, 0);
    }

    /** Tells the screens that the chat badge changed. */
    public static void postChatBadge() {
        postBadge(BadgeEvent.TYPE_CHAT, UserSession.messageBadgeCount());
    }

    private static void postBadge(int type, int count) {
        boolean newItems = UserSession.notificationBadgeCount() != 0 || UserSession.messageBadgeCount() != 0
                || UserSession.updateBadgeCount() != 0;
        EventBus.getDefault().post(new BadgeEvent(type, count, newItems));
    }
}
