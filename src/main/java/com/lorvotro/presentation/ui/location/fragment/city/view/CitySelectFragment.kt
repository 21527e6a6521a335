/*
 * Lets the user pick one city, several cities or whole provinces for the calling screen named by
 * the `from` source code, then hands the pick back through the navigation back stack. Four view
 * models are wired in onCreate: CitySelectViewModel loads the province's cities and search rows,
 * the activity-scoped LocationSelectViewModel and MultiSelectLocationViewModel hold location
 * detection and the running selection, and the parent's MainViewModel shows or hides the main
 * chrome. List clicks go from LocationAdapter into CitySelectViewModel and come back as
 * selectionAction items. observeActions then navigates deeper, updates the shared selection and
 * the ticks, or builds a CityAndProvinceObject, stores it with returnSelection and pops the
 * picker. The observers registered in onCreate touch cityAdapter, which exists only once
 * onViewStateRestored has run.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import com.google.android.material.snackbar.Snackbar
import app.location.adapter.ClearSearchAction
import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.location3.AllCitiesSelectionAction
import app.location3.CityListAction
import app.location3.CitySelectionAction
import app.location3.CitySuggestionAction
import app.location3.LocationAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.domain.entity.mapToRegionObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.toCityObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.AdapterItem
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.extension.getColorFromRes
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CityLocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CitySelectViewModel
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.ProvinceLocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.district.adapter.ChoiceMode
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragmentArgs
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import databinding.FragmentCitySelectBinding
import app.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import util.isValidCityId
import app.ui.widget.LoadingDialog

class CitySelectFragment : SearchableFragment(), ToolbarSearchablePolicy {

    /**
     * Taken from the activity, so a pick made on one instance of this screen is still there on the
     * instance pushed by SelectCity or on the district screen.
     */
    lateinit var multiSelectLocationViewModel: MultiSelectLocationViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` below assumes a live
     * view.
     */
    private var binding: FragmentCitySelectBinding? = null

    @Inject
    lateinit var factory: ViewModelProviderFactory

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Built in onViewStateRestored. It is shown when location detection starts and dismissed when
     * a detected location arrives or when availability turns false.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Rebuilt with each view in onViewStateRestored; it holds the rows and their tick state, which
     * are re-applied from the shared selection after each load.
     */
    lateinit var cityAdapter: LocationAdapter

    lateinit var viewModel: CitySelectViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel

    override fun getScreenName(): String? = "City Select"

    /**
     * Typed as the district screen's arguments; used only as the last fallback for `from` and the
     * province.
     */
    private val args: DistrictSelectFragmentArgs by navArgs()

    /**
     * Stays Single until onViewStateRestored derives it from `from`; on a finish action it decides
     * whether the returned cities come from the action or from the whole shared selection.
     */
    private var choiceMode: ChoiceMode = ChoiceMode.Single

    override fun getSearchDelay(): Int = 120

    override fun getLogoVisibility(): Int = View.GONE

    override fun getBackClickListener(): (View) -> Unit = getSearchableBackClickListener()

    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    override fun getTitleRes(): Int? = R.string.select_city_title

    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()

    // The title row is shown.
    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getLocationClickListener(): (View) -> Unit = getSearchableLocationClickListener()

    override fun getMenuVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getFilterVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.VISIBLE

    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableSearchQuery()

    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()

    override fun isSearchVisible(): Boolean = false

    override fun isBackVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so each pushed instance keeps its own city list and search
        // state.
        viewModel = ViewModelProvider(this, factory).get(CitySelectViewModel::class.java)
        // The activity holds this shared instance, as in the other pickers: leaving this picker must not clear it (and cancel the pick being saved).
        locationViewModel =
            ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)
        // Requires a parent fragment, because `parentFragment!!` throws without one.
        mainViewModel =
            ViewModelProvider(parentFragment!!, factory).get(MainViewModel::class.java)

        multiSelectLocationViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(MultiSelectLocationViewModel::class.java)

        viewModel.errorEvent.observeLiveData(this) { showMessage(it, Snackbar.LENGTH_SHORT) }
        observeLiveData(viewModel.selectionAction, this, ::observeActions)
        // Province rows and search suggestions both go to observeSuggestions, so whichever of them
        // emits last fills the list.
        observeLiveData(viewModel.provinces, this, ::observeSuggestions)
        observeLiveData(viewModel.suggestions, this, ::observeSuggestions)

        // The view model hands over only the picked province or city; the loaded cities come from
        // this screen's list.
        locationViewModel.provinceState.observeLiveData(this) {
            // The Boolean tells observeCities which cast of the third element is valid:
            // ProvinceObject when true, CityObject otherwise.
            observeCities(Triple(viewModel.getCityList(), it is ProvinceObject, it))
        }
        // Detection runs in a chain: a raw Location goes to detectLocation, the resolved result
        // arrives on gpsState, and observeLocationDetected returns it to the caller.
        observeLiveData(locationViewModel.detectedLocationState, this, ::observeLocation)
        observeLiveData(locationViewModel.gpsState, this, ::observeLocationDetected)
        observeLiveDataWrapped(locationViewModel.citiesLiveData, this, ::observeLocationAvailability)
        // A true value asks Android for coarse location; the answer comes back through
        // onRequestPermissionsResult.
        observeLiveData(locationViewModel.locationState, this, ::observeRequestLocationPermission)

        // Both view models need the source before any load runs, because getCities and detection
        // are started after this.
        viewModel.requestType = from
        locationViewModel.sourceType = from

        val province = getProvince()
        // True only for source 111 with a valid cityId; it is passed to this first load, and
        // onActivityCreated loads the same province again with false.
        val isFromMap = from == 111 && isValidCityId(cityId)
        province?.let {
            viewModel.selectedProvince.value = it
            viewModel.getCities(isFromMap)
        }

        // Typed search text from SearchableFragment goes to the view model, which answers on
        // suggestions.
        viewModel.observeSearchQueryLocal(allTextChanges as Observable<Any>)
    }

    /**
     * Handles every item that CitySelectViewModel emits on selectionAction.
     */
    private fun observeActions(action: AdapterItem) {
        when (action) {
            is LocationSelectionAction -> {
                when (action.type) {
                    // Opens a new instance of this screen for the chosen province; the search text
                    // is cleared even when no province is given.
                    LocationSelectionType.SelectCity -> {
                        action.province?.let { province ->
                            LocationObject(from, province).let { lcationObject ->
                                val directions = CitySelectFragmentSelfAction(lcationObject)
                                navigateIfCurrent(directions, R.id.citySelectFragment)
                            }
                        }
                        clearSearchText()
                    }
                    LocationSelectionType.SelectDistrict -> {
                        // The district screen gets only the first city of the action, or null when
                        // the action has none.
                        LocationObject(
                            from,
                            action.province,
                            action.cities.getOrNull(0)
                        ).let { lcationObject ->
                            val directions = CitySelectFragmentToDistrictSelectFragmentAction(lcationObject)
                            navigateIfCurrent(directions, R.id.citySelectFragment)
                            clearSearchText()
                        }
                    }
                    LocationSelectionType.FinishCity,
                    LocationSelectionType.FinishProvince,
                    LocationSelectionType.FinishDistrict -> {
                        // Single mode returns the action's cities without nulls; Multiple mode
                        // returns every city collected in the shared selection. Regions always
                        // come from the shared province entries, whatever the mode.
                        val cities = if (choiceMode == ChoiceMode.Single) action.cities.filterNotNull()
                        else multiSelectLocationViewModel.getCityObjects()

                        val provinceId = action.province?.id
                        val districtId = action.district?.id
                        val regionObjects =
                            multiSelectLocationViewModel.getAllLocationObjects()
                                .map(AllLocationsObject::mapToRegionObject)
                        val provinceTitle = action.province?.name

                        returnSelection(
                            CityAndProvinceObject(
                                cities = cities,
                                provinceId = provinceId,
                                districtId = districtId,
                                regions = regionObjects,
                                provinceName = provinceTitle
                            )
                        )

                        // Reads the getter once. With a valid city id only this screen is popped;
                        // otherwise everything up to and including the province picker is popped,
                        // which closes the whole picker flow.
                        val cityId = cityId
                        if (isValidCityId(cityId)) {
                            findNavController().popBackStack(R.id.citySelectFragment, true)
                        } else {
                            findNavController().popBackStack(R.id.provinceSelectFragment, true)
                        }
                    }
                    else -> {
                    }
                }
            }

            is ClearSearchAction -> {
                // This action starts location detection: it shows the loading dialog and asks the
                // location manager to make sure permission is granted, and the result comes back
                // through the locationViewModel observers.
                loadingDialog?.show()
                locationManager.ensurePermission(requireActivity())
            }

            is AllCitiesSelectionAction -> {
                // The province is added to or removed from the shared selection first, then the
                // same tick is mirrored onto all of its cities in the list.
                updateSelection(action.data)
                cityAdapter.selectCitiesOfProvince(action.data, action.selected)
            }

            is CitySelectionAction -> {
                // Same order for a single city: the shared selection first, then the row's tick.
                updateSelection(action.data)
                cityAdapter.updateCitySelection(action.data, action.selected)
            }

            // A city ticked or unticked in the typed search joins or leaves the shared selection
            // (updateSelection toggles, so only on a change) and the list, as a list tap would.
            is CitySuggestionAction -> action.data.toCityObject().let { city ->
                if (multiSelectLocationViewModel.isSelected(city) != action.selected) updateSelection(city)
                cityAdapter.updateCitySelection(city, action.selected)
            }

            is CityLocationSelectionAction -> {
                // A located city goes back through setProvince with the flag false, and a province
                // further down with true, so provinceState can tell the two apart.
                clearSearchText()
                action.cityObject?.let { cityObject ->
                    locationViewModel.setProvince(cityObject.provinceId, cityObject, false)
                }
            }

            is ProvinceLocationSelectionAction -> {
                clearSearchText()
                action.province?.let { provinceObject ->
                    locationViewModel.setProvince(provinceObject.id, provinceObject, true)
                }
            }
        }
    }

    private fun observeSuggestions(suggestions: List<DomainObject>?) {
        suggestions?.let {
            // A null list leaves the current rows unchanged; a result row of a picked city shows ticked.
            it.filterIsInstance<LocationSuggestionObject>().forEach { row -> row.isSelected = multiSelectLocationViewModel.isSelected(row.toCityObject()) }
            // The adapter gets a mutable copy; the ticks set just above on each suggestion row are
            // what it shows.
            cityAdapter.setItems(it.toMutableList())
        }
    }

    /**
     * Branches on the flag: province picks add the province with all loaded cities, city picks for
     * multi sources add the city, and sources 111 and 112 return the picked city at once.
     */
    private fun observeCities(state: Triple<List<DomainObject>, Boolean, DomainObject>) {
        val cities = state.first.filterIsInstance<CityObject>()
        val isProvince = state.second
        if (isProvince) {
            val province = state.third as ProvinceObject
            // The isSelected check keeps a repeated provinceState emission from sending a province
            // that is already held back to onProvinceSelected.
            if (!multiSelectLocationViewModel.isSelected(province))
                multiSelectLocationViewModel.onProvinceSelected(
                    AllLocationsObject(province.id, null, province.name, null),
                    cities
                )
        } else if (from != 111 && from != 112) {
            val city = state.third as CityObject
            // Province entries from the loaded list go along, so the view model can relate the
            // city to a whole-province pick.
            if (!multiSelectLocationViewModel.isSelected(city))
                multiSelectLocationViewModel.onCitySelected(
                    city,
                    cities,
                    viewModel.cities.value?.filterIsInstance<AllLocationsObject>() ?: emptyList()
                )
        } else {
            // Single-city sources return the picked city right away.
            val city = state.third as CityObject
            // Nothing is returned when no province can be found in the arguments, the back stack
            // or the navigation args.
            getProvince()?.let {
                val cityObject = CityAndProvinceObject(
                    cities = arrayListOf(city),
                    provinceId = city.provinceId,
                    regions = emptyList(),
                    provinceName = it.name
                )

                returnSelection(cityObject)
                findNavController().popBackStack(R.id.provinceSelectFragment, true)
            }
        }
    }

    /**
     * Null locations are ignored; a real fix is handed to the view model to resolve into a city
     * and province.
     */
    private fun observeLocation(location: Location?) {
        location?.let { locationViewModel.detectLocation(it) }
    }

    private fun observeLocationDetected(locationObject: com.lorvotro.domain.entity.LocationObject?) {
        locationObject?.let {
            loadingDialog?.dismiss()
            // For source 111 with a valid city id the detected place is not returned; the dialog
            // closes and the screen stays on its single city.
            if (from == 111 && isValidCityId(cityId)) {
                return
            }
            val cityAndProvinceObject = CityAndProvinceObject(
                cities = it.cities.filterNotNull(),
                provinceId = it.province?.id,
                districtId = it.district?.id,
                regions = it.regions ?: emptyList(),
                provinceName = it.province?.name
            )

            returnSelection(cityAndProvinceObject)

            if (isValidCityId(cityId)) {
                findNavController().popBackStack(R.id.citySelectFragment, true)
            } else {
                findNavController().popBackStack(R.id.provinceSelectFragment, true)
            }
        }
    }

    /**
     * Only a false value while the dialog is showing closes it; true values change nothing.
     */
    private fun observeLocationAvailability(available: Boolean) {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing && !available) {
            dialog.dismiss()
        }
    }

    private fun observeRequestLocationPermission(request: Boolean) {
        if (request) {
            // The same request code reaches locationManager through onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 2001)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCitySelectBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment drops its reference to the old view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val citySelectList = binding!!.citySelectList
        // The scroll listener gets the fragment's root view, which exists by now.
        citySelectList.addScrollListener(view)

        getProvince()?.let {
            viewModel.selectedProvince.value = it
            // Runs on every activity creation, so cities are reloaded for the current province
            // even after the load started in onCreate.
            viewModel.getCities(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The location manager sees the grant result first, with the request code raised in
        // observeRequestLocationPermission.
        locationManager.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Picks the back stack entry whose screen opened the picker; for example, source 105 sends the
     * result to shopListFragment, and an unknown source such as 102 sends it to filterFragment.
     */
    private fun returnSelection(item: CityAndProvinceObject) {
        // Source codes map to the screen that reads the result. Others (102) are the filter screen's.
        val targetId = when (from) {
            // 100 is the home's source (AdsFragment's "All cities"), whose destination is ads
            100 -> R.id.ads
            101 -> R.id.navBarFilterFragment
            // 104 is the results' source (their city button), whose destination is serpFragment
            104 -> R.id.serpFragment
            105 -> R.id.shopListFragment
            // 111 is the post result's packages tab (on viewsFragment), as the category pickers hand it back
            111 -> R.id.viewsFragment
            // 112 is the buy page's (My packages), as the category pickers hand it back
            112 -> R.id.buyLormeDorFragment
            else -> R.id.filterFragment
        }

        // Every source writes under the same key; only the entry chosen by `from` receives the
        // value.
        setBackStackValueAt(targetId, "locationObject", item)
    }


    override fun onStart() {
        super.onStart()
        // The main chrome is hidden for as long as this screen is started.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        // Sources 111 and 112 leave the main chrome hidden after this screen stops; every other
        // source shows it again.
        if (from != 111 && from != 112) {
            mainViewModel.setVisible(true)
        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The cancel callback stops location updates and disposes the detection work tagged
        // "location_detect_tag", so a cancelled search does not return a place later.
        loadingDialog =
            context?.createMessageDialog(getString(R.string.fetching_location_message), true) {
                locationManager.disable()
                locationViewModel.disposeByTag("location_detect_tag")
            }

        // The adapter hands its click stream to the view model, which turns clicks into
        // selectionAction items.
        cityAdapter = LocationAdapter(from) {
            viewModel.observeClicks(it.observeClicks() as Observable<Any>)
        }

        binding!!.citySelectList.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = cityAdapter
        }

        // For sources 111 and 112 locked to one city, part of the search card is hidden.
        if ((from == 111 || from == 112) && isValidCityId(cityId)) {
            (binding!!.searchCard.d_2 as ViewBinding).root.setGone()
        }

        binding!!.actionButton.setOnClickListener {
            // The confirm button sends the whole shared selection, cities plus province entries,
            // to the view model, which answers with a finish action handled in observeActions.
            viewModel.onLocationsLoaded(
                CityListAction(
                    multiSelectLocationViewModel.getCityObjects(),
                    multiSelectLocationViewModel.getAllLocationObjects()
                )
            )
        }

        // Sources 101, 111 and 112 pick a single city; every other source allows several, and only
        // then are the chip row and card shown.
        choiceMode = when (from) {
            101,
            111,
            112 -> ChoiceMode.Single

            else -> ChoiceMode.Multiple
        }

        binding!!.chipScrollView.visibility =
            if (choiceMode == ChoiceMode.Multiple) View.VISIBLE else View.GONE
        binding!!.cardContainer.visibility =
            if (choiceMode == ChoiceMode.Multiple) View.VISIBLE else View.GONE

        observeLiveData(viewModel.cities, viewLifecycleOwner) { cities ->
            val items = cities.let { allLocations ->
                if (isValidCityId(cityId))
                    allLocations.filter {
                        it is AllLocationsObject || (it is CityObject && it.id == cityId)
                    }
                else allLocations
            }.map { domainObject ->
                if (from == 111 || from == 112) {
                    (domainObject as? CityObject)?.apply {
                        // For sources 111 and 112 the capital mark and district filtering are
                        // switched off on the same CityObject instances that the view model's list
                        // holds.
                        isCapital = false
                        allowedToFilterByDistrict = false
                    }
                }
                domainObject
            }

            cityAdapter.setDomainItems(items)

            // After each reload the ticks are re-applied from the shared selection, so picks made
            // earlier or on another instance stay visible.
            val selected = multiSelectLocationViewModel.selectedObjects.value?.toMutableList() ?: emptyList()

            selected.filterIsInstance<CityObject>().forEach { cityObject: CityObject ->
                cityAdapter.updateCitySelection(cityObject, true)
            }
            selected.filterIsInstance<AllLocationsObject>().forEach { allCityObject: AllLocationsObject ->
                cityAdapter.selectCitiesOfProvince(allCityObject, true)
            }
        }

        // Chips follow the shared selection for as long as the view lives.
        observeLiveData(multiSelectLocationViewModel.selectedObjects, viewLifecycleOwner, ::observeSelectedLocation)
    }

    private fun observeSelectedLocation(selected: List<DomainObject>) {
        // Chips are rebuilt from scratch on every change instead of being diffed.
        binding!!.chipGroup.removeAllViews()
        manageChips(selected)
    }

    private fun manageChips(selected: List<DomainObject>) {
        // A city gets its own chip only when no province entry with its provinceId is selected;
        // for example, with province 3 selected, its city 31 shows no chip.
        selected.filterIsInstance<CityObject>().forEach { cityObject ->
            multiSelectLocationViewModel.getAllLocationObjects().filter { mCity ->
                mCity.id == cityObject.provinceId
            }.let { allLocations ->
                // Cities of a fully selected province get no chip of their own.
                if (allLocations.isEmpty()) {
                    addChip(cityObject.name, { onItemSelected(cityObject) }, cityObject.id.toInt())
                }
            }
        }
        // Each selected province shows one chip built from the province_x string and its title;
        // the chip id is the entity id as an Int.
        selected.filterIsInstance<AllLocationsObject>().forEach { allLocationsObject ->
            addChip(
                context?.getString(R.string.province_x, allLocationsObject.title).orEmpty(),
                { onItemSelected(allLocationsObject) },
                allLocationsObject.id.toInt()
            )
        }
    }

    /**
     * Shared by list taps, search taps and chip taps; it passes the current city list so the view
     * model can relate the item to its province.
     */
    private fun updateSelection(item: DomainObject) {
        when (item) {
            is AllLocationsObject -> multiSelectLocationViewModel.onProvinceSelected(
                item,
                viewModel.getCityList()
            )
            is CityObject -> multiSelectLocationViewModel.onCitySelected(
                item,
                viewModel.getCityList(),
                viewModel.cities.value?.filterIsInstance<AllLocationsObject>() ?: emptyList()
            )
        }
    }

    /**
     * A chip tap first unticks the item in the list, then passes the item to updateSelection, the
     * same call that a list tap makes for it.
     */
    private fun onItemSelected(item: DomainObject) {
        when (item) {
            is CityObject -> cityAdapter.updateCitySelection(
                item,
                false
            )
            is AllLocationsObject -> cityAdapter.selectCitiesOfProvince(item, false)
        }
        updateSelection(item)
    }

    private fun addChip(text: String, onClick: () -> Unit, id: Int) {
        // Built in code for each selected item and added to chipGroup; the chip id comes from the
        // caller.
        val chip = Chip(context)
        chip.id = id

        chip.setChipDrawable(
            ChipDrawable.createFromAttributes(
                chip.context,
                null,
                0,
                R.style.Theme_MyTheme_BottomButton
            )
        )
        chip.chipStartPadding = chip.resources.getDimension(R.dimen.padding_small_plus)
        chip.chipEndPadding = chip.resources.getDimension(R.dimen.padding_small_plus)

        chip.chipStartPadding = chip.resources.getDimension(R.dimen.padding_x_small)
        chip.text = text
        chip.setTextColor(chip.context.getColorFromRes(R.color.white))
        chip.typeface =
            Typeface.create(ResourcesCompat.getFont(chip.context, R.font.iran_yekan_mobile_bold), Typeface.NORMAL)
        // The close mark is the chip icon, and the built-in close icon is hidden, so a tap
        // anywhere on the chip runs onClick.
        chip.chipIcon = chip.context.getDrawableFromRes(R.drawable.ic_close_chip)
        chip.chipIconTint = ColorStateList.valueOf(chip.context.getColorFromRes(R.color.white))
        chip.chipIconSize = chip.resources.getDimension(R.dimen.padding_small_plus)
        chip.isChipIconVisible = true
        chip.isCloseIconVisible = false
        chip.setOnClickListener { onClick() }

        binding!!.chipGroup.addView(chip)
    }

    /**
     * Reads the code on each access. A 0 or missing "from" argument counts as absent, so the back
     * stack value and then the navigation args are tried next.
     */
    private val from: Int
        get() {
            if (arguments != null && requireArguments().getInt("from") != 0)
                return requireArguments().getInt("from")
            return getPreviousBackStackValue<Int>("from") ?: args.locationObject.from
        }

    private val cityId: Long?
        get() {
            // With any arguments bundle present this returns the argument, and Bundle.getLong
            // gives 0 when "cityId" is missing; the back stack is read only when there are no
            // arguments.
            if (arguments != null) return requireArguments().getLong("cityId")
            return getPreviousBackStackValue<Long>("cityId")
        }

    /**
     * Looks for the province in three places, in order: the "provinceId" argument, the back stack
     * value, then the navigation args.
     */
    private fun getProvince(): ProvinceObject? {
        return (arguments?.getSerializable("provinceId") as ProvinceObject?)
            ?: getPreviousBackStackValue<ProvinceObject>("provinceId")
            ?: args.locationObject.province
    }

}
