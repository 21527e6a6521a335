/*
 * Shows a swipeable pager of offer detail pages, with the data source chosen by an integer view
 * type taken from intent extras, restored state or an incoming link. onCreate reads that input,
 * parses the serialized list for types 0 to 3, installs a page-change listener, and then
 * setupPager hands the list to OfferViewPageAdapter. When the user nears the end of an all-offers
 * or own-offers list, the listener fetches the next page through ApiService on an io thread and
 * posts the result on EventBus. The onEvent handlers append that page, update totalCount and
 * rebuild dataJson, while the loading flag keeps only one fetch pending at a time. Toolbar
 * favorite and share actions go to the adapter's primary fragment, which reports back through the
 * OfferPageListener methods.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.a.SavedField;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.ZoomOutPageTransformer;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.events.FavoriteChangedEvent;
import com.lorvotro.mobile.fragments.OfferViewFragment;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.UserOffersModel;
import com.lorvotro.mobile.items.listitem.FavoriteList;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;
import com.lorvotro.mobile.items.mv3.MyOffersList;
import com.lorvotro.mobile.items.mv3.OfferNewItem;
import com.lorvotro.mobile.items.mv3.listitem.OfferList;
import com.lorvotro.mobile.items.mv3.listitem.RelatedOfferList;
import com.lorvotro.mobile.listeners.OfferPageListener;
import com.lorvotro.mobile.pageadapters.OfferViewPageAdapter;
import com.lorvotro.mobile.tools.AllOffersApiBuilder;
import com.lorvotro.mobile.tools.PageTracker;
import com.lorvotro.mobile.utils.ChatUtils;
import com.lorvotro.mobile.utils.NotificationUtil;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.db.FavoriteDbHelper;
import com.lorvotro.mobile.utils.db.NotificationRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfferViewActivity extends ParentActivity implements Toolbar.OnMenuItemClickListener, OfferPageListener {

    @Inject ScreenTracker screenTracker;
    @BindView(R.id.pager) ViewPager mPager;

    /**
     * Selects the data source: 0 all offers, 1 own offers, 2 favorites, 3 related offers, 4 a
     * single offer by id, 5 a placeholder by id; only 0 and 1 fetch more pages while swiping.
     */
    @SavedField
    int viewType;
    @BindView(R.id.mainLayout) View mMainLayout;
    private int offerId;
    private int notifId;
    @BindView(R.id.offersToolbar) Toolbar mToolbar;
    /**
     * Skip offset for the next fetch; it grows by skipSize per loaded page for type 0 and by one
     * for type 1.
     */
    @SavedField
    int lastSkip;
    /**
     * True while a next-page request is pending; onPageSelected starts no new request until the
     * success or error handler clears it.
     */
    boolean loading;
    @SavedField
    int skipSize;

    /**
     * Serialized list the pages are built from; it is parsed in onCreate by viewType and rebuilt
     * after each appended page so that it covers every page loaded.
     */
    @SavedField
    private String dataJson;
    String filterType;
    @SavedField
    private boolean helpShown;

    private Context context;
    private ArrayList<OfferDetailItem.Listing> listings;
    OfferViewPageAdapter pageAdapter;
    /**
     * Count reported for the whole list, 1 when absent; prefetching stops once the adapter holds
     * this many pages.
     */
    long totalCount;


    /* Offer id for view types 4 and 5 */
    @SavedField
    private int selectedOfferId;
    @SavedField
    private String apiUrl;
    AllOffersApiBuilder apiBuilder;

    @Inject ApiService apiService;

    /**
     * Index of the current page, updated in onPageSelected and used as the start page when the
     * pager is rebuilt.
     */
    @SavedField
    int offerPosition = 0;
    @SavedField
    private int initialPosition = 0;
    private ArrayList<MyOfferDetailItem> myOffers;
    private List<FavoriteModel> favorites;
    private ArrayList<OfferDetailItem.Listing> relatedOffers;
    final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Set to "next" or "back" by onPageScrolled and reset to "direct" in onCreate.
     */
    public String scrollDirection = "direct";

    /**
     * Home finishes the screen; the other actions need a primary fragment and return false without
     * one, then fall through to super after acting.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if (pageAdapter.getPrimaryFragment() == null) {
            return false;
        }

        if (item.getItemId() == R.id.action_favorite) {
            pageAdapter.getPrimaryFragment().toggleFavorite();

        } else if (item.getItemId() == R.id.action_share) {
            pageAdapter.getPrimaryFragment().share();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        screenTracker.trackExit("Detail");
        super.onPause();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_offer_view);
        scrollDirection = "direct"; //initial behaviour for scrolling page.
        AppInjector.getInstance().getAppComponent().inject(this);

        ButterKnife.bind(this);
        context = this;

        ViewCompat.setLayoutDirection(mToolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
        setupToolbar(mToolbar);

        mToolbar.inflateMenu(R.menu.menu_offer_view);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // totalCount and filterType come back from the keys written in onSaveInstanceState;
        // apiBuilder carries no @SavedField, so it is rebuilt from the restored apiUrl.
        if (savedInstanceState != null) {
            com.facebook.common.c.OldScreenHelpers.a(savedInstanceState, this);
            totalCount = savedInstanceState.getLong("TOTAL_COUNT", 1);
            filterType = savedInstanceState.getString("OFFER_FILTER_TYPE", "");
            apiBuilder = AllOffersApiBuilder.fromUrl(apiUrl);
        } else {
            // Falls back to an empty Bundle so that a link-only intent still reads defaults below.
            final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            // Without extras or a link there is nothing to show, and the return keeps later code
            // from reading missing values.
            if (getIntent().getExtras() == null && getIntent().getData() == null) {
                finish();
                return;
            }
            dataJson = extras.getString("DATA");
            final int cityId = extras.getInt("REGION", 0);
            lastSkip = extras.getInt("LAST_SKIP", 0);
            apiUrl = extras.getString("API_URL");
            apiBuilder = AllOffersApiBuilder.fromUrl(apiUrl);
            viewType = extras.getInt("VIEW_TYPE");
            skipSize = extras.getInt("SKIP_SIZE", 0);
            totalCount = extras.getLong("TOTAL_COUNT", 1);
            offerPosition = extras.getInt("OFFER_POSITION", 0);
            offerId = extras.getInt("OFFER_ID");
            initialPosition = offerPosition;
            notifId = extras.getInt("notif_id", -1);
            filterType = extras.getString("OFFER_FILTER_TYPE", "");
            // -1 is the default for an intent that did not come from a notification; otherwise
            // that notification record is marked seen.
            if (notifId != -1) {
                new NotificationRecord(notifId).markAsSeen();
                ChatUtils.setNotificationId(-1);
                com.facebook.common.c.OldScreenHelpers.postNotificationsBadge();
            }

            // view type 4: a single offer opened by its id
            if (viewType == 4) {
                // Returns before the switch and the listener setup, so type 4 from extras gets no
                // page-change listener and ignores link data.
                selectedOfferId = offerId;
                setupPager(0);
                NotificationUtil.clearNotifications(this);
                return;
            }
            // Type 5 continues, but the switch has no case for it, so no list is parsed and the
            // pager is built at offerPosition below.
            if (viewType == 5) {
                selectedOfferId = offerId;
            }
        }

        // Each of types 0 to 3 parses dataJson into its own list; a null parse result leaves that
        // list null.
        switch (viewType) {
            case 0: // all offers
                final OfferList offersResponse = OfferList.newInstance(dataJson);
                if (offersResponse != null) {
                    listings = offersResponse.getOffers();
                }
                break;
            case 1: // the user's own offers
                final MyOffersList myOfferList = MyOffersList.newInstanceWithJsonObject(dataJson);
                if (myOfferList != null) {
                    myOffers = myOfferList.getOffers();
                }
                break;
            case 2: // favorites
                final FavoriteList favoriteList = FavoriteList.newInstance(dataJson);
                if (favoriteList != null) {
                    favorites = favoriteList.getOffers();
                }
                break;
            case 3: // related offers
                final RelatedOfferList relatedOfferList = RelatedOfferList.newInstance(dataJson);
                if (relatedOfferList != null) {
                    relatedOffers = relatedOfferList.getOffers();
                }
                break;
        }

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private float lastPositionOffset;

            @Override
            public final void onPageSelected(final int position) {
                super.onPageSelected(position);
                offerPosition = position;
                if (viewType == 0) {
                    // Prefetch starts within five pages of the end: with 20 pages loaded and
                    // totalCount 100, position 15 gives 20 - 15 = 5 and fetches, while position 14
                    // gives 6 and does not.
                    if (pageAdapter.getCount() < totalCount && pageAdapter.getCount() - position <= 5 && !loading) {
                        loading = true;
                        final int mySkip = lastSkip;
                        final AllOffersApiBuilder apiBuilder = OfferViewActivity.this.apiBuilder;
                        // The skip is only set when a page size is known; otherwise the request
                        // goes out with whatever skip the builder already holds.
                        if (skipSize > 0) {
                            apiBuilder.setSkip(lastSkip);
                        }
                        disposables.add(apiService.getOffers(apiBuilder.getUrl(), apiBuilder.getQueryMap())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    loading = false;
                                    // Example: lastSkip 20 with skipSize 20 makes the next fetch
                                    // use 40; the response is posted on EventBus so that the
                                    // matching onEvent handler does the append.
                                    lastSkip = lastSkip + skipSize;
                                    if (response != null) {
                                        EventBus.getDefault().post(response);
                                    }
                                }, throwable -> clearLoadingOnError()));
                    }
                } else if (viewType == 1) {

                    if (pageAdapter.getCount() < totalCount && pageAdapter.getCount() - position <= 5 && !loading) {
                        loading = true;
                        disposables.add(apiService.getOwnerOffers(lastSkip, filterType, ChatUtils.isChatEnabled() ? 0 : 1, "PlayStore")
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    loading = false;
                                    // For own offers lastSkip counts pages, so each successful
                                    // fetch adds one.
                                    lastSkip++;
                                    if (response != null) {
                                        EventBus.getDefault().post(response);
                                    }
                                }, throwable -> clearLoadingOnFinish()));
                    }
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Combines page index and fraction, e.g. page 2 scrolled 0.3 gives 2.3; a value
                // above the previous one means forward, and an equal value counts as back.
                final float offset = position + positionOffset;
                final boolean rightPage = offset > lastPositionOffset;

                lastPositionOffset = offset;
                if (rightPage) {
                    // moving toward the next page
                    scrollDirection = "next";
                } else // moving toward the previous page
                {
                    scrollDirection = "back";
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        if (getIntent().getData() != null) {

            // A link without a host leaves the screen with no pager.
            if (getIntent().getData().getHost() == null)
                return;

            final List<String> paths = getIntent().getData().getPathSegments();
            final String url = getIntent().getDataString();

            if (paths.size() == 0) {
                openInBrowser(url);
            } else {
                // Expects a last segment such as "sofa-4521.html", where the id lies between the
                // last '-' and the first '.', giving 4521; a non-number, or a first '.' before the
                // last '-', throws and falls back to the browser.
                final String lastSegment = paths.get(paths.size() - 1).toLowerCase(Locale.US);
                if (lastSegment.contains("-") && lastSegment.endsWith(".html")) {
                    try {
                        final int id = Integer.parseInt(lastSegment.substring(lastSegment.lastIndexOf("-") + 1, lastSegment.indexOf(".")));
                        updateFavoriteIcon(id);
                        viewType = 4;
                        selectedOfferId = id;
                        setupPager(0);
                    } catch (final NumberFormatException | StringIndexOutOfBoundsException e) {
                        openInBrowser(url);
                    }
                } else {
                    openInBrowser(url);
                }
            }
        } else {
            // Without a link, the pager opens at the position from extras or restored state.
            setupPager(offerPosition);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if (pageAdapter.getPrimaryFragment() == null) {
            return false;
        }

        if (item.getItemId() == R.id.action_favorite) {
            pageAdapter.getPrimaryFragment().toggleFavorite();

        } else if (item.getItemId() == R.id.action_share) {
            pageAdapter.getPrimaryFragment().share();
        }
        return true;
    }

    /**
     * Builds a new adapter on every call and fills it by viewType; a position past the page count,
     * e.g. 7 with 5 pages, skips setCurrentItem.
     */
    private void setupPager(final int viewPosition) {
        pageAdapter = new OfferViewPageAdapter(context, getSupportFragmentManager(), this);
        mPager.setAdapter(pageAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final int pageMargin = getResources().getDisplayMetrics().widthPixels;
            mPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }

        switch (viewType) {
            case 0:
                pageAdapter.setListings(listings, viewPosition);
                break;
            case 1:
                pageAdapter.setMyOfferItems(myOffers, viewPosition);
                break;
            case 2:
                pageAdapter.setFavorites(favorites, viewPosition);
                break;
            case 3:
                pageAdapter.setSelectedListings(relatedOffers, viewPosition);
                break;
            case 4:
                pageAdapter.setSelectedOfferId(selectedOfferId);
                break;
            case 5:
                pageAdapter.setPlaceholderOfferId(selectedOfferId);
                break;
        }
        if (viewPosition < pageAdapter.getCount()) {
            mPager.setCurrentItem(viewPosition);
        }
    }

    /**
     * Both error handlers only clear loading, so a later page selection can retry the fetch.
     */
    final void clearLoadingOnError() throws Exception {
        loading = false;
    }

    final void clearLoadingOnFinish() throws Exception {
        loading = false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        com.facebook.common.c.OldScreenHelpers.a(this, outState);
        outState.putLong("TOTAL_COUNT", totalCount);
        outState.putString("OFFER_FILTER_TYPE", filterType);
    }

    private void setFavoriteIcon(final boolean favorite) {
        final int mipmap = favorite ? R.drawable.ic_fav_on : R.drawable.ic_fav_off;
        // Looks up the favorite menu item on each call, so the toolbar menu must already be
        // inflated.
        mToolbar.getMenu().findItem(R.id.action_favorite).setIcon(mipmap);
    }

    @Override
    public final void onFavoriteChanged(final int offerId, final boolean favorite) {
        setFavoriteIcon(favorite);
        EventBus.getDefault().post(new FavoriteChangedEvent(offerId, favorite));
    }

    @Override
    public final boolean isInitialOffer(final int offerId) {
        // && binds tighter than ||, so this is true when the adapter exists and holds exactly one
        // page, or when offerId equals both initialPosition and the current offerPosition.
        return pageAdapter != null && pageAdapter.getCount() == 1 || (offerId == initialPosition && offerId == offerPosition);
    }

    @Override
    public final void onOfferShown(final OfferViewFragment fragment, final int offerId) {
        // Favorite icon and analytics are updated only when a fragment is given.
        if (fragment != null) {
            updateFavoriteIcon(offerId);
            Analytics.trackScreen("OfferView");
            PageTracker.trackPage("listingDetail");
        }
    }

    @Override
    public final void updateFavoriteIcon(final int offerId) {
        FavoriteDbHelper.getInstance();
        // The icon follows the stored favorite state for the given id.
        setFavoriteIcon(FavoriteDbHelper.isFavorite(offerId));
    }

    @Override
    public final void showHelp() {
        // helpShown makes this run at most once; the call, favorite and share hints are checked in
        // that order, and only the first one not yet shown is picked and its helper called with
        // true.
        if (helpShown) {
            return;
        }
        helpShown = true;
        int text = 0;
        View target = null;

        if (!com.facebook.common.c.OldScreenHelpers.isCallHintShown()) {
            text = R.string.call_help;
            target = findViewById(R.id.footer);
            com.facebook.common.c.OldScreenHelpers.d(true);
        } else if (!com.facebook.common.c.OldScreenHelpers.isFavoriteHintShown()) {
            text = R.string.favorite_help;
            com.facebook.common.c.OldScreenHelpers.f(true);
        } else if (!com.facebook.common.c.OldScreenHelpers.isShareHintShown()) {
            text = R.string.share_help;
            com.facebook.common.c.OldScreenHelpers.e(true);
        }
        if (text != 0 && target != null) {
            target.getVisibility();
        }
    }

    @Override
    public final void trackEvent(final String category, String offerId) {
        // Normalizes null to "" so that analytics always gets a non-null id.
        if (offerId == null || offerId.equals("")) {
            offerId = "";
        }

        Analytics.trackEvent("OfferView", category, offerId);

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and disposes pending requests so that no events or responses
        // reach the destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * Appends the fetched page and takes the new totalCount, which ends prefetching once reached.
     * dataJson is rebuilt so it holds every page loaded so far. The event is ignored while
     * listings is null, as it is only filled for view type 0.
     */
    @Subscribe
    public void onEvent(final OfferNewItem response) {
        if (listings == null) {
            return;
        }
        listings.addAll(response.getListings());
        totalCount = response.getTotalCount();
        pageAdapter.setListings(listings, 0);
        this.dataJson = new OfferList(listings).toJson();
    }

    /**
     * Own-offers counterpart: appends the page, hands the list back to the adapter with position
     * 0, and rebuilds dataJson from all loaded pages.
     */
    @Subscribe
    public void onEvent(final UserOffersModel response) {
        myOffers.addAll(response.getListings());
        totalCount = response.getTotalCount();
        pageAdapter.setMyOfferItems(myOffers, 0);
        this.dataJson = new MyOffersList(myOffers).toJson();
    }

    @Subscribe
    public void onEvent(final com.facebook.common.c.OldScreenHelpers logout) {
        finish();
    }

    private void openInBrowser(final String url) {
        // Clears default-handler choices stored for this app before sending the URL out as
        // ACTION_VIEW, then closes this screen.
        com.facebook.common.c.OldScreenHelpers.d(this, R.string.cant_open_it);
        getPackageManager().clearPackagePreferredActivities(getPackageName());
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

}
