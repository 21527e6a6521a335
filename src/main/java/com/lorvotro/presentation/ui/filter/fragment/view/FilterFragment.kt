/*
 * A filter editor for search results. It takes the incoming filter from navigation arguments,
 * keeps it in FilterViewModel.serpFilter, and builds its views from the view model's LiveData
 * streams. User input flows through applyFilters, which reads the attribute views and switches,
 * rewrites serpFilter, and, unless silent, pushes it to countRequests; the count returns through
 * totalAdsCountLiveData. Child screens hand back results under back stack keys. The results button
 * posts serpFilter to filterLiveData for FinishObserver. FilterViewModel lives as long as this
 * fragment, while LocationSelectViewModel and MainViewModel belong to the activity and are shared
 * beyond it.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events2.ProviderProperty
import app.summary.formatSummary
import app.ui.toolbar.ToolbarBaseFragment
import app.binding.FragmentFilterBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.location.LocationObject
import com.lorvotro.domain.entity.serp.FiltersType
import com.lorvotro.domain.entity.support.CityAndProvinceAndDistrictObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import viewfactory.createAttributeView
import javax.inject.Inject

/**
 * The visibility values, title and close listener below override ToolbarActionablePolicy members,
 * next to the ToolbarBaseFragment behaviour this class inherits.
 */
class FilterFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    /**
     * Each of these returns a View visibility constant rather than a drawable id, and the toolbar
     * uses it to show or hide that icon; settingsIconVisibility shows the title.
     */
    override val closeIconVisibility: Int get() = View.VISIBLE
    override val actionIconVisibility: Int get() = View.VISIBLE
    override val settingsIconVisibility: Int get() = View.VISIBLE
    override val helpIconVisibility: Int get() = View.GONE
    override val moreIconVisibility: Int get() = View.GONE
    override val searchIconVisibility: Int get() = View.GONE
    override val menuRes: Int get() = View.GONE

    override val title: Int? get() = R.string.TITLE_FILTERS
    override fun getScreenName(): String? = screenName

    /**
     * getScreenName returns this value; the getter reads it at call time, so declaring it after
     * that override makes no difference.
     */
    private val screenName = "setFilter"

    /**
     * Resolved lazily from the fragment arguments the first time it is read, which happens in
     * onCreate.
     */
    private val navArgs by navArgs<FilterFragmentArgs>()

    /**
     * This must be injected before onCreate, since all three ViewModelProvider calls there use it;
     * reading a lateinit earlier throws.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    /**
     * Sends the analytics event and then navigates up without posting filterLiveData, so
     * FinishObserver is not reached; onPause still stores the selections silently.
     */
    override val closeClickListener: (View) -> Unit = {
        analytics.dispatch(ProviderProperty(17))
        findNavController().navigateUp()
    }

    @Inject
    lateinit var locationManager: LocationManager
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below therefore needs a
     * live view, or it throws.
     */
    var binding: FragmentFilterBinding? = null

    lateinit var viewModel: FilterViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so serpFilter and itemPosition outlive view recreation while
        // the fragment stays.
        viewModel = ViewModelProvider(this, factory).get(FilterViewModel::class.java)
        // Activity scope lets this instance and its detected location be shared with other screens
        // of the same activity.
        locationViewModel =
            ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)

        // A null argument leaves whatever serpFilter the view model already holds.
        navArgs.serpFilterObject?.apply {
            viewModel.serpFilter = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail, because binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the hiding done in onStart, so the main chrome is shown again once this
        // screen is gone.
        mainViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        // The binding is dropped before the super call; after that, any binding!! from a late
        // callback would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A silent apply stores the current selections in serpFilter without sending a request,
        // so leaving the screen keeps the user's choices.
        applyFilters(true)
        // The scroll offset is saved after the silent apply and read back by the posted scrollTo
        // and by the clear listeners.
        viewModel.itemPosition = binding!!.scrollView.scrollY
    }

    override fun onStart() {
        super.onStart()
        // Hides the activity's main chrome while this screen is started; onDestroy shows it again.
        mainViewModel.setVisible(false)
        // Asks for a fresh count on every start. The results button stays hidden behind the
        // progress bar until totalAdsCountLiveData delivers.
        applyFilters(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each detected position replaces the filter's coordinates.
        locationViewModel.detectedLocation.observeLiveData(viewLifecycleOwner, LocationDataObserver(this))

        with(viewModel) {
            categoryEvent.observe(viewLifecycleOwner, CategoryObserver(this@FilterFragment)::invoke)

            // The summary text is rebuilt from the brands, models, first names and search query of
            // each selection.
            brandsAndModelsSelection.observeLiveData(viewLifecycleOwner) {
                binding!!.brandFilter.setText(
                    formatSummary(
                        activityContext, it.brands, it.models,
                        it.firstBrandName, it.firstModelName, it.searchQuery
                    )
                )
            }

            formattedLocationData.observe(viewLifecycleOwner, LocationObserver(this@FilterFragment)::invoke)

            districtName.observe(viewLifecycleOwner, DistrictLocationObserver(this@FilterFragment)::invoke)

            locationCount.observe(viewLifecycleOwner, DistrictsLocationObserver(this@FilterFragment)::invoke)

            // Attributes sharing an index are grouped into one recycler; a lone attribute gets its
            // own view. Stored values are written into the attributes before the views are made.
            attributes.observeLiveData(viewLifecycleOwner) {
                // The old views are cleared first, so a repeated emission replaces the list
                // instead of stacking duplicates.
                binding!!.multiFilterList.removeAllViews()
                // groupBy keeps first-seen order. Indexes 3, 3, 5 give a two-item recycler
                // followed by one single view.
                it.orEmpty().groupBy { attribute -> attribute.index }.values.forEach { group ->
                    group.forEach { attribute -> attribute.value = attributeTitles[attribute.id] }
                    val filterView = if (group.size > 1)
                        ComponentRecyclerView(activityContext, group, null, true)
                    else createAttributeView(activityContext, group[0])
                    // A lone view reports through its listener, a recycler through its item taps.
                    when (filterView) {
                        is FilterComponent -> filterView.valueChangedListener = FilterComponentHandler(this@FilterFragment)
                        is ComponentRecyclerView -> this@FilterFragment.addDisposable(
                            filterView.getObservable().subscribe(AttributeItemHandler(this@FilterFragment)::invoke)
                        )
                    }
                    binding!!.multiFilterList.addView(filterView)
                }
                // The count sent on start ran before these views held their stored values.
                applyFilters(false)
            }

            // Brands are offered only when the category has models to choose from.
            brandsPairs.observe(viewLifecycleOwner) {
                // A null pair or an empty second value hides the brand filter.
                binding!!.brandFilter.setVisibleOrGone(!it?.second.isNullOrEmpty())
            }

            districtVisible.observeLiveData(viewLifecycleOwner, DistrictVisibilityObserver(this@FilterFragment))

            // The applied filter, its location stored first, goes back to the results.
            filterLiveData.observeLiveData(viewLifecycleOwner, FinishObserver(this@FilterFragment))

            withImageLiveData.observeLiveData(viewLifecycleOwner) { it?.let(WithImageObserver(this@FilterFragment)) }

            sortOptions.observeLiveData(viewLifecycleOwner) {
                binding!!.sortFilter.setAttributes(
                    TopFilterAttributeObject(
                        id = 0,
                        title = getString(R.string.filter_sort),
                        componentType = 5,
                        options = it.map { option -> AttributeOptionObject(option.id, option.title) }
                    )
                )
                // setItem runs after setAttributes so the stored sort id is matched against the
                // new options.
                binding!!.sortFilter.setItem(serpFilter.sortOptionId)
            }

            createdAtFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.createdAtFilter.setValue(it)
            }

            singleFilterView.observeLiveData(viewLifecycleOwner) {
                // A null view leaves the list empty, and getSelectedAttributeId then falls back to
                // 1.
                binding!!.singleFilterList.removeAllViews()
                it?.let { filterView -> binding!!.singleFilterList.addView(filterView) }
            }

            chatFilterValue.observeLiveData(viewLifecycleOwner) {
                // A null value leaves the switch as it is.
                it?.let { isAllowToChat ->
                    binding!!.chatFilterSwitch.isChecked = isAllowToChat
                }
            }

            chatFilterVisibility.observeLiveData(viewLifecycleOwner) {
                // Both null and false hide the chat filter.
                binding!!.chatFilterContainer.setVisibleOrGone(it == true)
            }

            createdAtFilterItems.observeLiveData(viewLifecycleOwner) {
                binding!!.createdAtFilter.setItems(it)
            }

            filtersType.observeLiveData(viewLifecycleOwner) {
                // Any type other than New shows the created-at filter.
                if (it == FiltersType.New) binding!!.createdAtFilter.setGone() else binding!!.createdAtFilter.setVisible()
            }

            // Sort options are offered only for the Classic filters type.
            serpTypeLiveData.observeLiveData(viewLifecycleOwner, FiltersTypeObserver(this@FilterFragment))

            totalAdsCountLiveData.observeLiveData(viewLifecycleOwner) {
                // This is the only place that brings the results button back and hides the
                // progress bar that applyFilters showed.
                binding!!.fragmentFilterButton.text = getString(R.string.filter_show_results, it.count)
                binding!!.fragmentFilterButton.setVisible()
                binding!!.fragmentFilterButtonProgress.setGone()
            }

            // Passes the current serpFilter to the view model after all observers above are
            // registered.
            setFilter(serpFilter)
        }

        // These keys carry results that child destinations leave on the current back stack entry.
        // Each is removed once taken, so a view made again does not apply it over a later change.
        observeCurrentBackStackValue<SelectedBrandsAndModelsObject>("selectedBrandsAndModels")
                ?.observe(viewLifecycleOwner) {
                    // The handler runs before the key is removed, so it sees the value first.
                    BrandsAndModelsSelectedHandler(this)(it)
                    removeCurrentBackStackValue("selectedBrandsAndModels")
                }

        // A null category is passed to setCategory as it is.
        observeCurrentBackStackValue<CategoryObject?>("categoryObject")
                ?.observe(viewLifecycleOwner) { categoryObject ->
                    viewModel.setCategory(categoryObject)
                    removeCurrentBackStackValue("categoryObject")
                }

        observeCurrentBackStackValue<CityAndProvinceObject?>("locationObject")
                ?.observe(viewLifecycleOwner) {
                    // A null location clears every location constraint, as the location clear
                    // listener does.
                    applyLocation(it)
                    removeCurrentBackStackValue("locationObject")
                }

        observeCurrentBackStackValue<CityAndProvinceAndDistrictObject?>("cityAndProvinceAndDistrictId")
                ?.observe(viewLifecycleOwner) {
                    // A null value skips the handler, but the key is still removed.
                    it?.let(CityAndProvinceAndDistrictHandler(this))
                    removeCurrentBackStackValue("cityAndProvinceAndDistrictId")
                }
    }

    /**
     * Listeners are attached here, which runs after onViewCreated each time a view is created, so
     * each new binding gets them.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding!!.apply {
            categoryFilter.setClickListener(CategoryLevel1ClickHandler(this@FilterFragment))

            categoryFilter.setOnClearListener {
                // The view model is reset first, then the saved scroll is restored, then the clear
                // handler runs.
                viewModel.rebootFilterFragment(0, false)
                scrollView.scrollTo(0, viewModel.itemPosition)
                ClearCategoryClickHandler(this@FilterFragment)(it)
            }

            locationFilter.setClickListener {
                navigateIfCurrent(ProvinceSelectDirections(), R.id.filterFragment)
            }

            districtFilter.setClickListener {
                // The district picker receives the current province, the selected city and the
                // serpFilter districts copied into a LongArray.
                navigateIfCurrent(
                    DistrictSelectDirections(
                        LocationObject(
                            102,
                            viewModel.provinceLiveData.value,
                            viewModel.selectedCity.value,
                            viewModel.serpFilter.districts.toLongArray(),
                            1002
                        )
                    ),
                    R.id.filterFragment
                )
            }

            // Clearing the location drops every location constraint.
            locationFilter.setOnClearListener {
                viewModel.rebootFilterFragment(0, true)
                scrollView.scrollTo(0, viewModel.itemPosition)
                applyLocation(null)
            }

            // Clearing the district keeps only the selected city and province.
            districtFilter.setOnClearListener {
                viewModel.clearDistrictFilter()
                // Unlike the created-at and sort changes, clearing the district asks for a new
                // count right away.
                applyFilters(false)
            }

            fragmentFilterButton.setOnClickListener {
                // The apply here is silent because the filter leaves through filterLiveData, not
                // countRequests; the sort id is logged as 0 when none is set.
                applyFilters(true)
                viewModel.logFilterApply(viewModel.serpFilter.sortOptionId ?: 0L)
                viewModel.filterLiveData.value = viewModel.serpFilter
            }

            createdAtFilter.setOnSelectListener {
                // The created-at value goes only to the view model; no count is requested here.
                viewModel.setCreatedAtFilterValue(it)
            }

            createdAtFilter.setOnClearListener {
                createdAtFilter.clear()
                viewModel.setCreatedAtFilterValue(null)
            }

            sortFilter.setOnSelectListener {
                // A null selection is stored as 0L, the same value the clear listener writes;
                // neither asks for a count.
                viewModel.serpFilter = viewModel.serpFilter.withSelectedSort(it ?: 0L)
            }

            sortFilter.setOnClearListener {
                sortFilter.clear()
                viewModel.serpFilter = viewModel.serpFilter.withSelectedSort(0L)
            }

            brandFilter.setClickListener {
                // A filter without a category passes 0L as the category id.
                navigateIfCurrent(
                    BrandsAndModelsSearchDirections(
                        viewModel.serpFilter.categoryId ?: 0L,
                        viewModel.buildSelectedBrandsAndModels(
                            viewModel.brandNames.value?.first,
                            viewModel.brandNames.value?.second
                        )
                    ),
                    R.id.filterFragment
                )
            }

            brandFilter.setOnClearListener(ClearBrandsAndModelsClickHandler(this@FilterFragment))

            withImageContainer.setOnClickListener {
                // performClick toggles the switch and fires its listener, so a tap on the row also
                // runs applyFilters.
                withImageSwitch.performClick()
            }

            withImageSwitch.setOnClickListener {
                // applyFilters reads isChecked, so the new switch state is already in place when
                // it runs.
                applyFilters(false)
            }

            chatFilterContainer.setOnClickListener {
                chatFilterSwitch.performClick()
            }

            chatFilterSwitch.setOnClickListener {
                applyFilters(false)
            }

            // The list comes back where it was when the screen was last left.
            scrollView.post { binding?.scrollView?.scrollTo(0, viewModel.itemPosition) }
        }

        // toolbarBinding comes from the base class and must exist by this point.
        toolbarBinding!!.backButton.setOnClickListener { activity?.onBackPressed() }
    }

    // Falls back to 1 when no single filter holds a selected value.
    private fun getSelectedAttributeId(): Long {
        // Every recycler child is checked and attributeId is overwritten, so the last match wins.
        // Children whose first non-empty ids are 7 and 9 give 9.
        var attributeId = 1L
        binding!!.singleFilterList.apply {
            for (i in 0 until childCount) {
                (getChildAt(i) as? ComponentRecyclerView)?.getValue()?.second?.let { list ->
                    list.mapNotNull { it?.second as? SerpFilterAttributeObject }
                        .firstOrNull { !it.value.isNullOrEmpty() }
                        ?.let { attributeId = it.id }
                }
            }
        }
        return attributeId
    }

    /**
     * Reads the current state of every view into serpFilter. A silent call does everything except
     * send the count request.
     */
    fun applyFilters(isSilent: Boolean) {
        // This value is used only outside the New filters type.
        val paid = getSelectedAttributeId()

        val result = ArrayList<SerpFilterAttributeObject>()

        binding!!.multiFilterList.apply {
            for (i in 0 until childCount) {
                // A ComponentRecyclerView child holds a list of pairs; any other child holds one
                // attribute. Children that are neither add nothing.
                when (val child = getChildAt(i)) {
                    is ComponentRecyclerView -> child.getValue().second.forEach { pair ->
                        (pair?.second as? SerpFilterAttributeObject)?.let { result.add(it) }
                    }
                    is FilterComponent -> (child.value?.second as? SerpFilterAttributeObject)?.let { serpFilterAttributeObject ->
                        result.add(serpFilterAttributeObject)
                    }
                }
            }
        }

        val withImage = binding!!.withImageSwitch.isChecked
        val checkedValue = binding!!.chatFilterSwitch.isChecked
        // The button is swapped for the progress bar even on a silent call, and only a count
        // result swaps them back.
        binding!!.fragmentFilterButton.setGone()
        binding!!.fragmentFilterButtonProgress.setVisible()
        // Writing the switch states here lets their observers and the next view recreation see the
        // same values.
        viewModel.withImageLiveData.value = withImage
        viewModel.chatFilterValue.value = checkedValue

        // The New type leaves paidCategoryId out, while the other branch sets it from the
        // single-filter list.
        viewModel.serpFilter = if (viewModel.filtersType.value == FiltersType.New) {
            viewModel.serpFilter.withAttributes(
                    attributes = result,
                    allowChat = checkedValue
            )

        } else {
            viewModel.serpFilter.withAttributes(
                    attributes = result,
                    paidCategoryId = paid,
                    allowChat = checkedValue
            )
        }

        // A second copy adds the same list as selectedAttributes, plus the current sort (0 if
        // unset) and the image switch.
        viewModel.serpFilter = viewModel.serpFilter.withAttributes(
                selectedAttributes = result,
                selectedSort = viewModel.serpFilter.sortOptionId ?: 0L,
                withImage = withImage
        )

        // Only a non-silent apply asks for a new result count.
        if (!isSilent)
            // The count request goes out only after both copies are written, so it carries the
            // finished filter.
            viewModel.countRequests.onNext(
                viewModel.serpFilter
            )
    }

    fun applyLocation(cityAndProvinceObject: CityAndProvinceObject?) {

        // A null object turns into empty city and region lists, so setLocation receives an empty
        // location rather than null.
        val cities = cityAndProvinceObject?.cities ?: arrayListOf<CityObject>()
        val regions = cityAndProvinceObject?.regions ?: arrayListOf<RegionObject>()

        viewModel.setLocation(
                cities = cities,
                regions = regions,
                districtId = cityAndProvinceObject?.provinceId
        )

        // Every location change, clearing included, is followed by a new count request.
        applyFilters(false)
    }
}
