/*
 * Hosts the filter screen. onCreate places a FilterFragment built from the incoming
 * SerpFilterObject and obtains the location view model. The fragment then drives the activity
 * through its navigator callbacks: pickers for province, city, brand and model open through the
 * shared navigator, and returnFilterResult hands the edited filter back as this activity's result
 * and closes it. A location request only raises the view model's loading flag, and
 * onLocationReceived reports the outcome and clears it. The public viewModelFactory and
 * locationManager fields must be set before onCreate and the result callbacks run, or those calls
 * throw.
 */
package com.lorvotro.presentation.ui.filter;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorvotro.domain.entity.CityObject;
import com.lorvotro.domain.entity.ProvinceObject;
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject;
import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;

import res.IdRes;
import res.LayoutRes2;
import res.R_string;

import base.BaseActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import factory.ViewModelFactory;

import filter.FilterNavigator;
import location.LocationListener;
import navigation.NavigatorDefaults;

public final class FilterActivity extends BaseActivity implements FilterNavigator, LocationListener {
    /**
     * Must be non-null when onCreate runs, because it builds the location view model; otherwise
     * onCreate throws UninitializedPropertyAccessException after the fragment has been added.
     */
    public ViewModelFactory viewModelFactory;
    public LocationManager locationManager;
    /**
     * Set at the end of onCreate; requestLocation and onLocationReceived throw if they run before
     * that.
     */
    public LocationSelectViewModel locationViewModel;
    /**
     * Gates permission results: onActivityResult clears it for request 2003 and sets it for any
     * other request, and onRequestPermissionsResult forwards results only while it is true. It
     * starts true, so results are handled until a 2003 result arrives.
     */
    public boolean shouldHandleLocationResult = true;

    /**
     * Opens the filter screen for the older list screens (their MainFragment), preset from their
     * filter: the search text, category, brands and models, sort, image-only flag and saved search.
     * The screen answers as it does for every caller, with the edited filter under "object".
     */
    public static Intent createIntent(android.content.Context context, com.lorvotro.mobile.items.mv3.FilterItem filterItem) {
        SerpFilterObject serpFilterObject = new SerpFilterObject();
        serpFilterObject.setSearchQuery(filterItem.getSearchText());
        // The category is optional; with no category or no id, the filter keeps whatever category
        // id SerpFilterObject starts with.
        if (filterItem.getCategory() != null && filterItem.getCategory().getId() != null) {
            serpFilterObject.setCategoryId(filterItem.getCategory().getId().longValue());
        }
        // The ids are copied into a new ArrayList, so the filter holds its own list rather than
        // the one FilterItem returned.
        serpFilterObject.setBrandIds(new java.util.ArrayList<>(filterItem.getBrandIds()));
        // Each model list is copied under the same key into the map that the new filter's
        // getModelIds returns, so that map must accept puts; e.g. an entry "7" → [12, 13] arrives
        // as a new list [12, 13] under "7".
        for (java.util.Map.Entry<String, List<Long>> entry : filterItem.getModelIds().entrySet()) {
            serpFilterObject.getModelIds().put(entry.getKey(), new java.util.ArrayList<>(entry.getValue()));
        }
        serpFilterObject.setSortOptionId((long) filterItem.getSortId());
        serpFilterObject.setWithImage(filterItem.withImage());
        serpFilterObject.setSavedSearchId(filterItem.getSavedSearchId());
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("object", serpFilterObject);
        return intent;
    }

    public FilterActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void returnFilterResult(SerpFilterObject serpFilterObject) {
        // The edited filter goes back under "object", the same key onCreate reads the incoming
        // filter from.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("object", serpFilterObject);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void openProvinceCityFilter(Fragment fragment, int mode, ProvinceObject provinceObject, CityObject cityObject, List<Long> list) {
        // The caller's mode moves to the last position, after the province, city and list, and is
        // sent with the same literal 102 that onCreate gives the fragment as requestCode.
        navigator.openProvinceCity(fragment, 102, provinceObject, cityObject, list, mode);
    }

    @Override
    public void openBrandModelSelection(Fragment fragment, long categoryId, SelectedBrandsAndModelsObject selectedBrandsAndModelsObject) {
        navigator.openBrandModels(fragment, categoryId, selectedBrandsAndModelsObject, 102, 2008);
    }

    @Override
    public void navigateForResult(Fragment fragment, int mode) {
        NavigatorDefaults.navigateForResult(navigator, fragment, 102, null, mode, 4);
    }

    @Override
    public void requestLocation() {
        // Only marks the view model as loading; the position is reported later through
        // onLocationReceived.
        LocationSelectViewModel viewModel = locationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return;
        }
        viewModel.setLocationLoading(true);
    }

    @Override
    public void navigateToLocationSelect(Fragment fragment, int mode) {
        NavigatorDefaults.openLocationSelect(navigator, fragment, 102, null, null, null, mode, 28);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result for request 2003 only turns off permission handling and returns, skipping both
        // the location manager and the superclass. Any other result turns handling back on before
        // it is forwarded.
        if (requestCode == 2003) {
            shouldHandleLocationResult = false;
            return;
        }
        shouldHandleLocationResult = true;
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            return;
        }
        locationManager.onActivityResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        // A null bundle means first creation; on recreation the fragment manager restores the
        // existing FilterFragment, so adding another would stack a duplicate.
        if (bundle == null) {
            int fragmentContainer = IdRes.fragmentContainer;
            Intent intent = getIntent();
            Bundle extras;
            Serializable serializable = intent == null || (extras = intent.getExtras()) == null ? null : extras.getSerializable("object");
            // A missing extra, or one of another type, yields null, which the fragment then
            // receives as its "serpFilterObject" argument.
            SerpFilterObject serpFilterObject = serializable instanceof SerpFilterObject ? (SerpFilterObject) serializable : null;
            Fragment fragment = new FilterFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("serpFilterObject", serpFilterObject);
            bundle2.putInt("requestCode", 102);
            fragment.setArguments(bundle2);
            BaseActivity.addFragment(this, fragmentContainer, fragment, false, 4, null);
        }
        // Runs on every creation, restored or not, so the location callbacks find the view model
        // after a configuration change.
        ViewModelFactory viewModelProvider = viewModelFactory;
        if (viewModelProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            return;
        }
        locationViewModel = new ViewModelProvider(this, viewModelProvider).get(LocationSelectViewModel.class);
    }

    @Override
    public void onLocationReceived(Location location) {
        // A null location counts as not found: the view model is told so and the user sees the
        // no-location message, and loading is cleared on both paths below.
        if (location == null) {
            LocationSelectViewModel viewModel = locationViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                return;
            }
            viewModel.onNoLocationFound();
            showMessage(R_string.no_location_can_be_found);
        } else {
            LocationSelectViewModel viewModel = locationViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                return;
            }
            viewModel.onLocationFound(location);
        }
        LocationSelectViewModel viewModel = locationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return;
        }
        viewModel.setLocationLoading(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // While the flag is false the result is dropped entirely, including the superclass call.
        if (shouldHandleLocationResult) {
            LocationManager locationManager = this.locationManager;
            if (locationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                return;
            }
            locationManager.onRequestPermissionsResult(requestCode, grantResults);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
