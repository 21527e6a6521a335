package com.lorvotro.mobile.mvp.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.localytics.android.Localytics;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.data.utils.ParcelableUtils;
import com.lorvotro.mobile.database.dao.CategoryDao;
import com.lorvotro.mobile.deeplink.DeepLinkHandler2;
import com.lorvotro.mobile.deeplink.navigator.BaseNavigator;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.location.LocationDetector;
import com.lorvotro.mobile.feature.prefetch.CategoryPrefetcher;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AnimationUtils;
import com.lorvotro.mobile.utils.ChatSettings;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.widgets.LoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Entry screen shown while config and categories load. It leaves for the deep-link target or the
 * default screen exactly once: either when the 2000 ms timeout fires, or when a config
 * notification dialog is dismissed.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public static final Logger LOGGER = LoggerFactory.getLogger(SplashScreenActivity.class);
    
    @BindView(R.id.loading)
    LoadingView mLoadingView;

    @BindView(R.id.logo)
    ImageView mLogoView;

    @BindView(R.id.title)
    ImageView mTitleView;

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

    private BaseNavigator navigator;

    /**
     * Makes navigateToHome run once, whichever of the timeout or the dialog dismissal reaches it
     * first.
     */
    private boolean navigationStarted = false;

    CompositeDisposable disposables = new CompositeDisposable();

    // Leaves the splash screen when loading takes too long
    Runnable timeoutAction = () -> cancelPendingRequests();

    /**
     * Runs from the timeout. It does nothing once the activity is finishing, for example after
     * navigateToHome has already called finish.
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
        // Sets the screen name only when none is recorded, so an existing value is not
        // overwritten.
        if (sessionManager != null && TextUtils.isEmpty(sessionManager.getCurrentScreen())) {
            sessionManager.setCurrentScreen("Splash");
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must run before deepLinkHandler, apiService, handler and the other injected fields are
        // used below.
        Injector.getInstance().getAppComponent().inject(this);
        ScreenTracker.reset();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        // The logo fades in over 1000 ms; the title keeps the animation resource's own duration.
        animation.setDuration(1000);
        mLogoView.startAnimation(animation);

        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        mTitleView.startAnimation(animation2);

        mLoadingView.setColor(ContextCompat.getColor(this, R.color.b500));
        // 10 dp and 2 dp converted to pixels, e.g. 30 px and 6 px at density 3.0.
        mLoadingView.setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        mLoadingView.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mLoadingView.start();

        navigationStarted = false;

        Intent intent = getIntent();

        if (intent != null) {
            // A null result leaves navigator unset, so navigateToHome falls back to the default
            // navigator.
            Observable<BaseNavigator> navigatorLink = deepLinkHandler.parse(intent);
            if (null != navigatorLink) {
                // Parsing runs off the main thread and the result is stored on the main thread. It
                // only counts if it arrives before navigation starts.
                disposables.add(navigatorLink.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setNavigator));
            }
        }
        apiService.getConfig()
                .map(config -> wrapConfig(config))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new SplashScreenActivity$1(this));

        categoryRepository.observeCategories().subscribe(new SplashScreenActivity$2(this));

        categoryPrefetcher.prefetch();
        // Without a notification dialog, this timeout is what leaves the splash screen. The config
        // observer removes it when it shows a dialog.
        handler.postDelayed(timeoutAction, 2000);

        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("4.4.2");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("code4040200");

        UserSession.setLaunched(true);
        locationDetector.detect(this, true, true, 103);
    }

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
        mLoadingView.stop();
        // Removing the callback keeps the timeout from navigating after the activity is destroyed.
        disposables.clear();
        handler.removeCallbacks(timeoutAction);
    }

    /**
     * Opens the first button's link. If no app can handle it, the base site is opened instead.
     */
    void openNotificationLink(ConfigItem.Notification data, View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getButtons().get(0).getLink())));
        } catch (ActivityNotFoundException e) {
            // Fall back to the base url
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.classifieds.example/")));
        }
    }

    static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Any dismissal leaves the splash screen, whether from the cancel button or a back press.
     */
    void onDialogDismissed(DialogInterface dialog) {
        navigateToHome();
    }

    private static SplashConfig wrapConfig(final ConfigItem config) throws Exception {
        SplashConfig data = new SplashConfig();
        data.config = config;
        return data;
    }


    /**
     * The flag and synchronized together make this run once even if both triggers arrive.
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
        Localytics.onNewIntent(this, intent);
    }
}
