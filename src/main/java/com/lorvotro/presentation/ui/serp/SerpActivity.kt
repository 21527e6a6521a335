/*
 * Hosts one SerpFragment in a container and serves as its navigator and location handler,
 * forwarding navigation requests to the inherited navigator, several of them with a fixed code of
 * 104 and ad summaries with 120. On first creation it chooses the fragment's arguments from intent
 * extras. Location detection is split across calls: detectLocation raises the location view
 * model's loading flag and starts the LocationManager, and onLocationReceived stores or clears the
 * location and lowers the flag. Activity and permission results are passed to the manager, and the
 * chat unread count is refreshed on every start.
 */
package com.lorvotro.presentation.ui.serp

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.filter.FilterActivity
import com.lorvotro.presentation.ui.home.HomeActivity
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject
import location.LocationHandler
import navigation.SerpNavigator
import resources.R

class SerpActivity : BaseActivity(), SerpNavigator, LocationHandler {

    /**
     * Used in onCreate to obtain both view models.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var locationManager: LocationManager

    private lateinit var chatUnreadCountViewModel: ChatUnreadCountViewModel
    /**
     * Set in onCreate; detectLocation and onLocationReceived use it directly, so they throw
     * UninitializedPropertyAccessException if they run before onCreate.
     */
    private lateinit var locationViewModel: LocationSelectViewModel

    override fun openSerpWithFilter(filter: SerpFilterObject?) {
        navigator.openSerpWithFilter(this, filter)
    }

    override fun openSerpWithCategory(categoryId: Long, filter: SerpFilterObject?) {
        navigator.openSerp(this, 104, categoryId, filter)
    }

    override fun openBrandsAndModels(
        fragment: Fragment?,
        categoryId: Long,
        selections: SelectedBrandsAndModelsObject,
        requestCode: Int
    ) {
        navigator.openBrandsAndModels(
            fragment,
            categoryId,
            selections,
            104,
            requestCode
        )
    }

    override fun openLanding() = navigator.openLanding(this)

    override fun navigateForResult(fragment: Fragment?, requestCode: Int) {
        navigator.navigateForResult(fragment, 104,  requestCode = requestCode)
    }

    /**
     * The only place in this class that clears this loading flag is onLocationReceived.
     */
    override fun detectLocation() {
        locationViewModel.setLoading(true)
        locationManager.startUpdates()
    }

    /**
     * The url goes to HomeActivity under "object1"; CLEAR_TOP closes activities above an existing
     * HomeActivity in the task, and finish() removes this screen so back does not return to it.
     */
    override fun openDeepLink(url: String) {
        val homeIntent = Intent(this, HomeActivity::class.java)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        homeIntent.putExtra("object1", url)
        startActivity(homeIntent)
        finish()
    }

    /**
     * apply is not safe-called, so a null ads list still opens the screen with summaries = null;
     * two ads, for example, become a two-element array keeping only id, title and priceString.
     */
    override fun openAdSummaries(categoryId: Long, ads: List<AdObject>?) {
        ads
            ?.map { SummaryObject(it.id, it.title, it.priceString) }
            ?.toTypedArray()
            .apply { navigator.openSerp(this@SerpActivity, 120, categoryId, summaries = this) }
    }

    /**
     * Null when there is no intent, no extras, no "object1" entry, or the entry has another type.
     */
    private fun getCategorySuggestionFromIntent() = intent?.extras?.get("object1") as? CategorySuggestionObject

    private fun getSerpFilterFromIntent() = intent?.extras?.get("object") as? SerpFilterObject

    override fun onLocationReceived(location: Location?) {
        // also returns the non-null location, so the run block executes only when location is
        // null.
        location?.also { locationViewModel.updateLocation(it) } ?: kotlin.run {
            locationViewModel.clearLocation()
            showMessage(R.string.no_location_can_be_found)
        }
        locationViewModel.setLoading(false)
    }

    override fun navigateToLocationSelect(fragment: Fragment, requestCode: Int) {
        navigator.navigateToLocationSelect(fragment, 104, requestCode = requestCode)
    }

    override fun openShop(shop: ShopObject?) {
        navigator.openShop(this, shop, 104)
    }

    override fun openFilterForResult(fragment: Fragment, filter: SerpFilterObject?, requestCode: Int) {
        navigator.openFilterForResult(fragment, filter, requestCode)
    }

    override fun startFragmentForResult(fragment: Fragment, requestCode: Int, intent: Intent?) {
        navigator.startFragmentForResult(fragment, requestCode, "SERP", intent)
    }

    /**
     * A null id does nothing. Otherwise the fragment is replaced with one built from the intent's
     * filter with its categoryId reset to 0, the intent's suggestion, the chosen id and
     * narrowParentCategory true; selecting 42, for example, shows category 42 instead of the
     * filter's category.
     */
    override fun onCategorySelected(categoryId: Long?) {
        categoryId?.also {
            replaceFragment(R.id.fragmentContainer, SerpFragment.newInstance(getSerpFilterFromIntent()?.apply { this.categoryId = 0L }, categoryObject = null, categorySuggestion = getCategorySuggestionFromIntent(), categoryId = categoryId, narrowParentCategory = true), true)
        }
    }

    override fun openProvinceCityFilter(
        fragment: Fragment?,
        requestCode: Int,
        province: ProvinceObject?,
        city: CityObject?,
        cityIds: List<Long>?
    ) {
        navigator.openProvinceCityFilter(
            fragment, 104,
            province, city, cityIds, requestCode
        )
    }

    override fun openPostAd() {
        navigator.openPostAd(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)
        // After recreation the FragmentManager restores the earlier fragment itself, so one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            // A CategoryObject under "object3" takes priority and ignores the other extras;
            // otherwise "object", "object1" and "object2" supply the filter, suggestion and id,
            // each null when absent, and the id only when stored as a Long.
            addFragment(R.id.fragmentContainer,
                (intent?.extras?.get("object3") as? CategoryObject)?.let { SerpFragment.newInstance(null, categoryObject = it, categorySuggestion = null, categoryId = null, narrowParentCategory = false) }
                    ?: SerpFragment.newInstance(getSerpFilterFromIntent(), categoryObject = null, categorySuggestion = getCategorySuggestionFromIntent(), categoryId = intent?.extras?.get("object2") as? Long, narrowParentCategory = false))
        }
        // With the activity as owner, the same view model instances survive configuration changes.
        chatUnreadCountViewModel = ViewModelProvider(this, factory).get(ChatUnreadCountViewModel::class.java)
        locationViewModel = ViewModelProvider(this, factory).get(LocationSelectViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the count is re-fetched each time the screen becomes visible
        // again.
        chatUnreadCountViewModel.refreshUnreadCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The location manager receives every result before the base class, whatever the request
        // code, but not the data intent.
        locationManager.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The manager gets the request code and grant results only, ahead of the base handling.
        locationManager.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
