/*
 * Runs the listing screen: a grid of offers that SerpPresenter fills by calling back into this
 * fragment's add, remove and notify methods, which change the SerpAdapter. Everything shown
 * derives from the single `filter` FilterItem. Search text, suggestion taps, car search, and the
 * category, region and filter screens all rewrite it. refreshFilters then updates the header, and
 * refreshResults empties the list and hands two request builders to presenter.onRefresh. Regions
 * and cities live in FilterManager: setLocation pushes them there, and the subscription made in
 * onActivityCreated writes them back through applyLocations. A parcelable IHomeSerpPolicy from the
 * arguments decides the header row, back button, filter toolbar, and whether a search opens a new
 * SerpActivity.
 */
package com.lorvotro.mobile.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.CategoryActivity;
import com.lorvotro.presentation.ui.filter.FilterActivity;
import com.lorvotro.mobile.activities.HomeActivity;
import com.lorvotro.mobile.activities.LocationActivity;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.callbacks.CategoryListView;
import com.lorvotro.mobile.callbacks.SerpDataSource;
import com.lorvotro.mobile.components.ComponentHost;
import com.lorvotro.mobile.components.EndlessScrollListener;
import com.lorvotro.mobile.components.SwipeLayout;
import com.lorvotro.mobile.components.layoutmanagers.GridLayoutManager;
import com.lorvotro.mobile.config.VehicleConfig;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.deeplink.navigator.HomeDrawerNavigator;
import com.lorvotro.mobile.dialogs.AlertDialogFragment;
import com.lorvotro.mobile.dialogs.NoConnectionDialog;
import com.lorvotro.mobile.dialogs.NoConnectionListener;
import com.lorvotro.mobile.feature.automobile_search.CarSearchFragment;
import com.lorvotro.mobile.feature.automobile_search.CarSearchListener;
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder;
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData;
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder;
import com.lorvotro.mobile.feature.details.model.OfferRepository;
import com.lorvotro.mobile.feature.details.policy.FeaturedListingOfferDetailsPolicy;
import com.lorvotro.mobile.feature.details.policy.SerpOfferDetailsPolicy;
import com.lorvotro.mobile.feature.home_serp.MainFragmentView;
import com.lorvotro.mobile.feature.home_serp.SerpActivity;
import com.lorvotro.mobile.feature.home_serp.SerpAdapter;
import com.lorvotro.mobile.feature.home_serp.SerpPresenter;
import com.lorvotro.mobile.feature.home_serp.data.SerpEmptyStateData;
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData;
import com.lorvotro.mobile.feature.home_serp.data.SerpHomeCategoriesHeaderData;
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData;
import com.lorvotro.mobile.feature.home_serp.policy.HomePolicy;
import com.lorvotro.mobile.feature.home_serp.policy.IHomeSerpPolicy;
import com.lorvotro.mobile.feature.location.LocationDetector;
import com.lorvotro.mobile.feature.location.LocationDialogHelper;
import com.lorvotro.mobile.feature.location.LocationEvent;
import com.lorvotro.mobile.feature.location.Locations;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.SerpCategorySuggestionAdapter;
import com.lorvotro.mobile.feature.shop.main.ShopActivity;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.CategoryItem;
import com.lorvotro.mobile.items.CategorySuggestItem;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.NewSaveSearchRequestModel;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.SavedSearchResponseModel;
import com.lorvotro.mobile.items.logic.FavoriteModelDao;
import com.lorvotro.mobile.items.mv3.Favorite;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.repository.CategoryRepository;
import com.lorvotro.mobile.helpers.LocationRequester;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.log.analytics.SaveSearchLogEventModel;
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.register.BadgeUpdateEvent;
import com.lorvotro.mobile.tools.AllOffersApiBuilder;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnimationUtils;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AppSession;
import com.lorvotro.mobile.utils.FilterManager;
import com.lorvotro.mobile.utils.LoadingDialog;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.VehicleFlagStore;
import com.lorvotro.mobile.utils.favorites.FavoritesStore;
import com.lorvotro.mobile.widgets.NavIconType;
import com.lorvotro.mobile.widgets.SearchBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view, the category and region pickers' listener, and the endless
 * scroll listener's host; the paging calls it receives are forwarded to the presenter.
 */
public class MainFragment extends Fragment implements
        AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        ComponentHost,
        CarSearchListener,
        MainFragmentView, CategoryListView, SerpDataSource {
    private static Logger logger = LoggerFactory.getLogger(MainFragment.class);

    //region VIEWS
    @BindView(R.id.fab)
    View mFab;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeLayout mSwipeLayout;

    @BindView(R.id.categoryTitle)
    TextView mCategoryTitle;

    @BindView(R.id.filtersCount)
    TextView mFiltersCount;

    @BindView(R.id.filterToolbar)
    Toolbar mFilterToolbar;

    @BindView(R.id.searchBarLayout)
    SearchBarLayout mSearchBarLayout;

    @BindDimen(R.dimen.toolbar_elevation)
    float mToolbarElevation;

    @BindView(R.id.saveSearchIcon)
    AppCompatImageView mSaveSearchIcon;

    @BindView(R.id.saveSearchTitle)
    TextView mSaveSearchTitle;

    @BindInt(R.integer.grid_column)
    int mColumns;

    @BindInt(R.integer.gallery_column)
    int mGalleryColumns;

    /**
     * Compared with the chosen category's id after a category pick, to record that the vehicle
     * category has been seen.
     */
    @BindInt(R.integer.vehicle_id)
    int mVehicleId;
    //endregion

    @Inject
    Handler handler;

    @Inject
    ApiService apiService;

    @Inject
    LocationDetector locationManager;

    /**
     * Location store: setLocation writes region and city here, and every emission from
     * observeLocations reaches applyLocations, so the store rather than `filter` owns the current
     * location.
     */
    @Inject
    FilterManager locationStore;

    /**
     * Created in onCreateView; every presenter callback below edits or notifies this adapter, so
     * none of them may run before the view exists.
     */
    SerpAdapter adapter;

    @Inject
    AnalyticsTracker pageTracker;

    @Inject
    SerpPresenter presenter;

    /**
     * Cleared before offer details open and again when the view and the fragment are destroyed.
     */
    @Inject
    OfferRepository detailsModel;

    private LoadingDialog progressDialog;
    /**
     * The in-flight suggestion request; it is disposed when new text arrives and on pause, so an
     * older response cannot add rows after a newer query cleared the list.
     */
    private Disposable searchDisposable;
    /**
     * Both pickers get this fragment as their listener; onDetach drops the category picker's
     * callback once the fragment is leaving for good.
     */
    private LocationRequester regionPicker;
    private CategoryRepository categoryPicker;

    private Unbinder unbinder;
    private IHomeSerpPolicy policy;

    private GridLayoutManager layoutManager;
    private FilterItem filter;
    private LocationDialogHelper locationDialogs;
    private Snackbar snackbar;
    /**
     * Set as side effects of getLocationTitle and getCategoryTitle, so they reflect the most
     * recent refreshFilters; showFilterToast reads them to pick its message.
     */
    private boolean regionActive = false;
    private boolean categoryActive = false;
    /**
     * True when the filter screen returned a different sort id than the one in use; reset when
     * that screen is left without a result.
     */
    private boolean sortChanged = false;
    /**
     * Read from the "IS_SPLASH_SHOWN" preference; when set, onCreate clears the filter and
     * onActivityCreated starts location detection.
     */
    private boolean splashShown;
    /**
     * Cleared on each downward scroll and set again when scrolling stops; the delayed show posted
     * at idle checks it, so a new downward scroll cancels the pending show.
     */
    Boolean fabVisible = true;
    private SerpCategorySuggestionAdapter suggestionAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stored by refreshResults; logSearchText reports a search only when true, which holds for a
     * submitted query or an applied car search but not for paging, pull-to-refresh or filter
     * changes.
     */
    private boolean newSearch = false;
    /**
     * True only on the first detection ever run (the preference flips to false right after); only
     * then may the enable-location dialog appear.
     */
    private boolean firstLocationDetection = false;
    /**
     * True while the show animation runs; hideFab skips its hide animation in that window.
     */
    boolean fabAnimating = false;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * The only place the policy is stored; onCreate reads "POLICY" from the arguments without a
     * null check, so every instance must be built through one of these factories.
     */
    public static MainFragment newInstance(IHomeSerpPolicy policy) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelable("POLICY", policy);
        fragment.setArguments(args);
        return fragment;
    }

    /** The home list opened on a filter (a saved search or a deep link's search). */
    public static MainFragment newInstance(FilterItem filterItem) {
        return newInstance(new HomePolicy(filterItem, false));
    }

    /**
     * The home list opened on a region and category by id (a deep link's); 0 leaves either open.
     * Their names are read from the stored regions and categories.
     */
    public static MainFragment newInstance(int regionId, int categoryId) {
        // Ids of zero or below leave that part unset; for example newInstance(5, 0) yields a
        // filter with only province 5.
        FilterItem filterItem = new FilterItem();
        if (regionId > 0) {
            filterItem.setProvince(regionId);
        }
        if (categoryId > 0) {
            filterItem.setCategory(categoryId);
        }
        return newInstance(new HomePolicy(filterItem, true));
    }

    /**
     * The incoming item loses its locations (replaceFilter), and nothing is redrawn or reloaded
     * here; the caller's next refresh picks the new filter up.
     */
    public final void applyFilter(FilterItem filterItem) {
        replaceFilter(filterItem);
    }

    //region UI
    /**
     * Set category title in header
     */
    private void setCategoryTitle(@Nullable String categoryTitle) {
        // Null or empty titles leave whatever the header already shows.
        if (!TextUtils.isEmpty(categoryTitle)) {
            mCategoryTitle.setText(categoryTitle);
        }
    }

    /**
     * Set number of filters in header
     */
    @SuppressLint("SetTextI18n")
    private void setFiltersCount(int count) {
        // INVISIBLE rather than GONE keeps the badge's space, so the header does not shift when
        // the count drops to zero.
        if (count > 0) {
            mFiltersCount.setVisibility(View.VISIBLE);
            mFiltersCount.setText(Integer.toString(count));

        } else {
            mFiltersCount.setVisibility(View.INVISIBLE);
        }
    }
    //endregion

    //region INITIALIZATION

    /**
     * On create is called very soon in the lifecycle and is the first method
     * of fragment's to call. Perform any required set-up for your fragment in here.
     * <p>
     * In here you could read any arguments sent to the fragment from the
     * bundle arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject the dependencies
        Injector.getInstance().getComponent().inject(this);

        regionPicker = new LocationRequester(false, this);
        categoryPicker = new CategoryRepository(false, this);
        // Set by newInstance; every later policy check in this fragment reads this value.
        policy = getArguments().getParcelable("POLICY");
        // Keeps a filter that applyFilter assigned before onCreate ran; otherwise starts from an
        // empty one.
        if (filter == null) {
            filter = new FilterItem();
        }
        splashShown = Lorvotro.getInstance().getPreferences().getBoolean("IS_SPLASH_SHOWN", false);

        // A pending splash flag resets the session's splash flag and starts the screen with an
        // empty filter.
        if (splashShown) {
            UserSession.setSplashShown(false);
            filter.clear();
        }

        // -1 means "not given"; only ids above zero are applied below.
        int preProvinceId = -1;
        int preCategoryId = -1;
        FilterItem defaultFilter = policy.getFilterItem();
        // With isOnlyCategoryAndRegion the policy filter contributes just its province and
        // category ids; otherwise the whole policy filter is restored below.
        if (defaultFilter != null && policy.isOnlyCategoryAndRegion()) {
            if (defaultFilter.getProvince() != null) {
                preProvinceId = defaultFilter.getProvince().getId();
            }
            if (defaultFilter.getCategory() != null) {
                preCategoryId = defaultFilter.getCategory().getId();
            }
        }
        FilterItem restoredFilterItem =
                policy.isOnlyCategoryAndRegion() ? null : policy.getFilterItem();
        if (restoredFilterItem == null) {
            // Only the id is known here, so the region list is requested, with the all-regions
            // label, to fill in a name for the header.
            if (preProvinceId > 0) {
                filter.setProvince(preProvinceId);
                regionPicker.requestRegions(
                        this.getContext().getResources().getString(R.string.all_regions));
            }
            if (preCategoryId > 0) {
                filter.setCategory(preCategoryId);
                categoryPicker.requestCategories(getActivity(), (long) 0, null);
            }
            // This overrides the category set just above: with a header policy, newInstance(3, 7)
            // ends with province 3 and category 0.
            if (policy.showCategoryInHeader()) {
                filter.setCategory(0);
            }
        } else {
            // Locations are stripped from the restored filter, since region and city come from the
            // location store.
            replaceFilter(restoredFilterItem);
        }
        // The presenter gets its view only after the filter is fully set up.
        presenter.setView(this);
    }
    //endregion

    private boolean onMenuItemSelected(MenuItem menuItem) {
        // Menu taps are forwarded only when the host is HomeActivity; returning false leaves the
        // item unconsumed.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onMenuItemClick(menuItem);
        }
        return false;
    }

    private void onNavigationClick(View v) {
        if(getActivity()==null) return;
        // Without a back button the host is cast to HomeActivity to open its drawer, so such
        // policies require that host.
        if (policy.showBackButton())
            getActivity().onBackPressed();
        else
            ((HomeActivity) getActivity()).getDrawer().openDrawer();
    }

    private Boolean onSearchSubmitted(String query) {
        // While the car search overlay is shown, a submit is refused.
        if (isCarSearchShown()) {
            return false;
        }
        // A new query no longer matches any saved search, so the saved-search id and its button
        // state are reset.
        filter.setSavedSearchId(null);
        updateSaveSearchButton();
        // With cleanSearchText the query opens a new SerpActivity that carries only the current
        // province, city and text; this screen's filter and bar are left cleared.
        if (policy.cleanSearchText()) {
            if (getContext() != null) {
                mSearchBarLayout.setQuery("");
                FilterItem filterItem = new FilterItem();
                filterItem.setProvince(filter.getProvince());
                filterItem.setCity(filter.getCity());
                filterItem.setSearchText(query);
                SerpActivity.Companion.show(getContext(), filterItem);
            }
        } else {
            filter.setSearchText(query);
            // true marks this as a user search, so logSearchText reports its total.
            refreshResults(true);
        }
        return true;
    }

    /**
     * The Unit return satisfies the Kotlin function type the search bar's setter takes; the other
     * Unit handlers follow the same pattern.
     */
    private Unit onSearchClosed() {
        logListingEvent("Search", "Close");
        closeCarSearch();
        updateFilterToolbar();
        return Unit.INSTANCE;
    }

    private Unit onRegionClick() {
        if (isAdded()) {
            // Request code 1 is handled as the "Region" result in onActivityResult.
            startActivityAndLog(
                    LocationActivity.createIntent(getContext(),
                            filter, 0, true, true, true, true, false),
                    1, "Region");
        }
        return Unit.INSTANCE;
    }

    private Unit onCarSearchClick() {

        // Opening search shows the car search overlay only when isCarSearchEnabled; otherwise the
        // plain text search stays.
        if (isCarSearchEnabled()) {
            hideFab();
            // Returns early so repeated opens do not stack a second overlay on the back stack.
            if (isCarSearchShown()) {
                return Unit.INSTANCE;
            }
            FragmentManager fm = getChildFragmentManager();
            mFilterToolbar.setVisibility(View.GONE);

            // The model ids, grouped in a map, are flattened into one list for the overlay's
            // preselection.
            List<Long> brandIds = filter.getBrandIds();
            Map<String, List<Long>> modelIdsMap = filter.getModelIds();
            List<Long> modelIds = new ArrayList<>();
            for (Map.Entry<String, List<Long>> entry : modelIdsMap.entrySet()) {
                modelIds.addAll(entry.getValue());
            }

            CarSearchFragment fragment = CarSearchFragment.newInstance(
                    new CarSearchFragment.ConfigModel(brandIds, modelIds));
            // Scrolling is disabled and the bar's text listener redirected to the overlay;
            // closeCarSearch undoes both and pops this back stack entry.
            mSearchBarLayout.disableScrolling();
            fm.beginTransaction().add(
                    R.id.popup_fragment_holder,
                    fragment
            ).addToBackStack(null).commit();
            mSearchBarLayout.setOnTextChange(fragment.getQueryListener());
        }
        return Unit.INSTANCE;
    }

    /**
     * Requires the session flag, then either the vehicle category as the current category or any
     * brand or model id in the filter.
     */
    private boolean isCarSearchEnabled() {
        if(!UserSession.isCarSearchEnabled()) return false;
        int category = filter != null && filter.getCategory() != null ?
                filter.getCategory().getId() : 0;
        if (category == VehicleConfig.getVehicleCategoryId()) {
            return true;
        }
        if (filter.hasBrandOrModel()) {
            return true;
        }
        return false;
    }

    /**
     * The overlay is considered shown when the popup holder currently contains a
     * CarSearchFragment.
     */
    private boolean isCarSearchShown() {
        Fragment carSearch = getChildFragmentManager()
                .findFragmentById(R.id.popup_fragment_holder);
        return carSearch instanceof CarSearchFragment;
    }

    private Unit onSuggestionClicked(View view) {
        SerpCategorySuggestionAdapter.SearchViewHolder holder =
                (SerpCategorySuggestionAdapter.SearchViewHolder) view.getTag();
        final FilterItem filterItem = holder.getBoundItem().getFilterItem();

        mSearchBarLayout.setSearchOpen(false);
        // With cleanSearchText the suggestion's own filter, given the current city and province,
        // opens a new SerpActivity instead of changing this one.
        if (policy.cleanSearchText()) {
            filterItem.setCity(filter.getCity());
            filterItem.setProvince(filter.getProvince());
            mSearchBarLayout.setTitle("");
            if (getContext() != null) {
                SerpActivity.Companion.show(getContext(), filterItem);
            }

        } else {
            mSearchBarLayout.setTitle(filterItem.getSearchText());
            FilterItem.Category category = filterItem.getCategory();
            FilterItem.Category brand = filterItem.getBrand();
            String searchText = filterItem.getSearchText();

            // A fresh filter keeps only category (0 when the suggestion has none), brand, text,
            // and the current province, city and districts; price, sort, attributes and
            // saved-search id are dropped.
            FilterItem newFilterItem = new FilterItem();
            if (category != null)
                newFilterItem.setCategory(category);
            else {
                newFilterItem.setCategory(0);
            }
            newFilterItem.setBrand(brand);
            newFilterItem.setSearchText(searchText);
            if (filter.getProvince() != null) {
                newFilterItem.setProvince(filter.getProvince());
            }
            if (filter.getCity() != null) {
                newFilterItem.setCity(filter.getCity());
            }
            newFilterItem.setDistricts(filter.getDistricts());
            filter = newFilterItem;

            refreshFilters();
            // false: a suggestion pick does not count as a new search for logSearchText.
            refreshResults(false);
        }
        return Unit.INSTANCE;
    }

    private Unit onSearchTextChanged(String query) {
        // Filter text follows every keystroke, so a later refresh uses whatever is typed.
        if (filter != null) {
            filter.setSearchText(query);
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }

        // The list is cleared on every change; when the fragment is not added, clearing is
        // skipped.
        if (isAdded()) {
            suggestionAdapter.clear();
            suggestionAdapter.notifyDataSetChanged();
        }

        // Only queries of two or more characters are sent: typing "a" just clears the list, "ab"
        // triggers a request.
        if (query.length() >= 2) {
            // A province or city id of null or 0 is sent as null, leaving that location out of the
            // request.
            Integer provinceId = (filter.getProvince() != null &&
                    filter.getProvince().getId() != null &&
                    filter.getProvince().getId() != 0)
                    ? filter.getProvince().getId()
                    : null;
            Integer cityId = (filter.getCity() != null &&
                    filter.getCity().getId() != null &&
                    filter.getCity().getId() != 0)
                    ? filter.getCity().getId()
                    : null;

            // The response list is flattened so each suggestion is parsed and added on the main
            // thread one at a time, with a single list refresh on completion.
            searchDisposable = apiService.getCategorySuggests(query, provinceId, cityId).toObservable()
                    .flatMap(Observable::fromIterable)
                    .map(CategorySuggestItem::parseParameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (item) -> addSuggestion(item),
                            (throwable) -> onSuggestionError(throwable),
                            () -> notifySuggestionsChanged()
                    );
        }
        return Unit.INSTANCE;
    }

    private void setLocationText(String text) {
        mSearchBarLayout.setSelectedLocation(text);
    }

    //region LIFECYCLE
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, parentView);

        // The span lookup reads `adapter` lazily during layout, which is why it can be set up
        // before the adapter is created on the next line.
        layoutManager = new GridLayoutManager(getContext(), getColumnCount(), RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        // Every row action goes through onItemAction to the presenter.
        adapter = new SerpAdapter(getColumnCount(), (holder) -> onItemAction(holder));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setAdapter(adapter);
        // Besides paging, this listener hides the FAB on downward scroll and shows it on upward
        // scroll; with HomeActivity.DEFAULT_NAV equal to 1 the FAB is left alone.
        mRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager,this) {
            private Runnable pendingAction;
            private final Handler scrollHandler = new Handler();

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (HomeActivity.DEFAULT_NAV == 1)
                    return;

                if (dy == 0)
                    return;
                if (dy < 0) {
                    showFab();
                } else {
                    synchronized (MainFragment.class) {
                        fabVisible = false;
                    }
                    hideFab();
                }
            }

            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (HomeActivity.DEFAULT_NAV == 1)
                    return;
                // On idle any earlier pending show is cancelled, then a show is posted after
                // HomeActivity.NOTIFY_TIME; it only runs if no downward scroll cleared fabVisible
                // meanwhile.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingAction != null)
                        scrollHandler.removeCallbacks(pendingAction);
                    fabVisible = true;
                    pendingAction = () -> showFabIfVisible();
                    scrollHandler.postDelayed(pendingAction,
                            HomeActivity.NOTIFY_TIME);
                }
            }

            private void showFabIfVisible() {
                if (fabVisible)
                    showFab();
            }
        });

        // Header and search bar are restored from the filter built in onCreate.
        if (filter.getCategory() != null) setCategoryTitle(filter.getCategory().getTitle());
        if (!TextUtils.isEmpty(filter.getSearchText())) {
            mSearchBarLayout.setQuery(filter.getSearchText());
            mSearchBarLayout.setTitle(filter.getSearchText());
        }
        if (filter.getProvince() != null)
            mSearchBarLayout.setSelectedLocation(filter.getProvince().getName());
        // Set after the province, so a city, when present, is the location shown: province Tehran
        // with city Karaj shows Karaj.
        if (filter.getCity() != null)
            mSearchBarLayout.setSelectedLocation(filter.getCity().getName());
        if (isCarSearchEnabled()) {
            mSearchBarLayout.setDefaultTitle(getString(R.string.car_search_hint));
        }

        suggestionAdapter = new SerpCategorySuggestionAdapter(getContext(),
                new ArrayList<>());
        mSearchBarLayout.setOnTextChange((query) -> onSearchTextChanged(query));
        mSearchBarLayout.setAdapter(suggestionAdapter);
        mSearchBarLayout.setOnItemClick((view) -> onSuggestionClicked(view));
        updateFilterToolbar();
        // Registered here and unregistered in onDestroyView, so badge events only arrive while the
        // view exists.
        EventBus.getDefault().register(this);
        return parentView;
    }

    private void updateFilterToolbar() {
        // Reapplies the policy's choice; closeCarSearch makes the toolbar visible unconditionally,
        // so callers follow it with this.
        mFilterToolbar.setVisibility(policy.showFilterToolbar() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Search bar callbacks are wired after the view is bound, each forwarding to one of the
        // handlers above.
        mSearchBarLayout.setOnMenuItemClickListener((menuItem) -> onMenuItemSelected(menuItem));
        mSearchBarLayout.setNavigationOnClickListener((v) -> onNavigationClick(v));
        mSearchBarLayout.setOnSubmit((query) -> onSearchSubmitted(query));
        mSearchBarLayout.setOnBackClick(() -> onSearchClosed());
        mSearchBarLayout.setOnLocationClick(() -> onRegionClick());
        mSearchBarLayout.setOnSearchOpened(() -> onCarSearchClick());
        if (policy.showBackButton())
            mSearchBarLayout.updateNavIcon(NavIconType.BACK);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logListingEvent("Open", "");
        mSwipeLayout.setOnRefreshListener(this);
        // Header text is filled before any location or dialog events can arrive.
        refreshFilters();
        // Location detection runs only for policies that request it and only after the splash flag
        // was seen in onCreate.
        if (policy.setupLocationDetection() && splashShown) {
            logger.debugState(policy.setupLocationDetection() && splashShown);
            SharedPreferences pref = Lorvotro.getInstance().getPreferences();
            // The first read returns the default true and immediately stores false, so only the
            // first run ever has firstLocationDetection set.
            boolean firstTimeToDeectLocation = pref.getBoolean("IS_FIRST_TIME_TO_DETECT_LOCATION", true);
            if (firstTimeToDeectLocation) {
                pref.edit().putBoolean("IS_FIRST_TIME_TO_DETECT_LOCATION", false).apply();
            }
            firstLocationDetection = firstTimeToDeectLocation;
            locationDialogs = new LocationDialogHelper();
            // All subscriptions go into `disposables`, which onDestroyView clears.
            disposables.add(locationManager.detect(getActivity(), false, true, 104)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (locationEvent) -> onLocationEvent(locationEvent)));
        }
        // Each location update, including those this fragment makes through setLocation, flows
        // back through applyLocations.
        disposables.add(locationStore.observeLocations().subscribe((item) -> applyLocations(item)));
        disposables.add(AlertDialogFragment.observeEvents()
                .subscribe((alertDialogEvent) -> onAlertDialogEvent(alertDialogEvent)));

    }

    /**
     * Dialog events are matched against keys the click and error handlers stored in the arguments;
     * keys carry this instance's identity hash, so dialogs opened by another instance do not
     * match.
     */
    private void onAlertDialogEvent(AlertDialogFragment.AlertDialogEvent alertDialogEvent) throws Exception {
        String SAVE_SEARCH_ALERT_KEY = getArguments().getString(
                "BUNDLE_KEY_SAVED_SEARCH_FILTER_KEY", "");
        String SAVE_SEARCH_ERROR_ALERT_KEY = getArguments().getString(
                "BUNDLE_KEY_SAVED_SEARCH_ERROR_FILTER_KEY", "");
        String REMOVE_SAVE_SEARCH_ALERT_KEY = getArguments().getString(
                "BUNDLE_KEY_REMOVE_SAVED_SEARCH_FILTER_KEY", "");
        if (SAVE_SEARCH_ALERT_KEY.equals(alertDialogEvent.getKey())) {
            if (alertDialogEvent.isPositive()) {
                saveSearch();
            }
        } else if (REMOVE_SAVE_SEARCH_ALERT_KEY.equals(alertDialogEvent.getKey())) {
            // A confirmed removal deletes the saved search by the filter's id behind a loading
            // dialog; success or failure returns through the handlers below.
            if (alertDialogEvent.isPositive()) {
                logger.debug((Object) filter.getSavedSearchId());
                logger.debugState(UserSession.isLoggedIn());

                progressDialog = LoadingDialog.create(getActivity(), R.string.inRemoveSavingYourSearch);
                progressDialog.show();
                disposables.add(apiService.deleteSaveSearch(
                        filter.getSavedSearchId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (body) -> onSavedSearchDeleted(body),
                                (throwable) -> onSaveSearchError(throwable)
                        ));
            }
        } else if (SAVE_SEARCH_ERROR_ALERT_KEY.equals(alertDialogEvent.getKey())) {
            if (alertDialogEvent.isPositive()) {
                // The payload is the savable error passed when the error dialog was created; only
                // HTTP errors are logged, with a different label for each button.
                RetrofitException.Savable savable = ((RetrofitException.Savable) alertDialogEvent.getPayload());
                if (savable.getKind() == RetrofitException.Kind.HTTP) {
                    Analytics.logEvent("ListingPage", "SaveSearchPopUp", "ErrorUndrestood");
                }
            } else {
                RetrofitException.Savable savable = ((RetrofitException.Savable) alertDialogEvent.getPayload());
                if (savable.getKind() == RetrofitException.Kind.HTTP) {
                    Analytics.logEvent("ListingPage", "SaveSearchPopUp", "ErrorClose");
                }
            }
        }
    }

    /**
     * Get location detection status and take an action depends on it.
     */
    private void onLocationEvent(LocationEvent locationEvent) throws Exception {
        // Each detection status maps to one UI step; statuses not listed are ignored.
        switch (locationEvent.getStatus()) {
            case LOCATION_RECEIVED:
                if (locationEvent.getLocations() == null) {
                    logger.debug(locationEvent.getLocations());
                    break;
                }
                // Only a new location changes the filter; it goes through onLocationSelected,
                // which pushes it to the location store and from there through applyLocations into
                // a refresh.
                if (locationEvent.getLocations().isNewLocation()) {
                    Locations newLocation = locationEvent.getLocations();
                    FilterItem locations = new FilterItem();
                    locations.setProvince(
                            newLocation.getProvinceLocation()
                    );
                    locations.setCity(
                            newLocation.getCityLocation()
                    );
                    onLocationSelected("Region", locations);
                }
                locationDialogs.dismiss();
                break;
            case REQUEST_FAILED:
                locationDialogs.dismiss();
                break;
            case ENABLE_LOCATION_DIALOG:
                Context c = getContext();
                // The enable-location prompt is offered only on the first detection run and only
                // while a context exists.
                if (firstLocationDetection && c != null) {
                    locationDialogs.showEnableLocationDialog(
                            c,
                            locationManager.getLocationRequest(),
                            locationEvent.getResolution());
                }
                break;
            case GET_PERMISSION_DIALOG:
            case REQUEST_PERMISSION:
                // Permission is requested (request code 21) only when the host activity implements
                // EasyPermissions callbacks.
                if (getActivity() instanceof EasyPermissions.PermissionCallbacks)
                    LocationDialogHelper.requestPermission(getResources(), 21,
                            (EasyPermissions.PermissionCallbacks) getActivity());
                break;

            case START_LOADING:
                Context context = getContext();
                if (context != null) {
                    locationDialogs.showLoading(
                            context,
                            locationManager.getLocationRequest());
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment visible; showTimeOutDialog only shows its dialog while this hint is
        // true, and onPause clears it.
        setUserVisibleHint(true);

        // The screen is tagged as "home" or "SERP" according to the policy; getScreenName makes
        // the same choice for other logs.
        if (policy.sendScreenTypeHomeToLocalytics()) {
            ScreenTracker.tagScreen("home");
        } else {
            ScreenTracker.tagScreen("SERP");
        }
        Analytics.setScreen("ListingPage");
        boolean sync = false;
        // Favorites are synced only for a logged-in user with at least one favorite row whose Sync
        // flag is false.
        if (UserSession.isLoggedIn()) {
            FavoritesStore.getInstance();
            long unSyncedFavorites =
                    Lorvotro.getDaoSession().getFavoriteModelDao().queryBuilder()
                            .where(FavoriteModelDao.Properties.Sync.eq(false)).count();
            sync = unSyncedFavorites > 0;
        }
        if (sync) {
            // Pending favorite and unfavorite ids are sent together; on success onFavoritesSynced
            // clears the pending state.
            Favorite.FavoriteListSync favoriteListSync = new Favorite.FavoriteListSync();
            favoriteListSync.setFavoriteIds(FavoritesStore.getInstance().getFavoriteIds());
            favoriteListSync.setUnfavoriteIds(FavoritesStore.getInstance().getUnfavoriteIds());
            disposables.add(
                    apiService.syncFavorites(favoriteListSync)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (ignore) -> onFavoritesSynced(ignore),
                                    (throwable) -> onSyncError(throwable)
                            )
            );
        }
        showFab();
    }

    private void applyLocations(FilterItem item) throws Exception {
        // Applies when the store's locations differ from the filter's, or when the store's item
        // has no locations at all; for example clearing the region while the filter is already
        // empty still refreshes.
        if (!item.locationsEquals(filter) || item.locationsEquals(new FilterItem())) {
            filter.setLocations(item);
            refreshFilters();
            refreshResults(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageTracker.onPageClosed("Serp");

        setUserVisibleHint(false);
        // Cancels any suggestion request so its response cannot arrive while the fragment is
        // paused.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        hideFab();
    }

    final void showFab() {
        // A null view means the fragment's view is unbound, so nothing is shown.
        if (mFab == null)
            return;

        if (mFab.getVisibility() == View.VISIBLE)
            return;

        // The FAB stays hidden while the car search overlay is open.
        if (isCarSearchShown()) return;
        mFab.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
                fabAnimating = true;
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                fabAnimating = false;
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });
        mFab.startAnimation(animation);
    }

    final void hideFab() {
        if (HomeActivity.DEFAULT_NAV == 1)
            return;
        // Hidden at once; the hide animation plays only if no show animation is in progress.
        if (mFab.getVisibility() == View.GONE)
            return;
        mFab.setVisibility(View.GONE);
        mFab.clearAnimation();
        if (this.fabAnimating) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_anim_hide);
        mFab.startAnimation(animation);
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        startActivity(new Intent(getContext(), NewOfferActivity.class));
        logListingEvent("PostListing", "");
    }

    @Override
    @OnClick(R.id.saveSearchIcon)
    public void onSaveSearchClicked() {
        Analytics.logEvent("ListingPage", "Search", "SaveSearch");
        // The event is logged before the activity check, so it is recorded even when no dialog can
        // be shown.
        new SaveSearchLogEventModel(filter).enqueue(getContext());

        if (getActivity() == null)
            return;

        // An invisible icon means no saved search (see updateSaveSearchButton), so the tap offers
        // to save; otherwise it offers removal.
        if (mSaveSearchIcon.getVisibility() == View.INVISIBLE) {
            if (getActivity().getSupportFragmentManager() != null) {
                // The key is stored in the arguments before the dialog shows, so
                // onAlertDialogEvent can recognise the answer.
                String SAVE_SEARCH_ALERT_KEY =
                        "ALERT_KEY_SAVE_SEARCH" + System.identityHashCode(this);
                getArguments().putString(
                        "BUNDLE_KEY_SAVED_SEARCH_FILTER_KEY",
                        SAVE_SEARCH_ALERT_KEY);
                AlertDialogFragment.newInstance(
                        new AlertDialogFragment.AlertDialogEvent(
                                SAVE_SEARCH_ALERT_KEY,
                                R.drawable.ic_notifications_bell_button,
                                getString(R.string.save_search_confirm_title),
                                getString(R.string.save_search_confirm_message),
                                getString(R.string.no),
                                getString(R.string.yes),
                                null
                        )).showIn(
                        getActivity().getSupportFragmentManager()
                );
            }
        } else {
            logger.warnState(TextUtils.isEmpty(filter.getSavedSearchId()));

            // Removal is offered only when the filter actually holds a saved-search id.
            if (getActivity().getSupportFragmentManager() != null &&
                    !TextUtils.isEmpty(filter.getSavedSearchId())) {
                String REMOVE_SAVE_SEARCH_ALERT_KEY =
                        "ALERT_KEY_REMOVE_SAVE_SEARCH" +
                                System.identityHashCode(this);
                getArguments().putString(
                        "BUNDLE_KEY_REMOVE_SAVED_SEARCH_FILTER_KEY",
                        REMOVE_SAVE_SEARCH_ALERT_KEY);
                AlertDialogFragment.newInstance(
                        new AlertDialogFragment.AlertDialogEvent(
                                REMOVE_SAVE_SEARCH_ALERT_KEY,
                                R.drawable.ic_notification_bell_ticked_button,
                                getString(R.string.save_search_remove_title),
                                getString(R.string.save_search_remove_message),
                                getString(R.string.i_realized),
                                getString(R.string.removeSaveSearch),
                                R.color.b500,
                                R.color.r500,
                                null
                        )).showIn(
                        getActivity().getSupportFragmentManager()
                );
            }
        }

    }

    /**
     * Keeps every empty-state row's filter in step with the current saved-search id and redraws
     * each row still in the adapter.
     */
    private void refreshSavedSearchItems() {
        for (BaseRecyclerData recyclerData : adapter.find(R.layout.serp_empty_state)) {
            ((SerpEmptyStateData) recyclerData)
                    .getFilterItem().setSavedSearchId(filter.getSavedSearchId());
            int position = adapter.find(recyclerData);
            if (position != -1) adapter.notifyItemChanged(position);
        }
    }

    private Unit onItemAction(BaseRecyclerViewHolder holder) {
        // The presenter subscribes to the holder's action stream and decides what each action
        // does.
        presenter.observeAction(holder.observe());
        return null;
    }

    private int getColumnCount() {
        // Read from resources on each call, so the grid built in onCreateView uses the current
        // configuration's column count.
        return getResources().getInteger(R.integer.grid_column);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mColumns = getResources().getInteger(R.integer.grid_column);
        mGalleryColumns = getResources().getInteger(R.integer.gallery_column);
    }
    //endregion

    //region NETWORK

    @Override
    public void showProgressBar() {
        // The pull spinner shows only for an empty list, so loading further pages does not trigger
        // it.
        if (adapter.getItemCount() == 0) {
            mSwipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgressBar() {
        // Called by the presenter, possibly after the view was unbound.
        if (mSwipeLayout == null)
            return;

        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void logOnPage(int page) {
        // Each loaded page starts a new session for that page number before it is logged with the
        // current filter.
        Lorvotro.setSession(AppSession.forPage(page));
        ScreenTracker.logPage(page, filter, getScreenName());
    }

    @Override
    public void logSearchText(int total) {
        // Logged only for user-submitted searches (newSearch) with non-empty text.
        if (!TextUtils.isEmpty(filter.getSearchText()) && newSearch) {
            ScreenTracker.logSearch(filter, total);
        }
    }

    @Override
    public void logSerpError(RetrofitException error) {
        logger.debugState(error.getKind() == RetrofitException.Kind.HTTP);
        ScreenTracker.logError("SERP", error.getCode(),
                error.getErrorBody(getResources()).getMessage());
    }
    //endregion


    /**
     * Build the API model from the current filter item.
     *
     * @return All offers builder
     */
    @NonNull
    private AllOffersApiBuilder buildSearchBuilder() {
        AllOffersApiBuilder builder = new AllOffersApiBuilder();
        // Districts take precedence: when present they replace the general location filter.
        if (filter.hasDistricts()) {
            builder.setNeighborhoods(filter.getDistricts());
        } else {
            builder.setLocationFilter(filter.getLocation());
        }
        builder.setPriceRange(filter.getPrice());
        builder.setSort(filter.getSortId());
        builder.setLocation(filter.getLocationPoint());
        builder.setSearchTerm(filter.getSearchText());
        // With brand or model ids set, category and parent category are left out and the id lists
        // alone narrow the search.
        if (!filter.hasBrandOrModel()) {
            builder.setCategory(filter.getCategory());
            builder.setParentCategory(filter.getBrand());
        }
        builder.setCategoryIds(filter.getBrandIds());
        builder.setIdListParams(filter.getModelIds());
        builder.setWithImage(filter.withImage());
        builder.addRawQuery(filter.getAttributesQuery());
        builder.setFilterItem(filter);
        // Grid view is tied to policies that show the category header.
        builder.setGridView(policy.showCategoryInHeader());
        return builder;
    }

    @NonNull
    private AllOffersApiBuilder buildCityBuilder() {
        // Unlike buildSearchBuilder, this one always sends districts and the location filter, plus
        // the city id and region explicitly; both builders go to presenter.onRefresh together.
        AllOffersApiBuilder builder = new AllOffersApiBuilder();
        builder.setNeighborhoods(filter.getDistricts());
        FilterItem.Location city = filter.getCity();
        if (city != null) {
            if (city.getId() != null)
                builder.setCityId(city.getId());
        }
        builder.setRegion(filter.getProvince());
        builder.setLocationFilter(filter.getLocation());
        builder.setPriceRange(filter.getPrice());
        builder.setSort(filter.getSortId());
        builder.setLocation(filter.getLocationPoint());
        builder.setSearchTerm(filter.getSearchText());
        if (!filter.hasBrandOrModel()) {
            builder.setCategory(filter.getCategory());
            builder.setParentCategory(filter.getBrand());
        }
        builder.setCategoryIds(filter.getBrandIds());
        builder.setIdListParams(filter.getModelIds());
        builder.setWithImage(filter.withImage());
        builder.addRawQuery(filter.getAttributesQuery());
        builder.setFilterItem(filter);
        builder.setGridView(policy.showCategoryInHeader());
        return builder;
    }

    //region LIFECYCLE
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    //endregion

    //region ANALYTICS
    private static void logListingEvent(String event, String value) {
        // onActivityResult passes a null event for request codes other than 0, 1 and 2 (for
        // example 3), which logs nothing.
        if (event == null) return;
        Analytics.logEvent("ListingPage", event, value);
    }

    @Override
    public void sendEvent(@NonNull String category,
                          @NonNull String event,
                          @Nullable String value) {
        // Empty category or event names are dropped; the value may be null.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(event)) {
            return;
        }
        Analytics.logEvent(category, event, value);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The category picker's callback is dropped only when the fragment is removed or the
        // activity finishes, not on a configuration change.
        if (isRemoving() ||
                (getActivity() != null && getActivity().isFinishing())) {
            categoryPicker.setCallback(null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Everything that touches views runs before unbind, because the adapter teardown needs the
        // bound RecyclerView.
        detailsModel.clear();
        presenter.clear();
        disposables.clear();
        adapter.onDestroy(mRecyclerView);
        EventBus.getDefault().unregister(this);

        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detailsModel.clear();
    }
    //endregion

    //region EVENTS
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadge(BadgeUpdateEvent event) {
        // An unread event only switches the navigation icon to the notify icon; nothing here
        // switches it back.
        if (event.hasUnread()) {
            mSearchBarLayout.updateNavIcon(NavIconType.NOTIFY);
        }
    }
    //endregion

    private void refreshResults(boolean newSearch) {
        // The flag is kept for logSearchText, which the presenter calls once results arrive.
        this.newSearch = newSearch;
        setFiltersCount(filter.getFilterCount());
        updateSaveSearchButton();
        // The list is emptied before the presenter reloads, so showProgressBar sees zero items and
        // shows the spinner.
        adapter.removeAll();
        adapter.notifyDataSetChanged();
        presenter.onRefresh(buildSearchBuilder(), buildCityBuilder());
    }

    /**
     * Start another activity and log the action.
     */
    private void startActivityAndLog(Intent intent, int requestCode,
                                     String event) {
        // The request code decides how onActivityResult handles the result; the log uses the same
        // event name.
        startActivityForResult(intent, requestCode);
        logListingEvent(event, "Open");
    }

    /**
     * Handle the activities result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String event = null;
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 10 comes from saveSearch's login screen: a successful login resumes saving
        // and skips the rest.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK
                && UserSession.isLoggedIn()) {
            saveSearch();
            return;
        }

        // Request codes 0, 1 and 2 are the category, region and filter screens; the event name is
        // used in every log below.
        switch (requestCode) {
            case 0:
                event = "Category";
                break;
            case 1:
                event = "Region";
                break;
            case 2:
                event = "Filter";
                break;
        }
        // Results are applied when data came back with RESULT_OK, or for request code 3 with any
        // result code.
        if (intent != null && (resultCode == Activity.RESULT_OK || requestCode == 3)) {

            FilterItem filterItem = FilterItem.newFuckedUpInstance(
                    intent.getStringExtra("FILTER_ITEM"));

            if (requestCode == 0) {
                String categoryItemJSON = intent.getStringExtra("CATEGORY_ITEM");
                String brandItemJSON = intent.getStringExtra("BRAND_ITEM");
                FilterItem.Category category = FilterItem.Category.newInstance(categoryItemJSON);
                // A brand is built only when its JSON extra is non-empty; otherwise the brand is
                // cleared.
                FilterItem.Category brand = !TextUtils.isEmpty(brandItemJSON)
                        ? new FilterItem.Category(
                        CategoryItem.newInstance(brandItemJSON))
                        : null;
                filter.setCategory(category);
                filter.setBrand(brand);
                if (filter.hasCategory())
                    filter.clearWithImage();
                FilterItem.Location province = filter.getProvince();
                FilterItem.Location city = filter.getCity();
                FilterItem.Category category1 = filter.getCategory();
                FilterItem.Category brand1 = filter.getBrand();
                List<FilterItem.Location> districtList = filter.getDistricts();
                Boolean withImage = filter.withImage();
                String searchText = filter.getSearchText();
                // The filter is rebuilt keeping only province, city, category, brand, districts,
                // search text and possibly the image flag; price, sort, attributes and
                // saved-search id reset after a category change.
                filter = new FilterItem();
                filter.setProvince(province);
                filter.setCity(city);
                filter.setCategory(category1);
                filter.setBrand(brand1);
                filter.setDistricts(districtList);
                // The image flag carries over unless the new category's id is in the list of
                // categories without an image filter.
                if (filter.hasCategory()) {
                    boolean newCategory = true;
                    for (Integer id : Lorvotro.getInstance().getCategoriesWithoutImageFilter()) {
                        if (id == filter.getCategory().getId()) {
                            newCategory = false;
                            break;
                        }
                    }
                    if (newCategory) {
                        filter.setWithImage(withImage);
                    }
                } else {
                    filter.setWithImage(withImage);
                }
                filter.setSearchText(searchText);
                refreshFilters();
                refreshResults(false);
                // A cleared category is logged as "All".
                logListingEvent(event, category == null ? "All" : category.getTitle());
                boolean vehicle = filter.hasCategory()
                        && filter.getCategory().getId() == mVehicleId;
                if (vehicle && !VehicleFlagStore.isVehicleSeen()) {
                    VehicleFlagStore.setVehicleSeen(true);
                }
                ScreenTracker.logCategory(filter);
                ScreenTracker.logCategoryForScreen(filter, getScreenName());
            } else if (filterItem != null && requestCode == 1) {
                // An automatically detected location replaces any district selection with an empty
                // list.
                boolean isAutoDetect = intent.getBooleanExtra(
                        "IS_AUTO_DETECTED", false);
                if (isAutoDetect) {
                    filterItem.setDistricts(new ArrayList<>());
                }
                onLocationSelected(event, filterItem);
            } else if (requestCode == 2) {
                String filterItemJSON = intent.getStringExtra("FILTER_ITEM");
                //this variable has set to determine that sort option which they selected has differs from the previous one
                if (!TextUtils.isEmpty(filterItemJSON)) {
                    // The new sort id is compared before the filter is replaced; for example 0
                    // then 2 sets sortChanged.
                    FilterItem newFilter = FilterItem.newInstance(filterItemJSON);
                    sortChanged = filter.getSortId() != newFilter.getSortId();
                    // Locations go to the store and the rest replaces `filter` with its locations
                    // stripped, keeping the store as the single owner of location.
                    setLocation(newFilter);
                    replaceFilter(newFilter);
                    mSearchBarLayout.setTitle(TextUtils.isEmpty(filter.getSearchText()) ? "" : filter.getSearchText());
                }
                // One log per active part of the new filter: text, category, region, and a sort id
                // above zero.
                logListingEvent(event, "Activate");
                if (!TextUtils.isEmpty(filter.getSearchText())) {
                    logListingEvent(event, "Search");
                }
                if (filter.hasCategory()) {
                    logListingEvent(event, "Category");
                }
                if (filter.hasProvince()) {
                    logListingEvent(event, "Region");
                }
                if (filter.getSortId() > 0) {
                    logListingEvent(event, "Sort");
                }
            }
        } else {
            // A cancelled or empty result counts as going back and forgets any sort change.
            logListingEvent(event, "Back");
            sortChanged = false;
        }

        // Runs after every result, including cancels; the refresh after it updates the header.
        showFilterToast();
        refreshFilters();
    }

    private void showFilterToast() {
        // Priority: any counted filter, then category with region, category alone, region alone,
        // and finally sort changed versus no filter at all.
        if (hasFilters()) {
            androidx.navigation.ScreenUtils.a(getContext(), R.string.filter_enabled);
        } else {
            if (categoryActive && regionActive)
                androidx.navigation.ScreenUtils.a(getContext(), R.string.region_category_enabled);
            else if (categoryActive)
                androidx.navigation.ScreenUtils.a(getContext(), R.string.category_enabled);
            else if (regionActive)
                androidx.navigation.ScreenUtils.a(getContext(), R.string.region_enabled);
            else if (!sortChanged)
                androidx.navigation.ScreenUtils.a(getContext(), R.string.filter_disabled);
            else
                androidx.navigation.ScreenUtils.a(getContext(), R.string.sort_changed);
        }
    }

    private void refreshFilters() {
        // Order matters: getLocationTitle and getCategoryTitle set regionActive and categoryActive
        // as side effects.
        setLocationText(getLocationTitle());
        setCategoryTitle(getCategoryTitle());
        setFiltersCount(filter.countFilters());
    }

    private void onLocationSelected(String event, FilterItem locations) {
        // A new region or city invalidates previously chosen districts.
        filter.clearDistricts();
        setLocation(locations);
        logListingEvent(event, locations.getProvince() != null ? getLocationTitle() : "All");

        ScreenTracker.logRegion(filter);
        ScreenTracker.logRegionForScreen(filter, getScreenName());
    }

    private void setLocation(@NonNull FilterItem filterItem) {
        // The local locations are cleared first, so when the store's emission reaches
        // applyLocations it differs from `filter` and the refresh runs even if the same region was
        // picked again.
        filter.clearLocations();
        locationStore.updateLocations(filterItem);
    }

    private void replaceFilter(@NonNull FilterItem filterItem) {
        // Locations are removed because the store owns them; they return through applyLocations.
        filterItem.clearLocations();
        filter = filterItem;
    }

    @Override
    public void showErrorSnack() {
        // The retry action re-asks the presenter; the callbacks hide the FAB while the snackbar is
        // shown and show it again on dismiss.
        snackbar = Snackbar.make(mSwipeLayout,
                getString(R.string.error_happened), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.try_again, (view) -> onRetryClicked(view))
                .show();
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public final void onDismissed(Snackbar snackbar, int event) {
                if (mFab != null) {
                    mFab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onShown(Snackbar snackbar) {
                if (mFab != null) {
                    mFab.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onRetryClicked(View view) {
        presenter.onRetry();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current filter and does not count as a new search.
        refreshResults(false);

    }

    @Override
    public void showTimeOutDialog() {
        // Shown only while the fragment is visible according to onResume and onPause.
        if (getUserVisibleHint()) {
            NoConnectionDialog dialog = NoConnectionDialog.newInstance(false, true);
            dialog.setListener(new NoConnectionListener() {
                @Override
                public final void onRetry() {
                    presenter.onRetry();
                }

                @Override
                public final void onOpenFavorites() {
                    if (getActivity() != null)
                        getActivity().startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("marketapp://favorites")));
                }
            });
            // Showing after the state was saved throws IllegalStateException; the dialog is then
            // skipped.
            try {
                dialog.show(getChildFragmentManager(), "");
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Based on countFilters, the same count refreshFilters shows in the header.
     */
    private boolean hasFilters() {
        return filter.countFilters() > 0;
    }

    @Override
    public final void loadNextPage() {
        presenter.onTail();
    }

    @Override
    public final void loadPreviousPage() {
        presenter.onHead();
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final boolean isLoading() {
        return presenter.isLoading();
    }

    //region PRESENTER INTERACTIONS
    @Override
    public void startOfferDetails(SerpOfferItemData data) {
        if (getActivity() == null) {
            return;
        }

        // All offer rows are gathered in list order so the details screen can page through them,
        // starting at the tapped listing.
        List<BaseRecyclerData> recyclerDataList =
                adapter.find(R.layout.item_offer);
        ArrayList<OfferDetailItem.Listing> listingArray = new ArrayList<>();
        int position = -1;
        for (BaseRecyclerData recyclerData : recyclerDataList) {
            if (data.getOffer().getListingID() ==
                    ((SerpOfferItemData) recyclerData).getOffer().getListingID()) {
                position = recyclerDataList.indexOf(recyclerData);
            }
            listingArray.add(((SerpOfferItemData) recyclerData).getOffer());
        }
        // If the tapped listing is no longer among the offer rows, nothing opens.
        if (position == -1) return;

        detailsModel.clear();
        new OfferDetailsBuilder(this)
                .setPolicy(new SerpOfferDetailsPolicy())
                .setListings(listingArray)
                .setListingId((long) data.getOffer().getListingID())
                .setFilterBuilder(presenter.getApiFilterBuilder())
                .setTotalCount(adapter.getItemCount())
                .start();
    }

    @Override
    public void startOfferDetails(SerpFeaturedListingData data) {
        // Featured listings open on their id alone, without the surrounding list.
        Context context = getContext();
        if (context != null) {
            new OfferDetailsBuilder(context)
                    .setPolicy(new FeaturedListingOfferDetailsPolicy())
                    .setListingId(data.getListingId())
                    .start();
        }
    }

    @Override
    public void startShop(long id) {
        Context ctx = getContext();
        if (ctx != null) {
            startActivity(ShopActivity.Companion.createIntent(ctx, id, 0));
        }
    }

    @Override
    public void startAllShops() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra("BUNDLE_KEY_NAVIGATOR", new HomeDrawerNavigator(12));
        startActivity(intent);
    }

    @Override
    public final void updateProvinceName(ArrayList<LocationItem> list) {
        // Copies the title of the region whose id equals the filter's province id into the
        // province name and redraws the header; with no province id it stops at once.
        for (LocationItem location : list) {
            if (filter.getProvince() != null && filter.getProvince().getId() != null) {
                if (location.getId().equals(filter.getProvince().getId().longValue())) {
                    filter.getProvince().setName(location.getTitle());
                    refreshFilters();
                    break;
                }
            } else
                break;
        }
    }

    @Override
    public final void updateCategoryTitles(List<CategoryItem> mCategories) {
        if (filter.getCategory() == null)
            return;
        // Searches top-level categories first, then each one's brands; the first match writes its
        // title into the filter, and the header shows it on the next refreshFilters.
        int categoryId = filter.getCategory().getId();

        out:
        for (CategoryItem category : mCategories) {
            if (matchesCategory(category, categoryId))
                return;
            for (CategoryItem child : category.getBrands()) {
                if (matchesCategory(child, categoryId))
                    break out;
            }
        }

    }

    @Override
    public void startFilterActivity() {
        if (getActivity() == null) {
            return;
        }
        logListingEvent("Filter", "Open");
        // Request code 2 brings the filter screen's result to onActivityResult.
        startActivityForResult(
                FilterActivity.createIntent(getContext(), filter),
                2
        );
        AnimationUtils.applyTransition(getActivity());
    }
    //endregion

    private boolean matchesCategory(CategoryItem category, int categoryId) {
        // Besides the check, a match copies the list's title into the filter's category.
        if (category.getId() != categoryId)
            return false;
        if (filter.getCategory() == null)
            return false;
        filter.getCategory().setTitle(category.getTitle());
        return true;
    }

    private String getLocationTitle() {
        // City wins over province, then the all-regions string; regionActive ends true only when a
        // city or province is present.
        regionActive = true;
        if (filter.hasCity()) {
            return filter.getCity().getName();
        } else if (filter.hasProvince()) {
            return filter.getProvince().getName();
        } else {
            regionActive = false;
            return getString(R.string.all_of_iran);
        }
    }

    private String getCategoryTitle() {
        // categoryActive mirrors hasCategory for the next showFilterToast.
        categoryActive = filter.hasCategory();
        if (filter.hasCategory()) {
            return filter.getCategory().getTitle();
        } else {
            return getString(R.string.all_of_categories);
        }
    }

    @Override
    public void addItemsToHead(List<? extends BaseRecyclerData> data) {
        adapter.addAll(0, data);
    }

    @Override
    public void addItemsToTail(List<? extends BaseRecyclerData> data) {
        // On the first tail batch for a policy with a category header, a header row built from the
        // current province and city goes first.
        if (policy != null
                && policy.showCategoryInHeader()
                && adapter.getItemCount() == 0) {
            adapter.add(new SerpHomeCategoriesHeaderData(
                    filter.getProvince(),
                    filter.getCity()
            ));
            adapter.notifyItemInserted(0);
        }
        adapter.addAll(data);
    }

    @Override
    public void addItemToHead(BaseRecyclerData data) {
        adapter.add(0, data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItemToTail(BaseRecyclerData data) {
        adapter.add(data);
    }

    @Override
    public void notifyHead(int count) {
        // Keeps the same row on screen after `count` rows were prepended: first visible 0 and 20
        // new rows scrolls to 20.
        int position = layoutManager.findFirstVisibleItemPosition() + count;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void notifyTail(boolean single) {
        // A single update redraws the last visible row; otherwise the visible range inclusive:
        // rows 4 to 9 give count 5 and redraw 6 rows from 4. With only one visible row nothing is
        // redrawn.
        if (single) {
            int position = layoutManager.findLastVisibleItemPosition();
            adapter.notifyItemChanged(position);
        } else {
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            int bottomPosition = layoutManager.findLastVisibleItemPosition();
            int count = bottomPosition - topPosition;
            if (count > 0)
                adapter.notifyItemRangeChanged(topPosition, count + 1);
        }
    }

    @Override
    public void notifyHeadRemoved(int count) {
        // Shifts the view up by the removed count: first visible 30 with 10 removed scrolls to 20.
        int position = layoutManager.findFirstVisibleItemPosition();
        adapter.notifyItemRangeRemoved(0, count);
        layoutManager.scrollToPositionWithOffset(position - count, 0);
    }

    @Override
    public void notifyTailRemoved(int count) {
        // Positions start at the current item count, so the items are expected to be out of the
        // adapter already.
        adapter.notifyItemRangeRemoved(adapter.getItemCount(), count);
    }

    @Override
    public int lastPosition() {
        // -1 when the list is empty.
        return adapter.getItemCount() - 1;
    }

    @Override
    @NonNull
    public List<BaseRecyclerData> find(int viewType) {
        return adapter.find(viewType);
    }

    @Override
    public int find(BaseRecyclerData recyclerData) {
        return adapter.find(recyclerData);
    }

    @Override
    public void removeItem(BaseRecyclerData item) {
        // Items no longer in the adapter are ignored.
        int position = adapter.find(item);
        if (position == -1) return;

        adapter.removeAt(position);
    }

    @Override
    public String vitrineTitle() {
        return getString(R.string.vitrine);
    }

    @Override
    public void removeAll(List<? extends BaseRecyclerData> item) {
        for (BaseRecyclerData recyclerData : item) {
            // Each item is looked up again because positions shift after every removal.
            int position = adapter.find(recyclerData);
            if (position == -1) continue;
            adapter.removeAt(position);
        }
    }

    //region PRIVATE METHODS
    private static void onFavoritesSynced(Object ignore) throws Exception {
        FavoritesStore.getInstance().clearPending();
    }

    private static void onSyncError(Throwable throwable) throws Exception {

    }

    /**
     * Without a login the user is sent to login with request code 10, and onActivityResult calls
     * this again after a successful login.
     */
    private void saveSearch() {
        if (!UserSession.isLoggedIn()) {
            if (getActivity() == null)
                return;
            androidx.navigation.ScreenUtils.a(getActivity(), R.string.login_for_access_message);
            Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
            intent.putExtra("previous_activity", "SaveSearch");
            startActivityForResult(intent, 10);
            AnimationUtils.applyTransition(getActivity());
            return;
        }
        progressDialog = LoadingDialog.create(getActivity(), R.string.inSavingYourSearch);
        progressDialog.show();
        NewSaveSearchRequestModel requestModel =
                new NewSaveSearchRequestModel();
        // The saved query comes from the same builder as the live search, so the saved search
        // matches what is listed.
        AllOffersApiBuilder allOffersApiBuilder =
                buildSearchBuilder();
        requestModel
                .setSerpQuery(
                        allOffersApiBuilder.getQueryParams(),
                        allOffersApiBuilder.getQueryPath()
                )
                .setNotifyStatus(1);

        disposables.add(apiService.addNewSaveSearch(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> onSavedSearchCreated(response),
                        (throwable) -> onSaveSearchError(throwable)));
    }

    private void onSavedSearchDeleted(ResponseBody body) throws Exception {
        // The response may arrive after the fragment was detached; then nothing is touched.
        if (!isAdded()) {
            return;
        }

        logger.warnState(TextUtils.isEmpty(filter.getSavedSearchId()));
        filter.setSavedSearchId(null);
        updateSaveSearchButton();
        refreshSavedSearchItems();
        progressDialog.dismiss();
    }

    private void onSavedSearchCreated(SavedSearchResponseModel result) throws Exception {
        if (!isAdded()) {
            return;
        }
        logger.debugState(TextUtils.isEmpty(filter.getSavedSearchId()));
        logger.warnState(TextUtils.isEmpty(result.getSavedSearchId()));
        // The server's id is stored in the filter, which switches the save button and the
        // empty-state rows to the saved state.
        filter.setSavedSearchId(result.getSavedSearchId());
        updateSaveSearchButton();
        refreshSavedSearchItems();
        progressDialog.dismiss();
        Analytics.logEvent("ListingPage", "SaveSearchPopUp", "SuccessUndrestood");
    }

    private void onSaveSearchError(Throwable throwable) throws Exception {
        // Errors are converted before the added check so the default message is set on every path.
        RetrofitException error = RetrofitException.castError(throwable);
        error.setDefaultMessageId(R.string.tryAgain);
        if (!isAdded() ||
                getActivity() == null ||
                getActivity().getSupportFragmentManager() == null)
            return;
        progressDialog.dismiss();
        // The key is stored in the arguments and the savable error is passed as payload, so
        // onAlertDialogEvent can match the dialog and read the error kind.
        String SAVE_SEARCH_ERROR_ALERT_KEY =
                "ALERT_KEY_SAVE_SEARCH_ERROR" + System.identityHashCode(this);
        getArguments().putString(
                "BUNDLE_KEY_SAVED_SEARCH_ERROR_FILTER_KEY",
                SAVE_SEARCH_ERROR_ALERT_KEY);
        AlertDialogFragment.newInstance(
                new AlertDialogFragment.AlertDialogEvent(
                        SAVE_SEARCH_ERROR_ALERT_KEY,
                        R.drawable.ic_error_red_a400_24dp,
                        getString(R.string.saveSearchErrorHappend),
                        error.getErrorBody(getResources()).getMessage(),
                        null,
                        getString(R.string.i_realized),
                        error.toSavable()
                )).showIn(
                (this).getActivity().getSupportFragmentManager()
        );
    }

    /**
     * Rows are added without a redraw; notifySuggestionsChanged refreshes once the whole response
     * is in.
     */
    private void addSuggestion(CategorySuggestItem item) throws Exception {
        if (!isAdded() || item == null) {
            return;
        }
        suggestionAdapter.add(item);
    }

    private void notifySuggestionsChanged() throws Exception {
        if (!isAdded()) return;

        suggestionAdapter.notifyDataSetChanged();
    }

    private static void onSuggestionError(Throwable throwable) throws Exception {

    }

    private String getScreenName() {
        if (policy.sendScreenTypeHomeToLocalytics()) return "home";

        return "serp";
    }

    @Override
    public void toastMessage(String message) {
        androidx.navigation.ScreenUtils.a(getActivity(), message);
    }

    @Nullable
    public final SearchBarLayout getSearchBar() {
        return mSearchBarLayout;
    }

    public final boolean handleBackPress() {
        // Returns true when an open search was closed, telling the caller the back press was used;
        // false lets the host handle it.
        if (mSearchBarLayout != null && mSearchBarLayout.isSearchOpen()) {
            mSearchBarLayout.setSearchOpen(false);
            Analytics.logEvent("ListingPage", "Search", "Close");
            closeCarSearch();
            updateFilterToolbar();
            return true;
        }
        return false;
    }

    private void closeCarSearch() {
        FragmentManager fm = getChildFragmentManager();
        Fragment carSearch = fm.findFragmentById(R.id.popup_fragment_holder);

        // Undoes onCarSearchClick only when the overlay is present: restores scrolling, pops its
        // back stack entry and hands text changes back to onSearchTextChanged.
        if (carSearch instanceof CarSearchFragment) {
            mSearchBarLayout.restoreScrolling();
            fm.popBackStack();
            mSearchBarLayout.setOnTextChange((query)
                    -> onSearchTextChanged(query));
            mSearchBarLayout.setSearchOpen(false);
            mFilterToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCarSearchApplied(List<Long> brands,
                                         Map<String, ? extends List<Long>> models,
                                         String priceRange) {

        closeCarSearch();
        filter.setSavedSearchId(null);
        updateSaveSearchButton();
        // Copied into a HashMap because the filter setter takes Map<String, List<Long>>, while the
        // callback supplies a wildcard value type.
        Map<String, List<Long>> modelsMap = new HashMap<>(models);
        if (getContext() != null) {
            // The filter is reset to the vehicle category with only the chosen brands, models and
            // price range, and reloaded as a new search.
            filter.clear();
            filter.setSearchText("");
            filter.setCategory((int) VehicleConfig.getVehicleCategoryId());
            filter.setBrandAndModelIds(brands, modelsMap, priceRange);
            refreshFilters();
            refreshResults(true);
        }

    }

    private void updateSaveSearchButton() {
        // The icon's visibility doubles as state: onSaveSearchClicked reads it to choose between
        // saving and removing.
        if (TextUtils.isEmpty(filter.getSavedSearchId())) {
            mSaveSearchTitle.setText(R.string.saveSearch);
            mSaveSearchIcon.setVisibility(View.INVISIBLE);
        } else {
            mSaveSearchTitle.setText(R.string.save);
            mSaveSearchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.filterToolbar)
    public void onFilterClicked() {
        startFilterActivity();
    }

    @OnClick(R.id.categoryButton)
    public void onCategoryButtonClick() {
        // Request code 0 routes the chosen category to the category branch of onActivityResult.
        startActivityAndLog(
                CategoryActivity.createIntent(getContext(), true, 4),
                0, "Category");
    }
    //endregion


}
