/*
 * Shows the districts of the city handed in through the navigation arguments as a list, with a
 * searchable toolbar whose text changes feed the screen's view model. When the user picks a
 * district or a suggestion, or a GPS result arrives, the choice goes into a CityAndProvinceObject.
 * That object is stored under "locationObject" in the back stack entry of a destination chosen by
 * the entry point, and the navigation stack is popped back to that destination. onCreate gets the
 * view models and registers every observer. onViewStateRestored builds the district adapter, the
 * loading dialog and the choice mode. The activity-scoped MainViewModel and
 * LocationSelectViewModel share state with other screens.
 */
package com.lorvotro.presentation.ui.location.fragment.district.view

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.location.adapter.ClearSearchAction
import app.binding.FormRowBinding
import clickhandlers.DispatchingClickListener
import com.google.android.gms.common.util.ArrayUtils
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.LocationHeaderObject
import androidx.core.os.bundleOf
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.domain.entity.SelectedLocationObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.requestPermissions
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import com.lorvotro.presentation.ui.location.fragment.district.viewmodel.DistrictSelectViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.district.DistrictAdapter
import app.location.list.LocationSuggestionAdapter
import app.viewmodel.ViewModelProviderFactory
import io.reactivex.Observable
import app.ui.widget.LoadingDialog

class DistrictSelectFragment : SearchableFragment(), ToolbarSearchablePolicy {

    /**
     * These fields are never assigned in this class, so they must be set before onCreate runs.
     * Otherwise the first read throws UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationManager
    lateinit var mainViewModel: MainViewModel
    lateinit var factory: ViewModelProviderFactory
    lateinit var viewModel: DistrictSelectViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    /**
     * Created in onViewStateRestored. The districts observer registered in onCreate calls it, so
     * it must exist before that observer first delivers.
     */
    lateinit var districtAdapter: DistrictAdapter
    private val args: DistrictSelectFragmentArgs by navArgs()

    /** The screen's navigation arguments, under the name the confirm click reads. */
    val navArgs: DistrictSelectFragmentArgs get() = args
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access relies on
     * that window.
     */
    private var binding: FormRowBinding? = null
    private val title = "District Select"
    /**
     * Built in onViewStateRestored and dismissed by the cities observer once loading reports
     * false.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getSearchDelay(): Int = 120

    /**
     * Of the toolbar parts, only the search box stays visible; the filter, logo, location, chat
     * and menu are all hidden.
     */
    override fun getFilterVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getTitleRes(): Int? = null

    override fun getLocationClickListener() = getSearchableLocationClickListener()

    override fun getBackClickListener() = getSearchableBackClickListener()

    override fun getMenuIconRes() = 0

    override fun getLogoRes() = 8

    override fun getToMyChatsAction() = getSearchableToMyChats()

    override fun getSearchQueryListener() = getSearchableSearchQuery()

    override fun getToolbarClickListener() = getSearchableToolbarClickListener()

    override fun getSearchClickListener() = getSearchableClearClickListener()

    override fun getBackIconRes() = 8

    override fun isBackVisible() = false

    override fun isSearchVisible() = true

    override fun getTextColorRes() = 8

    override fun getScreenName() = title

    override fun getBackgroundColorRes() = 0

    // Destination that receives the chosen location, depending on the entry point
    private fun getGlobalDestinationId(): Int = when (args.locationObject.from) {
        // Any unlisted entry point, 102 for example, falls through to the else destination.
        100 -> 2131362521
        101 -> 2131363792
        104 -> 2131363963
        105 -> 2131364050
        else -> 2131363133
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This view model is scoped to the fragment. The next two are scoped to the activity, so
        // their state outlives this screen and is shared with others.
        viewModel = ViewModelProvider(this, factory).get(
            DistrictSelectViewModel::class.java
        )

        mainViewModel = ViewModelProvider(requireActivity(), factory).get(
            MainViewModel::class.java
        )

        locationViewModel = ViewModelProvider(requireActivity(), factory).get(
            LocationSelectViewModel::class.java
        )

        // Clicks on suggestion rows go into the same viewModel.observeClicks stream as clicks on
        // district rows.
        categorySuggestionAdapter =
            LocationSuggestionAdapter(activityContext) {
                viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>)
            }

        observeLiveData(viewModel.errorEvent, this) {
            showMessage(it, Snackbar.LENGTH_SHORT)
        }

        // A ClearSearchAction from the view model makes the location manager check permission
        // against the host activity.
        observeLiveData(viewModel.navigationEvent, this) {
            when (it) {
                is ClearSearchAction -> locationManager.ensurePermission(requireActivity())
            }
        }

        // The list is rebuilt on each emission. If the arguments carry a city, an "all city
        // districts" header with the city's name goes first. For example, 5 districts and a city
        // give 6 items with the header at index 0; with a null city only the 5 districts are
        // shown.
        observeLiveData(viewModel.districtsLiveData, this) { districts ->
            val city = args.locationObject.city
            val districtHeaderObject = city?.let {
                mutableListOf<Any>(
                    LocationHeaderObject(
                        R.string.all_city_districts,
                        false,
                        it.name
                    )
                )
            }

            val myItems = districts.toMutableList<Any>()

            districtHeaderObject?.let {
                myItems.addAll(0, it)
            }
            districtAdapter.setDomainItems(myItems)
        }

        observeLiveData(viewModel.suggestionsLiveData, this) {
            addCategorySuggestionItems(it)
        }

        // The confirm button's label follows the selection. Three selected ids give the count
        // string formatted with 3, and null or empty gives the choose-districts prompt.
        observeLiveData(viewModel.selectedDistricts, this) {
            (binding!!.tertiaryView as MaterialButton).run {
                text = if (!it.isNullOrEmpty()) getString(
                    R.string.count_selected_districts,
                    it.size
                ) else getString(R.string.choose_districts)
            }
        }

        // The selection is first pushed into the shared location view model as the location plus
        // its type's ordinal. Only then does the action type decide whether to leave the screen.
        observeLiveData(viewModel.selectedLocationLiveData, this) {
            it?.let { selectedLocationObject ->
                val locationObject = selectedLocationObject.locationObject
                locationViewModel.apply {
                    setSelectedLocation(
                        locationObject,
                        selectedLocationObject.selectedLocationType.ordinal
                    )
                }

                when (selectedLocationObject.actionType) {
                    SelectedLocationObject.ActionType.LOCATION_SUGGESTION -> {
                        val counts = mutableListOf<Long>()
                        locationObject.district?.id?.let { id ->
                            counts.add(id)
                        }

                        // Only entry points 102 and 104 clear the search text before this screen
                        // is left.
                        if (args.locationObject.from == 102 ||
                            args.locationObject.from == 104
                        ) clearSearchText()
                        val globalDestinationId = getGlobalDestinationId()
                        // Province comes from this screen's arguments, not from the selected
                        // object. The GPS path below takes it from the GPS result instead.
                        setBackStackValueAt(
                            globalDestinationId,
                            "locationObject",
                            CityAndProvinceObject(
                                locationObject.cities.filterNotNull(),
                                args.locationObject.province?.id,
                                locationObject.district?.id,
                                locationObject.regions.orEmpty()
                            )
                        )
                        // Back to the screen that asked (it holds the handed value); the pickers above it go.
                        findNavController().popBackStack(globalDestinationId, false)
                    }
                    // Same handoff and pop as the suggestion case, but the search text is never
                    // cleared here.
                    SelectedLocationObject.ActionType.DISTRICT -> {

                        val globalDestinationId = getGlobalDestinationId()

                        setBackStackValueAt(
                            globalDestinationId,
                            "locationObject",
                            CityAndProvinceObject(
                                locationObject.cities.filterNotNull(),
                                args.locationObject.province?.id,
                                locationObject.district?.id,
                                locationObject.regions.orEmpty()
                            )
                        )
                        findNavController().popBackStack(globalDestinationId, false)
                    }
                    else -> {

                    }
                }
            }
            // Explicit Unit return value for the observer lambda.
            Unit
        }

        // A detected location is fed back into the location view model so it can resolve it.
        observeLiveData(locationViewModel.detectedLocationState, this) {
            it?.let { detectedLocationObject ->
                locationViewModel.detectLocation(detectedLocationObject)
            }
        }

        // A null GPS state returns early and leaves the screen where it is.
        observeLiveData(locationViewModel.gpsState, this) { locationObject ->
            locationObject ?: return@observeLiveData null

            val globalDestinationId = getGlobalDestinationId()

            setBackStackValueAt(
                globalDestinationId,
                "locationObject",
                CityAndProvinceObject(
                    locationObject.cities.filterNotNull(),
                    locationObject.province?.id,
                    locationObject.district?.id,
                    locationObject.regions.orEmpty()
                )
            )
            // A GPS result pops back to the screen that asked, like the list picks.
            findNavController().popBackStack(globalDestinationId, false)
            Unit
        }

        // Hides the waiting dialog when the wrapped value turns false, but only if the dialog is
        // currently showing.
        observeLiveDataWrapped(locationViewModel.citiesLiveData, this) {
            if (loadingDialog?.isShowing == true && it.not()) {
                loadingDialog?.dismiss()
            }
        }

        // A true location state asks the system for coarse location permission.
        observeLiveData(locationViewModel.locationState, this) {
            if (it) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 2001
                )
            }
        }

        // The entry point is copied into both view models before the search streams are wired up.
        locationViewModel.sourceType = args.locationObject.from
        viewModel.entryPoint = args.locationObject.from
        // The same text change stream drives both the remote and the local query handling.
        viewModel.observeSearchQuery(allTextChanges)
        viewModel.observeSearchQueryLocal(allTextChanges)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The city is written even when it is null. The province is written only when present, so
        // a null province keeps whatever the view model already holds.
        viewModel.cityLiveData.value = args.locationObject.city
        args.locationObject.province?.let { province ->
            viewModel.provinceLiveData.value = province
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand. id always holds the view being looked up, so the exception
        // can name the first required view that is missing.
        val view = inflater.inflate(2131558729, container, false)
        var id = 2131362790
        val card = ViewBindings.findChildViewById<CardView>(view, id)
        if (card != null) {
            id = 2131362975
            val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (button != null) {
                id = 2131362977
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    val root = view as ConstraintLayout
                    // The root layout, card, button and recycler view are kept together for the
                    // later binding!! accesses.
                    binding = FormRowBinding(root, card, button, recyclerView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sets the main view model's visibility flag to false while this screen is started, and
        // back to true in onStop.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Entry point 101 allows choosing a single district; every other entry point allows
        // several.
        val mode = if (args.locationObject.from == 101) {
            ChoiceMode.Single
        } else {
            ChoiceMode.Multiple
        }

        // Cancelling the dialog turns off the location manager and disposes the work tagged
        // "location_detect_tag".
        loadingDialog = context?.createMessageDialog(
            getString(R.string.waiting_for_getting_location),
            true
        ) {
            locationManager.disable()
            locationViewModel.disposeByTag("location_detect_tag")
        }

        // A fresh adapter is made each time the view state is restored, so it is always attached
        // to the current recycler view.
        districtAdapter =
            DistrictAdapter(
                mode
            ) { holder ->
                viewModel.observeClicks(holder.observeClicks() as Observable<AdapterItem>)
            }
        (binding!!.secondaryView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = districtAdapter
        }

        (binding!!.root as CardView).visibility =
            if (mode == ChoiceMode.Single) View.GONE else View.VISIBLE
        (binding!!.tertiaryView as MaterialButton).setOnClickListener(
            DispatchingClickListener(this, 28)
        )
        // With no preselected districts the method stops here. Otherwise the ids go into the view
        // model paired with true.
        val selectedIds = args.locationObject.selectedDistricts ?: return
        viewModel.selectedIdsState.value = true to ArrayUtils.toArrayList(selectedIds.toTypedArray())
    }

    override fun getSearchHintRes(): Int = 2132018168


    companion object {
        /** The picker for the city's districts, its location under the name DistrictSelectFragmentArgs reads. */
        fun newInstance(from: Int, province: ProvinceObject?, city: CityObject?, selectedDistricts: LongArray?) =
            DistrictSelectFragment().apply {
                arguments = bundleOf("locationObject" to LocationObject(from, province, city, selectedDistricts))
            }
    }
}
