package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.ToolbarBaseFragment
import app.binding.FragmentFilterBinding
import events.BackClicked
import util.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.lorvotro.domain.entity.CategoryObject
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.RegionObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.FiltersType
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModel
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject

class FilterFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    /**
     * Each of these returns a View visibility constant rather than a drawable id, and the toolbar
     * uses it to show or hide that icon.
     */
    override fun getCloseIconRes(): Int = View.VISIBLE
    override fun getBackIconRes(): Int = View.VISIBLE
    override fun getClearIconRes(): Int = View.VISIBLE
    override fun getHelpIconRes(): Int = View.GONE
    override fun getMoreIconRes(): Int = View.GONE
    override fun getSearchIconRes(): Int = View.GONE
    override fun getSettingsIconRes(): Int = View.GONE

    override fun getTitle(): Int? = R.string.TITLE_FILTERS
    override fun getScreenName(): String? = screenName

    override fun getCloseClickListener(): (View) -> Unit = closeClickListener

    private val screenName = "setFilter"

    private val navArgs by navArgs<FilterFragmentArgs>()

    @Inject
    lateinit var factory: ViewModelFactory2

    /**
     * Closing reports a back event to analytics before leaving, so the close icon and back
     * navigation are tracked the same way.
     */
    private val closeClickListener: (View) -> Unit = {
        analytics?.dispatch(BackClicked(18))
        findNavController().navigateUp()
    }

    @Inject
    lateinit var locationManager: LocationManager
    var binding: FragmentFilterBinding? = null

    lateinit var viewModel: FilterViewModel
    lateinit var locationViewModel: LocationSelectViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter view model is scoped to this fragment, while the location and main view
        // models are scoped to the activity, so their state outlives this screen.
        viewModel = ViewModelProvider(this, factory).get(FilterViewModel::class.java)
        locationViewModel =
            ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)

        // The view model's filter object is replaced only when the navigation argument carries
        // one.
        navArgs.serpFilterObject?.apply {
            viewModel.serpFilterObject = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the hiding done in onStart, so the main progress bar is shown again once
        // this screen is gone.
        mainViewModel.setIsProgressBarVisible(true)
    }

    override fun onDestroyView() {
        // The binding is cleared before super so no observer or listener keeps the destroyed
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A silent apply stores the current selections in serpFilterObject without sending a
        // request, so leaving the screen keeps the user's choices.
        applyFilters(true)
        // This runs before onDestroyView, so the binding is still set here.
        viewModel.itemPosition = binding!!.scrollView.scrollY
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.setIsProgressBarVisible(false)
        // A non-silent apply sends a request, which refreshes the result count each time the
        // screen becomes visible.
        applyFilters(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationViewModel.detectedLocation.observeLiveData(viewLifecycleOwner) { applyLocation(it) }

        with(viewModel) {
            categoryFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.categoryFilter.setValue(it)
            }

            brandFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.brandFilter.setValue(it)
            }

            locationFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.locationFilter.setValue(it)
            }

            districtFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.districtFilter.setValue(it)
            }

            createdAtFilterValue.observeLiveData(viewLifecycleOwner) {
                binding!!.createdAtFilter.setValue(it)
            }

            singleFilterView.observeLiveData(viewLifecycleOwner) {
                binding!!.singleFilterList.removeAllViews()
                it?.let { filterView -> binding!!.singleFilterList.addView(filterView) }
            }

            multiFilterViews.observeLiveData(viewLifecycleOwner) {
                binding!!.multiFilterList.removeAllViews()
                it.orEmpty().forEach { filterView -> binding!!.multiFilterList.addView(filterView) }
            }

            brandFilterVisibility.observeLiveData(viewLifecycleOwner) {
                if (it == true) setVisible(binding!!.brandFilter) else setGone(binding!!.brandFilter)
            }

            districtFilterVisibility.observeLiveData(viewLifecycleOwner) {
                if (it == true) setVisible(binding!!.districtFilter) else setGone(binding!!.districtFilter)
            }

            chatFilterValue.observeLiveData(viewLifecycleOwner) {
                it?.let { isAllowToChat ->
                    binding!!.chatFilterSwitch.isChecked = isAllowToChat
                }
            }

            chatFilterVisibility.observeLiveData(viewLifecycleOwner) {
                if (it == true) setVisible(binding!!.chatFilterContainer) else setGone(binding!!.chatFilterContainer)
            }

            createdAtFilterItems.observeLiveData(viewLifecycleOwner) {
                binding!!.createdAtFilter.setItems(it)
            }

            filtersType.observeLiveData(viewLifecycleOwner) {
                if (it == FiltersType.New) setGone(binding!!.createdAtFilter) else setVisible(binding!!.createdAtFilter)
            }

            // A new count restores the button that applyFilters swapped for a progress indicator.
            resultCount.observeLiveData(viewLifecycleOwner) {
                binding!!.fragmentFilterButton.text = it
                setVisible(binding!!.fragmentFilterButton)
                setGone(binding!!.fragmentFilterButtonProgress)
            }

            // This loads filters for the object taken from the navigation arguments in onCreate,
            // or the view model's own object if none was passed.
            getFilters(serpFilterObject)
        }

        // These keys carry results that child destinations leave on the current back stack entry.
        observeCurrentBackStackValue<List<SerpFilterAttributeObject>>("selectedBrandsAndModels")
                ?.observe(viewLifecycleOwner) {
                    viewModel.setBrands(it)
                }

        observeCurrentBackStackValue<CategoryObject?>("categoryObject")
                ?.observe(viewLifecycleOwner) { categoryObject ->
                    viewModel.setCategory(categoryObject)
                }

        observeCurrentBackStackValue<LocationObject?>("locationObject")
                ?.observe(viewLifecycleOwner) { locationObject ->
                    viewModel.setLocation(locationObject)
                }

        observeCurrentBackStackValue<CityAndProvinceObject?>("cityAndProvinceAndDistrictId")
                ?.observe(viewLifecycleOwner) { applyLocation(it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Listeners are attached here, after view state is restored, so restoring the views does
        // not fire them.
        binding!!.apply {
            categoryFilter.setClickListener {
                findNavController().navigate(R.id.filterToCategoryValues)
            }

            categoryFilter.setOnClearListener {
                viewModel.rebootFilterFragment(0, false)
            }

            locationFilter.setClickListener {
                findNavController().navigate(R.id.filterToLocationFilter)
            }

            districtFilter.setClickListener {
                findNavController().navigate(R.id.filterToDistrictFilter)
            }

            locationFilter.setOnClearListener {
                viewModel.rebootFilterFragment(0, true)
            }

            districtFilter.setOnClearListener {
                viewModel.clearDistrictFilter()
            }

            fragmentFilterButton.setOnClickListener {
                findNavController().navigateUp()
            }

            createdAtFilter.setOnSelectListener {
                viewModel.setCreatedAtFilterValue(it)
            }

            createdAtFilter.setOnClearListener {
                viewModel.setCreatedAtFilterValue(null)
            }

            brandFilter.setClickListener {
                findNavController().navigate(R.id.filterToBrandFilter)
            }

            brandFilter.setOnClearListener {
                viewModel.setBrands(emptyList())
            }

            chatFilterContainer.setOnClickListener {
                // Tapping anywhere on the row toggles the switch, and the switch's own click
                // listener then applies the filters.
                chatFilterSwitch.performClick()
            }

            chatFilterSwitch.setOnClickListener {
                applyFilters(false)
            }
        }

        toolbarBinding!!.backButton.setOnClickListener { activity?.onBackPressed() }
    }

    // Falls back to 1 when no single filter holds a selected value.
    private fun getSelectedAttributeId(): Long {
        var attributeId = 1L
        binding!!.singleFilterList.apply {
            // A later child overwrites an earlier one, so the last single filter with a non-empty
            // value decides the id.
            for (i in 0 until childCount) {
                ((getChildAt(i) as? FilterComponent)?.value?.second as? List<*>)?.let { list ->
                    list.filterIsInstance<Pair<*, *>>()
                        .map { it.second as SerpFilterAttributeObject }
                        .firstOrNull { it.value.isNotNullOrEmpty() }
                        ?.let { attributeId = it.id }
                }
            }
        }
        return attributeId
    }

    private fun applyFilters(isSilent: Boolean) {
        val paid = getSelectedAttributeId()

        val result = ArrayList<SerpFilterAttributeObject>()

        binding!!.multiFilterList.apply {
            for (i in 0 until childCount) {
                // A ComponentRecyclerView child holds a list of pairs; any other child holds one
                // attribute. Children that are not a FilterComponent add nothing.
                if (getChildAt(i) is ComponentRecyclerView) {
                    ((getChildAt(i) as? FilterComponent)?.value?.second as? List<*>)?.let { list ->
                        result.addAll(list.filterIsInstance<Pair<*, *>>().map { it.second as SerpFilterAttributeObject })
                    }
                } else {
                    ((getChildAt(i) as? FilterComponent)?.value?.second as? SerpFilterAttributeObject)?.let { serpFilterAttributeObject ->
                        result.add(serpFilterAttributeObject)
                    }
                }
            }
        }

        val checkedValue = binding!!.chatFilterSwitch.isChecked
        // The button is hidden and the progress indicator shown even on a silent apply.
        setGone(binding!!.fragmentFilterButton)
        setVisible(binding!!.fragmentFilterButtonProgress)
        viewModel.chatFilterValue.value = checkedValue

        // For the New filter type the paid category id is not passed, matching the created-at
        // filter being hidden for that type.
        viewModel.serpFilterObject = if (viewModel.filtersType.value == FiltersType.New) {
            viewModel.serpFilterObject.withAttributes(
                    attributes = result,
                    allowChat = checkedValue
            )

        } else {
            viewModel.serpFilterObject.withAttributes(
                    attributes = result,
                    paidCategoryId = paid,
                    allowChat = checkedValue
            )
        }

        // Only a non-silent apply pushes the object to filterRequest.
        if (!isSilent)
            viewModel.filterRequest.onNext(
                viewModel.serpFilterObject
            )
    }

    private fun applyLocation(cityAndProvinceObject: CityAndProvinceObject?) {

        // A null location falls back to empty cities and regions and a null province id, which
        // clears the location selection.
        val cities = cityAndProvinceObject?.cities ?: arrayListOf<CityObject>()
        val regions = cityAndProvinceObject?.regions ?: arrayListOf<RegionObject>()

        viewModel.setCityAndProvinceAndDistrictId(
                cities = cities,
                regions = regions,
                provinceId = cityAndProvinceObject?.provinceId
        )

        // Each location change sends a new filter request.
        applyFilters(false)
    }
}
