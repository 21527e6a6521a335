/*
 * Lets the user pick a place on a map and keeps the point under the pin in
 * viewModel.currentLocation. The camera is centred on a detected location, a search suggestion,
 * the view model's stored location or a fixed default. onCreate obtains three view models and
 * attaches the location observers, and onCreateView builds the SplitHolder binding. Later steps
 * dereference that binding with !!, so they must run between onCreateView and onDestroyView.
 * moveCamera does nothing while googleMap is null. The class also answers the searchable toolbar
 * policy with fixed visibilities and listeners, and hides the main view model's UI while it is
 * started.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.view

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.FilterFormBinding
import app.binding.SplitHolder
import app.ui.widget.LoadingDialog
import util.orZero
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.gms.common.GoogleApiAvailability
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.CoordinateObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeWithHandler
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableClearClickListener7
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableLocationClickListener7
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSearchableToMyChats7
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchBarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel.PlacePickerViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import analytics.events3.ScreenNameSource
import app.analytics.events2.ProviderProperty
import com.lorvotro.presentation.common.view.BaseFragment.Companion.addDisposable
import javax.inject.Inject

class PlacePickerFragment : SearchableFragment(), ToolbarSearchablePolicy,
    OnMapReadyCallback {

    companion object {
        val OVERSHOOT_INTERPOLATOR = OvershootInterpolator()
        /**
         * Camera target used when no location has been set yet and the detected location is null;
         * moveCamera zooms to it at level 15.
         */
        val DEFAULT_LOCATION = LatLng(35.699372, 51.337368)
    }

    /**
     * Runs for each detected-location update: it first decides whether the locating view is
     * offered, then may move the camera.
     */
    private fun observeNewLocation(
        newLocation: Location?
    ) {
        // On API 23+ the locating view is hidden when there is no activity or b_2.e returns
        // nonzero; otherwise it is shown and a click restarts locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            activity.let { it == null || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) != 0 }
        ) {
            (binding!!.secondary as FrameLayout)
                .setGone()
        } else {
            (binding!!.secondary as FrameLayout)
                .run {
                    setVisible()
                    setOnClickListener {
                        prepareLocating()
                    }
                }
        }
        // setLocationByCameraCenter sets locationSet to true and prepareLocating resets it to
        // false, so later fixes don't pull the camera away from a spot the user settled on.
        if (!viewModel.locationSet) {
            newLocation?.let {
                moveCamera(
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                )
            } ?: kotlin.run { moveCamera(DEFAULT_LOCATION) }
        }
    }

    /**
     * A null target leaves the camera where it is; otherwise each coordinate goes through orZero
     * before the camera moves.
     */
    private fun observeZoomTarget(target: CoordinateObject?) {
        target?.let {
            moveCamera(
                LatLng(
                    it.latitude.orZero(),
                    it.longitude.orZero()
                )
            )
        }
    }

    val title: String = ""
    /**
     * This fragment's own destination id, passed with the suggestion directions to
     * navigateIfCurrent in toolbarClickListener.
     */
    val requestCode: Int = R.id.placePickerFragment

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var locationManager: LocationManager

    private lateinit var locationViewModel: LocationSelectViewModel

    lateinit var viewModel: PlacePickerViewModel

    private lateinit var mainViewModel: MainViewModel

    val args: PlacePickerFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; it holds the pin image, the locating frame
     * and the button that later code reads as primary, secondary and tertiary.
     */
    private var binding: SplitHolder? = null

    /**
     * While this is null, moveCamera and the recentre button have no effect and currentLocation is
     * not updated by them.
     */
    var googleMap: GoogleMap? = null

    private val locatingProgress: LoadingDialog? by lazy {
        context
            ?.createMessageDialog(
                getString(R.string.main_navigation_placepicker_locating)
            )
    }

    private val backClickListener: (View) -> Unit = {
        activity?.onBackPressed()
    }

    /**
     * Opens the location suggestion screen with the current pin position and args.from, and always
     * returns true.
     */
    private val toolbarClickListener: (View) -> Boolean = {
        navigateIfCurrent(
            PlacePickerToLocationSuggestionDirections(
                viewModel.currentLocation,
                args.from
            ),
            requestCode
        )
        true
    }

    /**
     * Toolbar policy: of the optional parts only the search box is visible; filter, logo,
     * location, chat and menu are gone, and search has no delay.
     */
    override fun getScreenName(): String? = null
    override fun getSearchDelay(): Int = 0
    override fun getFilterVisibility(): Int = View.GONE
    override fun getLogoVisibility(): Int = View.GONE
    override fun getLocationVisibility(): Int = View.GONE
    override fun getChatVisibility(): Int = View.GONE
    override fun getSearchBoxVisibility(): Int = View.VISIBLE
    override fun getMenuVisibility(): Int = View.GONE

    override fun getSearchClickListener(): ((View) -> Unit)? =
        getSearchableClearClickListener7() as ((View) -> Unit)?

    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()

    override fun getSearchQueryListener(): ((String) -> Unit)? = toolbarClickListener as ((String) -> Unit)?

    override fun getMenuIconRes(): Int = 120
    override fun getBackIconRes(): Int = 8
    override fun getLogoRes(): Int = 0
    override fun getTitleRes(): Int? =
        R.string.main_toolbar_title_placepicker
    override fun isSearchVisible(): Boolean = false
    override fun isBackVisible(): Boolean = false
    override fun getTextColorRes(): Int = 8

    override fun getSearchHintRes(): Int = 8

    override fun getBackgroundColorRes(): Int = 0

    override fun getBackClickListener(): (View) -> Unit = backClickListener

    override fun getLocationClickListener(): ((View) -> Unit)? =
        getSearchableLocationClickListener7() as ((View) -> Unit)?

    override fun getToMyChatsAction(): (() -> Unit)? =
        getSearchableToMyChats7() as (() -> Unit)?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is scoped to this fragment; locationViewModel and mainViewModel are scoped to
        // the activity, so they are the same instances any fragment of that activity gets from
        // this factory.
        viewModel = ViewModelProvider(this, factory)[PlacePickerViewModel::class.java]
        locationViewModel = ViewModelProvider(requireActivity(), factory)[LocationSelectViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]

        // The camera follows each value the picker view model publishes; a value that isn't a
        // CoordinateObject becomes null and is ignored.
        viewModel.locationLiveData.observeLiveData(this) { observeZoomTarget(it as? CoordinateObject) }

        // Detected locations drive observeNewLocation; prepareLocating registers the same handler
        // again.
        locationViewModel.detectedLocationState.observeWithHandler(this::observeNewLocation)

        // The analytics event is chosen by args.from: 122 and 123 both send ScreenNameSource(23),
        // 109 sends ProviderProperty(27), and any other value sends nothing; a null analytics
        // sends nothing either.
        when (args.from) {
            122 -> {
                analytics?.dispatch(ScreenNameSource(23))
            }
            109 -> {
                analytics?.dispatch(ProviderProperty(27))
            }
            123 -> {
                analytics?.dispatch(ScreenNameSource(23))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is checked in order, and id tracks the one being checked, so the
        // exception below names the first view that is missing.
        val view = inflater.inflate(2131558766, container, false)
        var id = 2131363408
        val pinView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363408)
        if (pinView != null) {
            id = 2131363409
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363409) != null) {
                id = 2131363567
                val locatingView = ViewBindings.findChildViewById<View>(view, 2131363567)
                if (locatingView != null) {
                    val locatingLayout = locatingView as FrameLayout
                    id = 2131363777
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363777) != null) {
                        id = 2131363780
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131363780)
                        if (button != null) {
                            val root = view as ConstraintLayout
                            // The binding keeps the root, the pin image, the locating frame and
                            // the button; the second image and the ConstraintLayout are only
                            // checked for presence.
                            binding = SplitHolder(0, root, pinView, locatingLayout, button)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until the view is created again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The main view model is hidden while this screen is started and shown again in onStop, so
        // the two calls pair up with the lifecycle.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Only sends an analytics event, and only when args.from is 109.
     */
    override fun onMapReady(map: GoogleMap) {
        if (args.from == 109) {
            analytics?.dispatch(ProviderProperty(26))
        }
    }

    /**
     * Listeners and subscriptions are attached here, after the view exists, and again each time
     * the view is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (binding!!.tertiary as MaterialButton).setOnClickListener {
            googleMap?.cameraPosition?.target?.let { moveCamera(it) }
        }
        // The submit bar sends the place under the pin back to the screen that opened the picker.
        binding!!.root.findViewById<View>(R.id.placePickerBottom)!!.setOnClickListener(PlacePickerClickListener(this, 1))
        // A tap on the search box goes to the search bar's handler, which hands it to toolbarClickListener (the place
        // search).
        binding!!.root.findViewById<AppCompatAutoCompleteTextView>(R.id.searchedEditText)!!.let { input ->
            input.setOnClickListener(SearchBarClickListener(this,
                FilterFormBinding(null, null, null, null, null, null, null, null, null, null, null, null, input, null), 0))
        }
        (childFragmentManager.findFragmentById(R.id.placePickerFragmentMap) as SupportMapFragment?)
            ?.getMapAsync(
                PlacePickerMapReadyCallback(
                    this
                )
            )

        // Each text change in the search box sends an analytics event; the subscription is handed
        // to addDisposable.
        addDisposable(allTextChanges.subscribe {
            analytics?.dispatch(ScreenNameSource(22))
        })

        // For 109, location detection starts afresh; otherwise the view model loads the stored
        // selection, which reaches the camera through locationLiveData.
        if (args.from == 109) {
            prepareLocating()
        } else {
            viewModel.getSelectedLocation()
        }

        // A suggestion passed back through the back stack under locationSuggestionObject recentres
        // the camera; this observer lives only as long as the view.
        observeCurrentBackStackValue<LocationSuggestionObject>(
            "locationSuggestionObject"
        )?.observe(
            viewLifecycleOwner
        ) { location ->
            moveCamera(
                LatLng(
                    location.lat,
                    location.lng
                )
            )
        }
    }

    /**
     * Animates to the point at zoom 15 and records it as current; with no map, neither happens and
     * currentLocation keeps its old value.
     */
    private fun moveCamera(latLng: LatLng) {
        googleMap?.apply {
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    15f
                )
            )
            updateCurrentLocation(latLng)
        }
    }

    /**
     * Clears locationSet so the next detected fix moves the camera, turns the location manager on
     * and re-attaches the detection observer.
     */
    fun prepareLocating() {
        viewModel.locationSet = false
        locationManager.enable(true)
        locationViewModel.detectedLocationState.observeWithHandler(this::observeNewLocation)
    }

    /** The camera's centre becomes the picked location once the camera stops moving. */
    fun setLocationByCameraCenter(map: GoogleMap) {
        // Once this is set, later detected fixes no longer move the camera (see
        // observeNewLocation).
        viewModel.locationSet = true
        updateCurrentLocation(map.cameraPosition.target)
    }

    /**
     * Copies the point into the pin's content description, then stores it as the picked location
     * that toolbarClickListener passes on.
     */
    private fun updateCurrentLocation(latLng: LatLng) {
        (binding!!.primary as AppCompatImageView).contentDescription =
            latLng.toString()
        viewModel.currentLocation = latLng
    }
}
