/*
 * Runs the app's main screen: a side navigation drawer plus one container view that holds the
 * current fragment. onCreate injects dependencies, binds resources, registers for EventBus badge
 * events and builds the drawer. It then uploads the Firebase token, navigates to the id in the
 * launch intent and passes the intent to the deep-link navigator. navigateTo is the hub that
 * drawer clicks, menu items, back presses and onResume all go through: it maps a numeric id to a
 * fragment swap or an activity launch, records selectedItemId and logs a menu event. Billing
 * readiness triggers an inventory query whose purchases are synced to the server through
 * PurchaseSyncCallback.
 */
package com.lorvotro.mobile.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.ScreenUtils;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.localytics.android.Localytics;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.saveSearchList.SaveSearchListFragment;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.deeplink.DeepLinkHandler;
import com.lorvotro.mobile.deeplink.DeepLinkHandler2;
import com.lorvotro.mobile.deeplink.navigator.BaseNavigator;
import com.lorvotro.mobile.deeplink.navigator.ConversationPageNavigator;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.dialogs.NpsDialog;
import com.lorvotro.mobile.feature.allShops.AllShopsFragment;
import com.lorvotro.mobile.feature.home_serp.SerpActivity;
import com.lorvotro.mobile.feature.home_serp.policy.HomePolicy;
import com.lorvotro.mobile.feature.bradaVel.BradaVelFragment;
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen;
import com.lorvotro.mobile.feature.profile.ProfileCallback;
import com.lorvotro.mobile.feature.profile.ProfileFragment;
import com.lorvotro.mobile.fragments.ChatTabFragment;
import com.lorvotro.mobile.fragments.FavoriteOffersFragment;
import com.lorvotro.mobile.fragments.MainFragment;
import com.lorvotro.data.entity.model.remote.notifications.FcmToken;
import com.lorvotro.mobile.items.PurchasesItem;
import com.lorvotro.mobile.items.SyncPurchasesResponse;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity;
import com.lorvotro.mobile.mvp.ui.NotificationPageFragment;
import com.lorvotro.mobile.network.InAppPurchaseApi;
import com.lorvotro.mobile.events.BadgeEvent;
import com.lorvotro.mobile.tools.AnalyticsAgent;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnimationUtils;
import com.lorvotro.mobile.utils.BrowserUtils;
import com.lorvotro.mobile.utils.ChatSettings;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.InAppPurchaseBaseActivity;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.Purchase;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.PurchaseInventory;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.PurchaseResult;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.widgets.WelcomeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class HomeActivity extends InAppPurchaseBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener,
        Toolbar.OnMenuItemClickListener, GoogleApiClient.OnConnectionFailedListener, BillingSetupListener,
        DeepLinkHandler, ProfileCallback, EasyPermissions.PermissionCallbacks, HomeActivityToolbarHandler {

    private static final Logger                                         logger        = LoggerFactory.getLogger(HomeActivity.class);
    /**
     * Intent extra key for a FilterItem Parcelable; the default branch of navigateTo reads it,
     * opens search results and removes it, and tapping drawer item 1 clears it first.
     */
    public static        String                                         FILTER_EXTRA  = "BUNDLE_KEY_FILTER";
    /**
     * Intent extra key for a boolean; when it is true and a filter is present, navigateTo reports
     * a saved-search campaign hit through trackSavedSearch.
     */
    public static        String                                         IS_FROM_SAVED_SEARCH_ID  = "IS_FROM_SAVE_SEARCH";
    public static        int                                            DEFAULT_NAV   = 2;
    public static        long                                           NOTIFY_TIME   = 10000L;
    /**
     * Upper bound for the drawer width in pixels; initDrawer divides it by display density to
     * compare it with a width in dp.
     */
    @BindDimen(R.dimen.navigation_drawer_width)
    int drawerMaxWidthPixel;
    @Inject
    ApiService     apiService;
    @Inject
    InAppPurchaseApi inAppPurchaseApi;
    @BindDimen(R.dimen.toolbar_elevation)
    float          mToolbarElevation;
    /**
     * Delay in milliseconds that onNavigationItemSelected waits before calling navigateTo.
     */
    @BindInt(R.integer.drawer_close_delay)
    int                  mDrawerCloseDelay;
    /**
     * Handles incoming intents in both onCreate and onNewIntent.
     */
    @Inject
    DeepLinkHandler2     deepLinkNavigator;
    @Inject
    ChatSettings userSession;
    /**
     * Login state cached at creation; onResume compares it with UserSession to detect a login or
     * logout and rebuild the drawer.
     */
    private boolean                 isLoggedIn;
    /**
     * selectedItemId holds the last id passed to navigateTo, forced to 1 for the home branch;
     * after a login onResume navigates back to it.
     */
    private int                     drawerGravity, selectedItemId;
    /**
     * showWelcomeDialog is armed when the profile item needs a login and consumed in onResume;
     * backPressedOnce opens a 2000 ms window for a second back press to exit.
     */
    private boolean showWelcomeDialog, backPressedOnce;
    private Context context;
    /**
     * Kept so onDestroy can cancel a purchase sync that is still pending.
     */
    private Call<SyncPurchasesResponse> syncPurchasesCall;
    /**
     * Collects the Rx subscriptions for the token upload and the NPS timer; onDestroy clears them.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private Integer                               blueColor;
    private Drawer                          drawer;
    /**
     * Blue badge style used by the chat item; initDrawer replaces it on each rebuild.
     */
    private com.mikepenz.materialdrawer.holder.BadgeStyle selectedItemStyle = new com.mikepenz.materialdrawer.holder.BadgeStyle();
    /**
     * Read once in onCreate from AnalyticsAgent; while it is true, onResume never schedules the
     * NPS dialog.
     */
    private boolean isSyncDone = false;
    private String previousActivityName = null;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens the drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        // Injection must run before anything uses apiService or deepLinkNavigator, and ButterKnife
        // must fill drawerMaxWidthPixel before initDrawer reads it.
        Injector.getInstance().getComponent().inject(this);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; it lets updateBadge receive BadgeEvent posts.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        ScreenTracker.start();

        context = this;

        setTitle(R.string.app_name_fa);

        isSyncDone = AnalyticsAgent.getInstance().isSyncDone();

        // Must be set before initDrawer, which picks the header layout from isLoggedIn.
        isLoggedIn = UserSession.isLoggedIn();

        initDrawer();

        // Any Throwable from Firebase is swallowed, so startup goes on without a push token.
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                              .addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.iid.InstanceIdResult>) this::registerPushRegistrationId);
        } catch (Throwable ignored) { }

        Bundle extras = getIntent().getExtras();
        // With no extras or no navigator code the id is 1, which falls to the default branch of
        // navigateTo and shows the home fragment or search results.
        int navigatorId = extras != null
                ? extras.getInt("BUNDLE_KEY_NAVIGATOR_CODE", 1)
                : 1;
        navigateTo(navigatorId, false);

        if (getIntent() != null) {
            // Runs after the initial navigation, so a deep link can replace what navigateTo just
            // showed.
            deepLinkNavigator.handleDeepLink(this, getSupportFragmentManager(), getIntent());
        }

        try {
            Uri data = getIntent().getData();
            // A hierarchical data URI, such as an http link, selects drawer item 3 and records it
            // as selectedItemId so onResume can return to it after a login.
            if (data != null && data.isHierarchical()) {
                isLoggedIn = UserSession.isLoggedIn();
                selectedItemId = 3;
                drawer.setSelection(selectedItemId);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    private void initDrawer() {
        // Set drawer gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and later the window is forced right-to-left, so START places the drawer
            // on the right edge; older versions use END instead.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            drawerGravity = Gravity.START;
        } else { // < API 17
            drawerGravity = Gravity.END;
        }

        // Badge Styles.
        int red = getResources().getColor(R.color.lorvotro_red);
        com.mikepenz.materialdrawer.holder.BadgeStyle newAdBadgeStyle = new com.mikepenz.materialdrawer.holder.BadgeStyle(red, red).withTextColor(Color.WHITE).withCornersDp(5);

        // Badge text is the count followed by the localized "new" string, for example 3 gives "3 "
        // plus that string; a count of zero yields null, which shows no badge.
        String notificationCount = (UserSession.getNotificationCount() != 0)
                ? UserSession.getNotificationCount() + " " + getString(R.string.new_drawer)
                : null;
        String favoriteCount = (UserSession.getFavoriteCount() != 0)
                ? UserSession.getFavoriteCount() + " " + getString(R.string.new_drawer)
                : null;
        int chatBadgeCount = UserSession.getChatCount();
        String chatCount = (chatBadgeCount != 0)
                ? chatBadgeCount + " " + getString(R.string.new_drawer)
                : null;

        blueColor = getResources().getColor(R.color.lorvotro_blue);

        selectedItemStyle = new com.mikepenz.materialdrawer.holder.BadgeStyle(blueColor, blueColor).withTextColor(Color.WHITE).withCornersDp(5);

        // Init builder drawer.
        DrawerBuilder builder = new DrawerBuilder()
                .withActivity(this)
                .addDrawerItems(
                        new PrimaryDrawerItem()
                                .withName(R.string.home)
                                .withIcon(R.drawable.ic_home)
                                .withIdentifier(1L),
                        new PrimaryDrawerItem()
                                .withName(R.string.submit_offer_free)
                                .withIcon(R.drawable.ic_post_a_listing)
                                .withIdentifier(2L),
                        new PrimaryDrawerItem()
                                .withName(R.string.my_listing)
                                .withIcon(R.drawable.ic_profile)
                                .withIdentifier(3L)
                                .withSelectable(UserSession.isLoggedIn()),
                        new PrimaryDrawerItem()
                                .withName(R.string.favorite_offers)
                                .withIcon(R.drawable.ic_fav_on)
                                .withIdentifier(4L)
                                .withBadge(favoriteCount)
                                .withBadgeStyle(newAdBadgeStyle)
                );

        // The saved-search item (id 11) is added only when the feature flag is on, and it starts
        // with no badge.
        if (UserSession.isSaveSearchEnabled()) {
            builder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.savedSearches)
                    .withIcon(R.drawable.ic_save_search)
                    .withIdentifier(11L)
                      .withBadge((String) null)
                      .withBadgeStyle(newAdBadgeStyle));
        }

        // The chat item (id 5) exists only when chat is enabled and is selectable only while
        // logged in, so a tap while logged out launches login without highlighting it.
        if (ChatSettings.isChatEnabled()) {
            builder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.my_chats)
                    .withBadge(chatCount)
                    .withBadgeStyle(selectedItemStyle)
                    .withIcon(R.drawable.ic_chat)
                    .withBadge(chatCount)
                      .withIdentifier(5L)
                      .withSelectable(UserSession.isLoggedIn()));
        }

        // Item identifiers must match the cases in navigateTo: 9 notifications, 12 all shops, 7
        // support, 8 share.
        builder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.notifications)
                         .withBadge(notificationCount)
                         .withBadgeStyle(newAdBadgeStyle)
                         .withIcon(R.drawable.ic_notification)
                         .withIdentifier(9L),
                new PrimaryDrawerItem().withName(R.string.all_shops_title).withIcon(R.drawable.ic_all_shops).withIdentifier(12L),
                new DividerDrawerItem(),
                new PrimaryDrawerItem().withIcon(R.drawable.ic_support).withName(R.string.support).withIdentifier(7L),
                new PrimaryDrawerItem().withName(getString(R.string.share_lorvotro)).withIcon(R.drawable.ic_share).withIdentifier(8L)
        )
               .withOnDrawerItemClickListener(this::onDrawerItemClick)
               .withCloseOnClick(true)
               .withTranslucentStatusBar(true)
               .withDrawerGravity(drawerGravity);

        // Drawer width in dp is the screen width in dp minus 56, capped at the dimen: a 1080 px
        // screen at density 3 gives 360 - 56 = 304 dp, which stays 304 if the cap is 960 px (320
        // dp).
        int deviceWidth = (int) (getResources().getDisplayMetrics().widthPixels
                / getResources().getDisplayMetrics().density) - 56;
        deviceWidth = (deviceWidth > (int) (drawerMaxWidthPixel
                / getResources().getDisplayMetrics().density)) ? (int) (drawerMaxWidthPixel
                / getResources().getDisplayMetrics().density) : deviceWidth;
        builder.withDrawerWidthDp(deviceWidth);
        // The header layout depends on login state, which is why onResume rebuilds the drawer when
        // that state changes.
        builder.withHeaderHeight(com.mikepenz.materialdrawer.holder.DimenHolder.fromDp(128))
               .withHeader(isLoggedIn ? R.layout.item_header_logged_in : R.layout.item_header_logged_out);

        drawer = builder.build();

        // Lets onDrawerOpened record the "menu" screen each time the drawer opens.
        drawer.getDrawerLayout().addDrawerListener(this);

        drawer.getHeader().setOnClickListener(this::onHeaderClicked);

        updateHeader();
    }

    /**
     * Casts the item identifier to int and routes it through navigateTo with logging; returning
     * false leaves the library's default handling in place, and withCloseOnClick closes the
     * drawer.
     */
    private boolean onDrawerItemClick(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        int itemId = (int) drawerItem.getIdentifier();
        if (itemId == 1) {
            // Clear the home filter.
            if (getIntent().hasExtra(FILTER_EXTRA)) {
                FilterItem item = getIntent().getParcelableExtra(FILTER_EXTRA);
                item.clear();
            }
        }
        navigateTo(itemId, true);

        return false;
    }

    private void onHeaderClicked(View view) {
        // Close drawer and select the profile item.
        drawer.closeDrawer();
        // Selecting identifier 3 targets the profile entry, the same id navigateTo uses for
        // ProfileFragment.
        drawer.setSelection(3);
    }

    private void updateHeader() {
        // Update views.
        SimpleDraweeView image = (SimpleDraweeView) drawer.getHeader().findViewById(R.id.userProfileImage);

        if (UserSession.isLoggedIn()) {
            // Username and phone views are looked up only in the logged-in branch; an empty
            // profile image URI falls back to the bundled placeholder.
            AppCompatTextView username = (AppCompatTextView) drawer.getHeader().findViewById(R.id.item_header_username);
            AppCompatTextView phoneNumber = (AppCompatTextView) drawer.getHeader().findViewById(R.id.item_header_phone_number);
            if (!TextUtils.isEmpty(UserSession.getProfileImage())) {
                image.setImageURI(UserSession.getProfileImage());
            } else {
                image.setImageResource(R.drawable.ic_person_dark_blue_60dp);
            }
            username.setText(UserSession.getUserName());
            phoneNumber.setText(UserSession.getPhoneNumber());
        } else {
            image.setImageResource(R.drawable.ic_person_dark_blue_60dp);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadge(BadgeEvent event) {
        // Maps event type to drawer item: 0 to notifications (9), 1 to favorites (4), 2 to chat
        // (5); other types are ignored, and a zero count removes the badge.
        switch (event.getType()) {
            case 0:
                drawer.updateBadge(9L, (event.getCount() != 0)
                        ? new com.mikepenz.materialdrawer.holder.StringHolder(event.getCount() + " " + getString(R.string.new_drawer))
                        : null);
                break;

            case 1:
                drawer.updateBadge(4L, (event.getCount() != 0)
                        ? new com.mikepenz.materialdrawer.holder.StringHolder(event.getCount() + " " + getString(R.string.new_drawer))
                        : null);
                break;

            case 2:
                drawer.updateBadge(5L, (event.getCount() != 0)
                        ? new com.mikepenz.materialdrawer.holder.StringHolder(event.getCount() + " " + getString(R.string.new_drawer))
                        : null);
                break;

            default:
                break;
        }
    }

    private void registerPushRegistrationId(com.google.firebase.iid.InstanceIdResult task) {
        String deviceToken = task.getToken();
        // An empty token is not sent; the upload runs on the io scheduler, its result and errors
        // are discarded, and the disposable is tracked for onDestroy.
        if (!TextUtils.isEmpty(deviceToken))
            disposables.add(apiService.sendFirebaseToken(new FcmToken.Request(deviceToken))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(integerBaseResponse -> {
                    }, throwable -> {
                        /*ignore*/
                    }));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The NPS dialog is scheduled one second later on the main thread only when NPS info
        // exists, no welcome dialog is pending and the sync flag is false.
        if (UserSession.getNpsInfo() != null && !showWelcomeDialog && !isSyncDone) {
            disposables.add(io.reactivex.Completable.timer(1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                           .subscribe(this::showNpsDialog));
        }

        boolean hasChanged = false;
        // A change between the cached and current login state triggers a drawer rebuild, which
        // refreshes the header and the selectable flags.
        if (isLoggedIn != UserSession.isLoggedIn()) {
            isLoggedIn = UserSession.isLoggedIn();
            hasChanged = true;
        }

        if (hasChanged) {
            initDrawer();
        }

        // After a fresh login, the screen that required it (for example 3, profile) is reopened
        // and the welcome dialog is shown once.
        if (hasChanged && isLoggedIn && selectedItemId != 1) {
            navigateTo(selectedItemId, false);
            if (showWelcomeDialog) {
                WelcomeDialog welcomeDialog = new WelcomeDialog();
                welcomeDialog.show(getSupportFragmentManager(), "WelcomeDialog");
                UserSession.setWelcomeDialogShown(true);
                showWelcomeDialog = false;
            }
        } else if (System.currentTimeMillis() - Lorvotro.getInstance().getPreferences().getLong("SERP_LAST_TIME", 0)
                > 1000 * 60 * 60
                && !(getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof MainFragment)) {
            navigateTo(1, false);
        }

        // Makes sure the container is never left empty, for instance after a path that only
        // launched another activity.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
            navigateTo(1, false);
    }

    private void showNpsDialog() throws Exception {
        final NpsDialog npsDialog = NpsDialog.newInstance();
        npsDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The readiness flag is stored whatever its value; inventory is only queried when it is true
     * and ScreenUtils.isLoggedIn() also holds.
     */
    @Override
    public final void setBillingReady(boolean isReady) {
        Lorvotro.getInstance()
                .getPreferences()
                .edit()
                .putBoolean("IS_CAFE_BAZAAR_SETUP", isReady)
                .apply();
        if (isReady && ScreenUtils.isLoggedIn())
            queryInventory(this::queryPurchases);
    }

    private void queryPurchases(PurchaseResult result, PurchaseInventory inventory) {
        // Nothing is sent when the query failed or the inventory holds no purchases; each purchase
        // becomes a PurchasesItem of sku, token and order id.
        if (!result.isSuccess()) // failure
            return;

        List<Purchase> payloads = inventory.getAllPurchases();

        List<PurchasesItem> purchasesItems = new ArrayList<>();
        for (Purchase payload : payloads)
            purchasesItems.add(new PurchasesItem(payload.getSku(), payload.getToken(), payload.getOrderId()));
        if (purchasesItems.size() > 0) {
            // The call is stored so onDestroy can cancel it, and the callback receives the
            // original purchases.
            syncPurchasesCall = inAppPurchaseApi.syncPurchases(purchasesItems);
            syncPurchasesCall.enqueue(new PurchaseSyncCallback(this, payloads));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);

        MainFragment main = current instanceof MainFragment
                ? (MainFragment) current
                : null;
        // Order matters: MainFragment gets the first chance to consume the press, then the drawer
        // is closed, then a BradaVelFragment overlay is popped, then the double-press exit
        // applies, and any other screen returns home.
        if (current instanceof MainFragment && main.handleBackPress())
            return;

        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (current instanceof BradaVelFragment) {
            getSupportFragmentManager().popBackStack();
        } else if (current != null
                && MainFragment.class.getName().equals(current.getClass().getName())) {
            // A second press within 2000 ms exits through super; the first press shows a message
            // and schedules resetBackPressed.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                ScreenUtils.b(context, R.string.press_back_twice);
                new Handler().postDelayed(this::resetBackPressed, 2000);
            }
        } else {
            navigateTo(1, false);
        }
    }

    private void resetBackPressed() {
        backPressedOnce = false;
    }

    private void openNewOffer() {
        // Launches an activity rather than a fragment, so navigateTo leaves the container alone
        // and deselects the drawer.
        Intent intent = new Intent(context, NewOfferActivity.class);
        startActivity(intent);
        Analytics.logEvent("ListingPage", "PostListing", "");

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, clears Rx work and cancels an unfinished sync before the
        // activity is torn down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        disposables.clear();

        if (syncPurchasesCall != null && !syncPurchasesCall.isCanceled())
            syncPurchasesCall.cancel();

        super.onDestroy();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        ScreenTracker.track("menu");
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Ignore.
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Ignore.
    }

    @Override
    public final void onSetupFinished() {

    }

    @Override
    public final void onSetupError(int errorCode) {
        // Ignore.
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Ignore.
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // Navigation runs after mDrawerCloseDelay ms on a Handler of the calling thread; returning
        // true marks the item as selected.
        new Handler().postDelayed(() -> navigateFromMenu(item), mDrawerCloseDelay);
        return true;
    }

    private void navigateFromMenu(@NonNull MenuItem item) {
        navigateTo(item.getItemId(), true);
    }

    @Override
    public final void navigateTo(int id, boolean shouldLog) {
        Fragment fragment = null;
        String event = "MyAds";

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        MainFragment main = current instanceof MainFragment
                ? (MainFragment) current
                : null;
        boolean isMain = current instanceof MainFragment;

        // Clear search.
        if (isMain && main.getSearchBar() != null)
            main.getSearchBar().setSearchOpen(false);

        switch (id) {
            case 2:
                // Set selected item.
                selectedItemId = id;

                event = "PostListing";
                openNewOffer();
                break;

            case 3:
                // Set selected item.
                selectedItemId = id;

                if (UserSession.isLoggedIn()) {
                    fragment = new ProfileFragment();

                    if (isMain && main.getSearchBar() != null)
                        main.getSearchBar().setTitle("");
                } else {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("previous_activity", "MyAds");

                    // Arms the welcome dialog, which onResume shows once the user comes back
                    // logged in.
                    showWelcomeDialog = true;

                    startLoginForResult(intent);
                }
                break;

            case 4:
                // Set selected item.
                selectedItemId = id;

                fragment = FavoriteOffersFragment.newInstance();

                if (isMain && main.getSearchBar() != null)
                    main.getSearchBar().setTitle("");
                event = "MyFavorites";
                break;

            case 5:
                // Set selected item.
                selectedItemId = id;

                // Event log.
                logMenuEvent("Chat", "Open");

                if (UserSession.isLoggedIn()) {
                    // A navigator is read from the launch intent only on the non-logging path;
                    // only a ConversationPageNavigator successor is passed to
                    // ChatTabFragment.newInstanceWithNavigator, otherwise the plain chat tab is
                    // shown.
                    BaseNavigator navigator = shouldLog
                            ? null
                            : getIntent().getExtras() == null
                            ? null
                            : getIntent().getExtras().getParcelable("BUNDLE_KEY_NAVIGATOR");
                    BaseNavigator successor = navigator == null
                            ? null
                            : navigator.getSuccessor();
                    successor = successor instanceof ConversationPageNavigator
                            ? successor
                            : null;

                    fragment = (successor == null)
                            ? ChatTabFragment.newInstance()
                            : ChatTabFragment.newInstanceWithNavigator(successor);

                    event = "";

                    if (isMain && main.getSearchBar() != null)
                        main.getSearchBar().setTitle("");
                } else {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("previous_activity", "ChatMenu");

                    event = "";

                    startLoginForResult(intent);
                }
                break;

            case 7:
                SupportActivity.start(this);
                // Event log.
                logMenuEvent("ContactUs", "Open");

                event = "";
                break;

            case 8:
                BrowserUtils.shareApp(this);
                // Event log.
                logMenuEvent("Share", "");

                event = "";
                break;

            case 9:
                // Set selected item.
                selectedItemId = id;

                fragment = new NotificationPageFragment();

                if (isMain && main.getSearchBar() != null)
                    main.getSearchBar().setTitle("");
                event = "DrawerNotification";
                break;

            case 11:
                // Set selected item.
                selectedItemId = id;

                if (UserSession.isLoggedIn()) {
                    Analytics.logEvent("ListingPage", "Menu", "SaveSearchList");

                    // Navigate.
                    if (isMain && main.getSearchBar() != null)
                        main.getSearchBar().setTitle("");

                    fragment = SaveSearchListFragment.newInstance();

                    event = "";
                } else {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("previous_activity", "SaveSearch");

                    event = "";

                    startLoginForResult(intent);

                    ScreenUtils.a(this, R.string.login_for_access_message);
                }
                break;

            case 12:
                fragment = new AllShopsFragment();
                event = "";
                break;

            // Any id without its own case, including 1 and the launch default, ends up here and
            // resets selectedItemId to 1.
            default:
                // Set selected item.
                selectedItemId = 1;

                FilterItem filterItem = null;

                boolean fromSaveSearch = getIntent().hasExtra(IS_FROM_SAVED_SEARCH_ID)
                        && getIntent().getExtras().getBoolean(IS_FROM_SAVED_SEARCH_ID, false);

                if (getIntent().hasExtra(FILTER_EXTRA)) {
                    filterItem = getIntent().getExtras().getParcelable((FILTER_EXTRA));
                }

                // With a filter present, the saved-search hit and notification cancel run, then
                // the filter and notif_id extras are removed so later calls do not reopen the same
                // search, and SerpActivity is launched with no fragment change.
                if (filterItem != null) {
                    if (fromSaveSearch) {
                        trackSavedSearch(filterItem.toJson());
                    }
                    if (getIntent().hasExtra("notif_id")) {
                        cancelNotification(getIntent().getExtras().getInt("notif_id"));
                        getIntent().removeExtra("notif_id");
                    }
                    getIntent().removeExtra(FILTER_EXTRA);

                    SerpActivity.Companion.show(this, filterItem);
                } else {
                    // Without a filter, the home fragment gets an empty filter with province 0 and
                    // category 0.
                    final FilterItem empty = new FilterItem();
                    empty.setProvince(0);
                    empty.setCategory(0);

                    HomePolicy policy = new HomePolicy(empty, true);
                    fragment = MainFragment.newInstance(policy);
                }

                event = "ListingPage";
                break;
        }

        // Showing MainFragment also deselects the drawer and empties the back stack; a path that
        // set no fragment only deselects the drawer.
        if (fragment != null) {
            if (fragment instanceof MainFragment) {
                getDrawer().deselect();
                clearBackStack();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        } else {
            getDrawer().deselect();
        }

        if (shouldLog)
            logMenuEvent(event, "");
    }

    /**
     * Requests one pop for each back stack entry counted; any exception is ignored.
     */
    private void clearBackStack() {
        try {
            FragmentManager manager = getSupportFragmentManager();
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
        } catch (Exception ignored) {
        }
    }

    private void startLoginForResult(Intent intent) {
        // Request code 10 marks the login launch; the open animation follows the start call.
        startActivityForResult(intent, 10);
        AnimationUtils.animateOpen(this);
    }

    private static void logMenuEvent(String name, String action) {
        // Null or empty names are skipped, so navigateTo can disable logging by setting the event
        // to "".
        if (!(name == null || name.equals("")))
            Analytics.logEvent("Menu", name, action);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always returns false, even after opening the drawer for the home item.
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer();
        }

        return false;
    }

    public final Drawer getDrawer() {
        return drawer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions with this activity as the callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links that arrive while the activity already exists take the same path as in
        // onCreate, and Localytics is also given the intent.
        deepLinkNavigator.handleDeepLink(this, getSupportFragmentManager(), intent);
        Localytics.onNewIntent(this, intent);
    }

    private static void trackSavedSearch(String utm) {
        // Appends fixed utm source, medium and campaign parameters to the filter JSON and sends a
        // screen-view hit whose campaign fields are parsed from the resulting URL.
        utm += "&utm_source=APP_PUSH&utm_medium=APP_PUSH&utm_campaign=SavedSearch";
        String url = "https://www.marketplace.example/search?" + utm;

        Lorvotro application = Lorvotro.getInstance();

        application.getTracker().send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                .setCampaignParamsFromUrl(url)
                .build());
    }

    @Override
    public final void showZaldeFen(int listingId, ZaldeFen zaldeFen) {
        BradaVelFragment bradaVelFragment =
                BradaVelFragment.newInstance(listingId, zaldeFen);
        // Adds the fragment on top of the container instead of replacing it and pushes a back
        // stack entry, which onBackPressed pops while it is on top.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, bradaVelFragment, "paid_feature_fragment")
                .addToBackStack("paid_feature_fragment")
                .commitAllowingStateLoss();
    }

    private void cancelNotification(int notifId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifId);
    }
}
