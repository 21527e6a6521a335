/*
 * Shows the packages on sale for a category and location, and the user's remaining packages, and
 * sends the picked package to checkout. The starting category and location come from a
 * ViewGrowthObject in the arguments, and later picks arrive as values on the navigation back
 * stack. Each category or location change clears the current pick, updates the labels and asks
 * PackagesViewModel for new suggestions. The view model's LiveData streams drive the lists, the
 * info texts and whether the pay button is enabled. The fragment keeps categoryId, regionId and
 * cityId as the current filter, and any of them may be null.
 */
package com.lorvotro.presentation.ui.lormedor.packages.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.CityAndProvinceObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.lormedor.AggregatedPackagesObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.common.extension.FunctionObserver
import com.lorvotro.presentation.common.extension.getCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.observePreviousBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setOnSafeClickListener
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import com.lorvotro.presentation.ui.lormedor.packages.viewmodel.PackagesViewModel
import com.lorvotro.presentation.databinding.FragmentPackagesBinding
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import events.AnalyticsEvent
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import javax.inject.Inject
import app.lormedor.adapter.MyPackageItemsAdapter
import util.isNotNullOrEmpty
import app.prinevia.ui.PrineViaSelectAdapter
import validation.isValidId

class PackagesFragment : BaseFragment() {

    /**
     * Returned by getScreenName for the base fragment's screen naming.
     */
    private val screenName = "Packages"

    @Inject
    lateinit var factory: ViewModelFactory2

    @Inject
    lateinit var locationManager: LocationManager

    lateinit var viewModel: PackagesViewModel

    lateinit var locationViewModel: LocationSelectViewModel

    private var binding: FragmentPackagesBinding? = null

    private lateinit var suggestedPackagesAdapter: PrineViaSelectAdapter

    private lateinit var myActivePackagesAdapter: MyPackageItemsAdapter

    private var categoryObject: CategoryObject? = null

    private var cityAndProvinceObject: CityAndProvinceObject? = null

    private var categoryId: Long? = null

    private var regionId: Long? = null

    private var cityId: Long? = null

    /**
     * Set in onCreate from the current destination and passed to navigateToDeepLinkIfAt in pay().
     */
    internal var destinationId = R.id.viewsFragment

    internal var requestCode = 111

    /**
     * Reads the bundle again on every call. It returns null when there are no arguments or the key
     * is absent, and it throws ClassCastException if the key holds another type.
     */
    internal fun getViewGrowthObject() =
        arguments?.run {
            getSerializable("KEY_VIEW_GROWTH_OBJECT") as ViewGrowthObject?
        }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics?.dispatch(AnalyticsEvent(19))
        // Must run before the view model is created, because it reads the nav controller's current
        // destination when the fragment is created.
        val currentDestination = findNavController().currentDestination
        // Opened on the buy page (My packages), the destination and request code switch to that
        // flow. Otherwise the home values are kept.
        if (currentDestination?.id == R.id.buyLormeDorFragment)
        {
            destinationId = R.id.buyLormeDorFragment
            requestCode = 112
        } else {
            destinationId = R.id.viewsFragment
            requestCode = 111
        }
        // Scoped to this fragment, so its state survives view re-creation while this fragment
        // stays on the back stack.
        viewModel = ViewModelProvider(this, factory).get(PackagesViewModel::class.java)

        // Scoped to the activity, so every fragment in the same activity that asks this factory
        // for it gets the same instance.
        locationViewModel =
            ViewModelProvider(requireActivity(), factory).get(LocationSelectViewModel::class.java)

        // The lambda hands the object from each item's observeClicks() to the view model, and the
        // resulting picks come back through clickStream.
        suggestedPackagesAdapter = PrineViaSelectAdapter {
            viewModel.observeClicks(it.observeClicks())
        }

        myActivePackagesAdapter = MyPackageItemsAdapter(true)

        // Built only when both the first-level id and name are present. A missing second level
        // gives a child with id 0 and an empty title, under a parent that holds the first level.
        if (getViewGrowthObject()?.firstLevelCategoryId != null)
            if (getViewGrowthObject()?.firstLevelCategoryName != null)
                categoryObject = CategoryObject(
                    getViewGrowthObject()?.secondLevelCategoryId.orZero(),
                    getViewGrowthObject()?.secondLevelCategoryName.orEmpty(),
                    false
                ).apply {
                    parentCategory = CategoryObject(
                        getViewGrowthObject()?.firstLevelCategoryId.orZero(),
                        getViewGrowthObject()?.firstLevelCategoryName.orEmpty(),
                        false
                    )
                }
        // Built when either the city or the region id is present. A missing city still gives one
        // CityObject, with id 0 and an empty name.
        if (getViewGrowthObject()?.cityId != null || getViewGrowthObject()?.regionId != null) {
            cityAndProvinceObject = CityAndProvinceObject(
                cities = arrayListOf(
                    CityObject(
                        getViewGrowthObject()?.cityId.orZero(),
                        0L,
                        getViewGrowthObject()?.cityName.orEmpty()
                    )
                ),
                provinceId = getViewGrowthObject()?.regionId,
                regions = arrayListOf(),
                provinceName = getViewGrowthObject()?.regionName
            )
        }
        // Prefers the second-level id, so the narrower category filters the suggestions when both
        // are given.
        categoryId = if(getViewGrowthObject()?.secondLevelCategoryId != null) getViewGrowthObject()?.secondLevelCategoryId else getViewGrowthObject()?.firstLevelCategoryId
        regionId = getViewGrowthObject()?.regionId
        cityId = getViewGrowthObject()?.cityId
        // These observers use the fragment itself as the owner. They are registered once per
        // fragment instance, not once per view.
        observeLiveData(viewModel.requestState, this, ::requestStateObserver)
        viewModel.clickStream.observe(this, ::clickStreamObserver)
        observeLiveData(viewModel.aggregatedPackages, this, ::aggregatedObserver)
        observeLiveData(viewModel.suggestedPackages, this, ::suggestedObserver)
        observeLiveDataWrapped(viewModel.wrappedEvent, this, ::wrappedObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a nullable field so onDestroyView can release it. Every binding!!
        // access after this assumes the view exists.
        val view = inflater.inflate(R.layout.fragment_packages, container, false)

        val binding = FragmentPackagesBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pay stays disabled until a package is picked, and is then enabled by clickStreamObserver
        // or the loading and request-state observers.
        setPayButtonEnabled(false)
        binding!!.payButton.apply {
            text = getString(R.string.pay)
        }
        context?.let {
            val divider = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it, R.drawable.divider_item_decoration)
                ?.let { divider.setDrawable(it) }
            binding!!.packageRecyclerView.addItemDecoration(divider)
        }
        binding!!.packageRecyclerView.isNestedScrollingEnabled = false
        binding!!.packageRecyclerView.adapter = suggestedPackagesAdapter

        binding!!.activePackagesRecyclerView.isNestedScrollingEnabled = false
        binding!!.activePackagesRecyclerView.layoutManager =
            RtlGridLayoutManager(requireContext(), 1)
        binding!!.activePackagesRecyclerView.adapter = myActivePackagesAdapter

        // Category and location results are not returned here. They are read from the back-stack
        // keys observed below.
        binding!!.packagesCategoryTextView.setOnClickListener(
            NavigationClickListener(
                this,
                0
            )
        )
        binding!!.packagesLocationTextView.setOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )

        binding!!.payButton.setOnSafeClickListener {
            pay()
        }

        // When the current entry is packages_profile_fragment, the category is read from the
        // previous entry. Otherwise it is read from this entry.
        val categoryLiveData =
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.packages_profile_fragment)
                observePreviousBackStackValue<CategoryObject>("categoryObject")
            else
                observeCurrentBackStackValue<CategoryObject>("categoryObject")
        categoryLiveData?.observe(
            viewLifecycleOwner,
            FunctionObserver(::categoryResultObserver, 0)
        )
        val locationLiveData =
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.packages_profile_fragment)
                observePreviousBackStackValue<CityAndProvinceObject>("locationObject")
            else
                observeCurrentBackStackValue<CityAndProvinceObject>("locationObject")
        locationLiveData?.observe(
            viewLifecycleOwner,
            FunctionObserver(::locationResultObserver, 0)
        )

        // Clears any earlier pick before the first load, so pay cannot act on a package chosen
        // under another filter.
        resetPackagesState()

        // Uses the child category id when isValidId accepts it, else the parent id. For example, a
        // child id of 0 built from a missing second level makes the request use the first-level
        // id.
        loadAggregatedPackages(
            if (categoryObject?.id.isValidId()) categoryObject?.id else categoryObject?.parentCategory?.id,
            cityAndProvinceObject?.provinceId,
            cityAndProvinceObject?.cities?.getOrNull(0)?.id
        )
        // Suggestions are fetched right away only when the arguments carry a second-level category
        // and a region. Given these two checks, categoryId and regionId are already non-null
        // inside, so categoryId!! below cannot throw.
        if (getViewGrowthObject()?.secondLevelCategoryId != null)
        {
            if (getViewGrowthObject()?.regionId != null)
            {
                if (categoryId != null)
                {
                    if (regionId != null || cityId != null)
                    {
                       if (getViewGrowthObject()?.secondLevelCategoryName.isNotNullOrEmpty())
                       {
                           if (getViewGrowthObject()?.firstLevelCategoryName.isNotNullOrEmpty())
                           {
                               // The length check leaves out the ", " separator. "Books" +
                               // "Novels" is 11 characters, so "Books, Novels" is shown; a pair of
                               // 28 or more characters shows only the second-level name.
                               if ((getViewGrowthObject()?.firstLevelCategoryName + getViewGrowthObject()?.secondLevelCategoryName).length < 28)
                               {
                                   showCategoryTitle("${getViewGrowthObject()?.firstLevelCategoryName}, ${getViewGrowthObject()?.secondLevelCategoryName}")
                               } else showCategoryTitle("${getViewGrowthObject()?.secondLevelCategoryName.orEmpty()}")
                           }

                       }
                        // The location label is set here only when both the city and region names
                        // are non-empty, with the same 28-character rule as the category title.
                        if (getViewGrowthObject()?.cityName.isNotNullOrEmpty())
                        {
                            if (getViewGrowthObject()?.regionName.isNotNullOrEmpty())
                            {
                                if ((getViewGrowthObject()?.regionName + getViewGrowthObject()?.cityName).length < 28)
                                {
                                    showLocationText("${getViewGrowthObject()?.regionName}, ${getViewGrowthObject()?.cityName}")
                                } else showLocationText("${getViewGrowthObject()?.cityName.orEmpty()}")
                            }

                        }
                        viewModel.getSuggestedPackages(getViewGrowthObject(), categoryId!!, regionId, cityId)

                    }
                }

            }
        }
        // Bound to the view lifecycle, unlike the onCreate observers, so it is registered again
        // each time the view is created.
        observeLiveData(viewModel.isLoading, viewLifecycleOwner, ::isLoadingObserver)

        // restore the screen from the view model when no result came back from another screen
        val categoryResult = getCurrentBackStackValue<CategoryObject>("categoryObject")
        val locationResult = getCurrentBackStackValue<CityAndProvinceObject>("locationObject")
        // With no pending result, the screen is redrawn from the view model's cached values.
        // setCategory and setLocation each clear the restored suggestion list and request it again
        // when categoryId is non-null, and prineVia is then cleared so no earlier pick carries
        // over.
        if (categoryResult == null && locationResult == null) {
            viewModel.suggestedPackages.value?.let {
                showSuggestedPackages(it)
            }

            categoryObject?.let {
                setCategory(it)
            }
            cityAndProvinceObject?.let {
                setLocation(it)
            }

            viewModel.aggregatedPackages.value?.let {
                showActivePackages(it)
            }
            resetViewModelState()


        }
        // A login result enables pay only if a package is already picked.
        observeCurrentBackStackValue<Boolean>("KEY_REQUEST_CODE_LOGIN")?.observe(
            viewLifecycleOwner,
            FunctionObserver(::loginResultObserver, 0)
        )
    }

    /**
     * The request state turns pay on or off without checking whether a package is picked.
     */
    private fun requestStateObserver(isEnabled: Boolean) {
        setPayButtonEnabled(isEnabled)
    }

    /**
     * A picked package is marked in the list and enables pay; a cleared pick disables it.
     */
    private fun clickStreamObserver(prineVia: PrineViaObject?) {
        suggestedPackagesAdapter.selectPackage(prineVia)
        setPayButtonEnabled(prineVia != null)
    }

    /**
     * viewModel.aggregatedPackages carries the user's remaining packages, shown in the
     * active-packages section.
     */
    private fun aggregatedObserver(aggregatedPackagesObject: AggregatedPackagesObject?) {
        showActivePackages(aggregatedPackagesObject)
    }

    /**
     * viewModel.suggestedPackages carries the packages on sale shown in the main list.
     */
    private fun suggestedObserver(suggestedPackages: List<PrineViaObject>) {
        showSuggestedPackages(suggestedPackages)
    }

    /**
     * The message is dropped when the fragment has no context.
     */
    private fun wrappedObserver(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The picked package goes to checkout through the back stack, as the paid features do.
     */
    private fun pay() {
        // Nothing happens without a pick. The payment type and package are stored on the current
        // back-stack entry before the deep link, where the checkout screen can read them.
        val prineVia = viewModel.prineVia ?: return
        setCurrentBackStackValue("PAYMENT_TYPE", "lormeDor")
        setCurrentBackStackValue("PACKAGE_SELECTED_OBJECT", prineVia)
        navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/PaymentCheckoutFragment")
    }

    private fun isLoadingObserver(isLoading: Boolean) {
        // Pay is enabled only when loading has finished and a package is picked. Both conditions
        // are checked again each time loading changes.
        setPayButtonEnabled(!isLoading && viewModel.prineVia != null)
    }

    /**
     * The selection is reset before the new category is applied, because the old pick may not
     * exist under the new filter.
     */
    private fun categoryResultObserver(category: CategoryObject) {
        categoryObject = category
        resetPackagesState()
        setCategory(category)
    }

    /**
     * The same reset applies to a new location before the filter fields and label are updated.
     */
    private fun locationResultObserver(location: CityAndProvinceObject) {
        cityAndProvinceObject = location
        resetPackagesState()
        setLocation(location)
    }

    private fun loginResultObserver(isLoggedIn: Boolean) {
        if (isLoggedIn)
            setPayButtonEnabled(viewModel.prineVia != null)
    }

    private fun loadAggregatedPackages(categoryId: Long?, provinceId: Long?, cityId: Long?) {
        // The three filter ids are passed as given, and any of them may be null.
        viewModel.getAggregatedPackages(PackagesRequestObject(true, categoryId, provinceId, cityId))
    }

    private fun resetViewModelState() {
        viewModel.prineVia = null
    }

    private fun clearSuggestedPackages() {
        suggestedPackagesAdapter.clearItems()
        suggestedPackagesAdapter.notifyDataSetChanged()
        // The empty view is hidden so it does not show while the new suggestions load.
        // showSuggestedPackages decides its visibility again.
        binding!!.emptyView.setGone()
    }

    private fun setPayButtonEnabled(isEnabled: Boolean) {
        binding!!.payButton.isEnabled = isEnabled
    }

    /**
     * The expiry info shows only when minExpireDays is set, and the value is formatted into
     * package_min_expire_days.
     */
    private fun showActivePackages(aggregatedPackagesObject: AggregatedPackagesObject?) {
        if (aggregatedPackagesObject?.minExpireDays != null) {
            binding!!.infoTitleView.visibility = View.VISIBLE
            binding!!.infoSubtitleView.visibility = View.VISIBLE

            binding!!.infoSubtitleView.text = context?.getString(
                R.string.package_min_expire_days,
                aggregatedPackagesObject.minExpireDays
            )
        } else {
            binding!!.infoTitleView.visibility = View.GONE
            binding!!.infoSubtitleView.visibility = View.GONE
        }
        // The container is hidden only when remainingCounts is present and empty. orFalse turns a
        // null list or null object into false, so that case takes the visible branch.
        if (aggregatedPackagesObject?.remainingCounts?.isEmpty().orFalse()) {
            binding!!.activePackagesContainer.visibility = View.GONE
            return
        } else {
            binding!!.activePackagesContainer.visibility = View.VISIBLE

            binding!!.activePackagesAction.setOnClickListener(
                NavigationClickListener(
                    this,
                    2
                )
            )

            binding!!.activePackagesTotalText.text =
                context?.getString(R.string.active_packages)
                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }

        // The adapter receives its own mutable copy of the remaining counts.
        myActivePackagesAdapter.setDomainItems(aggregatedPackagesObject?.remainingCounts!!.toMutableList())
    }

    /**
     * Clears the pick in the view model and in the adapter together, so both agree that nothing is
     * selected.
     */
    private fun resetPackagesState() {
        setPayButtonEnabled(false)
        viewModel.prineVia = null
        suggestedPackagesAdapter.selectPackage(null)
    }

    private fun setCategory(category: CategoryObject) {
        // The filter uses the child id when isValidId accepts it, else the parent id.
        categoryId =
            if (category.id.isValidId()) category.id else category.parentCategory?.id
        // When the child has the parent's id, the parent title is used. An empty child title also
        // falls back to the parent. Parent "Home" with child "Kitchen" is 11 characters, so "Home,
        // Kitchen" is shown; 28 or more shows "Kitchen" alone.
        val title = when {
            category.parentCategory != null && category.id == category.parentCategory?.id && category.parentCategory?.title.isNotNullOrEmpty() -> {
                category.parentCategory?.title
            }
            category.parentCategory?.title.isNotNullOrEmpty() && category.title.isNullOrEmpty() ->
                category.parentCategory?.title
            category.parentCategory?.title.isNotNullOrEmpty() -> {
                if ((category.parentCategory?.title + category.title).length < 28) {
                    "${category.parentCategory?.title}, ${category.title}"
                }
                else category.title
            }
            else -> category.title
        }
        if (title != null)
            showCategoryTitle(title)

        clearSuggestedPackages()

        // Suggestions use the current regionId and cityId. Category and location changes each
        // request again with whatever the other filter holds.
        categoryId?.let { id ->
            viewModel.getSuggestedPackages(getViewGrowthObject(), id, regionId, cityId)
        }
    }

    private fun showCategoryTitle(title: String) {
        binding!!.packagesCategoryTitleTextView.setVisible()
        binding!!.packagesCategoryTextView.setVisible()
        binding!!.packagesCategoryTextView.text = title
    }

    private fun setLocation(location: CityAndProvinceObject?) {
        // A null location sets both ids to null. No label is shown, but the list is still cleared.
        this@PackagesFragment.regionId = location?.provinceId
        this@PackagesFragment.cityId = location?.cities?.getOrNull(0)?.id
        val title = when {
            // Without a province name, only the first city name is shown.
            location != null && location.provinceName == null -> location.cities?.getOrNull(0)?.name
            // Province "Tehran" and city "Karaj" are 11 characters, so "Tehran, Karaj" is shown. A
            // missing city name, or a pair of 28 or more characters, falls back to the province
            // name.
            location?.cities?.getOrNull(0)?.name != null && (location.provinceName + location.cities[0].name).length < 28 ->
                "${location.provinceName}, ${location.cities[0].name}"
            else -> location?.provinceName
        }
        if (title != null)
            showLocationText(title)
        clearSuggestedPackages()

        // No request is made until a category id is known, so picking a location first only
        // updates the label.
        categoryId?.let { id ->
            viewModel.getSuggestedPackages(getViewGrowthObject(), id, regionId, cityId)
        }
    }

    private fun showLocationText(title: String) {
        binding!!.packagesLocationTextTitleTextView.setVisible()
        binding!!.packagesLocationTextView.setVisible()
        binding!!.packagesLocationTextView.text = title
    }

    private fun showSuggestedPackages(suggestedPackagesObject: List<PrineViaObject>) {
        // The empty view shows only when the list is empty and both a category and a location are
        // known, from picks or from the arguments.
        binding!!.emptyView.setVisibleOrGone(
            suggestedPackagesObject.isEmpty() && ((categoryObject != null || getViewGrowthObject()?.firstLevelCategoryId != null) &&
                    (cityAndProvinceObject != null || getViewGrowthObject()?.regionId != null))
        )

        // An empty list hides both the list and the info block and returns before the info text is
        // built.
        if (suggestedPackagesObject.isNotEmpty()) {
            binding!!.packageRecyclerView.visibility = View.VISIBLE
            suggestedPackagesAdapter.setDomainItems(suggestedPackagesObject.toMutableList())
        } else {
            binding!!.infoLayout.visibility = View.GONE
            binding!!.packageRecyclerView.visibility = View.GONE
            return
        }

        // The info sentence is built only when both a category and a location were picked or came
        // from the arguments.
        if (categoryObject != null && cityAndProvinceObject != null) {
            binding!!.infoValueView.visibility = View.VISIBLE
            var details = getString(R.string.info_packages_for)
            var categoryDetail = categoryObject?.title
            var locationName = getString(R.string.province)
            var detailName = cityAndProvinceObject?.provinceName

            // When the filter uses the parent id, the sentence names the parent category and uses
            // the it_for wording.
            if (categoryId == categoryObject?.parentCategory?.id && categoryObject?.parentCategory?.title != null) {
                details = getString(R.string.it_for)
                categoryDetail = categoryObject?.parentCategory?.title
            }

            // A non-empty first city name switches the sentence from the province to the city.
            if (cityAndProvinceObject?.cities?.getOrNull(
                    0
                )?.name.isNotNullOrEmpty()
            ) {
                locationName = getString(R.string.city)
                detailName = cityAndProvinceObject?.cities?.getOrNull(0)?.name
            }
            binding!!.infoValueView.text =
                context?.getString(
                    R.string.packages_view_growth_state_info, details, categoryDetail, locationName,
                    detailName
                )?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }
        // The info layout is shown for any non-empty list, even when the sentence above was not
        // set.
        binding!!.infoLayout.visibility = View.VISIBLE
    }

}
