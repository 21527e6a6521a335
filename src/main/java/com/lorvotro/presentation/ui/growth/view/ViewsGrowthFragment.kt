/*
 * Hosts a two-page tab pager for raising a listing's views, and serves as the navigator that
 * promotion screens inside the pager call for listing, checkout and payment navigation. Arguments
 * are read in onViewStateRestored into viewGrowthObject and zaldeFenSource, which start the view
 * model's fetches. The fetched result is merged into viewGrowthObject by observeZaldeFenObject,
 * which only then builds the pager adapter and picks a tab. The activity-scoped MainViewModel
 * carries a visibility toggle, a login flag that jumps to the first tab, and deep links the local
 * handler cannot resolve. onViewStateRestored runs after onViewCreated, so every observer is
 * registered before the fetches begin.
 */
package com.lorvotro.presentation.ui.growth.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.SplitHolder
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import pager.TabPagerAdapter
import app.binding.TabPagerBinding
import analytics.event.IndexedEventProvider
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.MandatoryItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.SelectedZaldeFenObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.deeplink.DeepLinkNavigation
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.growth.viewmodel.ViewsGrowthViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.promotion.api.BradaVelCheckoutSelection
import com.lorvotro.promotion.api.BradaVelNavigator
import com.lorvotro.promotion.api.BradaVelResult
import javax.inject.Inject

/**
 * Implements BradaVelNavigator so pager content can ask this fragment to navigate; most navigation
 * helpers it calls are given R.id.viewsFragment as the destination to check against.
 */
class ViewsGrowthFragment : BaseFragment(), BradaVelNavigator {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: ViewsGrowthViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * Set once the modal from the arguments has been opened, so a later onViewStateRestored on the
     * same instance, such as returning from the back stack, does not open it again.
     */
    private var modalShown = false
    /**
     * Set when fetched payment details arrive; after that, onViewStateRestored takes its else
     * branch and stops requesting payment details for orderId.
     */
    private var detailModalShown = false
    /**
     * Filled from arguments in onViewStateRestored and then mutated in place with listing info;
     * while it is null, observeZaldeFenObject builds no adapter.
     */
    private var viewGrowthObject: ViewGrowthObject? = null
    private var zaldeFenSource: String? = null

    override fun getScreenName(): String = "ViewsGrowth"

    private var _binding: TabPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    private val navArgs: ViewsGrowthFragmentArgs by navArgs()

    /**
     * Enabled from construction, so the system back press always goes to handleBackNavigation
     * while the callback is registered.
     */
    private val backPresser = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(ViewsGrowthViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        val backPressedCallback = backPresser
        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tap_pager, container, false)
            .also {
                // The binding is assembled by hand from view ids; the inflated root must be a
                // CoordinatorLayout, or the cast throws a ClassCastException.
                _binding = TabPagerBinding(
                    it as CoordinatorLayout,
                    it.findViewById(R.id.viewsGrowthPager),
                    it.findViewById(R.id.viewsGrowthTabs),
                    SplitHolder(
                        it.findViewById<LinearLayout>(R.id.viewsGrowthHeader),
                        it.findViewById<AppCompatTextView>(R.id.viewsGrowthTitle),
                        it.findViewById<AppCompatImageView>(R.id.viewsGrowthBack),
                        it.findViewById<AppCompatTextView>(R.id.viewsGrowthSubtitle)
                    ),
                    0
                )
            }
    }

    /**
     * The same instance is registered in onViewCreated and unregistered in onDestroyView;
     * unregistering needs the identical object.
     */
    private val pageChangeListener = TabPageChangeListener()

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because binding throws once it is null.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stores the visible page in the view model, which outlives the view, before the view can
        // be destroyed.
        viewModel.selectedTabIndex = binding.viewPager.currentItem
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: false while this screen is started, true again once it stops.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true value on the shared flag jumps to the first page without animation;
        // openPaymentUrl sets this flag for the packages purchase link.
        mainViewModel.userLogin.observeLiveData(viewLifecycleOwner) { isPackagesTab: Boolean ->
            if (isPackagesTab) {
                binding.viewPager.setCurrentItem(0, false)
            }
        }

        viewModel.paymentModalDetailLiveData.observeLiveData(viewLifecycleOwner) { result ->
            detailModalShown = true
            navigateToPayment(result)
        }

        viewModel.zaldeFenObjectState.observeLiveData(viewLifecycleOwner) { result ->
            observeZaldeFenObject(result as BradaVelResult)
        }

        viewModel.unauthenticatedEvent.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                navigateToLogin(it, getScreenName(), LOGIN_REQ, R.id.viewsFragment)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Focus is requested on the root so that it, not a child, holds focus after creation.
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    /**
     * Merges the fetched listing info into viewGrowthObject, rebuilds the pager and chooses the
     * tab. Example: type "online_package" selects page 0; any other type, including a null object,
     * selects page 1.
     */
    private fun observeZaldeFenObject(result: BradaVelResult) {
        // With no listingInfo the object keeps its argument values. Inside run, this is the
        // listing info; the this@run qualifier is needed because cityId and cityName would
        // otherwise resolve to the ViewGrowthObject's own fields and assign them to themselves.
        result.listingInfo?.run {
            viewGrowthObject?.apply {
                firstLevelCategoryId = rootCategoryId
                firstLevelCategoryName = rootCategoryName
                secondLevelCategoryId = categoryId
                secondLevelCategoryName = categoryName
                regionId = districtId
                regionName = districtName
                cityId = this@run.cityId
                cityName = this@run.cityName
            }
        }
        viewGrowthObject?.run {
            // A new adapter is built for every result, so each reload, such as after login,
            // replaces the pager's pages.
            pagerAdapter =
                TabPagerAdapter(
                    this@ViewsGrowthFragment,
                    this,
                    zaldeFenSource
                )
            binding.viewPager.adapter = pagerAdapter
            // Links the tab strip to the pager so the tab count follows the adapter.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->

            }.attach()
            // Posted so the check runs after the pager has handled its new adapter; the detach
            // check itself only acts when resumed.
            binding.viewPager.post {
                detachFragmentWhenResume()
            }
        }
        if (viewGrowthObject?.type == "online_package") {
            binding.viewPager.setCurrentItem(0, false)
        } else {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (binding.contentHolder.secondary as AppCompatTextView).text = getString(R.string.important_views)
        (binding.contentHolder.primary as AppCompatImageView).setOnClickListener {
            handleBackNavigation()
        }
        // Precedence: the argument bundle, then a value left on the previous back-stack entry,
        // then the navigation args. A non-ViewGrowthObject value under the key throws on the cast.
        viewGrowthObject =
            (arguments?.get(KEY_VIEW_GROWTH_OBJECT) as ViewGrowthObject?
                ?: getPreviousBackStackValue<ViewGrowthObject>(ViewsGrowthFragment.KEY_VIEW_GROWTH_OBJECT))
                ?: navArgs.viewGrowthObject

        // Same precedence as viewGrowthObject: arguments, previous back-stack entry, then
        // navigation args.
        zaldeFenSource = (
            arguments?.getString(ViewsGrowthFragment.FEATURE_SOURCE)
                ?: getPreviousBackStackValue<String>(ViewsGrowthFragment.FEATURE_SOURCE)
            ) ?: navArgs.zaldeFenSource

        // Only on first creation, and only if an adapter is already attached. Example: itemCount 2
        // selects page 1.
        if (savedInstanceState == null) {
            val itemCount = binding.viewPager.adapter?.itemCount
            if (itemCount != null) {
                binding.viewPager.setCurrentItem(itemCount - 1, false)
            }
        }
        viewGrowthObject?.run {
            // The modal carried in the arguments is opened at most once per fragment instance.
            if (modal != null && !modalShown) {
                modalShown = true
                navigateIfCurrent(ViewsGrowthToLormeDorOrderDetailDirections(paymentModalDetail = modal), R.id.viewsFragment)
            }
            // When an order exists and its details have not yet arrived, both the listing object
            // and the payment details are fetched; the !! relies on the null check just above.
            if (orderId != null && !detailModalShown) {
                viewModel.getZaldeFenObject(adId, zaldeFenSource)
                viewModel.getPaymentModalDetail(orderId!!)
            } else {
                viewModel.getZaldeFenObject(adId, zaldeFenSource)
                val itemCount = binding.viewPager.adapter?.itemCount
                // orZero turns a missing adapter into 0, so no jump happens. Example: itemCount 2
                // selects page 1; itemCount 1 stays put.
                if (itemCount.orZero() > 1) {
                    binding.viewPager.setCurrentItem(itemCount.orZero() - 1, false)
                }
            }
            // The login screen returns its request code through this back-stack key. LOGIN_REQ
            // reloads the listing object; any other code, including null, pops back to
            // adListingFragment while keeping it on the stack.
            observeCurrentBackStackValue<Int>(KEY_REQUEST_CODE_LOGIN)
                ?.observe(viewLifecycleOwner) { requestCode: Int? ->
                    when (requestCode) {
                        LOGIN_REQ -> {
                            viewModel.getZaldeFenObject(adId, zaldeFenSource)
                        }
                        else -> {
                            findNavController().popBackStack(R.id.adListingFragment, false)
                        }
                    }
                }
        }
    }

    private fun detachFragmentWhenResume() {
        // A null fragment gives a null isDetached, which fails the == true check, so the !! below
        // is reached only with a fragment present.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED &&
            childFragmentManager.findFragmentById(R.id.viewsGrowthContainer)?.isDetached == true
        ) {
            childFragmentManager

                .beginTransaction()
                .setReorderingAllowed(false)

                .remove(childFragmentManager.findFragmentById(R.id.viewsGrowthContainer)!!)
                .commitAllowingStateLoss()
        }
    }

    override fun navigateToListing(adId: Long) {
        // The back-stack value must be set before navigating so the target screen can read it; the
        // single id is also the only element of ids.
        setCurrentBackStackValue(
            "myAdsInstanceObject",
            MyAdInstanceObject(adId = adId, ids = arrayOf(adId))
        )
        this.navigateToDeepLinkIfAt(R.id.viewsFragment, ONLINE_PACKAGES_MY_ADS_DP)
    }

    override fun navigateToCheckout(selection: BradaVelCheckoutSelection) {
        // Builds the checkout object from the promotion selection. Each item keeps only its id,
        // title and price, and the mandatory item's id is converted to Long. The payment type
        // "zaldeFen" is both stored in the object and written as a separate value.
        val selectedObject = SelectedZaldeFenObject(
            selection.listingId,
            selection.zaldeFenItems.map {
                ZaldeFenItemObject(
                    it.id,
                    it.title,
                    "",
                    null,
                    null,
                    it.price,
                    0,
                    null,
                    null,
                    "",
                    null,
                    null,
                    null,
                    false,
                    true,
                    null,
                    null
                )
            }.toMutableList(),
            "",
            selection.bumpItem?.let {
                BumpItemObject(
                    it.id,
                    it.title,
                    "",
                    it.price,
                    "",
                    it.bumpType,
                    false,
                    null,
                    null,
                    true,
                    null
                )
            },
            selection.mandatoryItem?.let {
                MandatoryItemObject(
                    it.id.toLong(),
                    it.title,
                    it.price
                )
            },
            selection.callbackParam,
            selection.externalServicesVersionCode,
            selection.externalServicesVersionName,
            selection.flavor,
            "zaldeFen",
            selection.vatPercent,
            selection.totalPrice
        )
        // Both values are written to the current back-stack entry before the deep link, so the
        // checkout screen can read them on arrival.
        setCurrentBackStackValue(
            "PAID_FEATURE_SELECTED_OBJECT",
            selectedObject
        )
        setCurrentBackStackValue(
            "PAYMENT_TYPE",
            "zaldeFen"
        )
        this.navigateToDeepLinkIfAt(R.id.viewsFragment, PAYMENT_DEEP_LINK)
    }

    override fun navigateToPayment(modal: PaymentDetails) {
        // Uses the same direction that onViewStateRestored uses for a modal passed in the
        // arguments.
        navigateIfCurrent(
            ViewsGrowthToLormeDorOrderDetailDirections(
                paymentModalDetail = modal
            ), R.id.viewsFragment
        )
    }

    override fun openPaymentUrl(deeplink: String) {
        val uri = Uri.parse(deeplink)
        val navigation = DeepLinkNavigation.resolve(uri)
        // PackagesPurchase is not navigated. It only raises the shared login event (which selects
        // the packages tab) and returns.
        if (navigation == DeepLinkNavigation.PackagesPurchase) {
            mainViewModel.userLogin.value = true
            return
        }
        // A URI the local handler does not accept is forwarded as the raw string to the
        // activity-scoped view model.
        if (!DeepLinkHandler(requireContext(), findNavController()).handleUri(uri)) {
            mainViewModel.openDeepLink(deeplink)
        }
    }

    class TabPageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Selecting a page has no effect.
         */
        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Tracks the back click, removes the previous destination from the back stack when it is
     * one of the my-ads screens, otherwise navigates up.
     */
    fun handleBackNavigation() {
        analytics.dispatch(IndexedEventProvider(29))
        val navController = findNavController()
        // At the root of the graph there is no previous entry, so the id is null and the code
        // falls through to navigateUp.
        val lastBackStackEntry = navController.previousBackStackEntry
        val lastDestinationId = lastBackStackEntry?.destination?.id
        // One of the two listed destinations is popped inclusively, which already lands below it.
        if (lastDestinationId != null &&
            (lastDestinationId == MY_AD_LISTINGS_DESTINATION_ID || lastDestinationId == MY_ADS_DESTINATION_ID)
        ) {
            navController.popBackStack(lastDestinationId, true)
            return
        }
        findNavController().navigateUp()
    }

    companion object {
        private const val PAYMENT_DEEP_LINK = "android-app://listings.example/PaymentCheckoutFragment"
        private const val ONLINE_PACKAGES_MY_ADS_DP = "android-app://listings.example/myAdsInfoFragment"

        private const val KEY_VIEW_GROWTH_OBJECT = "VIEW_GROWTH_OBJECT"
        private const val FEATURE_SOURCE = "zaldeFenSource"
        /**
         * Passed to navigateToLogin and compared with the code read back under
         * KEY_REQUEST_CODE_LOGIN.
         */
        const val LOGIN_REQ = 2037
        private const val KEY_REQUEST_CODE_LOGIN = "KEY_REQUEST_CODE_LOGIN"

        /**
         * Compared with the previous destination's id in handleBackNavigation.
         */
        private const val MY_AD_LISTINGS_DESTINATION_ID = 2131363792
        private const val MY_ADS_DESTINATION_ID = 2131361800
    }
}
