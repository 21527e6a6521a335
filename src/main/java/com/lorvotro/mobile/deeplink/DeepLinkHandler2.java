package com.lorvotro.mobile.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lorvotro.mobile.deeplink.navigator.BaseNavigator;
import com.lorvotro.mobile.deeplink.navigator.HomeNavigator;

import io.reactivex.Observable;

/**
 * Runs the deep-link navigators of the older screens. A root navigator opens its own screen
 * (handing on its successor); any other acts inside the screen that holds the fragment manager,
 * such as a drawer item of the home screen. The home screen gets the navigator to run in its
 * intent under "BUNDLE_KEY_NAVIGATOR" (HomeNavigator puts it there).
 */
public class DeepLinkHandler2 {

    public static final String BUNDLE_KEY_NAVIGATOR = "BUNDLE_KEY_NAVIGATOR";

    /** Where a start without a deep link goes: the home screen. */
    public static BaseNavigator defaultNavigator() {
        return new HomeNavigator();
    }

    public static void navigate(Context context, FragmentManager fragmentManager, BaseNavigator navigator) {
        if (navigator.isRoot()) {
            navigator.navigate(context, navigator.getSuccessor());
        } else {
            navigator.navigateWithFragmentManager(context, fragmentManager);
        }
    }

    /**
     * The navigator a start intent carries (a notification or another screen put it under
     * {@link #BUNDLE_KEY_NAVIGATOR}), read off the main thread by the caller; null when the intent
     * carries none.
     */
    public Observable<BaseNavigator> parse(Intent intent) {
        final Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(BUNDLE_KEY_NAVIGATOR)) {
            return null;
        }
        return Observable.defer(() -> {
            extras.setClassLoader(BaseNavigator.class.getClassLoader());
            Object navigator = extras.get(BUNDLE_KEY_NAVIGATOR);
            return navigator instanceof BaseNavigator
                    ? Observable.just((BaseNavigator) navigator)
                    : Observable.<BaseNavigator>empty();
        });
    }

    /** Runs the navigator the intent carries, if any. */
    public void handleDeepLink(Context context, FragmentManager fragmentManager, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        extras.setClassLoader(BaseNavigator.class.getClassLoader());
        Object navigator = extras.get(BUNDLE_KEY_NAVIGATOR);
        if (navigator instanceof BaseNavigator) {
            navigate(context, fragmentManager, (BaseNavigator) navigator);
        }
    }
}
