/*
 * Runs the home screen: it hosts HomeFragment, turns HomeActions callbacks into activity starts or
 * navigator calls, handles deep links and notification payloads carried in intents, and drives
 * location detection and the location and notification permission prompts. onCreate must run
 * first, because it builds both view models from the injected factory and subscribes to their
 * LiveData. Deep links from the launch intent and from onNewIntent flow into
 * homeViewModel.deepLinkRequest. Detected locations come back through
 * locationSelectViewModel.detectedLocation, update homeViewModel's lastLocation and lastDeepLink,
 * and may set locationPermissionState, which opens the location-changed dialog.
 */
package com.lorvotro.presentation.ui.home

import action.BaseAction
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import apptracking.HomeEvent
import categorytracking.CategorySelectedEvent
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.notifications.NotificationDataObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity
import com.lorvotro.presentation.common.view.MessageData
import com.lorvotro.presentation.ui.category.CategoryActivity
import com.lorvotro.presentation.ui.home.fragment.view.HomeFragment
import com.lorvotro.presentation.ui.home.viewmodel.HomeActivityViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.notificationnavigator.NavigatorActivity
import com.lorvotro.presentation.ui.serp.SerpActivity
import com.lorvotro.presentation.ui.shops.ShopsActivity
import deeplink.DeepLinkObserver
import dialogs.LocationChangedDialog
import extensions.observe
import extensions.requestPermission
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import home.CancelClickListener
import home.HomeActions
import home.LocationChangeResultListener
import home.ShowPermissionsClickListener
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import location.LocationCallbacks
import tracking.DeepLinkOpenedEvent
import utils.isNotNull

/**
 * LocationCallbacks supplies onLocationReceived, and HomeActions supplies the open* and
 * detectLocation callbacks; each either starts an activity, calls the navigator or updates a view
 * model.
 */
class HomeActivity : DrawerActivity(),
    HomeActions,
    LocationCallbacks {

    /**
     * Activity results and permission result 2001 are forwarded here, so its detection and
     * permission flow follow this activity's lifecycle callbacks.
     */
    @Inject
    lateinit var locationManager: LocationManager
    /**
     * Assigned in onCreate, so any use before then, including a deep link callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeActivityViewModel
    lateinit var locationSelectViewModel: LocationSelectViewModel

    /**
     * Each value from homeViewModel.navigationEvents is re-emitted here; a PublishSubject only
     * delivers to subscribers present at emission, so earlier values are not replayed.
     */
    val eventSubject: PublishSubject<BaseAction> = PublishSubject.create()

    @Inject
    lateinit var homeFactory: ViewModelFactory

    /**
     * The new intent is handled directly; setIntent is not called, so getIntent still returns the
     * intent that first launched the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleDeepLink(intent)
    }

    /**
     * Makes two independent passes over the extras, so one intent can both open a deep link or
     * notification and launch NavigatorActivity for a "jsonButton" payload.
     */
    fun handleDeepLink(intent: Intent?) {
        if (intent == null) return

        intent.extras?.let {
            val deepLinkUri = it.getString("object1")
            val notification = it.getString("object2")

            // A deep link in "object1" wins; the "object2" notification is only navigated to when
            // no link is present.
            if (deepLinkUri.isNotNull()) {
                deepLinkUri?.let {
                    val uri = Uri.parse(it)
                    if (uri != null) {
                        analytics.sendEvent(DeepLinkOpenedEvent(uri))

                        // The observer gets the uri, the same LiveData and a callback that posts
                        // the url with a flag; toBoolean is true only for "true" in any case, so
                        // "TRUE" gives true and "yes" gives false, and a null string falls back to
                        // the boolean extra.
                        val liveData = viewModel.hasUserState
                        liveData.observeForever(
                            DeepLinkObserver(this, uri, { url: String ->
                                // The flag is read from the intent being handled.
                                homeViewModel.deepLinkRequest.value =
                                    Pair(url, notification?.toBoolean() ?: intent.getBooleanExtra("object2", false))
                            }, liveData)
                        )
                    }
                }
            } else if (notification.isNotNull()) {
                notification?.let { navigator.navigateToNotification(this, it) }
            }
        }

        // NotificationDataObject.from may return null, in which case NavigatorActivity is still
        // started with null extras.
        intent.extras?.let { bundle ->
            (bundle.get("jsonButton") as? String)?.let {
                val notificationData = NotificationDataObject.from(it)
                val navigatorIntent = Intent(this, NavigatorActivity::class.java)
                navigatorIntent.putExtra("object1", notificationData?.link)
                navigatorIntent.putExtra("object2", notificationData)
                startActivity(navigatorIntent)
            }
        }
    }

    /**
     * shopObject is not used; ShopsActivity starts with no extras.
     */
    override fun openShop(shopObject: ShopObject?) {
        startActivity(Intent(this, ShopsActivity::class.java))
    }

    /**
     * Same drawer call as observeConfig makes when the config flag is enabled.
     */
    override fun openAllAds() {
        viewModel.prepareMenuItems2(DrawerItemType.AllAds)
    }

    override fun openSerpWithSuggestion(suggestion: CategorySuggestionObject?) {
        startActivity(Intent(this, SerpActivity::class.java).apply {
            putExtra("object1", suggestion)
        })
    }

    /**
     * Uses the same hasUserState observer pattern as handleDeepLink, but the flag is always false.
     */
    override fun openDeepLink(url: String) {
        val uri = Uri.parse(url)
        val liveData = viewModel.hasUserState
        liveData.observeForever(
            DeepLinkObserver(this, uri, { url: String ->
                homeViewModel.deepLinkRequest.value = Pair(url, false)
            }, liveData)
        )
    }

    override fun openSerpWithFilter(applyFilter: SerpFilterObject?) {
        navigator.navigateToSerpWithFilter(this, applyFilter)
    }

    override fun openPostAd() {
        navigator.navigateToPostAd(this)
    }

    override fun openSerp(categoryId: Long, cityId: Long, name: String?) {
        // The same 100 is passed as in openFragment and as the "object" extra of
        // openCategoryPicker.
        navigator.navigateToSerp(this, 100, categoryId, cityId = cityId, title = name)
    }

    /**
     * Request code 1006 is matched in onActivityResult, which turns the picked category into a
     * SerpActivity launch.
     */
    override fun openCategoryPicker(selectedCategory: CategoryObject) {
        startActivityForResult(Intent(this, CategoryActivity::class.java).apply {
            putExtra("object", 100)
            putExtra("object1", selectedCategory)
        }, 1006)
    }

    override fun openSearch(pageOptions: String?) {
        navigator.navigateToSearch(this, pageOptions)
    }

    override fun openLanding() {
        navigator.navigateToLanding(this)
    }

    override fun openFragment(fragment: Fragment, requestCode: Int) {
        navigator.navigateFromFragment(fragment, 100, null, null, null, requestCode)
    }

    override fun detectLocation() {
        locationSelectViewModel.setDetectingLocation(true)
    }

    /**
     * A fix goes to GPS-based detection, whose result returns through detectedLocation and
     * observeLocationDetected; null marks detection as failed and shows a message.
     */
    override fun onLocationReceived(location: Location?) {
        if (location == null) {
            locationSelectViewModel.onLocationNotFound()
            showMessageRes(R.string.no_location_can_be_found)
        } else {
            locationSelectViewModel.detectLocationByGps(location)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before the RESULT_OK check, so the location manager also sees cancelled
        // results.
        locationManager.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1006 -> {
                // The picker returns the category under "object", and it is passed on under
                // "object3"; a missing or wrongly typed extra does nothing.
                val selectedCategory = data?.extras?.getSerializable("object") as? CategoryObject
                selectedCategory?.let {
                    analytics.sendEvent(CategorySelectedEvent(selectedCategory))
                    startActivity(Intent(this, SerpActivity::class.java).apply {
                        putExtra("object3", selectedCategory)
                    })
                }
            }

            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only code 2001 is forwarded; the notification request uses 2019 and is not passed to the
        // location manager.
        if (requestCode == 2001) {
            locationManager.onRequestPermissionsResult(requestCode, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Let local receivers know that the app has been initialized.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("app-initialized-event"))

        analytics.sendEvent(HomeEvent(1))

        // Both view models come from the same factory and are scoped to this activity, so they
        // survive configuration changes.
        homeViewModel = ViewModelProvider(this, homeFactory).get(HomeActivityViewModel::class.java)

        locationSelectViewModel = ViewModelProvider(this, homeFactory).get(LocationSelectViewModel::class.java)

        // Observers are registered before the fragment is added and the launch intent is handled.
        observe(homeViewModel.messageEvents, ::showMessage)
        observe(homeViewModel.navigationEvents, eventSubject::onNext)
        observe(homeViewModel.locationPermissionState, ::showLocationChangedDialog)
        observe(homeViewModel.locationDialogShown, ::showLocationPermissionDialog)
        observe(homeViewModel.dialogShownLiveData, ::observeConfig)

        observe(locationSelectViewModel.detectedLocation, ::observeLocationDetected)

        // Null only on first creation; after recreation the fragment manager restores
        // HomeFragment, and the update check and deep link are not repeated.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, HomeFragment())
            viewModel.checkForUpdate()
            handleDeepLink(intent)
        }

        // Registered on every creation, because fragment result listeners are not kept across
        // recreation.
        supportFragmentManager.setFragmentResultListener(
            "locationChangeDialogRequestKey", this,
            LocationChangeResultListener(this)
        )

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // this; with a rationale the dialog lets the user choose, otherwise 2019 is requested
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // Show an explanation to the user.
                AlertDialog.Builder(this, R.style.AppThemeDayNight_Dialog)
                    .setMessage(R.string.needs_post_notif_permission_for_auto_detect)
                    .setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE)
                    .setPositiveButton(R.string.show_permissions, ShowPermissionsClickListener(this))
                    .show()
            } else {
                // No explanation needed, we can request the permission.
                requestPermission(2019, Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Text takes precedence over resId; when both are null nothing is shown.
     */
    private fun showMessage(message: MessageData) {
        val text = message.text
        if (text != null) {
            showMessageText(text)
        } else {
            message.resId?.let { showMessageRes(it) }
        }
    }

    /**
     * setLocationChangesShown runs whenever the value is true, even if the dialog is suppressed;
     * the preference limits the dialog to one showing, and a null preference also blocks it.
     */
    private fun showLocationChangedDialog(shouldShow: Boolean) {
        if (shouldShow) {
            homeViewModel.setLocationChangesShown()
            if (preferences.locationChangedDialogShown == false) {
                LocationChangedDialog().apply {
                    arguments = Bundle().apply {
                        putString("object", homeViewModel.lastDeepLink)
                    }
                    show(supportFragmentManager, "LocationChangedDialog")
                }.also {
                    preferences.locationChangedDialogShown = true
                }
            }
        }
    }

    /**
     * true asks for the location permission; false starts detection directly.
     */
    private fun showLocationPermissionDialog(shouldShow: Boolean) {
        if (shouldShow) {
            locationManager.requestLocationPermission(false)
        } else {
            locationManager.startDetection(true, true)
        }
    }

    private fun observeConfig(isEnabled: Boolean) {
        if (isEnabled) {
            viewModel.prepareMenuItems2(DrawerItemType.AllAds)
        }
    }

    /**
     * lastDeepLink holds the detected city name or "". The dialog fires only when that name
     * differs from the selected location's city and permission is granted: a selected city "X" and
     * a detected "Y" set locationPermissionState to true, while two null names count as equal.
     */
    private fun observeLocationDetected(newLocation: LocationObject) {
        homeViewModel.lastLocation = newLocation
        homeViewModel.lastDeepLink = newLocation.city?.name ?: ""
        val newCityName = newLocation.city?.name
        val lastCityName = homeViewModel.selectedLocation?.city?.name
        if (newCityName != lastCityName) {
            if (homeViewModel.locationPermissionGranted) {
                homeViewModel.locationPermissionState.value = true
            }
        }
    }

    override fun startFragmentForResult(fragment: Fragment, codeRequest: Int, intent: Intent?) {
        // "home" is passed along with the fragment, request code and intent.
        navigator.navigateForResult(fragment, codeRequest, "home", intent)
    }

    /**
     * The drawer treats this screen as the AllAds item.
     */
    override fun getDrawerItemType(): DrawerItemType {
        return DrawerItemType.AllAds
    }
}
