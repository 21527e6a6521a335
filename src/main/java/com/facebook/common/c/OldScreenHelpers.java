package com.facebook.common.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.ScreenUtils;
import com.a.a.a.SavedField;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.utils.ChatSettings;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * App helpers the older screens call under this name (not Fresco's): toasts, an empty-list check and
 * the e-mail check, as androidx.navigation.ScreenUtils has them, and whether chat is on.
 */
public final class OldScreenHelpers {

    private OldScreenHelpers() {
    }

    /** True when the list is null or empty. */
    public static boolean a(List<?> items) {
        return ScreenUtils.a(items);
    }

    /** Short toast of a text. */
    public static void c(Context context, String message) {
        ScreenUtils.b(context, message);
    }

    /** Short toast of a text resource. */
    public static void d(Context context, int resId) {
        ScreenUtils.b(context, resId);
    }

    /** Short toast of a text. */
    public static void d(Context context, String message) {
        ScreenUtils.b(context, message);
    }

    /** Long toast of a text resource. */
    public static void e(Context context, int resId) {
        ScreenUtils.a(context, resId);
    }

    /** True when the device draws view elevation (Lollipop, API 21, and later). */
    public static boolean drawsElevation() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** Hides the soft keyboard from the given views. */
    public static void a(Context context, android.view.View... views) {
        ScreenUtils.a(context, views);
    }

    /** True when chat is on for this install ({@link ChatSettings}). */
    public static boolean isChatEnabled() {
        return ChatSettings.isChatEnabled();
    }

    /** True when the text is a well-formed e-mail address. */
    public static boolean isValidEmail(String email) {
        return ScreenUtils.isValidEmail(email);
    }

    private static final String KEY_SINGLE_OFFER_PAGE = "SINGLE_OFFER_PAGE";
    private static final String KEY_CALL_HELP_SHOWN = "CALL_HELP_SHOWN";
    private static final String KEY_SHARE_HELP_SHOWN = "SHARE_HELP_SHOWN";
    private static final String KEY_FAVORITE_HELP_SHOWN = "FAVORITE_HELP_SHOWN";

    private static SharedPreferences preferences() {
        return Lorvotro.getInstance().getPreferences();
    }

    /** Tells the screens that the notifications badge changed (a notification was seen). */
    public static void postNotificationsBadge() {
        ScreenUtils.postNotificationsBadge();
    }

    /** True when the offer pager shows only the offer that was tapped, with no swiping to its neighbours. */
    public static boolean isSingleOfferPage() {
        return preferences().getBoolean(KEY_SINGLE_OFFER_PAGE, false);
    }

    /** Whether the call hint of the offer page was shown. */
    public static boolean isCallHintShown() {
        return preferences().getBoolean(KEY_CALL_HELP_SHOWN, false);
    }

    /** Whether the share hint of the offer page was shown. */
    public static boolean isShareHintShown() {
        return preferences().getBoolean(KEY_SHARE_HELP_SHOWN, false);
    }

    /** Whether the favourite hint of the offer page was shown. */
    public static boolean isFavoriteHintShown() {
        return preferences().getBoolean(KEY_FAVORITE_HELP_SHOWN, false);
    }

    /** Marks the call hint of the offer page as shown. */
    public static void d(boolean shown) {
        preferences().edit().putBoolean(KEY_CALL_HELP_SHOWN, shown).apply();
    }

    /** Marks the share hint of the offer page as shown. */
    public static void e(boolean shown) {
        preferences().edit().putBoolean(KEY_SHARE_HELP_SHOWN, shown).apply();
    }

    /** Marks the favourite hint of the offer page as shown. */
    public static void f(boolean shown) {
        preferences().edit().putBoolean(KEY_FAVORITE_HELP_SHOWN, shown).apply();
    }

    /** An attribute's value as shown: trimmed, with Latin digits. */
    public static String attributeDisplayValue(String value) {
        return ScreenUtils.b(value);
    }

    /**
     * Restores the target's fields marked {@link SavedField} from a state bundle that
     * {@link #a(Object, Bundle)} wrote; fields the bundle lacks keep their values.
     */
    public static void a(Bundle state, Object target) {
        if (state == null) {
            return;
        }
        for (Field field : stateFields(target)) {
            String key = stateKey(field);
            if (!state.containsKey(key)) {
                continue;
            }
            try {
                field.set(target, state.get(key));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot restore " + field, e);
            }
        }
    }

    /** Writes the target's fields marked {@link SavedField} into the state bundle. */
    public static void a(Object target, Bundle state) {
        for (Field field : stateFields(target)) {
            Object value;
            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot save " + field, e);
            }
            String key = stateKey(field);
            if (value == null) {
                state.remove(key);
            } else if (value instanceof Integer) {
                state.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                state.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                state.putBoolean(key, (Boolean) value);
            } else if (value instanceof String) {
                state.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                state.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                state.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Cannot save " + field + " in a bundle");
            }
        }
    }

    private static List<Field> stateFields(Object target) {
        List<Field> fields = new java.util.ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(SavedField.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String stateKey(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }
}
