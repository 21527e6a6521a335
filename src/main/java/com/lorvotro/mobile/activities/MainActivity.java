/*
 * Main screen of the app. It hosts a fragment container, a toolbar with a slide-in search bar and
 * filter header, and a navigation drawer whose item identifiers are also the page ids that
 * navigateTo routes on. Fragments reach back through SearchListener, onFragmentAttached and the
 * public search, filter and suggestion methods. EventBus subscribers update drawer badges and the
 * save-search icon. onCreate must finish parsing the deep link into regionId and categoryId before
 * its navigateTo call reads them. The Retrofit calls started here for the push token, chat
 * settings and purchase sync are kept in fields so onDestroy can cancel them.
 */
package com.lorvotro.mobile.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.localytics.android.Localytics;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.lorvotro.mobile.MarketConfig;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.saveSearchList.SaveSearchListFragment;
import com.lorvotro.mobile.activities.saveSearchList.components.SavedSearch;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.events.BadgeEvent;
import com.lorvotro.mobile.analytics.EventLogger;
import com.lorvotro.mobile.events.MainFragmentEvent;
import com.lorvotro.mobile.events.SaveSearchEvent;
import com.lorvotro.mobile.events.WelcomeEvent;
import com.lorvotro.mobile.events.bus.AppEventBus;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.SerpCategorySuggestionAdapter;
import com.lorvotro.mobile.fragments.ChatTabFragment;
import com.lorvotro.mobile.fragments.FavoriteOffersFragment;
import com.lorvotro.mobile.fragments.MainFragment;
import com.lorvotro.mobile.fragments.UserOffersFragment;
import com.lorvotro.mobile.items.CategorySuggestItem;
import com.lorvotro.data.entity.model.remote.notifications.FcmToken;
import com.lorvotro.mobile.items.PurchasesItem;
import com.lorvotro.mobile.items.SyncPurchasesResponse;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.listeners.SearchListener;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.market.Market;
import com.lorvotro.mobile.mvp.model.ChatSettings;
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity;
import com.lorvotro.mobile.mvp.ui.NotificationPageFragment;
import com.lorvotro.mobile.network.ApiService;
import com.lorvotro.mobile.network.InAppPurchaseApi;
import com.lorvotro.mobile.network.ResponseOk;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.tools.ConfigLoader;
import com.lorvotro.mobile.utils.AnalyticsKeys;
import com.lorvotro.mobile.utils.AnimationHelper;
import com.lorvotro.mobile.utils.AppPreferences;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.IabResult;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.InAppPurchaseBaseActivity;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.Inventory;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.Purchase;
import com.lorvotro.mobile.utils.InAppPurchaseUtil.QueryInventoryFinishedListener;
import com.lorvotro.mobile.utils.TooltipHelper;
import com.lorvotro.mobile.utils.PermissionUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the toolbar menu listener, the drawer listener, the connection-failure
 * listener and the EasyPermissions callback target, so each callback below runs on this instance;
 * several of them are left empty.
 */
public class MainActivity extends InAppPurchaseBaseActivity implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener
        , Toolbar.OnMenuItemClickListener, GoogleApiClient.OnConnectionFailedListener,
        ToolbarMenuHost, EasyPermissions.PermissionCallbacks {
    /**
     * Read in onCreate as an int extra with a default of 1, but only when the launch intent has
     * extras at all. It shares its string with EXTRA_TAB_INDEX, so either constant reaches the
     * same extra.
     */
    public static String SELECTION_KEY = "SELECTION";
    /** The page to open, as other screens name SELECTION_KEY (0, like any unknown page, is home). */
    public static final String EXTRA_TAB_INDEX = "SELECTION";
    /**
     * Holds a parcelable FilterItem. launch writes it, a home click in the drawer clears it, and
     * the home branch of navigateTo opens MainFragment with it when it is present.
     */
    public static String DEEP_LINK_FILTER_KEY = "DEEP_LINK_FILTER";
    /**
     * Boolean extra. Only when it is true and a deep-link filter is present does the home branch
     * send the campaign-tagged screen view.
     */
    public static String SAVE_SEARCH_EXTRA_KEY = "IS_FROM_SAVE_SEARCH";
    public static int RETRY_COUNT = 2;
    public static long REQUEST_TIMEOUT_MS = 10000; // 10 secs
    static final Logger logger = LoggerFactory.getLogger(MainActivity.class);
    @BindView(R.id.main_layout)
    View mMainLayout;
    @BindView(R.id.icon_save_search)
    ImageView mSaveSearchIcon;
    @BindView(R.id.main_search_textview)
    TextView mSearchText;
    @BindView(R.id.search_layout)
    View mSearchLayout;
    @BindView(R.id.search_text)
    AppCompatAutoCompleteTextView mSearchEt;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.navigation_drawer)
    DrawerLayout mNavigationDrawer;
    @BindView(R.id.btn_save_search)
    View mSaveSearchBtn;
    @BindView(R.id.search_box_layout)
    View searchView;
    @BindView(R.id.filter_layout)
    View mFilterLayout;
    @BindView(R.id.filter_text)
    TextView mFilterText;
    @BindView(R.id.filter_top_header)
    View mFilterIcon;
    @BindDimen(R.dimen.navigation_drawer_width)
    int drawerMaxWidthPixel;
    @BindDimen(R.dimen.toolbar_elevation)
    float mToolbarElevation;
    @BindInt(R.integer.drawer_close_delay)
    int mDrawerCloseDelay;
    @BindView(R.id.filter_header_top_icon)
    ImageView ivFilterTopIcon;
    @BindView(R.id.filter_count_top)
    TextView tvFilterTopCount;
    @BindView(R.id.filter_header_top_title)
    TextView tvFilterTopTitle;
    /**
     * Set by the first back press on the home page and reset by a runnable posted for 2000 ms
     * later; a second press inside that window lets the activity finish.
     */
    boolean backPressedOnce;
    /**
     * The last attached fragment that implements SearchListener. onFragmentAttached only ever
     * replaces it and nothing here resets it to null, so search callbacks keep going to it until
     * another listening fragment attaches.
     */
    SearchListener searchListener;
    /**
     * Kept with sendSettingCall and sendFirebaseTokenCall so that onDestroy can cancel whichever
     * request is still pending.
     */
    Call<SyncPurchasesResponse> syncPurchasesCall;
    /**
     * Filled by the injector call in onCreate, which must come before the token and chat-settings
     * requests that use it there.
     */
    ApiService apiService;
    InAppPurchaseApi inAppPurchaseApi;
    private Context context;
    private Drawer drawer;
    private IProfile drawerHeader;
    private com.mikepenz.materialdrawer.AccountHeader accountHeader = null;
    private Integer blueColor;
    private com.mikepenz.materialdrawer.holder.BadgeStyle selectedItemColor = new com.mikepenz.materialdrawer.holder.BadgeStyle();
    private String pendingSearch = null;
    private boolean welcomeShown = false;
    private boolean showWelcomeMessage = false;
    /**
     * START on API 17 and above, where the layout is forced right-to-left, and END below it, so
     * the drawer opens from the right in both cases.
     */
    private int drawerGravity;
    private SerpCategorySuggestionAdapter searchSuggestionAdapter;
    /**
     * Set together with regionId only by deep-link parsing in onCreate, and zero otherwise. Both
     * go to MainFragment.newInstance on every home navigation that has no deep-link filter.
     */
    private int categoryId;
    private int regionId;
    /**
     * The login state last seen by this activity. onResume compares it with the stored state to
     * notice a login or logout that happened in another activity.
     */
    private boolean loggedIn;
    /**
     * Page id recorded by the last navigateTo that chose a page. The laws, support and share items
     * (6, 7, 8) leave it unchanged, and onResume re-opens this page after a login.
     */
    private int currentPage;
    private Call<ResponseOk> sendSettingCall;
    private Call<Object> sendFirebaseTokenCall;

    /**
     * Prepares the saved search's filter and marks it as coming from a notification, then starts
     * this activity with the filter under DEEP_LINK_FILTER_KEY. Any exception is logged instead of
     * being thrown to the caller.
     */
    public static void launch(Context context, SavedSearch saveSearch) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            saveSearch.prepareFilter();
            saveSearch.setFromNotification(true);
            intent.putExtra(DEEP_LINK_FILTER_KEY, saveSearch.getFilterItem());
            context.startActivity(intent);
        } catch (Exception e) {
            logger.error("Cannot launch main activity", e);
        }
    }

    /**
     * The home item opens the drawer and consumes the event; action_account starts the user
     * settings screen with request code 0.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.openDrawer();
                return true;
            case R.id.action_account:
                Intent i = new Intent(context, UserSettingActivity.class);
                startActivityForResult(i, 0);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the window and the inflated layout use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection fills apiService and inAppPurchaseApi before anything below uses them.
        // ButterKnife.bind needs setContentView first, because it looks the views up in the
        // inflated layout.
        AppInjector.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the @Subscribe methods only receive
        // events between those two calls.
        EventBus.getDefault().register(this);

        // Flag a refresh on first run or after an upgrade from an older version
        if (AppPreferences.isFirstRun()) {
            AppPreferences.setNeedsRefresh(true);
        }

        // A stored version code of 0 means none was recorded, so only a recorded code below 597
        // flags a refresh. For example, 590 flags it while 0 and 597 do not. Storing 597 right
        // after makes the check fire once per upgrade.
        if (AppPreferences.getLastVersionCode() != 0 && AppPreferences.getLastVersionCode() < 597) {
            AppPreferences.setNeedsRefresh(true);
        }
        AppPreferences.setLastVersionCode(597);

        Lorvotro.getInstance();
        Lorvotro.setupServices();

        AnalyticsTracker.initialize();

        context = this;

        //Initialization
        setupToolbar(mToolbar);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawer.openDrawer();
            }

        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its actionId, closes the bar and submits.
                // Returning true keeps the default IME handling from also running.
                closeSearchBar(false);
                submitSearch();
                return true;
            }
        });

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (searchListener != null) {
                    // The title opens the search bar only while a search listener is attached and
                    // the title shows something other than the app name.
                    if (!mTitle.getText().equals(getString(R.string.app_name_fa))) {
                        openSearchBar();
                    }
                }
            }
        });

        mTitle.setText(R.string.app_name_fa);
        // The toolbar save-search button and the saved-searches drawer item further down follow
        // the same preference.
        if (AppPreferences.isSaveSearchEnabled()) {
            mSaveSearchBtn.setVisibility(View.VISIBLE);
        } else {
            mSaveSearchBtn.setVisibility(View.GONE);
        }
        ConfigLoader.getInstance().load();

        // Create the AccountHeader
        updateDrawerHeader();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Forcing RTL on the decor view mirrors the whole window whatever the device locale.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            drawerGravity = Gravity.START;
        } else
            drawerGravity = Gravity.END;

        int redColor = getResources().getColor(R.color.lorvotro_red);
        com.mikepenz.materialdrawer.holder.BadgeStyle selectedItemColorRed = new com.mikepenz.materialdrawer.holder.BadgeStyle(redColor, redColor).withTextColor(Color.WHITE).withCornersDp(5);
        String savedSearchesBadgeText = null;
        String msg = null;
        // Each non-zero stored count becomes a badge label, for example 3 becomes "3 " plus the
        // new_drawer string, and switches the navigation icon to the notified one. A zero count
        // leaves the label null, so that drawer item shows no badge.
        if (AppPreferences.getNotificationBadgeCount() != 0) {
            msg = AppPreferences.getNotificationBadgeCount() + " " + getString(R.string.new_drawer);
            mToolbar.setNavigationIcon(R.drawable.navigation_notified_icon);
        }
        String fM = null;
        if (AppPreferences.getFavoriteBadgeCount() != 0) {
            fM = AppPreferences.getFavoriteBadgeCount() + " " + getString(R.string.new_drawer);
            mToolbar.setNavigationIcon(R.drawable.navigation_notified_icon);
        }
        String count = null;
        if (AppPreferences.getChatBadgeCount() != 0) {
            count = AppPreferences.getChatBadgeCount() + " " + getString(R.string.new_drawer);
            mToolbar.setNavigationIcon(R.drawable.navigation_notified_icon);
        }

        blueColor = getResources().getColor(R.color.lorvotro_blue);
        // Chat badges use this blue style, while the favorites, saved-searches and notifications
        // badges use the red style built above.
        selectedItemColor = new com.mikepenz.materialdrawer.holder.BadgeStyle(blueColor, blueColor).withTextColor(Color.WHITE).withCornersDp(5);


        // Built from drawerHeader, so updateDrawerHeader must have run before this point. Profile
        // images are hidden, so the header shows only the user name, or an empty white name when
        // logged out.
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(false)
                .withProfileImagesVisible(false)
                .withSelectionListEnabledForSingleProfile(false)
                .withHeaderBackground(R.drawable.drawer_header_drawable)
                .withHeaderBackgroundScaleType(ImageView.ScaleType.FIT_XY)
                .withProfileImagesClickable(true)
                .withSelectionSecondLineShown(false)
                .addProfiles(drawerHeader)
                .withTextColor(Color.BLACK).build();

        // Item identifiers are the page ids navigateTo switches on: 1 home, 2 submit offer, 3 my
        // listings, 4 favorites, 11 saved searches, 5 chat, 9 notifications, 10 profile, 6 laws, 7
        // support, 8 share. Items 3, 5 and 10 are selectable only if the user was logged in when
        // the drawer was built.
        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(this)

                .addDrawerItems(new PrimaryDrawerItem().withName(R.string.home)
                                .withIcon(R.drawable.ic_home_grey_24dp).withIdentifier(1L),
                        new PrimaryDrawerItem().withName(R.string.submit_offer_free)
                                .withIcon(R.drawable.ic_add_circle_green_24dp).withIdentifier(2L),
                        new PrimaryDrawerItem().withName(R.string.my_listing)
                                .withIcon(R.drawable.ic_my_listing_24dp).withIdentifier(3L).withSelectable(AppPreferences.isLoggedIn()),
                        new PrimaryDrawerItem().withName(R.string.favorite_offers)
                                .withIcon(R.drawable.ic_stars_grey_24dp)
                                .withIdentifier(4L)
                                .withBadge(fM)
                                .withBadgeStyle(selectedItemColorRed));
        if (AppPreferences.isSaveSearchEnabled()) {
            drawerBuilder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.savedSearches)
                    .withIcon(R.drawable.ic_star_grey_24dp)
                    .withIdentifier(11L)
                    .withBadge(savedSearchesBadgeText)
                    .withBadgeStyle(selectedItemColorRed));
        }

        // The chat item, id 5, exists only when the chat-enabled check passes. updateBadge makes
        // the same check before touching badge 5.
        if (com.facebook.common.c.OldScreenHelpers.isChatEnabled()) {
            drawerBuilder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.chat_list)
                    .withBadge(count)
                    .withBadgeStyle(selectedItemColor)
                    .withIcon(R.drawable.ic_chat_grey_24dp)
                    .withBadge(count).withIdentifier(5L).withSelectable(AppPreferences.isLoggedIn()));
        }

        drawerBuilder.addDrawerItems(new PrimaryDrawerItem().withName(R.string.notifications)
                                .withBadge(msg)
                                .withBadgeStyle(selectedItemColorRed)
                                .withIcon(R.drawable.ic_notifications_grey_24dp).withIdentifier(9L),
                        new PrimaryDrawerItem()
                                .withName(R.string.profile)
                                .withIcon(R.drawable.ic_settings_grey_24dp).withIdentifier(10L).withSelectable(AppPreferences.isLoggedIn()),

                        new DividerDrawerItem(),
                        new PrimaryDrawerItem().withName(R.string.laws).withIdentifier(6L),
                        new PrimaryDrawerItem().withName(R.string.support).withIdentifier(7L),
                        new PrimaryDrawerItem().withName(getString(R.string.share_lorvotro, "3.4.5")).withIdentifier(8L))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int drawerPosition, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem iDrawerItem) {
                        // The long identifier is narrowed to the int page id, which works because
                        // every id used here is between 1 and 11.
                        int position = (int) iDrawerItem.getIdentifier();
                        // Choosing home calls clear on the deep-link filter taken from the launch
                        // intent, before navigateTo reads that extra in its home branch.
                        if (position == 1 && getIntent().hasExtra(DEEP_LINK_FILTER_KEY))
                            ((FilterItem) getIntent().getParcelableExtra(DEEP_LINK_FILTER_KEY)).clear();
                        navigateTo(position, true);
                        // Returning false leaves the click to the drawer's own handling, which
                        // with withCloseOnClick(true) closes it.
                        return false;
                    }
                })
                .withAccountHeader(accountHeader)
                .withCloseOnClick(true)
                .withTranslucentStatusBar(true)
                .withDrawerGravity(drawerGravity);
        // The width is the screen width in dp minus 56, capped at the dimension resource converted
        // to dp. For example, a 411 dp wide screen gives 355, which a 320 dp maximum reduces to
        // 320.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density) - 56;
        int maxWidth = (int) (drawerMaxWidthPixel / getResources().getDisplayMetrics().density);
        drawerBuilder.withDrawerWidthDp(width > maxWidth ? maxWidth : width);

        drawer = drawerBuilder.build();
        // The listener goes on the built drawer's layout, so onDrawerOpened fires for this drawer.
        drawer.getDrawerLayout().addDrawerListener(this);

        // A stored token that is neither null nor empty is sent to the server at each onCreate.
        String fcmToken = AppPreferences.getFcmToken();
        if (fcmToken != null && !"".equals(fcmToken)) {
            FcmToken firebaseToken = new FcmToken.Request(fcmToken);

            sendFirebaseTokenCall = apiService.sendFirebaseToken(firebaseToken);
            sendFirebaseTokenCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Any HTTP response, success or error, clears the stored token so it is not
                    // sent again. A network failure keeps it, so the next onCreate retries.
                    AppPreferences.setFcmToken("");
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });

        }

        // initialize adapters
        searchSuggestionAdapter = new SerpCategorySuggestionAdapter(this, new ArrayList<CategorySuggestItem>());

        // The adapter starts empty and is filled through addSuggestion, refreshSuggestions and
        // clearSuggestions, which fragments call.
        mSearchEt.setAdapter(searchSuggestionAdapter);
        mSearchEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSuggestionClick(view);
            }
        });

        // Deep-link parsing only sets categoryId and regionId; the navigateTo call after this
        // block turns them into the home page.
        if (getIntent().getData() != null && getIntent().getData().getHost() != null) {
            final List<String> pathSegments = getIntent().getData().getPathSegments();
            String deepLinkUri = getIntent().getDataString();

            if (pathSegments.size() != 0) {
                final String lastSlug = pathSegments.get(pathSegments.size() - 1).toLowerCase(Locale.US);
                boolean categoryParsed = false;

                // matches() tests the whole segment, so "c45" gives category 45 while "c45x" and
                // "cat" are not accepted. A number too large for an int throws, which is caught
                // and leaves the app-index fallback to try.
                if (lastSlug.matches("^c[0-9]+")) {
                    try {
                        categoryId = Integer.parseInt(lastSlug.replaceAll("\\D", ""));
                        categoryParsed = true;
                    } catch (final NumberFormatException e) {
                        // fall back to the app index link below
                    }
                }
                // The fallback needs the first path segment to be "appindex", whatever its case,
                // and a '?' somewhere in the data string.
                if (!categoryParsed && pathSegments.get(0).equalsIgnoreCase("appindex") && getIntent().getDataString().contains("?")) {

                    URL url;
                    try {
                        url = new URL(deepLinkUri);
                        // A missing parameter makes getQueryParam return null, and
                        // Integer.valueOf(null) throws NumberFormatException, which is caught. If
                        // region parses but category fails, regionId keeps its new value. A scheme
                        // that java.net.URL does not know fails as MalformedURLException.
                        regionId = Integer.valueOf(getQueryParam(url, "region"));
                        categoryId = Integer.valueOf(getQueryParam(url, "category"));
                    } catch (final MalformedURLException | NumberFormatException e) {
                    }

                }
            }

        }

        // Extras without a SELECTION entry give 1. Passing animate false means this first
        // navigation is not tracked as a menu action.
        navigateTo(getIntent().getExtras() != null ? getIntent().getExtras().getInt(SELECTION_KEY, 1) : 1, false);

        //check storage and location permissions
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        // Storage and fine location are requested together with request code 2, and results come
        // back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            PermissionUtils.requestPermissions(this, getString(R.string.permission_general_rationale),
                    R.string.show_permissions, R.string.cancel,
                    2, perms);
        }

        //Send setting to server if is not synced before
        if (com.facebook.common.c.OldScreenHelpers.isChatEnabled() && !AppPreferences.isChatSettingsSynced() && AppPreferences.isLoggedIn()) {
            // Runs only when chat is enabled, the user is logged in and the settings were never
            // synced. The stored settings are sent with enabled forced to true.
            final ChatSettings userSettings = AppPreferences.getChatSettings();
            userSettings.setEnabled(true);
            sendSettingCall = apiService.sendSetting(userSettings);
            sendSettingCall.enqueue(new Callback<ResponseOk>() {
                @Override
                public void onResponse(Call<ResponseOk> call, Response<ResponseOk> response) {
                    // Any HTTP response stores the sent settings and marks them synced. A failure
                    // leaves the flag unset, so the next onCreate sends them again.
                    AppPreferences.saveChatSettings(userSettings);
                    AppPreferences.setChatSettingsSynced(true);
                }

                @Override
                public void onFailure(Call<ResponseOk> call, Throwable t) {
                    call.toString();
                }
            });
        }
        try {
            Uri uri = getIntent().getData();
            // Any hierarchical data URI, the deep links above included, records page 3 as current
            // and selects drawer item 3, after navigateTo has already run with the SELECTION
            // extra.
            if (uri != null && uri.isHierarchical()) {
                updateDrawerHeader();
                currentPage = 3;
                drawer.setSelection(3);
            }
        } catch (final Exception e) {
            logger.error(e.getMessage());
        }

        // Taps on the filter header text reach the current search listener through onFilterClick.
        mFilterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterClick(v);
            }
        });
    }

    @Override
    public final Menu inflateToolbarMenu(int menuRes) {
        mToolbar.inflateMenu(menuRes);
        return mToolbar.getMenu();
    }

    @Override
    public final void clearToolbarMenu() {
        mToolbar.getMenu().clear();
    }

    @Override
    public final void onPurchaseCompleted() {

    }

    @Override
    public final void onPurchaseFailed(int i) {

    }

    public static void reset() {
    }

    /**
     * The navigation icon follows hasNewItems for every event. Type 0 updates drawer item 9
     * (notifications), type 1 item 4 (favorites) and type 2 item 5 (chat, only when chat is
     * enabled); other types change only the icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadge(BadgeEvent badgeEvent) {
        String header;
        if (badgeEvent.hasNewItems()) {
            mToolbar.setNavigationIcon(R.drawable.navigation_notified_icon);
        } else {
            mToolbar.setNavigationIcon(R.drawable.ic_action_menu);
        }
        StringHolder newBadgeDrawable;
        switch (badgeEvent.getType()) {
            case 2:
                if (com.facebook.common.c.OldScreenHelpers.isChatEnabled()) {
                    // A count of 0 gives a null holder, which removes the badge; a count of 4
                    // gives "4 " plus the new_drawer string.
                    header = badgeEvent.getCount() != 0 ? badgeEvent.getCount() + " " + getString(R.string.new_drawer) : null;
                    newBadgeDrawable = null;
                    if (header != null)
                        newBadgeDrawable = new StringHolder(header);
                    drawer.updateBadge(5L, newBadgeDrawable);
                }
                break;
            case 1:
                header = badgeEvent.getCount() != 0 ? badgeEvent.getCount() + " " + getString(R.string.new_drawer) : null;
                newBadgeDrawable = null;
                if (header != null)
                    newBadgeDrawable = new StringHolder(header);
                drawer.updateBadge(4L, newBadgeDrawable);
                break;
            case 0:
                header = badgeEvent.getCount() != 0 ? badgeEvent.getCount() + " " + getString(R.string.new_drawer) : null;
                newBadgeDrawable = null;
                if (header != null)
                    newBadgeDrawable = new StringHolder(header);
                drawer.updateBadge(9L, newBadgeDrawable);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login detected since the last check re-opens the recorded page, unless it is home.
        // Otherwise the home page is rebuilt when the last refresh is more than 3600000 ms (one
        // hour) old and MainFragment is showing.
        boolean userStateChanged = loggedIn != AppPreferences.isLoggedIn();
        if (userStateChanged) {
            loggedIn = AppPreferences.isLoggedIn();
        }
        if (userStateChanged && loggedIn && currentPage != 1) {
            // The welcome flag is passed on only when the profile page is re-opened and a
            // WelcomeEvent has arrived; navigateTo's profile branch then sends it to the settings
            // screen.
            if (currentPage == 10 && welcomeShown)
                showWelcomeMessage = true;
            else
                showWelcomeMessage = false;
            navigateTo(currentPage, false);
        } else if (System.currentTimeMillis() - AppPreferences.getLastRefreshTime() > 3600000L && getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment)
            navigateTo(1, false);
        // A container still empty after the checks above, for example after a recreation that
        // restored no fragment, falls back to home.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            navigateTo(1, false);
        }
    }

    private void updateDrawerHeader() {
        // Also refreshes loggedIn, so a later onResume compares against the state that was current
        // when the header was built.
        loggedIn = AppPreferences.isLoggedIn();
        if (AppPreferences.isLoggedIn())
            drawerHeader = new ProfileDrawerItem().withName(AppPreferences.getUserName());
        else
            drawerHeader = new ProfileDrawerItem().withName("").withTextColor(Color.WHITE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_save_search)
    public void onSearchItemClick() {
        // The save-search button toggles the bar: it opens when hidden, and closes when shown. The
        // close is logged as SEARCH_CLOSE only when the field is empty.
        if (mSearchLayout.getVisibility() != View.VISIBLE) {
            openSearchBar();
        } else {
            if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
                closeSearchBar(true);
            } else {
                closeSearchBar(false);
            }
        }
    }

    final void closeDrawer() {
        drawer.closeDrawer();
    }

    public final void setSearchText(String text) {
        // An empty text restores the placeholder in the summary view with the secondary color and
        // tells the listener the text is now "". Setting the field also fires the text-changed
        // binding below.
        if (TextUtils.isEmpty(text)) {
            mSearchEt.setText("");
            mSearchText.setText(R.string.search_inside_lorvotro);
            mSearchText.setTextColor(getResources().getColor(R.color.lorvotro_text_color_secondary_original));
            if (searchListener != null) searchListener.onSearchTextChanged("");
        } else {
            mSearchEt.setText(text);
            // Puts the cursor after the last character so further typing appends.
            Selection.setSelection(mSearchEt.getText(), mSearchEt.getText().toString().length());
            mSearchText.setText(text);
            mSearchText.setTextColor(getResources().getColor(R.color.lorvotro_text_color_original));
        }
    }

    final void submitSearch() {
        // Without a search listener nothing is submitted or logged. Otherwise the field's current
        // text goes to the listener and a SEARCH event is logged.
        if (searchListener == null) return;
        searchListener.onSearchSubmitted(mSearchEt.getText().toString());
        trackSearchEvent(AnalyticsKeys.SEARCH);
        // check tooltip
        if (AppPreferences.isSaveSearchTooltipShown() || !AppPreferences.isSaveSearchEnabled()) return;

        // After the first submit with save-search enabled, a tooltip is pointed at the save button
        // one second later and the shown flag is stored, so it appears only once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TooltipHelper tooltipHelper = new TooltipHelper(MainActivity.this);
                tooltipHelper.show(mSaveSearchBtn, R.string.youCanSaveYourSearchHere, R.color.lorvotro_orange,
                        Gravity.BOTTOM, 1, false);
                AppPreferences.setSaveSearchTooltipShown(true);
            }
        }, 1000);
    }

    @SuppressWarnings("WeakerAccess")
    public final void showFilterHeader(String filterText) {
        // The text is set only when the header is not already visible, so a second call while it
        // is showing leaves the old text. Showing the header hides the search box.
        if (mFilterLayout.getVisibility() != View.VISIBLE) {
            mFilterText.setText(filterText);
            mFilterLayout.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
        }
    }

    public final void hideFilterHeader(boolean showSearchBox) {
        // The search box comes back only when asked for; onFragmentAttached passes false for every
        // non-home fragment.
        if (mFilterLayout.getVisibility() == View.VISIBLE) {
            mFilterLayout.setVisibility(View.GONE);
            if (showSearchBox)
                searchView.setVisibility(View.VISIBLE);
        }
    }

    private void closeSearchBar(boolean closeSearchBox) {
        if (closeSearchBox) {
            // Only closes that discard the search are logged as SEARCH_CLOSE; closes after a
            // submit are not.
            trackSearchEvent(AnalyticsKeys.SEARCH_CLOSE);
        }
        com.facebook.common.c.OldScreenHelpers.a(context, new View[]{mSearchEt});

        // The slide-out starts 100 ms after the call just above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationHelper.slideOut(mSearchLayout, 1, 4).start();
            }
        }, 100);
    }

    public final void openSearchBar() {
        // Logs OPEN, slides the bar in, focuses the field and puts the cursor at its end.
        trackSearchEvent(AnalyticsKeys.OPEN);

        AnimationHelper.slideIn(mSearchLayout, 1, 3).start();
        mSearchEt.requestFocus();
        mSearchEt.setSelection(mSearchEt.getText().length());
        // Text already shown in the summary view, and not the placeholder, is copied into the
        // field, so reopening continues the last query.
        if (!(mSearchText.getText().toString().equals(getResources().getString(R.string.search_inside_lorvotro))))
            setSearchText(mSearchText.getText().toString());
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The keyboard is toggled 400 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(1, 0);
            }
        }, 400);
    }

    private static void trackSearchEvent(String label) {
        // All search events share the MAIN category and the SEARCH action, and differ only by
        // label: SEARCH, SEARCH_CLOSE or OPEN.
        EventLogger.logEvent(AnalyticsKeys.MAIN, AnalyticsKeys.SEARCH, label);
    }

    @Override
    public final void onBillingSetupFinished(boolean enabled) {
        // Billing availability is stored whether or not setup succeeded. Purchases are synced only
        // when it is enabled and the single-offer-page check passes.
        AppPreferences.setInAppPurchaseAvailable(enabled);
        if (enabled && com.facebook.common.c.OldScreenHelpers.isSingleOfferPage()) {
            queryInventory(new QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                    // An unsuccessful inventory query stops here without any server call.
                    if (!result.isSuccess()) {
                        return;
                    }
                    final List<Purchase> purchases = inv.getAllPurchases();
                    List<PurchasesItem> purchaseItems = new ArrayList<>();
                    for (Purchase purchase : purchases) {
                        purchaseItems.add(new PurchasesItem(purchase.getSku(), purchase.getToken(), purchase.getOrderId()));
                    }
                    // With no owned purchases no request is made. Otherwise each purchase becomes
                    // a PurchasesItem of SKU, token and order id, and all are sent in one call.
                    if (purchaseItems.size() > 0) {
                        syncPurchasesCall = inAppPurchaseApi.syncPurchases(purchaseItems);
                        syncPurchasesCall.enqueue(new Callback<SyncPurchasesResponse>() {
                            @Override
                            public void onResponse(Call<SyncPurchasesResponse> call, Response<SyncPurchasesResponse> response) {
                                // Purchases are consumed after any HTTP response. A network
                                // failure only prints the stack trace, so they stay owned and the
                                // next billing setup sends them again.
                                MainActivity.this.consumePurchases(purchases, null);
                            }

                            @Override
                            public void onFailure(Call<SyncPurchasesResponse> call, Throwable t) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
                            }
                        });
                    }
                }
            });
        }
    }

    public final void onFragmentAttached(Fragment fragment) {
        // A listening fragment becomes the search target. A non-home fragment hides the filter
        // header without bringing back the search box and raises the toolbar elevation; the home
        // fragment flattens the toolbar instead.
        boolean isMainFrag = fragment instanceof MainFragment;
        if (fragment instanceof SearchListener) {
            searchListener = (SearchListener) fragment;
        }
        if (!isMainFrag) {
            hideFilterHeader(isMainFrag);
            if (com.facebook.common.c.OldScreenHelpers.drawsElevation()) {
                mToolbar.setElevation(mToolbarElevation);
            }
        } else
            flattenToolbar();
    }

    private void flattenToolbar() {
        // Elevation is only changed when the elevation check passes.
        if (com.facebook.common.c.OldScreenHelpers.drawsElevation()) {
            mToolbar.setElevation(0);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Back closes, in order, the search bar, then the drawer, then any non-home page by going
        // home. Only on the home page does it count presses.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            closeSearchBar(true);
        } else if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (fragment == null || !MainFragment.class.getName().equals(fragment.getClass().getName())) {
            // Comparing class names instead of using instanceof means a subclass of MainFragment
            // counts as a non-home page here.
            navigateTo(1, false);
        } else {
            // The first press shows the press_back_twice message and arms the flag. A second press
            // within 2000 ms calls super.onBackPressed.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                com.facebook.common.c.OldScreenHelpers.e(context, R.string.press_back_twice);

                // Reset flag after 2 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the cancels stops bus events from reaching a destroyed activity.
        // The cancels stop the pending requests from changing preferences or consuming purchases
        // afterward.
        EventBus.getDefault().unregister(this);
        if (sendSettingCall != null && !sendSettingCall.isCanceled()) {
            sendSettingCall.cancel();
        }
        if (sendFirebaseTokenCall != null && !sendFirebaseTokenCall.isCanceled()) {
            sendFirebaseTokenCall.cancel();
        }
        if (syncPurchasesCall != null && !syncPurchasesCall.isCanceled()) {
            syncPurchasesCall.cancel();
        }
        super.onDestroy();
    }

    public final void applySearchQuery(String query) {
        // Fills both the field and the summary view; an empty query restores the placeholder
        // through setSearchText.
        mSearchEt.setText(query);
        setSearchText(query);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void onFilterClick(View view) {
        // Does nothing when no search listener is attached.
        if (searchListener != null)
            searchListener.onFilterClick();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Each opening of the drawer is tracked as the "menu" screen.
        AnalyticsTracker.trackScreen("menu");
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // Runs navigateTo with the clicked item id after the drawer_close_delay integer resource,
        // with animate true so the move is tracked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateTo(item.getItemId(), true);
            }
        }, mDrawerCloseDelay);
        return true;
    }

    /**
     * Routes a page id to a fragment or another activity. Branches that build a fragment set the
     * title and search-box visibility, and the fragment then replaces the container. Branches that
     * only start an activity leave fragment null, which clears the drawer selection. Login-only
     * pages open the login screen with request code 10, and onResume re-opens currentPage after
     * the login. Any id not listed, 0 and 1 included, is home.
     */
    public final void navigateTo(int itemId, boolean animate) {
        Fragment fragment = null;
        String next = "";

        switch (itemId) {
            case 2:
                // Submitting an offer always opens NewOfferActivity and logs SUBMIT_OFFER
                // directly, whatever animate is.
                next = AnalyticsKeys.SUBMIT_OFFER;

                currentPage = itemId;
                Intent intent = new Intent(context, NewOfferActivity.class);
                startActivity(intent);
                EventLogger.logEvent(AnalyticsKeys.MAIN, AnalyticsKeys.SUBMIT_OFFER, "");
                break;

            case 3:
                next = AnalyticsKeys.MY_LISTINGS;

                currentPage = itemId;
                // When logged out the page id is still recorded, so a successful login re-opens my
                // listings from onResume.
                if (AppPreferences.isLoggedIn()) {
                    fragment = UserOffersFragment.newInstance("all");

                    mTitle.setText(R.string.my_listing);
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setFocusable(false);
                    mTitle.setClickable(false);
                    searchView.setVisibility(View.GONE);
                } else {
                    Intent intent2;
                    intent2 = new Intent(context, LoginRegisterActivity.class);
                    intent2.putExtra("previous_activity", AnalyticsKeys.MY_LISTINGS);
                    startLoginForResult(intent2);
                }
                break;

            case 4:
                next = AnalyticsKeys.FAVORITES;

                currentPage = itemId;
                // Favorites need no login; the page is built directly.
                fragment = FavoriteOffersFragment.newInstance();

                searchView.setVisibility(View.GONE);
                mTitle.setText(R.string.favorite_offers);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setFocusable(false);
                mTitle.setClickable(false);

                break;

            case 5:
                // The open is logged before the login check, so a logged-out tap is logged too.
                // next stays empty, so nothing more is tracked at the end.
                trackAction(AnalyticsKeys.CHAT, AnalyticsKeys.OPEN);

                currentPage = itemId;
                if (AppPreferences.isLoggedIn()) {
                    fragment = ChatTabFragment.newInstance();
                    mTitle.setText(R.string.chat_list);
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setFocusable(false);
                    mTitle.setClickable(false);

                    // onFragmentAttached is called here before the transaction, so the listener
                    // and toolbar are set up right away.
                    onFragmentAttached(fragment);
                    searchView.setVisibility(View.GONE);
                    if (com.facebook.common.c.OldScreenHelpers.drawsElevation()) {
                        flattenToolbar();
                    }
                } else {
                    Intent intent2;
                    intent2 = new Intent(context, LoginRegisterActivity.class);
                    intent2.putExtra("previous_activity", AnalyticsKeys.CHAT_PAGE);
                    startLoginForResult(intent2);
                }
                break;

            case 6: {
                // Laws, support and share only start other screens and keep currentPage unchanged,
                // so onResume never re-opens them.
                Intent intent2 = new Intent(context, LawActivity.class);
                startActivity(intent2);
                trackAction(AnalyticsKeys.LAWS, "");
                break;
            }
            case 7: {
                SupportActivity.start(this);
                trackAction(AnalyticsKeys.SUPPORT, AnalyticsKeys.OPEN);
                break;
            }
            case 8: {
                // Recommend app
                try {
                    // For any market other than the one compared here, the installed APK from
                    // sourceDir is shared. For that market a text message is shared instead. Any
                    // exception, including an unknown package name, shows the error_happened
                    // message.
                    if (MarketConfig.market != Market.CAFEBAZAAR) {
                        String packageName = getApplicationContext().getPackageName();
                        String filePath = getPackageManager().getPackageInfo(packageName, 0).applicationInfo.sourceDir;
                        shareApk(filePath);
                    } else {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.cafebazaar_download_app));
                        startActivity(Intent.createChooser(i, getString(R.string.send_via)));
                    }
                } catch (Exception e) {
                    com.facebook.common.c.OldScreenHelpers.e(context, R.string.error_happened);
                }
                trackAction(AnalyticsKeys.SHARE_APP, "");
                break;
            }
            case 9: {
                next = AnalyticsKeys.NOTIFICATIONS;

                currentPage = itemId;
                // Notifications need no login and always build a fresh NotificationPageFragment.
                fragment = new NotificationPageFragment();
                mTitle.setText(R.string.notifications);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setFocusable(false);
                mTitle.setClickable(false);
                searchView.setVisibility(View.GONE);
                break;
            }
            case 10: {
                next = AnalyticsKeys.PROFILE;
                currentPage = itemId;
                // Logged in, the profile opens UserSettingActivity, not a fragment, so nothing
                // replaces the container here.
                if (AppPreferences.isLoggedIn()) {
                    mTitle.setFocusable(false);
                    mTitle.setClickable(false);
                    // Untracked calls, such as the one from onResume after a login, first put home
                    // in the container behind the settings screen. That call is a single level
                    // deep, since 1 goes to the default branch.
                    if (!animate)
                        navigateTo(1, false);

                    Intent p = new Intent(context, UserSettingActivity.class);
                    p.putExtra("SHOW_WELCOME_MESSAGE", showWelcomeMessage);
                    // The welcome flag goes out once and is then reset, so later profile opens do
                    // not show it.
                    showWelcomeMessage = false;
                    startActivity(p);
                } else {
                    Intent i = new Intent(context, LoginRegisterActivity.class);
                    i.putExtra("previous_activity", AnalyticsKeys.PROFILE);
                    startLoginForResult(i);
                }
                break;
            }
            case 11: {
                currentPage = itemId;
                if (AppPreferences.isLoggedIn()) {
                    // Saved searches log their own menu event when logged in. next stays empty, so
                    // the final tracking step does nothing for this page.
                    EventLogger.logEvent(AnalyticsKeys.MAIN, AnalyticsKeys.MENU, AnalyticsKeys.SAVED_SEARCHES);
                    mTitle.setText(R.string.savedSearches);
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setFocusable(false);
                    mTitle.setClickable(false);
                    searchView.setVisibility(View.GONE);

                    fragment = SaveSearchListFragment.newInstance();
                } else {
                    Intent i = new Intent(context, LoginRegisterActivity.class);
                    i.putExtra("previous_activity", AnalyticsKeys.SAVED_SEARCH_PAGE);
                    startLoginForResult(i);
                    // A logged-out user also gets the login_for_access_message string alongside
                    // the login screen.
                    com.facebook.common.c.OldScreenHelpers.d(this, R.string.login_for_access_message);
                }
                break;
            }
            default: {
                next = AnalyticsKeys.MAIN;
                currentPage = 1;

                // getExtras can be read without a null check, because hasExtra is true only when
                // extras exist.
                boolean isFromSaveSearch = getIntent().hasExtra(SAVE_SEARCH_EXTRA_KEY) && getIntent().getExtras().getBoolean(SAVE_SEARCH_EXTRA_KEY, false);
                FilterItem filterItem = getIntent().hasExtra(DEEP_LINK_FILTER_KEY) ? getIntent().getExtras().getParcelable(DEEP_LINK_FILTER_KEY) : null;

                // setting search text when MainActivity launching from Saved Search notification
                if (filterItem != null) {
                    // tracking from Saved Search notification
                    if (isFromSaveSearch) {
                        // Pushes from a saved search are tagged by building a search URL from the
                        // filter JSON with push campaign parameters and sending a screen view
                        // whose campaign fields come from it.
                        String url = "https://www.marketplace.example/search?" + filterItem.toJson() + "&utm_source=APP_PUSH&utm_medium=APP_PUSH&utm_campaign=SavedSearch";
                        Lorvotro.getInstance().getTracker().send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(url).build());
                    }
                    // When the filter has search text, that text is also shown in the toolbar
                    // search views.
                    fragment = MainFragment.newInstance(filterItem);
                    if (!TextUtils.isEmpty(filterItem.getSearchText())) {
                        setSearchText(filterItem.getSearchText());
                    }
                    // cancel push notif
                    if (getIntent().getExtras().getInt("notif_id") != 0) {
                        // getInt gives 0 when notif_id is missing, so only a real id cancels the
                        // notification. The filter extra is removed then, so later home
                        // navigations open an unfiltered page.
                        int notifId = getIntent().getExtras().getInt("notif_id");
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifId);
                        getIntent().removeExtra(DEEP_LINK_FILTER_KEY);
                    }

                } else {
                    // Without a deep-link filter the page opens with the region and category from
                    // deep-link parsing, zero when none were parsed.
                    fragment = MainFragment.newInstance(regionId, categoryId);
                }


                mTitle.setText(R.string.app_name_fa);
                // The home page hides the title and shows the search box in its place.
                mTitle.setVisibility(View.GONE);
                mTitle.setFocusable(false);
                mTitle.setClickable(false);

                searchView.setVisibility(View.VISIBLE);
                break;
            }
        }

        if (fragment != null) {
            if (fragment instanceof MainFragment) {
                // Home clears the drawer selection and pops the whole back stack, so back from
                // home leads to the double-press exit.
                drawer.deselect();
                clearBackStack();
            }
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state, for example from the delayed drawer runnable. The change is then not part of
            // that saved state.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            // The MainFragmentEvent goes out for every page but chat, and only when chat is
            // enabled.
            if (itemId != 5 && com.facebook.common.c.OldScreenHelpers.isChatEnabled()) {
                AppEventBus.post(new MainFragmentEvent(true));
            }
        } else {
            // Branches that build no fragment, including logged-out page requests, clear the
            // drawer selection so no item stays highlighted.
            drawer.deselect();
        }

        // Only tracked navigations with a non-empty next are logged, through trackAction.
        if (animate)
            trackAction(next, "");
    }

    private void clearBackStack() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // popBackStack only queues a pop, so the entry count read on each pass does not shrink
            // during the loop and one pop is queued per entry. Exceptions are ignored.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i)
                fm.popBackStack();
        } catch (Exception ignored) {
        }
    }

    private void startLoginForResult(final Intent i) {
        // Request code 10 is shared by every login launch. applyTransition runs after
        // startActivityForResult so the transition applies to the login screen.
        startActivityForResult(i, 10);
        AnimationHelper.applyTransition(this);
    }

    private void shareApk(String fileName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.android.package-archive");
            // The APK path becomes a file URI passed as the stream. Only ActivityNotFoundException
            // is caught here; other failures reach the catch in navigateTo.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + fileName));
            startActivity(Intent.createChooser(intent, getString(R.string.send_via)));
        } catch (ActivityNotFoundException e) {
            com.facebook.common.c.OldScreenHelpers.e(context, R.string.error_happened);
        }
    }

    private static void trackAction(String action, String label) {
        // Null or empty actions log nothing. That is what keeps pages with no next value out of
        // the menu log.
        if (action != null && !action.equals("")) {
            EventLogger.logEvent(AnalyticsKeys.MENU, action, label);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.openDrawer();
                break;
            case R.id.action_account:
                Intent i = new Intent(context, UserSettingActivity.class);
                startActivityForResult(i, 0);
        }
        return false;
    }

    private static String getQueryParam(URL url, String param) {
        String[] pairs;
        // getQuery is null when the URL has no query part, and then no parameter is found.
        String query = url.getQuery();
        if (query == null)
            return null;
        // Splitting on '&' gives one "key=value" pair per entry, e.g. "region=8&category=43"
        // becomes [region=8, category=43]. A missing parameter or a key without "=value"
        // returns null.
        pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            // A limit of 2 keeps any later '=' inside the value, so "q=a=b" gives "a=b". Values
            // are returned undecoded, and the first matching key wins.
            String[] keyValue = pairs[i].split("=", 2);
            if (keyValue[0].equals(param)) {
                return keyValue.length > 1 ? keyValue[1] : null;
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results to EasyPermissions lets it call the PermissionCallbacks methods
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void showFilterTopCount(boolean hasFilter) {
        // With a filter the count is shown and the icon keeps its current visibility; without one
        // the icon is shown and the count hidden.
        if (hasFilter)
            tvFilterTopCount.setVisibility(View.VISIBLE);
        else {
            ivFilterTopIcon.setVisibility(View.VISIBLE);
            tvFilterTopCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent keeps returning the launch intent, and the
        // deep-link extras read by navigateTo do not change with a new intent.
        Localytics.onNewIntent(this, intent);
    }

    public final void setFilterTopCount(int count) {
        // The count is shown as its decimal string, for example 3 becomes "3".
        tvFilterTopCount.setText(count + "");
    }

    private void setSaveSearchIcon(@DrawableRes int drawable) {
        mSaveSearchIcon.setImageResource(drawable);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSaveSearchImage(SaveSearchEvent saveSearchEvent) {
        // A saved search shows the filled icon and any other state the outline icon.
        if (saveSearchEvent.isSaved())
            setSaveSearchIcon(R.drawable.ic_saved_search);
        else setSaveSearchIcon(R.drawable.ic_save_search);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWelcomeDialog(WelcomeEvent chatEvent) {
        // Only records that a welcome event arrived. onResume uses the flag when it re-opens the
        // profile page after a login.
        welcomeShown = true;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.search_box_clear)
    public void onSearchBoxClearButtonClick() {
        // The clear button empties the text, submits the empty query so the listener drops the
        // search, and closes the bar without logging SEARCH_CLOSE.
        setSearchText("");
        submitSearch();
        closeSearchBar(false);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.search_box_search)
    public void onSearchRightForwardButtonClick() {
        // Copies the typed text into the summary view before submitting, so a reopened bar shows
        // the same query.
        setSearchText(mSearchEt.getText().toString());
        submitSearch();
        closeSearchBar(false);
    }

    final void onSuggestionClick(View v) {
        // The clicked row's tag holds its view holder, whose bound item carries the filter whose
        // category, brand and text go to the search listener.
        SerpCategorySuggestionAdapter.SearchViewHolder viewHolder = (SerpCategorySuggestionAdapter.SearchViewHolder) v.getTag();
        CategorySuggestItem suggestItem = viewHolder.getBoundItem();
        FilterItem filterItem = suggestItem.getFilterItem();
        setSearchText(filterItem.getSearchText());
        searchListener.onSuggestionSelected(filterItem.getCategory(), filterItem.getBrand(), filterItem.getSearchText());
        closeSearchBar(false);
    }

    public final void addSuggestion(CategorySuggestItem categorySuggestItem) {
        // Adding does not refresh the list by itself; callers follow with refreshSuggestions.
        searchSuggestionAdapter.add(categorySuggestItem);
    }

    public final void refreshSuggestions() {
        searchSuggestionAdapter.notifyDataSetChanged();
    }

    public final void clearSuggestions() {
        // Empties the adapter and refreshes the dropdown in a single step.
        searchSuggestionAdapter.clear();
        searchSuggestionAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.search_text)
    public void onSearchTextChanged(CharSequence text) {
        // Every change to the field, including changes made by setSearchText, reaches the listener
        // when one is attached.
        if (searchListener != null)
            searchListener.onSearchTextChanged(text.toString());
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
