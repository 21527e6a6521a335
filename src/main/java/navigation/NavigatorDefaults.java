package navigation;

import android.app.Activity;

import com.lorvotro.domain.entity.chat.ChatObject;

/**
 * The AppNavigator's moves in the form the Java hosts call them with Kotlin's defaults: each set bit of
 * the mask leaves that argument at its default.
 */
public final class NavigatorDefaults {

    private NavigatorDefaults() {
    }

    public static void openChat(AppNavigator router, Activity activity, ChatObject chat, boolean isNew,
            String formUrl, String formOpenEvent, String formSubmitEvent, String invoiceNumber, int mask) {
        router.openChat(activity, chat, (mask & 4) == 0 && isNew,
                (mask & 8) == 0 ? formUrl : null, (mask & 16) == 0 ? formOpenEvent : null,
                (mask & 32) == 0 ? formSubmitEvent : null, (mask & 64) == 0 ? invoiceNumber : null);
    }
}
