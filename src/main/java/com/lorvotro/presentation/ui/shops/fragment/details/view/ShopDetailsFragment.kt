/*
 * Shows a shop's page: a header with the shop's title, listing and invoice counts, avatar and
 * cover, a tab row whose tabs each carry a ShopViewModelDataType tag, and an Epoxy list for the
 * selected tab's content. onCreate gets both view models and asks for shop info by an id taken
 * from a back-stack value or the navigation args. It also turns click actions from the view model
 * into intents or navigation. onViewCreated fills the header and rebuilds the tabs on every
 * shop-info emission, builds list models from the mapped data, and shows errors and loading. The
 * tab listener added in onViewStateRestored calls viewModel.getData for the selected tab, and
 * onPause saves the tab position so the next rebuild can select it again.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.domain.entity.shops.ShopConsultantTitleObject
import com.lorvotro.domain.entity.shops.ShopContactClickedType
import com.lorvotro.domain.entity.shops.ShopDetailsContactObject
import com.lorvotro.domain.entity.shops.ShopDetailsErrorObject
import com.lorvotro.domain.entity.shops.ShopDetailsInfoCardObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addOnTabSelectedAction
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCrossClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOnBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSecondaryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.util.withLoadMore
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.player.entity.Media
import com.lorvotro.presentation.ui.player.entity.PlayList
import com.lorvotro.presentation.ui.player.view.PlayerActivity
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsConsultantEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ConsultantListTitleItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsCommentEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsCommentTitleEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsContactEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsErrorItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsInfoItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsRateBannerItem
import com.lorvotro.presentation.ui.shops.fragment.details.viewmodel.ShopDetailsViewModel
import com.lorvotro.presentation.ui.shops.fragment.details.viewmodel.ShopDetailsViewModel.ShopViewModelDataType
import events.ShareShopEvent
import javax.inject.Inject
import shop.viewholders.ConsultantAction
import shop.viewholders.ShopVideoEvent
import app.shop.action.ShopContactAction
import action2.SocialNetworkAction
import util.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.view.ViewModelFactory

/**
 * Also serves as its own ToolbarActionablePolicy; the overrides at the end choose icon visibility
 * and pair each toolbar slot with a listener.
 */
class ShopDetailsFragment : BaseFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Supplies shopObject and from; onCreate and the tab setup use them only when the previous
     * back-stack entry left no value under the same key.
     */
    private val args: ShopDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; binding below force-unwraps it, so read binding only while the
     * view exists.
     */
    private var _binding: ShopDetailsFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are lateinit and assigned in onCreate, so every later callback can use
     * them.
     */
    private lateinit var viewModel: ShopDetailsViewModel
    /**
     * Scoped to the activity, so the visibility flag set in onStart and onStop goes to the same
     * instance the activity's other fragments get.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * Does nothing when the fragment has no arguments. Title and slug come from the latest
     * shop-info value. With slug "abc", EXTRA_TEXT is the site URL ending in "/abc". A missing
     * title gives an empty subject.
     */
    override val shareClickListener: (View) -> Unit = {
        arguments?.let {
            analytics.dispatch(ShareShopEvent())
            val shopGeneralInfo =
                viewModel.shopInfoLiveData.value
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, shopGeneralInfo?.title ?: "")
            intent.putExtra(Intent.EXTRA_TEXT, "https://www.classifieds.example/${shopGeneralInfo?.slug}")
            // With context?, no chooser starts if the fragment is detached when the click arrives.
            context?.startActivity(
                Intent.createChooser(
                    intent,
                    context?.getString(R.string.title_share)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, factory).get(ShopDetailsViewModel::class.java)
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        // A shop object left on the back stack wins over the nav arg. If both are null, no shop
        // info is requested.
        val shopObject = getPreviousBackStackValue<ShopObject>("shopObject") ?: args.shopObject
        shopObject?.let {
            viewModel.getShopInfo(it.id)
        }

        // Registered in onCreate, before any view exists, so it takes the fragment itself as owner
        // rather than viewLifecycleOwner.
        observeLiveData(viewModel.clickMappedLiveData, this) {
            // Given to the navigation helpers as the destination they check against before
            // navigating.
            val destinationId = R.id.shopDetailsFragment
            when (it) {
                is SocialNetworkAction -> {
                    // A null URL is skipped. Any exception from parsing the URL or starting the
                    // activity is caught, so the tap then has no effect.
                    it.socialNetwork.url?.let { url ->
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            if (context?.packageManager != null) {
                                context?.startActivity(intent)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                is AdAction -> {
                    // Stores the ad under "adDetailsObject" before the deep link, so the target
                    // screen can read it. The ads array is the current list mapped to
                    // SummaryObject, with a missing video thumbnail as "". It is null when the
                    // current value is not a list.
                    setCurrentBackStackValue(
                        "adDetailsObject", AdDetailsInstanceObject(
                            from = 105,
                            adObject = it.adObject,
                            ads = (viewModel.adsMappedLiveData.value as? List<AdObject>)
                                ?.map { adObject ->
                                    SummaryObject(
                                        id = adObject.id,
                                        title = adObject.title,
                                        priceString = adObject.priceString,
                                        thumbImageURL = adObject.thumbImageURL,
                                        thumbVideoURL = adObject.videoThumbnail ?: ""
                                    )
                                }?.toTypedArray()
                        )
                    )
                    navigateToDeepLinkIfAt(
                        destinationId,
                        "android-app://com.lorvotro.mobile/adDetailsFragment"
                    )
                }
                is ShopContactAction -> {
                    // Only PHONE and WEBSITE have handling; every other contact type is ignored.
                    when (it.shopContactClickedObject.type) {
                        ShopContactClickedType.PHONE -> {
                            val intent =
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${it.shopContactClickedObject.contact}")
                                )
                            // If context is null, this returns from the observer lambda early. The
                            // dialer opens only when some activity resolves the tel: intent.
                            if (intent.resolveActivity(context?.packageManager ?: return@observeLiveData null) != null) {
                                startActivity(intent)
                            }
                        }
                        ShopContactClickedType.WEBSITE -> {
                            // The URL goes onto the back stack first, so the web view screen can
                            // read it once the deep link opens it.
                            setCurrentBackStackValue("url", it.shopContactClickedObject.contact)
                            navigateToDeepLinkIfAt(
                                destinationId,
                                "android-app://com.lorvotro.mobile/webViewFragment"
                            )
                        }
                        else -> {
                        }
                    }
                }
                is ConsultantAction -> {
                    // Null consultants are ignored; otherwise the app navigates to the profile by
                    // userId.
                    it.consultant?.let { consultant ->
                        navigateIfCurrent(
                            ShopDetailsToProfileDetailsDirections(
                                consultant.userId
                            ),
                            destinationId
                        )
                    }
                }
                is ShopVideoEvent -> {
                    // Builds a one-item playlist starting at index 0. A missing video source
                    // becomes an empty string and a missing thumbnail stays null.
                    val intent = Intent(context, PlayerActivity::class.java)
                    intent.putExtra(
                        "playlist", PlayList(
                            0,
                            mediaList = listOf(Media(it.video?.thumbnail, it.video?.src.orEmpty()))
                        )
                    )
                    startActivity(intent)
                }
            }
        }
    }

    override fun getScreenName() = "shopDetails"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds to the same inflated view that is returned, so binding and the fragment's view
        // refer to one hierarchy.
        return inflater.inflate(R.layout.shop_details_fragment, container, false)
            .also { _binding = ShopDetailsFragmentBinding.bind(it) }
    }

    override fun onPause() {
        super.onPause()
        // Saved in the view model, which outlives the view. The shop-info observer reads it after
        // the tabs are rebuilt.
        viewModel.pageNumber = binding.shopDetailsTabLayout.selectedTabPosition
    }

    override fun onStart() {
        super.onStart()
        // Sets the shared flag to false while this screen is started; onStop sets it back to true.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.setVisible()
        binding.countText.setGone()
        binding.headerView.setVisible()
        // The search view forwards to actionClickListener, which this class maps to the "more"
        // listener.
        binding.searchView.setOnClickListener { actionClickListener?.invoke(it) }
        // Calls the interface's default settingsClickListener through super, not this class's
        // override (which returns shareClickListener).
        binding.countText.setOnClickListener { super<ToolbarActionablePolicy>.settingsClickListener?.invoke(it) }
        binding.headerView.setOnClickListener(shareClickListener)
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        // Runs again for every emission, so the header text, images and the whole tab set are
        // rebuilt each time.
        observeLiveData(viewModel.shopInfoLiveData, viewLifecycleOwner) { shopGeneralInfoObject ->
            binding.subtitleText.text = shopGeneralInfoObject.title
            binding.inputView.text = shopGeneralInfoObject.title
            binding.subtitleText.text = shopGeneralInfoObject.title

            // Example: listingCount 3 gives "3", then the space string, then the plural form for
            // 3. When listingCount is null this string starts with "null", but the when below uses
            // it only when the count is non-null.
            val adsCountTitle =
                shopGeneralInfoObject.listingCount.toString() + getString(R.string.space) + resources.getQuantityString(R.plurals.ad_message, shopGeneralInfoObject.listingCount ?: 0)
            val invoiceCountTitle =
                shopGeneralInfoObject.invoiceCount.toString() + getString(R.string.space) + getString(R.string.invoice_title)

            // If both counts are null, no branch matches and titleText keeps its previous text.
            when {
                shopGeneralInfoObject.listingCount != null && shopGeneralInfoObject.invoiceCount != null -> {
                    binding.titleText.text = getString(
                        R.string.shop_ads_and_invoices_count,
                        adsCountTitle,
                        invoiceCountTitle
                    )
                }
                shopGeneralInfoObject.listingCount != null
                        && shopGeneralInfoObject.invoiceCount == null ->
                    binding.titleText.text = adsCountTitle
                shopGeneralInfoObject.listingCount == null
                        && shopGeneralInfoObject.invoiceCount != null ->
                    binding.titleText.text = invoiceCountTitle
            }

            binding.avatarView.loadImageWithOptions(
                url = shopGeneralInfoObject.image,
                radius = 8,
                placeholder = R.drawable.ic_shop_placeholder
            )
            // The avatar always loads, falling back to a placeholder. The cover loads only when
            // its URL is non-null.
            shopGeneralInfoObject.coverImage?.let {
                binding.shopDetailsCover.loadImageWithOptions(
                    url = it,
                    radius = 0,
                    placeholder = R.drawable.shop_cover_placeholder,
                    transformation = CenterCrop()
                )
            }

            val showRateAndReviewTab = shopGeneralInfoObject.showRateAndReviewTab

            // Clearing first stops repeated emissions from stacking duplicate tabs.
            binding.shopDetailsTabLayout.removeAllTabs()

            // Setup Shop Info tab
            addTab(0, R.string.shop_information, ShopViewModelDataType.SHOP_INFO)
            // Setup Ads Tab
            val adsTab = addTab(
                1,
                R.string.all_ads,
                ShopViewModelDataType.ADS
            )
            // Elvis binds tighter than ==, so this is (back-stack value ?: args.from) == 125. The
            // back-stack value decides alone whenever it is present.
            var shouldSelectReviewTab =
                getPreviousBackStackValue<Int>("from") ?: args.from == 125

            // The review tab is also inserted at position 0. Final order: review, info, ads (ads
            // at index 2). Without it: info, ads.
            if (showRateAndReviewTab || shouldSelectReviewTab) {
                // Setup Ratings and Review tab
                val reviewTab = addTab(0, R.string.rating_and_review, ShopViewModelDataType.RATE_AND_COMMENT)
                if (shouldSelectReviewTab) {
                    reviewTab.select()
                }
            }
            // The ads tab is the default selection unless the review tab was requested.
            if (!shouldSelectReviewTab) {
                adsTab.select()
            }
            // Overrides the default with the position saved in onPause. Indices refer to the
            // rebuilt order, so index 0 means review when that tab exists and info otherwise.
            binding.shopDetailsTabLayout.selectTab(
                viewModel.pageNumber?.toInt()
                    ?.let { binding.shopDetailsTabLayout.getTabAt(it) })
        }

        // Each emission rebuilds all models from the list.
        observeLiveData(viewModel.adsMappedLiveData, viewLifecycleOwner) { list ->
            binding.shopDetailsRecyclerView.withModels model@{
                // Each domain object maps to one Epoxy model and is added inside this build block.
                // onBindEvent hands the model's event stream to viewModel.observeClicks, which
                // feeds clickMappedLiveData handled in onCreate.
                val models = list?.map { domainObject ->
                    val onBindEvent: (Any?) -> Unit = { model ->
                        viewModel.observeClicks((model as EpoxyItem).observeEvents())
                    }
                    val adItemBadges = viewModel.getAdItemBadges()
                    // Called once per item; it enables the controller's filtering of models with
                    // equal ids.
                    setFilterDuplicates(true)

                    val model: EpoxyModel<*> =
                        when (domainObject) {
                            is AdObject -> AdEpoxyItem(domainObject, adItemBadges)
                            is ShopDetailsContactObject -> ShopDetailsContactEpoxyItem(
                                item = domainObject,
                                onBind = onBindEvent
                            )
                            is ConsultantObject -> ShopDetailsConsultantEpoxyItem(domainObject)
                            is ShopDetailsErrorObject -> ShopDetailsErrorItem(domainObject)
                            is ShopDetailsInfoCardObject -> {
                                // The safe call yields a nullable Boolean. A null description
                                // gives null, so only true picks the info item and anything else
                                // gets a placeholder.
                                when (domainObject.description?.isNotNullOrEmpty()) {
                                    true -> ShopDetailsInfoItem(domainObject)
                                    else -> PlaceholderEpoxyItem(domainObject)
                                }
                            }
                            is RateBannerObject -> ShopDetailsRateBannerItem(domainObject)
                            is CommentDataObject -> ShopDetailsCommentEpoxyItem(domainObject)
                            is ShopConsultantTitleObject -> ConsultantListTitleItem(domainObject)
                            is CommentTitleObject -> ShopDetailsCommentTitleEpoxyItem(domainObject)
                            else -> PlaceholderEpoxyItem(domainObject)
                        }
                    // Ads and comments use their domain ids. All other items use hashCode, so two
                    // equal objects share an id and duplicate filtering drops one.
                    when (domainObject) {
                        is AdObject -> model.id(domainObject.id)
                        is CommentDataObject -> model.id(domainObject.id)
                        else -> model.id(domainObject.hashCode())
                    }
                    model.addTo(this@model)
                    // Runs right after the model is added, not on a later bind, so each model's
                    // events are subscribed during this build.
                    onBindEvent(model)
                    model
                }

                // Only models that are EpoxyItem instances go to withLoadMore. Its callback asks
                // the view model for the next page.
                withLoadMore(models.orEmpty().filterIsInstance<EpoxyItem>()) {
                    viewModel.loadMore()
                }
            }
        }

        // Each error event shows as a short snackbar.
        observeLiveData(viewModel.errorEvent, viewLifecycleOwner) {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        }

        // Shows the progress holder while loading is true and hides it otherwise.
        observeLiveData(viewModel.loadingLiveData, viewLifecycleOwner) { isShowLoading ->
            if (isShowLoading) {
                binding.shopDetailsProgressHolder.setVisible()
            } else {
                binding.shopDetailsProgressHolder.setGone()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val visibilityTracker = EpoxyVisibilityTracker()
        // Attached to the list each time view state is restored, so visibility callbacks reach the
        // Epoxy items.
        visibilityTracker.attach(binding.shopDetailsRecyclerView)
        // Each tab from addTab has a ShopViewModelDataType tag, so selecting one (including the
        // programmatic selects in the shop-info observer) makes the view model load that tab's
        // data.
        binding.shopDetailsTabLayout.addOnTabSelectedAction {
            it?.tag?.let { tag ->
                viewModel.getData(tag as ShopViewModelDataType)
            }
        }
    }

    /**
     * Creates a tab with the given title and type tag and inserts it at the given position, which
     * shifts later tabs right. The tab is returned so callers can select it.
     */
    private fun addTab(position: Int, titleId: Int, type: ShopViewModelDataType): TabLayout.Tab {
        val tab = binding.shopDetailsTabLayout.newTab().apply {
            text = getString(titleId)
            tag = type
        }
        binding.shopDetailsTabLayout.addTab(tab, position)
        return tab
    }

    override val menuRes: Int get() = 0

    override val clearClickListener get() = getActionableClearFormClickListener()

    override val notNowClickListener get() = getActionableOnBackClickListener()

    override val title: Int? get() = null

    /**
     * Visibility values use android.view.View constants: 8 is GONE and 0 is VISIBLE.
     */
    override val searchIconVisibility: Int get() = 8

    /**
     * The search slot returns the settings listener; as the next lines show, other slots are also
     * paired with listeners whose names differ from the slot.
     */
    override val searchClickListener get() = getActionableSettingsClickListener()

    override val settingsIconVisibility: Int get() = 8

    override val actionIconVisibility: Int get() = 0

    override val actionClickListener get() = getActionableMoreClickListener()

    override val moreClickListener get() = getActionableOpenGalleryClickListener()

    /**
     * Sharing is exposed through the settings slot. Only code that goes through this override
     * reaches it, not the super call in onViewCreated.
     */
    override val settingsClickListener: ((View) -> Unit) get() = shareClickListener

    override val closeIconVisibility: Int get() = 8

    override val closeClickListener get() = getActionableHelpClickListener()

    override val helpIconVisibility: Int get() = 8

    override val helpClickListener get() = getActionableCrossClickListener()

    override val secondaryIconVisibility: Int get() = 8

    override val secondaryClickListener get() = getActionableSecondaryClickListener()

    companion object {
        /** The page of the shop with this id, opened from the screen whose code is from (the Args' keys). */
        fun newInstance(shopId: Long, from: Int) = ShopDetailsFragment().apply {
            // onCreate then requests info for shopId, unless a back-stack shopObject takes its
            // place.
            arguments = Bundle().apply {
                putInt("from", from)
                putSerializable("shopObject", ShopObject(shopId))
            }
        }
    }
}
