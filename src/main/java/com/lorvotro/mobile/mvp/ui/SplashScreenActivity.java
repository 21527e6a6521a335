/*
 * Shows the launch screen (animated logo, title and spinner) while it loads startup data in
 * parallel: a deep-link navigator parsed from the launch intent, the remote config, and the stored
 * category list. ConfigObserver copies feature flags and listing limits into shared preferences
 * and may show a notification dialog. HomeCategoriesObserver encodes the categories it collected
 * into preferences once its stream completes. Every subscription goes into the shared disposables
 * container, so clearing it on timeout or destroy cancels all pending work. The screen is left
 * only through navigateToHome, reached from the 2000 ms timeout or from dismissing the
 * notification dialog; it uses the default navigator if the deep link has not delivered one yet.
 */
package com.lorvotro.mobile.mvp.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.localytics.android.Localytics;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.data.utils.ParcelableUtils;
import com.lorvotro.mobile.database.dao.CategoryDao;
import com.lorvotro.mobile.deeplink.DeepLinkHandler2;
import com.lorvotro.mobile.deeplink.navigator.BaseNavigator;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItem;
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItems;
import com.lorvotro.mobile.feature.location.LocationDetector;
import com.lorvotro.mobile.feature.new_chat.ChatService;
import com.lorvotro.mobile.feature.prefetch.CategoryPrefetcher;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AnimationUtils;
import com.lorvotro.mobile.utils.ChatSettings;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.widgets.LoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import androidx.navigation.ScreenUtils;

import java.util.ArrayList;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Public so the nested static observers can log through the class name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(SplashScreenActivity.class);
    
    /**
     * BindView fields are assigned when ButterKnife.bind runs in onCreate and are null before that
     * call.
     */
    @BindView(R.id.loading)
    LoadingView mLoadingView;

    @BindView(R.id.logo)
    ImageView mLogoView;

    @BindView(R.id.title)
    ImageView mTitleView;

    /**
     * Inject fields are filled by the app component in onCreate, after view binding and before any
     * use in that method.
     */
    @Inject
    AnalyticsTracker sessionManager;

    @Inject
    ApiService apiService;

    @Inject
    CategoryPrefetcher categoryPrefetcher;

    @Inject
    CategoryDao categoryRepository;

    @Inject
    ParcelableUtils dataSerializer;

    @Inject
    Handler handler;

    @Inject
    LocationDetector locationDetector;

    @Inject
    DeepLinkHandler2 deepLinkHandler;

    @Inject
    ChatSettings chatSettings;

    /**
     * Stays null until the deep-link stream emits; navigateToHome then falls back to the default
     * navigator.
     */
    private BaseNavigator navigator;

    /**
     * Makes navigateToHome act once per instance, even if both the timeout and a dialog dismissal
     * reach it.
     */
    private boolean navigationStarted = false;

    /**
     * Holds the deep-link subscription and both observers' subscriptions, which they add in
     * onSubscribe; clear() disposes them all but leaves the container usable.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    // Leaves the splash screen when loading takes too long
    Runnable timeoutAction = () -> cancelPendingRequests();

    /**
     * Runs from the timeout posted in onCreate. It does nothing once the activity is finishing.
     * Clearing disposables drops late deep-link, config and category results, so navigation uses
     * whatever navigator had arrived by then.
     */
    private void cancelPendingRequests() {
        if (!isFinishing()) {
            disposables.clear();
            navigateToHome();
            LOGGER.info("cancel requests in splash");
        }
    }

    @Override
    protected void onPause() {
        // Sets "Splash" only when no screen name is recorded yet, so an existing value is not
        // overwritten; the null check covers a pause before injection.
        if (sessionManager != null && TextUtils.isEmpty(sessionManager.getCurrentScreen())) {
            sessionManager.setCurrentScreen("Splash");
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before the view fields are used below, and injection before the
        // injected services are used.
        ButterKnife.bind(this);
        Injector.getInstance().getAppComponent().inject(this);
        ScreenTracker.reset();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        // Only the logo's animation is set to 1000 ms; the title keeps the duration from the
        // animation resource.
        animation.setDuration(1000);
        mLogoView.startAnimation(animation);

        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        mTitleView.startAnimation(animation2);

        mLoadingView.setColor(ContextCompat.getColor(this, R.color.b500));
        // Converts 10 dp and 2 dp to pixels for the display density; for example, at density 3.0
        // this gives 30 px and 6 px, and the int cast drops any fraction.
        mLoadingView.setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        mLoadingView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mLoadingView.start();

        navigationStarted = false;

        Intent intent = getIntent();

        if (intent != null) {
            // A null result means no navigator will arrive. Otherwise parsing runs on the io
            // scheduler and setNavigator receives the result on the main thread.
            Observable<BaseNavigator> navigatorLink = deepLinkHandler.parse(intent);
            if (null != navigatorLink) {
                disposables.add(navigatorLink.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setNavigator));
            }
        }
        // The config is fetched on the io scheduler, wrapped in a SplashConfig and delivered on
        // the main thread to ConfigObserver. Its onSubscribe registers the subscription in
        // disposables.
        apiService.getConfig()
                .map(config -> wrapConfig(config))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new ConfigObserver(this));

        // Categories are only collected here; HomeCategoriesObserver writes them to preferences
        // when the stream completes.
        categoryRepository.observeCategories().subscribe(new HomeCategoriesObserver(this));

        categoryPrefetcher.prefetch();
        // Starts the 2000 ms deadline after which timeoutAction leaves the splash. Showing the
        // notification dialog removes this callback, and so does onDestroy.
        handler.postDelayed(timeoutAction, 2000);

        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("4.4.2");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("code4040200");

        UserSession.setLaunched(true);
        locationDetector.detect(this, true, true, 103);
    }

    /**
     * Target of the deep-link subscription; a later emission replaces an earlier navigator.
     */
    private void setNavigator(BaseNavigator navigator) throws Exception {
        this.navigator = navigator;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.setScreen("splash");
        Analytics.trackScreen("Splash");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the spinner, disposes all pending subscriptions and cancels the timeout, so no
        // navigation runs after destruction.
        mLoadingView.stop();
        disposables.clear();
        handler.removeCallbacks(timeoutAction);
    }

    /**
     * Opens the first button's link with an ACTION_VIEW intent. If no activity can handle it, a
     * fixed fallback address is opened instead. The View parameter lets this serve as a
     * click-listener target.
     */
    void openNotificationLink(ConfigItem.Notification data, View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getButtons().get(0).getLink())));
        } catch (ActivityNotFoundException e) {
            // Fall back to the base url
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.classifieds.example/")));
        }
    }

    /**
     * Dismissing fires the dialog's dismiss listener, which calls onDialogDismissed and so
     * navigates.
     */
    static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Reached on every dismissal of the notification dialog: the cancel button, or back press when
     * the dialog is cancelable.
     */
    void onDialogDismissed(DialogInterface dialog) {
        navigateToHome();
    }

    /**
     * Declared to throw so it fits RxJava's map function; ConfigObserver reads the config back
     * from the wrapper's config field.
     */
    private static SplashConfig wrapConfig(final ConfigItem config) throws Exception {
        SplashConfig data = new SplashConfig();
        data.config = config;
        return data;
    }


    /**
     * Synchronized together with the flag, so the first caller navigates and later callers return.
     * finish() then removes the splash from the back stack.
     */
    private synchronized void navigateToHome() {

        if (navigationStarted) return;
        navigationStarted = true;

        if (navigator == null) {
            navigator = DeepLinkHandler2.defaultNavigator();
        }

        DeepLinkHandler2.navigate(this, getSupportFragmentManager(), navigator);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards new intents to Localytics only; deep-link parsing is not run again for them.
        Localytics.onNewIntent(this, intent);
    }

    /**
     * Implemented as a raw Observer, so onNext receives Object and casts it to the SplashConfig
     * built by wrapConfig.
     */
    static final class ConfigObserver implements Observer {
        private SplashScreenActivity activity;

        ConfigObserver(SplashScreenActivity activity) {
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
            splashConfig = (SplashConfig) o;
            ConfigItem configItem = splashConfig.config;
            // Each feature flag is written under its own preference key with a separate apply()
            // call.
            isPageHits = configItem.getFeatures().isPageHits();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("PAGE_HITS", isPageHits).apply();

            // Stored only when every link in the chain is non-null and the price is above zero, so
            // a missing or zero max price keeps the previously stored value.
            if (configItem.getListing() != null && configItem.getListing().getPrice() != null && configItem.getListing().getPrice().getMaxPrice() > 0) {
                maxPrice = configItem.getListing().getPrice().getMaxPrice();
                Lorvotro.getInstance().getPreferences().edit().putLong("MAX_PRICE", maxPrice).apply();
            }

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
            // Stored under IS_PAID_FEATURES_ENABLE, not a key matching the getter name; readers
            // must use this key.
            Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_PAID_FEATURES_ENABLE", isBradaVelEnable).apply();

            isLocalyticsEvent = configItem.getFeatures().isLocalytics();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_LOCALYTICS_EVENT_ENABLED", isLocalyticsEvent).apply();

            isSupport = configItem.getFeatures().isLocationDetection();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("SUPPORT_AUTO_LOCATION_DETECTION", isSupport).apply();



            isCarSearchEnabled = configItem.getFeatures().isCarSearchEnabled();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("IS_CAR_SEARCH_ENABLE", isCarSearchEnabled).apply();


            https = configItem.getFeatures().isHttps();
            Lorvotro.getInstance().getPreferences().edit().putBoolean("HTTPS", https).apply();

            // The chat flag goes to ChatSettings instead of preferences; onComplete reads it back
            // to start or stop ChatService.
            ChatSettings.setChatEnabled(configItem.getFeatures().isChatEnabled());

            // Only the first notification is considered. It is shown when the config exists,
            // ScreenUtils.a returns false for the notification list, and that first entry's type
            // equals 1.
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
                // New means the uid is non-empty and differs from the one stored under "UID"; for
                // example, stored "a" and incoming "b" is new, while incoming "" is never new.
                isNewNotification = !TextUtils.isEmpty(splashConfig.getUid())
                        && !splashConfig.getUid().equals(Lorvotro.getInstance().getPreferences().getString("UID", ""));

                // A temporary notification is skipped when its uid is empty or was already shown
                if (isTemporary && !isNewNotification) {

                    Analytics.trackEvent("Splash",
                            "Success",
                            "");
                    // This early return leaves the timeout in place, so the timeout still
                    // navigates away.
                    return;
                }

                // With the timeout removed, only a dismissal of the dialog reaches navigateToHome.
                this.activity.handler.removeCallbacks(this.activity.timeoutAction);

                uid = splashConfig.getUid();

                // Storing the uid before showing means a temporary notification with the same uid
                // is skipped on the next launch.
                Lorvotro.getInstance().getPreferences().edit().putString("UID", uid).apply();


                ConfigItem.Notification notification = splashConfig.config.getNotifications().get(0);

                // When false, the cancel button is hidden and setCancelable(false) stops
                // back-press dismissal.
                canDismiss = splashConfig.config != null
                        && !ScreenUtils.a(splashConfig.config.getNotifications())
                        ? splashConfig.config.getNotifications().get(0).getDismissible()
                        : false;

                // The themed wrapper applies the FontFamily style to the dialog's inflated views.
                wrapper = new ContextThemeWrapper(activity, R.style.FontFamily);
                dialog = new AlertDialog.Builder(wrapper).create();
                view = activity.getLayoutInflater().inflate(R.layout.dialog_config, null);
                dialog.setView(view);
                ((TextView) view.findViewById(R.id.dialogConfigTvTitle)).setText(notification.getTitle());
                ((TextView) view.findViewById(R.id.dialogConfigTvMessage)).setText(notification.getDescription());
                submitButton = view.findViewById(R.id.dialogConfigTvSubmit);
                submitButton.setText(notification.getButtons().get(0).getTitle());
                // The submit button opens the link without dismissing the dialog, so the splash
                // stays behind it.
                submitButton.setOnClickListener(v -> activity.openNotificationLink(notification, v));
                cancelButton = view.findViewById(R.id.dialogConfigTvCancel);
                if (!canDismiss) {
                    cancelButton.setVisibility(View.GONE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                }
                cancelButton.setOnClickListener(v -> SplashScreenActivity.dismissDialog(dialog, v));
                // Any dismissal routes to navigateToHome.
                dialog.setOnDismissListener(dialog1 -> this.activity.onDialogDismissed(dialog1));
                dialog.setCancelable(canDismiss);
                dialog.show();
            }
            // Success is tracked both when the dialog is shown and when it is not; the early
            // return above tracks it on its own.
            Analytics.trackEvent("Splash",
                    "Success",
                    "");
        }

        @
        Override
        public final void onSubscribe(Disposable d) {
            // Registering here lets clear() on timeout or destroy cancel the config request.
            this.activity.disposables.add(d);
        }

        @
        Override
        public final void onError(Throwable e1) {
            // Every error is tracked as an analytics event, but only the HTTP and UNEXPECTED kinds
            // are logged. Navigation still waits for the timeout.
            RetrofitException exception = RetrofitException.castError(e1);
            if (exception.getKind() == RetrofitException.Kind.HTTP
                    || exception.getKind() == RetrofitException.Kind.UNEXPECTED) {
                SplashScreenActivity.LOGGER.error("Get static data version failed", e1);
            }
            Analytics.trackEvent("Splash",
                    "Error",
                    e1.getMessage());
        }

        @
        Override
        public final void onComplete() {
            // Uses the flag set in onNext. Under the RxJava contract this does not run after
            // onError, so chat is left unchanged when the config fails.
            Context context = activity.getApplicationContext();
            if (ChatSettings.isChatEnabled()) {
                com.lorvotro.mobile.feature.new_chat.ChatService.start(context);
            } else {
                ChatService.stop(context);
            }
        }
    }

    /**
     * Builds the list across emissions and writes it only in onComplete.
     */
    static final class HomeCategoriesObserver implements Observer {
        private SplashScreenActivity activity;
        private ArrayList<HomeCategoryItem> category;

        HomeCategoriesObserver(SplashScreenActivity activity) {
            this.activity = activity;
            category = new ArrayList<HomeCategoryItem>();
        }

        @
        Override
        public final void onNext(Object o) {
            CategoryModel category = (CategoryModel) o;
            // Each emission adds one item, and duplicates are kept.
            this.category.add(new HomeCategoryItem(category.getCategoryID(), category.getCategoryTitle()));
        }

        @
        Override
        public final void onSubscribe(Disposable d) {
            this.activity.disposables.add(d);
        }

        @
        Override
        public final void onError(Throwable e) {
            // On error nothing is written, so the earlier HOME_CATEGORY_ITEMS value stays.
            SplashScreenActivity.LOGGER.error("initHomeCategoryItems error", e);
        }

        @
        Override
        public final void onComplete() {
            String encoded;
            // An empty list is only logged; it is still encoded and stored, replacing any earlier
            // value.
            if (category.isEmpty()) {
                SplashScreenActivity.LOGGER.info("encoded categories is empty");
            }
            encoded = ParcelableUtils.Companion.encode(new HomeCategoryItems(category));
            Lorvotro.getInstance().getPreferences().edit().putString("HOME_CATEGORY_ITEMS", encoded).apply();
        }
    }
}
