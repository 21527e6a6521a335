/*
 * Forwards Java calls to AppNavigator, choosing for each defaultable argument between the passed
 * value and its Kotlin default by the mask bits. Bit 1 stands for the first Kotlin parameter, bit
 * 2 for the second, and so on, so bits 1 and 2 are never read here. A set bit gives false for a
 * boolean, null for a reference and 0 for flags.
 */
package navigation;

import android.app.Activity;

import java.util.List;

import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.CityObject;
import com.lorvotro.domain.entity.DeliveryLocationObject;
import com.lorvotro.domain.entity.ProvinceObject;
import com.lorvotro.domain.entity.chat.ChatObject;

/**
 * The AppNavigator's moves in the form the Java hosts call them with Kotlin's defaults: each set bit of
 * the mask leaves that argument at its default.
 */
public final class NavigatorDefaults {

    private NavigatorDefaults() {
    }

    /**
     * Mask 12 (4|8), for example, opens the chat with isNew false and formUrl null, while the
     * three later strings pass through.
     */
    public static void openChat(AppNavigator router, Activity activity, ChatObject chat, boolean isNew,
            String formUrl, String formOpenEvent, String formSubmitEvent, String invoiceNumber, int mask) {
        router.openChat(activity, chat, (mask & 4) == 0 && isNew,
                (mask & 8) == 0 ? formUrl : null, (mask & 16) == 0 ? formOpenEvent : null,
                (mask & 32) == 0 ? formSubmitEvent : null, (mask & 64) == 0 ? invoiceNumber : null);
    }

    public static void openDeliveryAddress(AppNavigator router, Activity activity, DeliveryLocationObject location,
            Fragment fragment, boolean forResult, String source, int requestCode, int flags, int mask) {
        // requestCode has no default, so bit 32 is not read; a set bit 64 makes flags 0.
        router.openDeliveryAddress(activity, location, (mask & 4) == 0 ? fragment : null, (mask & 8) == 0 && forResult,
                (mask & 16) == 0 ? source : null, requestCode, (mask & 64) == 0 ? flags : 0);
    }

    public static void navigateForResult(AppNavigator router, Fragment fragment, int source, String from,
            int requestCode, int mask) {
        // Only from has a default here, and bit 4 turns it into null.
        router.navigateForResult(fragment, source, (mask & 4) == 0 ? from : null, requestCode);
    }

    public static void openLocationSelect(AppNavigator router, Fragment fragment, int source, ProvinceObject province,
            CityObject city, List<Long> cityIds, int from, int mask) {
        // from has no default, so bit 32 is not read.
        router.openLocationSelect(fragment, source, (mask & 4) == 0 ? province : null, (mask & 8) == 0 ? city : null,
                (mask & 16) == 0 ? cityIds : null, from);
    }
}
