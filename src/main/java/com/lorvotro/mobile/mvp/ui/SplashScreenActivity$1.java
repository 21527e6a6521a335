package com.lorvotro.mobile.mvp.ui;

import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.feature.new_chat.ChatService;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.ChatSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the config request. It stores feature flags in preferences, may show a server
 * notification dialog, and on completion starts or stops the chat service.
 */
final class SplashScreenActivity$1 implements Observer {
    private SplashScreenActivity activity;

    SplashScreenActivity$1(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @
    Override
    public final void onNext(Object o) {
        boolean isSavedSearchEnable;
        boolean isLeadsEnable;
        boolean isViewsEnable;
        boolean isBradaVelEnable;
        boolean isLocalyticsEvent;
        boolean isSupport;
        boolean isCarSearchEnabled;
        boolean https;
        String uid;
        ContextThemeWrapper wrapper;
        AlertDialog dialog;
        View view;
        TextView submitButton;
        boolean canDismiss;
        TextView cancelButton;
        boolean filterImage;
        long maxPrice;
        boolean isPageHits;
        boolean isLeadsViewsEnable;
        boolean showNotificationDialog;
        SplashConfig splashConfig;
        // Items are the SplashConfig values built by wrapConfig in the activity.
        splashConfig = (SplashConfig) o;
        ConfigItem configItem = splashConfig.config;
        isPageHits = configItem.getFeatures().isPageHits();
        // Each flag gets its own apply(). Other code reads these exact key names.
        Lorvotro.getInstance().getPreferences().edit().putBoolean("PAGE_HITS", isPageHits).apply();

        // A missing or non-positive max price keeps the previously stored MAX_PRICE.
        if (configItem.getListing() != null && configItem.getListing().getPrice() != null && configItem.getListing().getPrice().getMaxPrice() > 0) {
            maxPrice = configItem.getListing().getPrice().getMaxPrice();
            Lorvotro.getInstance().getPreferences().edit().putLong("MAX_PRICE", maxPrice).apply();
        }

        // FILTER_IMAGE is written only when a listing section is present.
        if (configItem.getListing() != null) {
            filterImage = configItem.getListing().getFilter().isWithImage();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("FILTER_IMAGE", filterImage).apply();
        }




        if (configItem.getListing() != null) {
            Lorvotro.getInstance().setWithImageException(configItem.getListing().getFilter().getWithImageException());
        }
        Lorvotro.getInstance().setGalveLio(configItem.getGalveLio());



        isSavedSearchEnable = configItem.getFeatures().isSavedSearch();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_SAVED_SEARCH_ENABLED", isSavedSearchEnable).apply();



        isLeadsViewsEnable = configItem.getFeatures().isLeadsViews();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_LEADS_VIEWS_ENABLE", isLeadsViewsEnable).apply();

        isLeadsEnable = configItem.getFeatures().isLeads();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_LEADS_ENABLE", isLeadsEnable).apply();

        isViewsEnable = configItem.getFeatures().isViews();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_VIEWS_ENABLE", isViewsEnable).apply();

        isBradaVelEnable = configItem.getFeatures().isBradaVel();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_PAID_FEATURES_ENABLE", isBradaVelEnable).apply();

        isLocalyticsEvent = configItem.getFeatures().isLocalytics();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_LOCALYTICS_EVENT_ENABLED", isLocalyticsEvent).apply();

        isSupport = configItem.getFeatures().isLocationDetection();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("SUPPORT_AUTO_LOCATION_DETECTION", isSupport).apply();



        isCarSearchEnabled = configItem.getFeatures().isCarSearchEnabled();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_CAR_SEARCH_ENABLE", isCarSearchEnabled).apply();


        https = configItem.getFeatures().isHttps();
        Lorvotro.getInstance().getPreferences().edit().putBoolean("HTTPS", https).apply();

        // onComplete reads this to decide whether the chat service runs.
        ChatSettings.setChatEnabled(configItem.getFeatures().isChatEnabled());

        // Only the first notification is considered, and only when its type is 1.
        showNotificationDialog = splashConfig.config != null
                && !ScreenUtils.a(splashConfig.config.getNotifications())
                && splashConfig.config.getNotifications().get(0).getType() == 1;

        if (showNotificationDialog) {
            boolean isNewNotification;
            boolean isTemporary;
            isTemporary = splashConfig.config != null
                    && !ScreenUtils.a(splashConfig.config.getNotifications())
                    ? splashConfig.config.getNotifications().get(0).getTemporary()
                    : false;
            // A notification is new only if its uid is non-empty and differs from the stored UID.
            // For example, stored "a1" and received "a1" is not new.
            isNewNotification = !TextUtils.isEmpty(splashConfig.getUid())
                    && !splashConfig.getUid().equals(Lorvotro.getInstance().getPreferences().getString("UID", ""));

            // A temporary notification is skipped when its uid is empty or was already shown
            if (isTemporary && !isNewNotification) {

                Analytics.trackEvent("Splash",
                        "Success",
                        "");
                // The timeout stays scheduled here, so the screen still closes after 2000 ms.
                return;
            }

            // From here the dialog controls navigation. The timeout must not close the screen
            // underneath it.
            this.activity.handler.removeCallbacks(this.activity.timeoutAction);

            uid = splashConfig.getUid();

            // Storing the uid before showing the dialog makes the same temporary notification
            // count as already shown next time.
            Lorvotro.getInstance().getPreferences().edit().putString("UID", uid).apply();


            ConfigItem.Notification notification = splashConfig.config.getNotifications().get(0);

            canDismiss = splashConfig.config != null
                    && !ScreenUtils.a(splashConfig.config.getNotifications())
                    ? splashConfig.config.getNotifications().get(0).getDismissible()
                    : false;

            wrapper = new ContextThemeWrapper(activity, R.style.FontFamily);
            dialog = new AlertDialog.Builder(wrapper).create();
            view = activity.getLayoutInflater().inflate(R.layout.dialog_config, null);
            dialog.setView(view);
            ((TextView) view.findViewById(R.id.dialogConfigTvTitle)).setText(notification.getTitle());
            ((TextView) view.findViewById(R.id.dialogConfigTvMessage)).setText(notification.getDescription());
            submitButton = view.findViewById(R.id.dialogConfigTvSubmit);
            submitButton.setText(notification.getButtons().get(0).getTitle());
            submitButton.setOnClickListener(v -> activity.openNotificationLink(notification, v));
            cancelButton = view.findViewById(R.id.dialogConfigTvCancel);
            // For a non-dismissible notification, the cancel button is hidden and setCancelable
            // below also blocks back and outside taps.
            if (!canDismiss) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }
            cancelButton.setOnClickListener(v -> SplashScreenActivity.dismissDialog(dialog, v));
            // Every dismissal, including through the cancel button, navigates away.
            dialog.setOnDismissListener(dialog1 -> this.activity.onDialogDismissed(dialog1));
            dialog.setCancelable(canDismiss);
            dialog.show();
        }
        Analytics.trackEvent("Splash",
                "Success",
                "");
    }

    @
    Override
    public final void onSubscribe(Disposable d) {
        // Handed to the activity's disposables, the same object that the timeout and onDestroy act
        // on.
        this.activity.disposables.add(d);
    }

    @
    Override
    public final void onError(Throwable e1) {
        RetrofitException exception = RetrofitException.castError(e1);
        // Only HTTP and unexpected failures are logged, but every failure is tracked below.
        if (exception.getKind() == RetrofitException.Kind.HTTP
                || exception.getKind() == RetrofitException.Kind.UNEXPECTED) {
            SplashScreenActivity.LOGGER.error("Get static data version failed", e1);
        }
        // No navigation happens here. The pending timeout still leaves the splash screen.
        Analytics.trackEvent("Splash",
                "Error",
                e1.getMessage());
    }

    @
    Override
    public final void onComplete() {
        // The application context keeps the service from being tied to this short-lived activity.
        Context context = activity.getApplicationContext();
        if (ChatSettings.isChatEnabled()) {
            com.lorvotro.mobile.feature.new_chat.ChatService.start(context);
        } else {
            ChatService.stop(context);
        }
    }
}
