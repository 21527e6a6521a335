/*
 * Runs a location picker that lists provinces, offers search suggestions, and lets the user pick
 * provinces or cities one at a time or several at once. It then writes the chosen location back to
 * the screen that opened it. ProvinceSelectViewModel belongs to this fragment and supplies the
 * list, the suggestions and the selection events. LocationSelectViewModel, MainViewModel and
 * MultiSelectLocationViewModel belong to the activity, so any fragment in the same activity that
 * asks for them gets the same instances. Observers are wired in onCreate, while the list adapter
 * and the chip row are attached in onViewStateRestored. Each finishing path builds a
 * CityAndProvinceObject, writes it through returnSelectedLocation and then pops the back stack.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import com.google.android.material.snackbar.Snackbar
import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.FragmentProvinceSelectBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.domain.entity.mapToRegionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.getColorFromRes
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CityLocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.ProvinceLocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModel
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.ProvinceSelectViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import javax.inject.Inject
import app.location.ui.LocationListAdapter
import app.location.ui.SelectCityLocationItem
import app.location.adapter.ClearSearchAction
import app.ui.widget.LoadingDialog

/**
 * The toolbar is configured through the ToolbarSearchablePolicy overrides below: a search box, a
 * back button, a title and no logo, chat, location, filter or menu items.
 */
class ProvinceSelectFragment : SearchableFragment(), ToolbarSearchablePolicy {

    override fun getScreenName(): String? = "Province Select"

    /**
     * Holds only the fallback from code; getFrom prefers a "from" value stored on the previous
     * back-stack entry.
     */
    private val navArgs: ProvinceSelectFragmentArgs by navArgs()

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var factory: ViewModelProviderFactory

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! uses assume they run only
     * while the view exists.
     */
    var binding: FragmentProvinceSelectBinding? = null

    /**
     * Scoped to this fragment, unlike the three view models below, which are scoped to the
     * activity.
     */
    lateinit var viewModel: ProvinceSelectViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Holds the running multi-selection of CityObject and AllLocationsObject items that the chips,
     * selectChildLocations and every finishing path read.
     */
    lateinit var multiSelectLocationViewModel: MultiSelectLocationViewModel

    lateinit var provinceAdapter: LocationListAdapter
    /**
     * Created in onCreate and dismissed by the citiesLiveData observer once it reports false while
     * the dialog is showing.
     */
    var locationProgressDialog: LoadingDialog? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // The fragment owner gives this screen its own ProvinceSelectViewModel, which survives
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            factory
        )[ProvinceSelectViewModel::class.java]
        // The activity owner returns the same instance each time this screen is recreated, so
        // state set on an earlier visit can still be present.
        locationViewModel = ViewModelProvider(
            requireActivity(),
            factory
        )[LocationSelectViewModel::class.java]
        mainViewModel = ViewModelProvider(
            requireActivity(),
            factory
        )[MainViewModel::class.java]

        multiSelectLocationViewModel = ViewModelProvider(
            requireActivity(),
            factory
        )[MultiSelectLocationViewModel::class.java]

        // Resets the shared locationResult so a value from an earlier pick does not carry over
        // into this visit.
        locationViewModel.locationResult.value = null

        // When the dialog invokes its lambda, location updates are disabled and any work tagged
        // "location_detect_tag" is disposed.
        locationProgressDialog = context?.createMessageDialog(
            getString(R.string.location_detecting_message),
            true
        ) {
            locationManager.disable()
            locationViewModel.disposeByTag("location_detect_tag")
        }

        // The from code is passed as cityId; the header logic in the provinces observer tests this
        // value against fixed codes. Each row's click Observable is forwarded to
        // viewModel.observeClicks.
        provinceAdapter = LocationListAdapter(
            context = requireContext(),
            cityId = getFrom()
        ) { domainObject ->
            viewModel.observeClicks(domainObject.observeClicks() as Observable<AdapterItem>)
        }

        // Each error event is shown as a short snackbar.
        observeLiveData(viewModel.errorEvent, this) {
            showMessage(it, Snackbar.LENGTH_SHORT)
        }

        // Builds the rows by putting up to two headers in front of the provinces. With from code
        // 104 and provinces [p1, p2], the result is [allCitiesHeader, provinceAllHeader, p1, p2].
        // With from code 101, the AllLocationsObject header is skipped, giving [allCitiesHeader,
        // p1, p2].
        observeLiveData(viewModel.provinces, this) {
            val list = it.orEmpty().toMutableList<Any?>()

            // headerText is a var because it is reused for the second header's label at the next
            // assignment.
            var headerText = provinceAdapter.context.getString(R.string.province_all)
            val headerIcon = R.drawable.ic_more_point
            val header =
                AllLocationsObject(0L, null, headerText, headerIcon)

            // The AllLocationsObject header, with id 0, is left out for from codes 101, 112, 111
            // and 103.
            if (provinceAdapter.cityId == null ||
                provinceAdapter.cityId !in listOf(101, 112, 111, 103)
            ) list.add(0, header)

            headerText = provinceAdapter.context.getString(R.string.all_cities)

            // The boolean is true for every from code except 123, including when cityId is null.
            val allCitiesHeader = LocationHeaderObject(
                null,
                (provinceAdapter.cityId == null || provinceAdapter.cityId != 123),
                headerText
            )
            // This header is inserted at index 0 after the other one, so it ends up as the first
            // row.
            list.add(0, allCitiesHeader)
            provinceAdapter.addItems(list)
        }
        // Search suggestions are handed to the same adapter that shows the province rows.
        observeLiveData(viewModel.suggestions, this) {
            provinceAdapter.addItems(it.toMutableList())
        }
        observeLiveData(viewModel.noResults, this) {
            provinceAdapter.addItems(it)
        }
        // Dispatches on the kind of event. LocationSelectionAction carries a LocationSelectionType
        // that chooses between drilling down and finishing the screen.
        observeLiveData(viewModel.selectionEvent, this) {
            when (it) {
                is LocationSelectionAction -> {
                    val type = it.type
                    val province = it.province
                    when (type) {
                        // Opens the city screen only when the event has a province, but the search
                        // text is cleared in either case.
                        LocationSelectionType.SelectCity -> {
                            province?.let { it1 -> navigateToCities(it1) }
                            clearSearchText()
                        }

                        LocationSelectionType.SelectDistrict -> {
                            // Only the first city, or null when cities is empty, is passed to the
                            // district screen.
                            navigateIfCurrent(
                                ActionProvinceSelectFragmentToDistrictSelectFragment(
                                    LocationObject(
                                        from = getFrom(),
                                        province = it.province,
                                        city = it.cities.getOrNull(0)
                                    )
                                ),
                                R.id.provinceSelectFragment
                            )
                            clearSearchText()
                        }

                        LocationSelectionType.FinishCountry -> {
                            // The analytics event is dispatched while the selection is still
                            // filled, because the next step empties it.
                            analytics?.dispatch(multiSelectLocationViewModel.buildAnalyticsEvent())
                            // Empty the selection in place and republish it to the observers
                            multiSelectLocationViewModel.removeObjects(
                                ArrayList(multiSelectLocationViewModel.selectedObjects.value.orEmpty())
                            )
                            // A null result is written, and the inclusive pop also removes this
                            // screen's own entry.
                            returnSelectedLocation(null)
                            findNavController().popBackStack(
                                R.id.provinceSelectFragment, true
                            )
                        }

                        // The result combines the multi-selection's cities and regions with the
                        // province and district taken from the event; either id is null when the
                        // event has none.
                        LocationSelectionType.FinishCity -> {
                            val cities = multiSelectLocationViewModel.getCityObjects()
                            val provinceId = province?.id
                            val districtId = it.district?.id
                            val regions = multiSelectLocationViewModel
                                .getAllLocationObjects()
                                .map(AllLocationsObject::mapToRegionObject)

                            returnSelectedLocation(
                                CityAndProvinceObject(
                                    cities = cities,
                                    provinceId = provinceId,
                                    districtId = districtId,
                                    regions = ArrayList(regions)
                                )
                            )

                            // The no-argument pop removes only the top entry, unlike the inclusive
                            // pop to provinceSelectFragment used by FinishCountry and by the
                            // gpsState observer.
                            findNavController().popBackStack(

                            )
                        }

                        // Builds and returns the same result as the FinishCity branch.
                        LocationSelectionType.FinishProvince -> {
                            val cities = multiSelectLocationViewModel.getCityObjects()
                            val provinceId = province?.id
                            val districtId = it.district?.id
                            val regions = multiSelectLocationViewModel
                                .getAllLocationObjects()
                                .map(AllLocationsObject::mapToRegionObject)

                            returnSelectedLocation(
                                CityAndProvinceObject(
                                    cities = cities,
                                    provinceId = provinceId,
                                    districtId = districtId,
                                    regions = ArrayList(regions)
                                )
                            )

                            findNavController().popBackStack(

                            )
                        }

                        // Builds and returns the same result as the FinishCity branch.
                        LocationSelectionType.FinishDistrict -> {
                            val cities = multiSelectLocationViewModel.getCityObjects()
                            val provinceId = province?.id
                            val districtId = it.district?.id
                            val regions = multiSelectLocationViewModel
                                .getAllLocationObjects()
                                .map(AllLocationsObject::mapToRegionObject)

                            returnSelectedLocation(
                                CityAndProvinceObject(
                                    cities = cities,
                                    provinceId = provinceId,
                                    districtId = districtId,
                                    regions = ArrayList(regions)
                                )
                            )

                            findNavController().popBackStack(

                            )
                        }

                        else -> {}
                    }
                }

                is ClearSearchAction -> {
                    // A ClearSearchAction only asks locationManager to make sure the location
                    // permission is held.
                    locationManager.ensurePermission(requireActivity())
                }

                is SelectCityLocationItem -> {
                    // The ProvinceObject is built from the suggestion's provinceId and
                    // matchedName, with an empty third field and false, and serves as the argument
                    // for the city screen.
                    navigateToCities(
                        ProvinceObject(
                            it.suggestion.provinceId,
                            it.suggestion.matchedName,
                            "",
                            false
                        )
                    )
                }

                is CityLocationSelectionAction -> {
                    // A city pick goes through locationViewModel.setProvince with false; the
                    // province branch below passes true.
                    clearSearchText()
                    it.cityObject?.let { it1 ->
                        locationViewModel.setProvince(
                            it1.provinceId,
                            it1,
                            false
                        )
                    }
                }

                is ProvinceLocationSelectionAction -> {
                    clearSearchText()
                    it.province?.let { it1 ->
                        locationViewModel.setProvince(
                            it1.id,
                            it1,
                            true
                        )
                    }
                }

            }
        }

        // Replaces the multi-selection with the loaded location data. It is emptied first, so
        // cities and all-location objects are not added on top of an earlier selection.
        observeLiveData(viewModel.selectedLocationData, this) {
            // Empty the selection in place and republish it to the observers
            multiSelectLocationViewModel.removeObjects(
                ArrayList(multiSelectLocationViewModel.selectedObjects.value.orEmpty())
            )
            multiSelectLocationViewModel.addObjects(it.citiesWithFilterNotAllIran())
            multiSelectLocationViewModel.addObjects(it.getAllLocationObjects())
        }

        // Applies a picked province or city to the multi-selection, then either stores the
        // selection, finishes the screen or opens the city screen, depending on the from code.
        locationViewModel.provinceState.observeLiveData(this) { picked ->
            // The view model hands over only the picked province or city; the loaded rows come
            // from this screen's list.
            val it = Triple(provinceAdapter.items.toList(), picked is ProvinceObject, picked)
            // The CityObject rows currently in the list are passed along with the pick to
            // onProvinceSelected or onCitySelected.
            val cities = it.first.filterIsInstance<CityObject>().toMutableList()
            val isProvinceSelected = it.second
            if (isProvinceSelected) {
                val province = it.third as ProvinceObject
                // The pick is added only when it is not already selected, so repeated emissions do
                // not add it twice.
                if (!multiSelectLocationViewModel.isSelected(province)) {
                    multiSelectLocationViewModel.onProvinceSelected(
                        AllLocationsObject(province.id, null, province.name, null), cities
                    )
                }
            } else {
                val city = it.third as CityObject
                if (!multiSelectLocationViewModel.isSelected(city)) {
                    // When viewModel.allLocations is null, onCitySelected receives an empty list.
                    val selectedLocations = viewModel.allLocations
                    multiSelectLocationViewModel.onCitySelected(
                        city,
                        cities,
                        selectedLocations?.filterIsInstance<AllLocationsObject>() ?: emptyList()
                    )
                }
            }
            // For from codes other than 102, 101, 111 and 112, the pick is stored in viewModel
            // rather than finishing the screen. For those four codes, a city finishes the screen
            // and a province opens the city screen.
            if (getFrom() !in listOf(102, 101, 111, 112)) {
                val cityObjects = multiSelectLocationViewModel.getCityObjects()
                val regionObjects = multiSelectLocationViewModel.getAllLocationObjects()

                val selectionMode = viewModel.selectionMode
                // selectionMode holds the from code set at the end of onCreate. With code 101, the
                // location is stored only if the first selected city is not
                // allowedToPostInDistrict.
                if (selectionMode != null &&
                    (selectionMode != 101 || !cityObjects[0].allowedToPostInDistrict)
                ) {
                    // The province id comes from the first selected city and is 0 when there is
                    // none. The ProvinceObject carries only that id.
                    val provinceId = cityObjects.getOrNull(0)?.provinceId.orZero()
                    viewModel.setSelectedLocation(
                        selectedProvinceObject = ProvinceObject(provinceId, "", "", false),
                        selectedCityObjects = cityObjects,
                        selectedRegions = regionObjects,
                        selectedDistrictObject = null
                    )
                }
            } else if (it.third is CityObject) {
                // The picked city's province is looked up among the loaded rows so that its name
                // can go into the result.
                val city = it.third as CityObject
                val provinces = viewModel.provinces.value
                val provinceId = city.provinceId
                var province: ProvinceObject? = null

                provinces?.let { items ->
                    province = items.filterIsInstance<ProvinceObject>()
                        .first {
                            it.id == provinceId
                        }
                }

                // When the provinces are not loaded yet, province stays null and the observer
                // returns without finishing.
                if (province === null) return@observeLiveData null

                // The result holds just this one city and no regions.
                val returnResult = CityAndProvinceObject(
                    cities = arrayListOf(city),
                    provinceId = city.provinceId,
                    regions = listOf(),
                    provinceName = province!!.name
                )

                returnSelectedLocation(returnResult)
                findNavController().popBackStack(

                )
            } else if (it.third is ProvinceObject) {
                // In these modes, a province pick opens the city screen with that province instead
                // of finishing.
                navigateToCities(
                    province = it.third as ProvinceObject
                )
            }
            // The lambda returns a value: the early exit returns null and normal completion
            // returns Unit.
            Unit
        }

        // Each non-null detected value is handed back to locationViewModel.detectLocation.
        observeLiveData(locationViewModel.detectedLocationState, this) {
            it?.let { it1 ->
                locationViewModel.detectLocation(it1)
            }
        }

        // Turns a detected location into the result. Null cities are dropped, regions default to
        // an empty list, and the inclusive pop also removes this screen.
        observeLiveData(locationViewModel.gpsState, this) {
            if (it == null) return@observeLiveData null

            val returnResult = CityAndProvinceObject(
                cities = it.cities.filterNotNull(),
                provinceId = it.province?.id,
                districtId = it.district?.id,
                regions = it.regions ?: emptyList(),
                provinceName = it.province?.name
            )

            returnSelectedLocation(returnResult)

            findNavController().popBackStack(
                R.id.provinceSelectFragment, true
            )
            Unit
        }

        // The dialog is dismissed only when it is showing and the value is false; a true value
        // leaves it open.
        observeLiveDataWrapped(locationViewModel.citiesLiveData, this) {
            locationProgressDialog?.let { dialog ->
                if (dialog.isShowing && !it) {
                    dialog.dismiss()
                }
            }
        }

        // Requests coarse location with request code 2001. The answer arrives in
        // onRequestPermissionsResult, which passes it on to locationManager.
        observeLiveData(locationViewModel.locationState, this) {
            if (it) requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                2001
            )
        }

        // Search box text changes are streamed to the view model, which produces the suggestions
        // and noResults updates observed above.
        viewModel.observeSearchQueryLocal(allTextChanges)
        // selectionMode is stored here and read later by the provinceState observer.
        viewModel.selectionMode = getFrom()

        locationViewModel.sourceType = getFrom()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated from R.layout.fragment_province and bound with
        // FragmentProvinceSelectBinding, so that layout must contain the binding's views.
        val view = inflater.inflate(R.layout.fragment_province, container, false)
        binding = FragmentProvinceSelectBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view references are kept after the view
        // is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll listener is attached to the province list, with the fragment's root view
        // passed in.
        binding!!.provinceSelectList.run {
            addScrollListener(view)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The permission result is forwarded to locationManager before the superclass handles it.
        locationManager.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs after onViewCreated each time a view is created, even with a null state, so the
     * adapter, chips and confirm button are set up on every view creation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding!!.provinceSelectList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = provinceAdapter
        }

        // Codes 101, 111 and 112 use single choice with the chip row hidden; every other code, 102
        // included, shows the chips for multiple choice.
        val selectionMode = if (getFrom() in listOf(101, 111, 112)) ChoiceMode.Single else ChoiceMode.Multiple
        binding!!.chipsScrollView.isVisible = selectionMode == ChoiceMode.Multiple
        binding!!.chipsCard.isVisible = selectionMode == ChoiceMode.Multiple
        // The confirm button's click handling lives in ProvinceSelectClickListener, which calls
        // back through setProvince, confirmDone and selectMultiCity.
        binding!!.confirmButton.setOnClickListener(ProvinceSelectClickListener(this))

        // Rebuilds every chip from scratch on each selection change: first city chips, then one
        // chip for each AllLocationsObject.
        observeLiveData(multiSelectLocationViewModel.selectedObjects, this) {
            binding!!.chipGroup.removeAllViews()

            val cities = it.filterIsInstance<CityObject>().toList()

            cities.forEach { city ->
                val areAllProvinceSelected = multiSelectLocationViewModel
                    .getAllLocationObjects()
                    .any { locationParameter ->
                        locationParameter.id == city.provinceId
                    }
                // A city chip is hidden when its whole province is already selected
                if (areAllProvinceSelected) return@forEach
                // The chip's view id is the city id converted to Int.
                addChip(
                    text = city.name,
                    onClick = { selectChildLocations(city) },
                    id = city.id.toInt()
                )
            }

            // All-location entries get a title built from the province_param format string.
            val allIranLocations = it.filterIsInstance<AllLocationsObject>().toList()
            allIranLocations.forEach { allLocations ->
                val title = context?.getString(R.string.province_param, allLocations.title).orEmpty()
                addChip(
                    text = title,
                    onClick = { selectChildLocations(allLocations) },
                    id = allLocations.id.toInt()
                )
            }
        }
    }

    /**
     * Keeps a province and its cities from both staying selected when either is removed. Example:
     * with province 8 and city 81 of province 8 selected, removing the province chip also removes
     * city 81. Removing city 81 also removes the province-8 entry.
     */
    private fun selectChildLocations(domainObject: DomainObject) {
        if (domainObject is AllLocationsObject) {
            multiSelectLocationViewModel.removeObject(domainObject)
            val cities = multiSelectLocationViewModel.getCityObjects()
                .filter {
                    it.provinceId == domainObject.id
                }
            // The matched cities are copied into an ArrayList before being passed to
            // removeObjects.
            multiSelectLocationViewModel.removeObjects(ArrayList(cities))
            return
        }
        if (domainObject is CityObject) {
            multiSelectLocationViewModel.removeObject(domainObject)
            val provinces = multiSelectLocationViewModel.getAllLocationObjects()
                .filter { it.id == domainObject.provinceId }
            multiSelectLocationViewModel.removeObjects(ArrayList(provinces))
        }
    }

    /**
     * The result is written under "locationObject" to the back-stack entry for the from code.
     * Codes not listed, such as 102 (the filter screen's), go to filterFragment. A null value is passed through as
     * is.
     */
    private fun returnSelectedLocation(selectedLocation: CityAndProvinceObject?) {
        // Only codes 100, 101, 104, 105, 111 and 112 have their own target; every other code falls
        // to the else branch.
        when (getFrom()) {
            100 -> setBackStackValueAt(
                R.id.ads,
                "locationObject",
                selectedLocation
            )

            101 -> setBackStackValueAt(
                R.id.postBoostFragment,
                "locationObject",
                selectedLocation
            )

            104 -> setBackStackValueAt(
                R.id.serpFragment,
                "locationObject",
                selectedLocation
            )

            105 -> setBackStackValueAt(
                R.id.shopListFragment,
                "locationObject",
                selectedLocation
            )

            111 -> setBackStackValueAt(
                R.id.webViewFragment,
                "locationObject",
                selectedLocation
            )

            112 -> setBackStackValueAt(
                R.id.advertiseWebViewFragment,
                "locationObject",
                selectedLocation
            )
            else -> setBackStackValueAt(
                R.id.filterFragment,
                "locationObject",
                selectedLocation
            )
        }
    }

    /**
     * The from code travels in the LocationObject, so the city screen receives the same origin as
     * this one.
     */
    private fun navigateToCities(province: ProvinceObject) {
        val args = LocationObject(
            from = getFrom(),
            province = province
        )
        // This screen's id is passed to navigateIfCurrent together with the action to the city
        // screen.
        navigateIfCurrent(
            ActionProvinceSelectFragmentToCitySelectFragment(args),
            R.id.provinceSelectFragment
        )
    }

    /**
     * Read again on every call, so a "from" value later stored on the previous entry overrides the
     * navigation argument.
     */
    private fun getFrom(): Int {
        val fromBackStack: Int? = getPreviousBackStackValue<Int>("from")
        return fromBackStack ?: navArgs.from
    }

    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()

    override fun getBackClickListener(): (View) -> Unit = getSearchableBackClickListener()

    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()

    override fun getLocationClickListener(): (View) -> Unit = getSearchableLocationClickListener()

    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableSearchQuery()

    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    override fun onStart() {
        super.onStart()
        // MainViewModel is set to hidden while this screen is started and back to visible in
        // onStop.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Builds a toggle chip with a white close icon. A click removes the chip's view at once and
     * then runs onClick, which changes the selection and so triggers a full rebuild of the chips.
     */
    private fun addChip(text: String, onClick: () -> Unit, id: Int) {
        val chip = Chip(requireContext()).apply {
            // The chip's view id is the location id passed in by the caller.
            this.id = id
            setChipDrawable(
                ChipDrawable.createFromAttributes(context, null, 0, R.style.ToggleChip)
            )
            chipStartPadding = resources.getDimension(R.dimen.dimen_3dp)
            chipEndPadding = resources.getDimension(R.dimen.dimen_3dp)
            chipStartPadding = resources.getDimension(R.dimen.dimen_13dp)
            this.text = text
            setTextColor(context.getColorFromRes(R.color.white))
            typeface = Typeface.create(
                (ResourcesCompat.getFont(
                    context,
                    R.font.iran_sans_mobile
                )), Typeface.NORMAL
            )

            chipIcon = context.getDrawableFromRes(R.drawable.ic_close)
            chipIconTint = ColorStateList.valueOf(
                context.getColorFromRes(R.color.white)
            )
            chipIconSize = resources.getDimension(R.dimen.dimen_3dp)
            isChipIconVisible = true
            isCloseIconVisible = false
            // The chip is removed before onClick runs, so it disappears even before the selection
            // observer rebuilds the row.
            setOnClickListener {
                binding?.chipGroup?.removeView(this)
                onClick()
            }
        }

        binding!!.chipGroup.addView(chip)
    }

    override fun getSearchDelay(): Int = 120

    override fun isBackVisible(): Boolean = true

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.GONE

    override fun getFilterVisibility(): Int = View.GONE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getTitleRes(): Int? = R.string.Location_SelectProvince

    override fun isSearchVisible(): Boolean = false

    /** The confirm button's search branch: each chosen suggestion is picked as a city or province. */
    fun setProvince(provinceId: Long, domainObject: DomainObject, isProvince: Boolean) =
        locationViewModel.setProvince(provinceId, domainObject, isProvince)

    /** After the chosen suggestions are picked the search text is cleared. */
    fun confirmDone() = clearSearchText()

    /** Without a search, the gathered selection finishes the screen as a city pick. */
    fun selectMultiCity() {
        // Setting the event value sends it through the FinishCity branch of the selectionEvent
        // observer, which writes the multi-selection as the result and pops the screen. The
        // result's provinceId and districtId come from the event's province and district, which
        // are passed as null here.
        viewModel.selectionEvent.value = LocationSelectionAction(
            getFrom(), null, multiSelectLocationViewModel.getCityObjects(), null,
            multiSelectLocationViewModel.getAllLocationObjects(), LocationSelectionType.FinishCity
        )
    }

}
