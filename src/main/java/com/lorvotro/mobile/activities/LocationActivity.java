/*
 * Runs a step-by-step place picker that narrows a FilterItem from province to city to one or more
 * neighbourhoods, then returns the filter as JSON in the activity result. The incoming filter and
 * locationType decide which levels start out filled. updateHeader switches the list to the next
 * empty level, and onLocationsLoaded fills that list. Taps, search suggestions or the submit
 * button then change selectedProvince, selectedCity and selectedDistricts, and updateSelection and
 * saveFilterAndFinish decide when the chain is complete and write it back. A separate path runs
 * the device location through LocationDetector2 and a reverse-geocoding API call, matches the
 * answer against the local province, city and district tables, and finishes with IS_AUTO_DETECTED
 * set.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.adapters.CategoryClickListener;
import com.lorvotro.mobile.adapters.LocationAdapter;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.layoutmanagers.LinearLayoutManager;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.db.dao.CategoryAttributeDao;
import com.lorvotro.mobile.db.dao.CityDao;
import com.lorvotro.mobile.db.dao.ProvinceDao;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.dialogs.OKMessageDialog;
import com.lorvotro.mobile.feature.location.LocationDetector2;
import com.lorvotro.mobile.feature.location.LocationDialogHelper;
import com.lorvotro.mobile.feature.location.LocationEvent;
import com.lorvotro.mobile.feature.prefetch.CategoryPrefetcher;
import com.lorvotro.mobile.feature.staticdata.LoadState;
import com.lorvotro.mobile.feature.search_suggestion.location_suggestion.LocationSuggestionArrayAdapter;
import com.lorvotro.mobile.feature.search_suggestion.location_suggestion.LocationSuggestionArrayAdapter.SearchViewHolder;
import com.lorvotro.mobile.feature.search_suggestion.location_suggestion.LocationSuggestionItem;
import com.lorvotro.mobile.feature.search_suggestion.location_suggestion.LocationSuggestionType;
import com.lorvotro.mobile.helpers.LocationRequester;
import com.lorvotro.mobile.interfaces.SerpDataSource;
import com.lorvotro.mobile.items.DistrictAlternativeItem;
import com.lorvotro.mobile.items.GeoLocationResponseModel;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.items.logic.CityModel;
import com.lorvotro.mobile.items.logic.CityModelDao;
import com.lorvotro.mobile.items.logic.DistrictModel;
import com.lorvotro.mobile.items.logic.DistrictModelDao;
import com.lorvotro.mobile.items.logic.ProvinceModel;
import com.lorvotro.mobile.items.logic.ProvinceModelDao;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.CollectionUtils;
import com.lorvotro.mobile.utils.PermissionUtils;
import com.lorvotro.mobile.utils.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends ListActivity implements CategoryClickListener, SerpDataSource, EasyPermissions.PermissionCallbacks {

    private static final Logger logger = LoggerFactory.getLogger(LocationActivity.class);

    @Inject
    ApiService apiService;
    @Inject
    AnalyticsTracker screenTracker;
    @Inject
    ProvinceDao provinceDao;
    @Inject
    CityDao cityDao;
    @Inject
    CategoryAttributeDao districtDao;
    @Inject
    CategoryPrefetcher locationRepository;

    @BindView(R.id.search_text)
    public AppCompatAutoCompleteTextView autoCompleteSearch;

    /**
     * Shown only for the multi-select neighbourhood list in onLocationsLoaded; its label carries
     * the number of checked rows or the all-neighbourhoods text.
     */
    @BindView(R.id.btn_submit)
    Button mSubmitButton;

    /**
     * Created by detectLocation on first use and released in onDestroy; onActivityResult gives it
     * the first chance at each result.
     */
    private LocationDetector2 locationDetector;
    private LocationSuggestionArrayAdapter suggestionAdapter;
    /**
     * String resource of the level being picked; updateHeader joins it with the page title to form
     * the search hint.
     */
    @StringRes
    private int titleResId;
    private FilterItem filterItem;
    /**
     * Level this picker is opened for; it decides which levels onCreate copies from the filter and
     * where back navigation and selection stop.
     */
    private int locationType;

    private boolean isLocationDetectionEnabled;
    private boolean isFromFilter;
    private boolean isFromSerp;
    private boolean childSelected;

    private LinearLayoutManager layoutManager;


    /**
     * Districts of the incoming filter, kept even when locationType is 2; onLocationsLoaded uses
     * them to pre-check rows and label the submit button.
     */
    private List<LocationItem> initialDistricts;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds only the alternative-neighbourhood request for the latest keyword; disposeSearch
     * cancels it before each new one.
     */
    private io.reactivex.disposables.Disposable suggestionDisposable;


    /**
     * The last dialog showError created, kept so its OK callback can dismiss it.
     */
    private OKMessageDialog errorDialog = null;

    private boolean showAll;
    @Deprecated
    private boolean continuous;
    private LocationRequester headerUpdater;


    /**
     * Packs the options into the extras that onCreate reads back. The filter travels as its JSON
     * string and is parsed again on arrival, so this screen works on its own FilterItem and sends
     * its result back as a separate JSON extra.
     */
    public static Intent createIntent(Context context,
                                      FilterItem filterItem,
                                      int locationType,
                                      boolean isEnableDetectLocation,
                                      boolean showAllLocation,
                                      boolean allowContinuous,
                                      boolean isFromSerp,
                                      boolean isFromFilter) {

        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("FILTER_ITEM", filterItem.toJson());
        intent.putExtra("SHOW_ALL", showAllLocation);
        intent.putExtra("CONTINUOUS", true);
        intent.putExtra("TYPE", locationType);
        intent.putExtra("IS_LOCATION_DETECTION_ENABLED", isEnableDetectLocation);
        intent.putExtra("IS_FROM_FILTER", isFromFilter);
        intent.putExtra("IS_FROM_SERP", isFromSerp);
        return intent;
    }

    /** The picker of {@link #createIntent}, under the name the older all-shops list calls it by. */
    public static Intent newIntent(Context context,
                                   FilterItem filterItem,
                                   int locationType,
                                   boolean isEnableDetectLocation,
                                   boolean showAllLocation,
                                   boolean allowContinuous,
                                   boolean isFromSerp,
                                   boolean isFromFilter) {
        return createIntent(context, filterItem, locationType, isEnableDetectLocation, showAllLocation,
                allowContinuous, isFromSerp, isFromFilter);
    }

    /**
     * The current selection chain; a null level means the picker is still on that level, and a
     * level only counts once the levels above it are set.
     */
    private LocationItem selectedProvince;
    private LocationItem selectedCity;
    private List<LocationItem> selectedDistricts;

    private LocationAdapter locationAdapter;
    /**
     * Last keyword searched, so repeated text-change events with the same text do not run the
     * searches again.
     */
    private String lastSearchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getComponent().inject(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // The null checks below cover the case where this returns null.
        filterItem = FilterItem.newFuckedUpInstance(intent.getStringExtra("FILTER_ITEM"));
        showAll = intent.getBooleanExtra("SHOW_ALL", false);
        continuous = intent.getBooleanExtra("CONTINUOUS", false);
        locationType = intent.getIntExtra("TYPE", 0); // province = 0, city = 1, district = 2
        if (filterItem != null)
            initialDistricts = CollectionUtils.toLocationItems(filterItem.getDistricts());

        isLocationDetectionEnabled = intent.getBooleanExtra("IS_LOCATION_DETECTION_ENABLED", false);
        isFromFilter = intent.getBooleanExtra("IS_FROM_FILTER", false);
        isFromSerp = intent.getBooleanExtra("IS_FROM_SERP", false);
        // Each level of the incoming filter is kept except the one being picked. With locationType
        // 2 and a filter holding province P, city C and districts [D1], province and city are
        // kept, selectedDistricts stays null, and D1 is remembered only in initialDistricts.
        if (filterItem != null) {
            // Povince
            if (filterItem.getProvince() != null && locationType != 0) {
                selectedProvince = new LocationItem(filterItem.getProvince());
            }
            // City
            if (filterItem.getCity() != null && locationType != 1) {
                selectedCity = new LocationItem(filterItem.getCity());
            }
            // District
            if (filterItem.getDistricts() != null && filterItem.getDistricts().size() > 0 && locationType != 2) {
                selectedDistricts = CollectionUtils.toLocationItems(filterItem.getDistricts());
            }


        }

        locationAdapter = new LocationAdapter(this, showAll, this);
        layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(locationAdapter);

        headerUpdater = new LocationRequester(showAll, this);

        // When the location data is already loaded, the header can be built now, except in the
        // neighbourhood picker, which always goes through observeLoadState. Otherwise a loading
        // state is shown until onLoadStateChanged sees READY or ERROR.
        if (locationRepository.isReady() && locationType != 2) {
            hideLoading();
            updateHeader();
        } else {
            showLoading();
            disposables.add(
                    locationRepository.observeLoadState()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onLoadStateChanged, LocationActivity::ignoreError)
            );
        }

        // Suggestions are scoped by locationType; the last flag is true unless the picker was
        // opened from the results list.
        suggestionAdapter = new LocationSuggestionArrayAdapter(this, new ArrayList<>(), locationType, !isFromSerp);
        autoCompleteSearch.setAdapter(suggestionAdapter);
        autoCompleteSearch.setOnItemClickListener((adapterView, view, i, l) -> onSuggestionItemClick(adapterView, view, i, l));

        ScreenTracker.trackScreen("regionSelecetPage");
        locationDialogHelper = new LocationDialogHelper();

    }

    /**
     * READY and ERROR both end the loading state and build the header, so the spinner also goes
     * away after a failed load; other states are ignored.
     */
    private void onLoadStateChanged(LoadState loadState) throws Exception {
        if (loadState == LoadState.READY
                || loadState == LoadState.ERROR) {
            hideLoading();
            updateHeader();
        }
    }

    private static void ignoreError(Throwable e) throws Exception {
        logger.error("Cannot reach here");
    }

    /**
     * Picks the level by the first empty field. With no province it shows provinces (mode 0); with
     * a province but no city it asks for that province's cities (mode 1); with a city and no
     * districts it asks for its neighbourhoods (mode 2). When the city already has districts no
     * branch runs, and only the text and hint are reset, using the previous titleResId.
     */
    private void updateHeader() {

        Resources resources = context.getResources();
        if (selectedProvince == null) {
            titleResId = R.string.region;
            locationAdapter.setMode(0);
            locationAdapter.setAutoDetectText(resources.getString(R.string.provinces_of_iran));

            headerUpdater.setTitle(resources.getString(R.string.all_of_iran));
        } else if (selectedCity == null) {
            titleResId = R.string.city;
            locationAdapter.setMode(1);
            String s = resources.getString(R.string.city_of) + " " + selectedProvince.getTitle();
            locationAdapter.setAutoDetectText(s);

            headerUpdater.setCityHeader(context, selectedProvince.getId(), selectedProvince.getTitle());
        } else {
            // if city is selected
            if (selectedDistricts == null || selectedDistricts.size() <= 0) {
                titleResId = R.string.neighbourhood;
                locationAdapter.setMode(2);
                String s = resources.getString(R.string.neighbourhood_of_city_of) + " " + selectedCity.getTitle();
                locationAdapter.setAutoDetectText(s);
                headerUpdater.setDistrictHeader(selectedCity.getId());
            }
        }
        // Clears any keyword typed at the previous level.
        autoCompleteSearch.setText("");

        autoCompleteSearch.setHint(getString(titleResId) + " " + getString(R.string.location_page_title));
    }

    @Override
    public final void setCategoryList(List itemList) {
        locationAdapter.setItems(itemList);
    }

    /**
     * Row 0 is the blank auto-detect row that onLocationsLoaded inserts for logged-in users. A tap
     * on it at the province level, or at the neighbourhood level with detection enabled, starts
     * detectLocation instead of selecting a place.
     */
    @Override
    public final void onItemClick(int position) {
        if (isLoading()) {
            return;
        } else if (UserSession.isLoggedIn() && position == 0 && (locationAdapter.getMode() == 0
                || locationAdapter.getMode() == 2 && isLocationDetectionEnabled)) {

            detectLocation();

            return;
        } else if (locationType == 2 && isFromFilter) {
            updateSelectedNeighborhoods();
            return;
        } else {
            int itemId = (int) locationAdapter.getItemId(position);
            String itemTitle = locationAdapter.getItemTitle(position);
            boolean hasChild = locationAdapter.hasChildAt(position);
            // The tapped row fills the first empty level and resets the levels below it. For
            // example, at the province level a row with id 8 becomes selectedProvince,
            // selectedCity is cleared and selectedDistricts becomes an empty list.
            if (selectedProvince == null) {
                titleResId = R.string.city;
                selectedProvince = new LocationItem(Long.valueOf(itemId), itemTitle, hasChild);
                selectedCity = null;
                selectedDistricts = new ArrayList<>();
            } else if (selectedCity == null) {
                titleResId = R.string.neighbourhood;
                selectedCity = new LocationItem(Long.valueOf(itemId), itemTitle, hasChild);
                selectedDistricts = new ArrayList<>();
            } else if (selectedDistricts == null || selectedDistricts.size() == 0) {
                selectedDistricts = new ArrayList<>();
                selectedDistricts.add(new LocationItem(Long.valueOf(itemId), itemTitle));
            }
        }
        updateSelection();

        // Turning focusability off and back on drops focus from the search box, and the soft
        // keyboard is then hidden.
        autoCompleteSearch.setText("");
        autoCompleteSearch.setFocusableInTouchMode(false);
        autoCompleteSearch.setFocusable(false);
        autoCompleteSearch.setFocusableInTouchMode(true);
        autoCompleteSearch.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoCompleteSearch.getWindowToken(), 0);
    }

    /**
     * Because && binds tighter than ||, the outer test reads: no province, or locationType 0 or 1
     * with no city and a province id other than 0, or locationType 2 with no districts. Only then,
     * and only if there is no city or the city has children in the neighbourhood picker, does the
     * screen move to the next level; every other case saves and finishes. Example: with
     * locationType 0, picking province 8 shows its cities, picking a city next finishes, and
     * picking a province with id 0 finishes at once.
     */
    private void updateSelection() {
        if (selectedProvince == null
                || locationType <= 1
                && selectedCity == null
                && selectedProvince.getId() != 0
                || locationType == 2
                && selectedDistricts.size() == 0
                ) {
            if (selectedCity == null || selectedCity.hasChild() && locationType == 2) {
                updateHeader();
                return;
            }
        }
        saveFilterAndFinish(false);
    }

    /**
     * Back steps up one level instead of leaving, unless that level is the one the picker was
     * opened for. With locationType 0 and a province chosen, back clears the province and returns
     * to the province list. With locationType 2, province and city come from the filter, so back
     * clears the city and closes. With no province chosen, back always closes.
     */
    @Override
    public void onBackPressed() {
        boolean finish = true;
        if (selectedProvince != null) {
            if (selectedCity == null) {
                titleResId = R.string.region;
                finish = locationType == 1;
                selectedProvince = null;
                locationAdapter.setMode(0);
            } else {
                titleResId = R.string.city;
                finish = locationType == 2;
                selectedCity = null;
                locationAdapter.setMode(1);
            }
        }

        if (finish) {
            close();
        } else {
            updateHeader();
        }
    }

    /**
     * Writes the selection chain into filterItem, returns it as JSON with RESULT_OK, then closes.
     * The city is marked as having children when it belongs to the neighbourhood picker or
     * districts were chosen, and the district list is emptied when none were chosen.
     */
    private void saveFilterAndFinish(boolean isAutoDetected) {

        filterItem.setProvince(new FilterItem.Location(selectedProvince));

        if (locationType == 2 && selectedCity != null) {
            selectedCity.setHasChild(true);
        }
        if (selectedCity != null) {
            filterItem.setCity(new FilterItem.Location(selectedCity));
        } else {
            filterItem.setCity(null);
        }
        if (selectedDistricts != null
                && selectedDistricts.size() > 0
                && selectedDistricts.get(0).getId() != null) {
            selectedCity.setHasChild(true);
        }
        if (selectedCity != null
                && selectedCity.hasChild()
                && selectedDistricts != null
                && selectedDistricts.size() > 0) {

            filterItem.setDistricts(CollectionUtils.toLocations(selectedDistricts));

        } else {
            filterItem.setDistrict(null);
        }

        if (selectedCity != null && selectedCity.hasChild()) {
            filterItem.getCity().setHasChild(true);
        }

        // This block replaces the district list set above, so the final list comes from here.
        if (selectedDistricts != null && selectedDistricts.size() > 0) {
            List<FilterItem.Location> selectedDistricts2 = new ArrayList<>();
            filterItem.getCity().setHasChild(true);
            for (LocationItem li : selectedDistricts) {
                selectedDistricts2.add(new FilterItem.Location(li));
            }
            filterItem.setDistricts(selectedDistricts2);
        } else {
            if (filterItem.getCity() != null) {
                filterItem.getCity().setHasChild(filterItem.getCity().hasChild());
            }
            filterItem.setDistricts(new ArrayList<>());
        }

        // The single district field takes the first district only when its id is neither null nor
        // 0, so the all-neighbourhoods entry with id 0 stays only in the list.
        if (filterItem.getDistricts() != null && filterItem.getDistricts().size() > 0) {
            FilterItem.Location filterDistricts = filterItem.getDistricts().get(0);
            if (filterDistricts.getId() != null && filterDistricts.getId() != 0)
                filterItem.setDistrict(filterDistricts);
        }

        Intent data = new Intent();
        data.putExtra("FILTER_ITEM", filterItem.toJson());
        // True only when called from onGeoLocationReceived, which tells the caller the selection
        // came from device location.
        data.putExtra("IS_AUTO_DETECTED", isAutoDetected);
        setResult(RESULT_OK, data);
        close();
    }


    /**
     * The detector is released and dropped. clear() then disposes every tracked subscription,
     * including the detector's events, pending geocoding and searches. The
     * alternative-neighbourhood request is disposed separately because it is not held in
     * disposables.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationDetector != null) {
            locationDetector.release();
        }
        locationDetector = null;
        disposables.clear();

        disposeSearch();
    }


    /**
     * Receives the list for the current level and shows it. When a city is picked outside the
     * neighbourhood picker, it finishes right away instead.
     */
    @Override
    public final void onLocationsLoaded(ArrayList<LocationItem> locations) {

        // remove null item from locations
        // remove all neighborhoods
        if (locations != null
                && locations.size() > 0
                && (locations.get(0).getId() == null || locations.get(0).getId().equals(0L))
                && locations.get(0).getTitle().startsWith(Lorvotro.getInstance().getResources().getString(R.string.all_neighbourhoods))) {
            locations.remove(0);
        }
        // Only the multi-select neighbourhood list shows the submit button. The button reads all
        // neighbourhoods when the filter had no districts or only the id-0 entry; otherwise it
        // shows the count, and rows matching the filter's districts start checked.
        if (showAll && locationType == 2 && initialDistricts != null) {
            mSubmitButton.setVisibility(View.VISIBLE);
            if (initialDistricts.size() == 0
                    || (initialDistricts.size() == 1
                    && initialDistricts.get(0).getId() == 0)) {
                mSubmitButton.setText(getResources().getString(R.string.all_neighbourhoods));
            } else if (initialDistricts.size() > 0) {
                mSubmitButton.setText(String.format(getResources().getString(R.string.selectXneighborhood), initialDistricts.size()));
                for (LocationItem item : locations) {
                    for (LocationItem filterloc : initialDistricts) {
                        if (item.getId().equals(filterloc.getId()))
                            item.setChecked(true);
                    }
                }
            }
        }
        // Checked rows are moved to the front one at a time with addFirst, so they end up in
        // reverse of their list order: [A, B*, C, D*] becomes [B, A, C, D] and then [D, B, A, C].
        sortedItems = new LinkedList<>();
        for (LocationItem item : locations) {
            sortedItems.add(item);
        }
        for (LocationItem item : locations) {
            if (item.isChecked()) {
                if (sortedItems != null) {
                    sortedItems.remove(item);
                    sortedItems.addFirst(item);
                }
            }
        }

        // LinkedList is both a Deque and a List, so this cast allows the indexed insert of the
        // auto-detect row below.
        List<LocationItem> items = (List<LocationItem>) sortedItems;
        if (selectedProvince == null) { // Province
            // This blank LocationItem at index 0 is the auto-detect row that onItemClick handles
            // as position 0.
            if (UserSession.isLoggedIn())
                items.add(0, new LocationItem());
            selectionLevel = 0;
            updateList(items, true);
            locationAdapter.setAutoDetectEnabled(UserSession.isLoggedIn());

        } else if (selectedCity == null) { // City
            selectionLevel = 1;
            updateList(items, true);
            locationAdapter.setAutoDetectEnabled(false);

        } else if (selectedDistricts == null || selectedDistricts.isEmpty()) { // District
            // Outside the neighbourhood picker, a chosen city ends the flow as soon as its
            // districts load; when ScreenUtils.a returns false for them, the city is marked as
            // having children before saving.
            if (locationType != 2) {
                if (!ScreenUtils.a(items)) {
                    childSelected = true;
                    selectedCity.setHasChild(childSelected);
                }
                saveFilterAndFinish(false);
            } else {
                // The auto-detect row is added here only for logged-in users with detection
                // enabled, matching the mode 2 test in onItemClick.
                if (UserSession.isLoggedIn() && isLocationDetectionEnabled) {
                    items.add(0, new LocationItem());
                    locationAdapter.setAutoDetectEnabled(UserSession.isLoggedIn());
                } else {
                    locationAdapter.setAutoDetectEnabled(false);
                }
                updateList(items, true);
            }
        }
    }

    private int selectionLevel = 0;

    private boolean isDetecting = false;

    /**
     * Rebuilt on every load; holds the displayed order, with checked rows first.
     */
    private Deque<LocationItem> sortedItems;

    /**
     * Looks up the local district row for an API item by id and pairs it with the item's
     * alternative names; the row is null when the id is not in the local table.
     */
    private Pair toDistrictPair(DistrictAlternativeItem altItem) throws Exception {
        DistrictModel districtModel = districtDao.getDao().queryBuilder()
                .where(DistrictModelDao.Properties.DistrictID.eq(altItem.getId()))
                .unique();
        List<String> alternatives = altItem.getAlternatives();
        return new Pair(districtModel, alternatives);
    }

    /**
     * Drops pairs that have no local district or no alternative names, so toSuggestionItem always
     * receives both.
     */
    private static boolean hasAlternatives(Pair pair) throws Exception {
        return (pair.first != null
                && pair.second != null
                && ((List) pair.second).size() > 0);
    }

    /**
     * Renames the district model in place to its name followed by the alternatives in parentheses,
     * separated by the comma resource and a space. For example, name N with alternatives a and b
     * gives N (a, b) when that resource is a plain comma. The suggestion carries only the
     * district, with a null province and city.
     */
    private LocationSuggestionItem toSuggestionItem(Pair pair) throws Exception {
        StringBuilder alternativeStr = new StringBuilder(((DistrictModel) pair.first).getName());
        alternativeStr.append(" (");
        for (String s : (List<String>) pair.second) {
            alternativeStr.append(s);

            boolean isLastItem = ((List) pair.second).indexOf(s) == ((List) pair.second).size() - 1;
            if (!isLastItem) {
                alternativeStr.append(getString(R.string.comma));
                alternativeStr.append(" ");
            }
        }
        alternativeStr.append(")");
        ((DistrictModel) pair.first).setName(alternativeStr.toString());
        return new LocationSuggestionItem((DistrictModel) pair.first, null, null);
    }

    private void addSuggestion(LocationSuggestionItem suggestionItem) throws Exception {
        suggestionAdapter.add(suggestionItem);
    }

    /**
     * HTTP failures and failures that are not RetrofitException are logged; other
     * RetrofitException kinds are not logged.
     */
    private static void logAlternativeError(Throwable throwable) throws Exception {
        if (throwable instanceof RetrofitException) {
            if (((RetrofitException) throwable).getKind() == RetrofitException.Kind.HTTP)
                logger.error("cannot fetch alternative neighborhood", throwable);
        } else {
            logger.error("Cannot add alternative neighborhood suggest", throwable);
        }
    }


    private void notifyAdapterChanged() throws Exception {
        suggestionAdapter.notifyDataSetChanged();
    }


    /**
     * Cancels only the alternative-neighbourhood request, and resets the field to null only when
     * the request was still live.
     */
    private void disposeSearch() {
        if (suggestionDisposable != null && !suggestionDisposable.isDisposed()) {
            suggestionDisposable.dispose();
            suggestionDisposable = null;
        }
    }

    /**
     * Set by the permission dialog's callback, skipDetectionOnResume, so that onResume can retry
     * detection.
     */
    private boolean pendingDetection = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on every resume, so each arming causes at most one retry, and only
        // when the location permission is granted by then.
        if (pendingDetection && PermissionUtils.hasLocationPermission(this)) {
            detectLocation();
        }
        pendingDetection = false;
    }

    @Override
    protected void onPause() {
        screenTracker.endScreen("Location");
        super.onPause();
    }


    /**
     * Passing the result to EasyPermissions lets it call back this activity as its
     * PermissionCallbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Logs where detection was triggered from: the filter's province or neighbourhood level, the
     * results list, or PostListing when showAll is false. It then starts the detector. The
     * detector and its event subscription are created once and reused, so repeated taps do not add
     * subscriptions.
     */
    private void detectLocation() {

        if (!isFromSerp && isLocationDetectionEnabled) {
            if (locationType == 0) {
                Analytics.logEvent("LocationDetect",
                        "Filter",
                        "Province&City");
            }
            if (locationType == 2) {
                Analytics.logEvent("LocationDetect",
                        "Filter",
                        "Neighborhood");
            }
        }

        if (isFromSerp) {
            Analytics.logEvent("LocationDetect",
                    "SERP",
                    "AutoLocationDetect");
        }

        if (!showAll) {
            Analytics.logEvent("LocationDetect",
                    "PostListing",
                    "AutoLocationDetect");
        }

        if (locationDetector == null) {
            locationDetector = new LocationDetector2(this, false, true, 101);
            disposables.add(locationDetector.getEvents().subscribe(this::onLocationEvent));
        }
        locationDetector.start();
        locationDetector.requestLocation();

    }

    /**
     * Drives the detection UI from detector events. A received fix is sent for reverse geocoding;
     * the other events show the enable-location dialog, request permission with code 222, show the
     * permission dialog or show loading.
     */
    private void onLocationEvent(LocationEvent event) throws Exception {
        switch (event.getType()) {
            case LOCATION_RECEIVED:
                Location location = event.getLocation();
                // Nothing happens once the activity is finishing; a null fix shows the try-again
                // error.
                if (!isFinishing()) {
                    String error = Lorvotro.getInstance().getString(R.string.error_in_location_detection_try_again);
                    if (location == null) {
                        showError(error);
                        return;
                    }

                    new StringBuilder().append(location.getLatitude()).append("|").append(location.getLongitude());
                    // The geocoding call runs on the io scheduler, and its result comes back on
                    // the main thread to onGeoLocationReceived or onGeoLocationError, each of
                    // which hides the loading dialog shown here.
                    disposables.add(apiService.getLocationsFromGeoa(
                            location.getLatitude(),
                            location.getLongitude())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onGeoLocationReceived, this::onGeoLocationError));
                    locationDialogHelper.showLoading(this, locationDetector);
                }

                break;
            case ENABLE_LOCATION_DIALOG:
                locationDialogHelper.showLocationDialog(this, locationDetector, event.getDialogData());
                break;
            case REQUEST_PERMISSION:
                LocationDialogHelper.requestLocationPermission(this.getResources(), 222, this);
                break;
            case GET_PERMISSION_DIALOG:
                // The dialog's callback arms pendingDetection so onResume can retry.
                locationDialogHelper.showPermissionDialog(this, this::skipDetectionOnResume);
                break;
            case START_LOADING:
                locationDialogHelper.showLoading(this, locationDetector);

        }
    }

    private LocationDialogHelper locationDialogHelper;


    private Unit skipDetectionOnResume() {
        pendingDetection = true;
        return null;
    }

    /**
     * Only the first geocoding result is used. Each of its province, city and district ids
     * replaces the current selection only when exactly one local row has that id, so unmatched
     * levels keep their previous value. The filter is then saved with IS_AUTO_DETECTED true.
     */
    private void onGeoLocationReceived(List<GeoLocationResponseModel> response) throws Exception {
        if (isFinishing()) {
            return;
        }
        locationDialogHelper.hideDialog();

        if (response.get(0).getProvince() != null) {
            List<ProvinceModel> modelList = provinceDao.getDao().queryBuilder()
                    .where(ProvinceModelDao.Properties.ProvinceID.eq(response.get(0).getProvince()))
                    .list();
            if (modelList.size() == 1) {
                selectedProvince = new LocationItem(modelList.get(0));
            }
        }

        if (response.get(0).getCity() != null) {
            List<CityModel> modelList = cityDao.getDao().queryBuilder()
                    .where(CityModelDao.Properties.CityID.eq(response.get(0).getCity()))
                    .list();
            if (modelList.size() == 1) {
                selectedCity = new LocationItem(modelList.get(0));
            }
        }

        if(response.get(0).getDistrict() != null) {
            List<DistrictModel> modelList = districtDao.getDao().queryBuilder()
                    .where(DistrictModelDao.Properties.DistrictID.eq(response.get(0).getDistrict()))
                    .list();
            if(modelList.size() == 1){
                selectedDistricts = new ArrayList<>();
                selectedDistricts.add(new LocationItem(modelList.get(0)));
            }
        }
        saveFilterAndFinish(true);
    }

    /**
     * An HTTP 400 shows the message from the server's error body, with the generic text passed to
     * getErrorBody. Other HTTP codes fall through to default and, like every other failure kind,
     * show the generic try-again text.
     */
    private void onGeoLocationError(Throwable throwable) throws Exception {
        RetrofitException exception = RetrofitException.castError(throwable);
        String errorMsg = getString(R.string.error_in_location_detection_try_again);

        if (isFinishing()) {
            return;
        }

        switch (exception.getKind()) {
            case HTTP:
                if (exception.getCode() == 400) {
                    showError(exception.getErrorBody(errorMsg).getMessage());
                    break;
                }
            default:
                showError(errorMsg);
                break;
        }
        locationDialogHelper.hideDialog();
    }

    ///PERMISSION
    @Override
    public final void onPermissionGiven() {
        Analytics.logEvent(
                "LocationDetect",
                "GetPermissionDialog",
                "GivePermission");

    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        Analytics.logEvent(
                "LocationDetect",
                "GetPermissionDialog",
                "Deny");

    }

    /**
     * The detector gets the first chance at each result; only results it reports as unhandled, or
     * every result when there is no detector, reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (locationDetector == null || !locationDetector.handleActivityResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Searches at the level being picked: all places when no province is set, the province's
     * cities, or the city's neighbourhoods. Empty text and a repeat of the last keyword are
     * ignored.
     */
    @OnTextChanged(R.id.search_text)
    public void onSearchKeywordChanged(CharSequence s, int start, int before, int count) {
        if (suggestionAdapter != null && !TextUtils.isEmpty(s)) {
            String keyword = s.toString();

            if (keyword.equals(lastSearchText))
                return;

            lastSearchText = keyword;

            if (selectedProvince == null) {
                searchSuggestions(keyword, 0, 0);
            } else if (selectedCity == null) {
                searchSuggestions(keyword, selectedProvince.getId(), 0);
            } else {

                searchSuggestions(keyword, 0, selectedCity.getId());
                String searchQuery = s.toString();

                logger.debug(suggestionAdapter.isEmpty());
                // At the neighbourhood level, the previous keyword's alternative-name request is
                // cancelled first. The new request flattens the API list, pairs each item with its
                // local district, keeps those with alternatives and appends them as suggestions on
                // the main thread, refreshing the adapter when it completes.
                disposeSearch();

                suggestionDisposable = apiService
                        .getAlternativeNeighborhoods(searchQuery, selectedCity.getId())
                        .toObservable()
                        .flatMap(io.reactivex.Observable::fromIterable)
                        .map(this::toDistrictPair)
                        .filter(LocationActivity::hasAlternatives)
                        .map(this::toSuggestionItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::addSuggestion, LocationActivity::logAlternativeError, this::notifyAdapterChanged);

            }
        }
    }

    /**
     * The adapter is emptied on every call, but keywords shorter than 2 characters stop here, so a
     * single letter shows no local suggestions.
     */
    private void searchSuggestions(@NonNull String keyword, long provinceId, long cityId) {
        suggestionAdapter.clear();
        suggestionAdapter.notifyDataSetChanged();
        if (keyword.length() < 2) {
            return;
        }

        disposables.add(suggestionAdapter
                .search(keyword, provinceId, cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuggestionReceived, LocationActivity::logSearchError, this::notifySuggestionsChanged));
    }

    /**
     * An END item marks the end of a batch and only triggers a refresh; every other item is
     * appended.
     */
    private void onSuggestionReceived(LocationSuggestionItem item) throws Exception {
        new StringBuilder("item: ").append(item.getTitle());
        if (item.getType() == LocationSuggestionType.END) {
            suggestionAdapter.notifyDataSetChanged();
        } else
            suggestionAdapter.add(item);
    }

    private static void logSearchError(Throwable err) throws Exception {
        logger.error("Error ", err);
    }

    private void notifySuggestionsChanged() throws Exception {
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * show() can throw IllegalStateException when the fragment manager cannot commit, for example
     * after the state has been saved; the error is then dropped instead of crashing the screen.
     */
    private void showError(String message) {
        errorDialog = OKMessageDialog.createWithText(message, this::dismissErrorDialog);
        errorDialog.setCancelable(true);
        try {
            errorDialog.show(getSupportFragmentManager(), "");
        } catch (IllegalStateException exception) {
            new StringBuilder("Couldn't show error dialog, because: ").append(exception.getMessage());
        }
    }

    private void dismissErrorDialog() {
        try {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds selectedDistricts from every checked adapter row and labels the submit button with
     * the count, or with all neighbourhoods when none is checked. More than 50 checked rows passes
     * the over-50 message to ScreenUtils.b, yet this list still keeps every checked row; the cap
     * is applied in onSubmitButtonClick.
     */
    private void updateSelectedNeighborhoods() {
        if (selectedDistricts == null) {
            selectedDistricts = new ArrayList<>();
        } else {
            selectedDistricts.clear();
        }
        int i = 0;
        for (LocationItem item : locationAdapter.getItems()) {
            if (item.isChecked()) {
                selectedDistricts.add(item);
                i++;
            }
        }
        if (i > 50) {
            ScreenUtils.b(this, R.string.youCantSelectMoreThan50neighborhood);
        }
        if (i == 0) {
            mSubmitButton.setText(Lorvotro.getInstance().getResources().getText(R.string.all_neighbourhoods));
        } else {
            mSubmitButton.setText(String.format(getResources().getString(R.string.selectXneighborhood), i));
        }
    }

    /**
     * Returns the adapter position of the row with this id, or -1 when no row matches; rows with a
     * null id are skipped.
     */
    private int indexOfDistrict(long districtId) {
        for (LocationItem item : locationAdapter.getItems()) {
            if (item.getId() != null && districtId == item.getId()) {
                return locationAdapter.getItems().indexOf(item);
            }
        }
        return -1;
    }

    /**
     * Keeps only the first 50 checked rows in list order; with 53 checked, i reaches 53 and the
     * last three are left out. With none checked, an id-0 all-neighbourhoods item is saved, which
     * saveFilterAndFinish keeps in the list but not as the single district.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitButtonClick() {
        selectedDistricts = new ArrayList<>();
        int i = 0;
        for (LocationItem items : locationAdapter.getItems()) {
            if (items.isChecked()) {
                i++;
                if (i <= 50)
                    selectedDistricts.add(items);
            }
        }

        if (i == 0) {
            selectedDistricts.add(new LocationItem(0L, getString(R.string.all_neighbourhoods)));
        }
        saveFilterAndFinish(false);
    }


    /**
     * The clicked row's view holder carries the suggestion; rows without a holder are ignored.
     */
    private void onSuggestionItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SearchViewHolder holder = (SearchViewHolder) view.getTag();
        if (holder != null) {
            LocationSuggestionItem item = holder.getItem();
            new StringBuilder("item title: ").append(item.getTitle());

            // At the province level one suggestion can fill province, city and district at once;
            // at the city level it fills city and district.
            if (selectedProvince == null) {
                logger.debug(item.getProvince());
                selectedProvince = new LocationItem(item.getProvince());
                if (item.getCity() != null) selectedCity = new LocationItem(item.getCity());
                else selectedCity = null;

                selectedDistricts = new ArrayList<>();
                if (item.getDistrict() != null)
                    selectedDistricts.add(new LocationItem(item.getDistrict()));

            } else if (selectedCity == null) {
                logger.debug(item.getCity());
                selectedCity = new LocationItem(item.getCity());
                selectedDistricts = new ArrayList<>();
                if (item.getDistrict() != null)
                    selectedDistricts.add(new LocationItem(item.getDistrict()));


            } else {
                logger.debug(item.getDistrict());
                if (selectedDistricts == null)
                    selectedDistricts = new ArrayList<>();

                // At the neighbourhood level the suggestion is matched by id to a row in the
                // adapter, and the adapter's own row object is added; the labeled break stops at
                // the first match.
                if (item.getDistrict() != null) {
                    finder:
                    {
                        for (LocationItem districtItem : locationAdapter.getItems()) {
                            if (item.getDistrict().getDistrictID() == districtItem.getId()) {
                                selectedDistricts.add(districtItem);
                                break finder;
                            }
                        }
                    }
                }
            }

            // In the multi-select picker, the newest district is checked in the list, scrolled
            // into view and the search text cleared, then the count is refreshed. Elsewhere,
            // updateSelection decides whether to move on or finish.
            if (selectedDistricts.size() != 0 && locationType == 2 && isFromFilter) {
                //This piece of code should only occurs for neighborhood
                LocationItem selectedDistrict = selectedDistricts.get(selectedDistricts.size() - 1);
                if (selectedDistrict.getId() != null) {
                    int index = indexOfDistrict(selectedDistrict.getId());
                    if (index != -1) {
                        locationAdapter.getItems().get(index).setChecked(true);
                        locationAdapter.notifyItemChanged(index);

                        layoutManager.scrollToPosition(index);
                        autoCompleteSearch.setText("");
                    } else {
                        logger.warn("cannot find the district in locationsList");
                    }
                } else {
                    logger.warn("district id is null");
                }
                updateSelectedNeighborhoods();
            } else {
                updateSelection();
            }

            // Empties the dropdown so the next keyword starts fresh.
            suggestionAdapter.clear();

        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.clear)
    public void onClearSearchButtonClick() {
        autoCompleteSearch.setText("");
    }

}
