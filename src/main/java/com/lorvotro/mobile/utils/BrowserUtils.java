package com.lorvotro.mobile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvotro.mobile.R;

/**
 * Opens links, the app's store page and the system share sheet for the older screens.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    /** Opens the link in whatever app handles it (a browser for web links). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device opens it.
        }
    }

    /** Opens this app's page in the store app. */
    public static void openMarket(Context context) {
        openUrl(context, "market://details?id=" + context.getPackageName());
    }

    /** Opens this app's page on the alternative market, in the store app if one is installed. */
    public static void openAlternativeMarket(Context context) {
        openMarket(context);
    }

    /** Opens this app's page in the store app. */
    public static void openStorePage(Context context) {
        openMarket(context);
    }

    /** Shares the app's download text through the system share sheet. */
    public static void shareApp(Context context) {
        share(context, context.getString(R.string.cafebazaar_download_app), null);
    }

    /** Shares the text, followed by the link when there is one, through the system share sheet. */
    public static void share(Context context, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + "\n" + url);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.send_via));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device can share text.
        }
    }
}
