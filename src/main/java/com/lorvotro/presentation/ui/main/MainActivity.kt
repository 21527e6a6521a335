/*
 * Hosts the main screen: it builds two activity-scoped view models from an injected factory, sends
 * a user property to analytics, and reacts to the main view model's streams. Readiness can start
 * Clarity, error events become snackbars, loading flags show or hide one shared progress dialog,
 * and deep link actions are sent to navigation destinations, with a pending intent fallback. Data
 * URIs that arrive on launch or on a new intent are tracked, offered to DeepLinkHandler first, and
 * otherwise passed to the view model. As LocationManagerCallback it hands GPS results, or a
 * failure, to the location view model. In onCreate, the layout and view models must exist before
 * the observers and intent handling run.
 */
package com.lorvotro.presentation.ui.main

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import appinfo.AppInfo
import ui.BaseActivity
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.deeplink.WebUrlAction
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.launchDeepLinkPendingIntent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.common.extension.showSnackbar
import com.lorvotro.presentation.ui.location.manager.LocationManagerCallback
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import analytics.event.ParameterizedEventProvider
import event.UserProperty
import action.FilterAction
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import action2.UserProfileNavigation
import shop.viewholders.ShopAction
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import app.viewmodel.AppUpdateDialogEvent
import app.action.InternalWebViewAction

class MainActivity : BaseActivity(), LocationManagerCallback {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before that throws.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Built with the same factory and activity scope as mainViewModel; handleLocation writes
     * location results into it.
     */
    lateinit var locationSelectViewModel: LocationSelectViewModel

    /**
     * Read right after super.onCreate, so it must already be injected by then.
     */
    @Inject
    lateinit var homeFactory: ViewModelFactory

    /**
     * Built once on first use, so every isLoading change shows or dismisses the same dialog; it is
     * cancelable, and its callback also dismisses it.
     */
    private val progressDialog by lazy {
        this@MainActivity
            .createMessageDialog(
                getString(R.string.loading_dialog_title),
                cancelable = true,
                function = { dialog ->
                    dialog?.dismiss()
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Sets the package name on the shared AppInfo instance before any observer or intent
        // handling runs.
        AppInfo.getInstance().packageName = applicationContext.packageName

        // The layout must be set before the deep link observer looks up nav hosts by id.
        setContentView(R.layout.activity_main)

        // ViewModelProvider scopes both view models to this activity, so they survive
        // configuration changes.
        mainViewModel = ViewModelProvider(this, homeFactory).get(MainViewModel::class.java)
        locationSelectViewModel = ViewModelProvider(this, homeFactory).get(LocationSelectViewModel::class.java)


        // The property is sent on every creation, with an empty string when no mobile number is
        // stored.
        val userNumber = mainViewModel.preferencesHelper.getUserMobileNumber() ?: ""
        analyticsTracker.dispatch(UserProperty(userNumber))

        observeLiveData(mainViewModel.ready, this) { isReady ->
            if (isReady) {
                // orFalse treats a null flag as disabled, and a false readiness does nothing; each
                // true emission with the flag on calls initialize again.
                if (mainViewModel.preferencesHelper.isClaritySdkEnabled().orFalse()) {
                    Clarity.initialize(this@MainActivity, ClarityConfig("YOUR_CLARITY_PROJECT_ID"))
                }
            }
        }

        observeLiveData(mainViewModel.errorEvent, this) {
            val text  = it.text
            val textRes = it.textRes
            // Literal text takes priority over a string resource; if both are null, no snackbar
            // appears.
            if(text != null){
                showSnackbar(text, Snackbar.LENGTH_LONG)
            }
            else if(textRes != null){
                showSnackbar(getString(textRes), Snackbar.LENGTH_LONG)
            }
        }


        //Navigation
        observeLiveData(mainViewModel.deepLinkLiveData, this) {
            // Actions of any other type fall through with no effect.
            when (it) {
                is FilterAction -> {
                    // A null filterObject skips navigation entirely, with no fallback either; this
                    // branch looks up navHostContainer while the others use nav_container.
                    it.filterObject?.let { filterObject ->
                        try {
                            // If the NavController cannot be found or cannot reach the
                            // destination, it throws and the same destination and arguments go
                            // through a pending intent instead.
                            // The results screen is a destination of the tabs' graph, whose screens the tabs
                            // inject.
                            findNavController(R.id.navHostContainer).navigate(
                                R.id.serpFragment,
                                bundleOf(Pair("serpFilterObject", filterObject))
                            )
                        } catch (exception: Exception) {
                            launchDeepLinkPendingIntent(
                                this,
                                R.id.serpFragment,
                                bundleOf(Pair("serpFilterObject", filterObject))
                            )
                        }
                    }
                }
                is ShopAction -> {
                    // A null shopObject does nothing; otherwise the shop page gets the object plus
                    // a fixed "from" value of 108, on both the NavController path and the pending
                    // intent path.
                    it.shopObject?.let { shopObject ->
                        try {
                            findNavController(R.id.nav_container).navigate(
                                R.id.shopPageFragment,
                                bundleOf(
                                    Pair("shopObject", shopObject),
                                    Pair("from", 108)
                                )
                            )
                        } catch (exception: Exception) {
                            launchDeepLinkPendingIntent(
                                this,
                                R.id.shopPageFragment,
                                bundleOf(
                                    Pair("shopObject", shopObject),
                                    Pair("from", 108)
                                )
                            )
                        }
                    }
                }
                is UserProfileNavigation -> {
                    // Unlike the filter and shop cases, there is no null guard here: userId goes
                    // into the bundle as it is.
                    try {
                        findNavController(R.id.nav_container).navigate(
                            R.id.sellerFragment,
                            bundleOf(Pair("userId", it.userId))
                        )
                    } catch (exception: Exception) {
                        launchDeepLinkPendingIntent(
                            this,
                            R.id.sellerFragment,
                            bundleOf(Pair("userId", it.userId))
                        )
                    }
                }
                is InternalWebViewAction -> {
                    // Opens the URL in the in-app web view fragment, with the same pending intent
                    // fallback as the other destinations.
                    try {
                        findNavController(R.id.nav_container).navigate(
                            R.id.internalWebViewFragment,
                            bundleOf(Pair("url", it.url))
                        )
                    } catch (exception: Exception) {
                        launchDeepLinkPendingIntent(
                            this,
                            R.id.internalWebViewFragment,
                            bundleOf(Pair("url", it.url))
                        )
                    }
                }
                is WebUrlAction -> {
                    // The only branch that opens outside the app; it has no pending intent
                    // fallback, and an exception simply ends the handling.
                    try {
                        openExternalUrl(this@MainActivity, it.url)
                    } catch (exception: Exception) {

                    }
                }
            }
        }

        observeLiveData(mainViewModel.isLoading, this) { isLoading ->
            if (isLoading!!) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }


        // Runs last, so both view models and all observers exist before a launching deep link is
        // handled.
        handleIntent(intent)

    }

    /**
     * When the activity is reused, a later deep link arrives here instead of in onCreate and gets
     * the same handling.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Deep Link
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            intent.data?.let { uri ->
                val origin = uri.toString()
                if (origin.isNotNullOrEmpty()) {
                    // Track deep link
                    analyticsTracker.dispatch(ParameterizedEventProvider(uri))
                    //Handle deep link
                    if (!DeepLinkHandler(this, null).handleUri(Uri.parse(origin))) {
                        mainViewModel.openDeepLink(origin)
                    }
                }
            }
        }
    }

    /**
     * A null location resets the cities state with AppUpdateDialogEvent(false) and shows a
     * location error; otherwise detectLocationByGps runs before the location is stored in
     * detectedLocation.
     */
    override fun handleLocation(location: Location?) {
        locationSelectViewModel.let {
            if (location == null) {
                it.citiesLiveData.value = AppUpdateDialogEvent(false)
                showSnackbar(getString(R.string.location_error), Snackbar.LENGTH_LONG)
                return
            } else {
                it.detectLocationByGps(location)
                it.detectedLocation.value = location
            }
        }
    }


}
