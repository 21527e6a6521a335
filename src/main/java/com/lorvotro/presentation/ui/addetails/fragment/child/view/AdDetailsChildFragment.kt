package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.viewmodel.AppUpdateDialogEvent
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import itemactions.ItemActionClickListener
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.createMessageDialog
import com.lorvotro.presentation.common.dialog.PriceSuggestionDialog
import com.lorvotro.presentation.common.dialog.PriceSuggestionSendAction
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsToShopDetailsDirections
import com.lorvotro.presentation.ui.rate.RateDialogEventParams
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import adapterdetails.AdDetailsAdapter
import app.action.ViewImageAction
import app.action.ViewVideoAction
import com.lorvotro.domain.entity.addetails.GalleryObject
import androidx.core.os.bundleOf
import app.action.CertificateDetailAction
import app.action.LocationOnMapAction
import app.action.ReportAdAction
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsToWebViewDirections
import shop.viewholders.ShopAction
import liveevent.ActionEvent
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.navigateToLogin as openLogin
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.presentation.common.extension.LiveDataObserver
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue

/**
 * One page of the ad details pager (DetailsStateAdapter builds it with the ad's arguments:
 * from, adId, adObject, adTitle, adPrice, shouldCall, selectedTabId, queryK, thumbnail*).
 * Its callers: the injector (FragmentSubcomponentImpl case 0) sets the base
 * fields and viewModelFactory; its handlers use viewModel, binding and the members below.
 */
class AdDetailsChildFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory
    lateinit var viewModel: AdDetailsChildViewModel
    lateinit var mainViewModel: MainViewModel
    var binding: AdDetailsChildBinding? = null
    // Whether the ad is a favourite (FavoriteStateHandler keeps it with the icon).
    var isSharing = false

    // Destination the navigation helpers of this page check before they navigate.
    val postAdDestinationId: Int = R.id.adDetailsFragment

    // The login call in the named form RegisterWithIntentObserver makes, with the screen name it passes.
    val screenName: String?
        @JvmName("screenNameValue") get() = getScreenName()

    fun navigateToLogin(show: Boolean, from: String?, requestCode: Int, postAdDestinationId: Int) =
        openLogin(show, from.orEmpty(), requestCode, postAdDestinationId)

    /**
     * After the login a contact of [type] waited for (LoginResultObserver): contacts the seller once
     * the signed-in user is known; the filter's answer ends the observation.
     */
    fun handleRegisterResponse(type: ContactInfoType) =
        viewModel.currentUser.observeForever(LiveDataObserver(RegisterResponseFilter(this, type), viewModel.currentUser, 0))

    // The page's list (its gallery): a contact answer's number or description goes to its details items.
    val detailsAdapter get() = binding!!.galleryView.adapter as AdDetailsAdapter

    // The page's action router: its taps and its list's clicks go through it.
    private val actions by lazy { ObserveActionsReference(this) }
    // The loading dialog DialogVisibilityObserver shows and dismisses, made as the SERP makes its own.
    val progressDialog = lazy {
        context?.createMessageDialog(getString(R.string.loading_general))
    }

    // The seller's row of the page.
    var seller: RatingViewHolder? = null

    // The number of the contact the router last acted on (a call or a resolved phone).
    var selectedPhone: String? = null

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AdDetailsChildViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdDetailsChildBinding.inflate(inflater, container)
        this.binding = binding
        // The pager's summary shows until the details arrive.
        binding.titleView.text = arguments?.getString("adTitle")
        binding.priceView.text = arguments?.getString("adPrice")
        binding.thumbnailView.loadImageWithOptions(arguments?.getString("thumbnailImage"))
        binding.primaryButton.setOnClickListener(ContactInfoClickListener(viewModel, 1))
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.shareButton.setOnClickListener {
            viewModel.adDetailsState.value?.let { viewModel.setFavorite(it, isSharing) }
        }
        binding.shareAdButton.setOnClickListener { viewModel.shareAd() }
        binding.chatButton.setOnClickListener(ContactInfoClickListener(viewModel, 5))
        binding.priceOfferButton.setOnClickListener {
            viewModel.adDetailsState.value?.let { PriceSuggestionHandler(this)(it.priceString) }
        }
        binding.rateView.setOnClickListener { SubmitRateNavigator(this)(true to RateDialogEventParams("listing")) }
        // The listing's own actions, to the destinations the page's action router names.
        binding.mapView.setOnClickListener { actions(LocationOnMapAction(viewModel.adDetailsState.value?.locationOnMapObject)) }
        binding.certificateView.setOnClickListener { actions(CertificateDetailAction(viewModel.adDetailsState.value?.certificate?.details)) }
        binding.shopView.setOnClickListener {
            viewModel.adDetailsState.value?.shopInfo?.id?.let { actions(ShopAction(ShopObject(it))) }
        }
        // The seller's row opens the seller's profile through the router (UserDetailAction).
        seller = RatingViewHolder(binding.sellerView).also { holder -> holder.observeClicks().subscribe { (it as? AdapterItem)?.let(actions) } }
        binding.reportView.setOnClickListener { actions(ReportAdAction(arguments?.getLong("adId") ?: -1L)) }
        binding.galleryView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(binding.galleryView)
        binding.galleryView.adapter = AdDetailsAdapter({ holder ->
            holder.observeClicks().subscribe { action ->
                val details = viewModel.adDetailsState.value ?: return@subscribe
                when (action) {
                    // A tap on an image opens the gallery there; the videos follow the images.
                    is ViewImageAction -> ShowGalleryObserver(this)(GalleryObject(action.imageIndex, details.images))
                    is ViewVideoAction -> actions(ViewVideoAction(action.videoIndex - details.images.size))
                }
            }
        }, analytics)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = LoadingVisibilityObserver(this)
        viewModel.detailLoading.observe(viewLifecycleOwner) { loading(it == true) }
        viewModel.callState.observe(viewLifecycleOwner) { loading(it == true) }
        // A guest asking for chat or a price suggestion gets the login screen.
        viewModel.contactState.observe(viewLifecycleOwner) { state ->
            if (state is AppUpdateDialogEvent<*>) ShowLoginObserver(this)(true)
        }
        // A contact answer's action: a number dials, a chat opens the listing's room.
        viewModel.secureState.observe(viewLifecycleOwner) { (it as? BaseAction)?.let(ContactTypesActionHandler(this)) }
        viewModel.adDetailsState.observe(viewLifecycleOwner) { details ->
            binding?.apply {
                titleView.text = details.title
                priceView.text = details.priceString
                descriptionView.text = details.description
                (galleryView.adapter as AdDetailsAdapter).apply {
                    items.clear()
                    items.addAll(details.images + details.videos)
                    notifyDataSetChanged()
                }
                galleryView.isVisible = details.images.isNotEmpty() || details.videos.isNotEmpty()
                thumbnailView.isVisible = !galleryView.isVisible
                attributesView.removeAllViews()
                details.attributes.forEach { attribute ->
                    attributesView.addView(TextView(context).apply { text = "${attribute.title}: ${attribute.value.orEmpty()}" })
                }
                mapView.isVisible = details.locationOnMapObject != null
                certificateView.isVisible = details.certificate?.details != null
                certificateView.text = details.certificate?.details?.title
                shopView.isVisible = details.shopInfo != null
                shopView.text = details.shopInfo?.name
                sellerView.isVisible = details.userInfo != null
                details.userInfo?.let { user ->
                    seller?.apply {
                        (binding.gridView as TextView).text = user.name
                        (binding.subtitleText as TextView).text = user.registeredFrom
                        (binding.guideline as android.widget.RatingBar).rating = user.rate?.score ?: 0f
                        itemView.setOnClickListener(ItemActionClickListener(13, user, this))
                    }
                }
                chatButton.isVisible = details.isChatEnabled && viewModel.isOwner.value != true
            }
        }
        // Ownership follows the signed-in user (chat, price offer and guests' login read it).
        viewModel.isOwner.observe(viewLifecycleOwner) { owner ->
            binding?.chatButton?.isVisible = owner != true && viewModel.adDetailsState.value?.isChatEnabled == true
            binding?.priceOfferButton?.isVisible = owner != true
        }
        // The seller's own listing offers no report (the policy's second count is the report's visibility).
        viewModel.policy.observe(viewLifecycleOwner) { binding?.reportView?.visibility = it.secondCount }
        // A guest's report asks for the login first; an action the view model hands on goes to the router.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            ((event as? ActionEvent<*>)?.content as? Pair<*, *>)?.let {
                navigateToLogin(true, "listingDetail", it.first as Int, postAdDestinationId)
            }
            (event as? AdapterItem)?.let(actions)
        }
        viewModel.shareState.observe(viewLifecycleOwner) { ShareOptionsDialogObserver(this)(true) }
        viewModel.captcha.observe(viewLifecycleOwner) { it?.let(CaptchaHandler(this)) }
        // A failed load (a listing the server no longer has) or a contact's message shows as the app's message.
        // Each shows once (emptied when shown, so a page's view made again does not repeat it).
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            message?.let { viewModel.errorEvent.value = null; MessageDataObserver(this)(it) }
        }
        // A sent price offer is confirmed; one kept while signed out goes out after the sign-in (LoginResultObserver).
        viewModel.priceSuggestionState.observe(viewLifecycleOwner) { sent ->
            sent?.let { viewModel.priceSuggestionState.value = null; showMessage(Snackbar.LENGTH_LONG, getString(R.string.price_offer_sent)) }
        }
        viewModel.priceSuggestionEvent.observe(viewLifecycleOwner) { price ->
            price?.let {
                viewModel.priceSuggestionEvent.value = null
                // The event follows a sign-in, before the user count has reached the page.
                viewModel.hasUser = true
                viewModel.sendSuggestedPrice(it)
            }
        }
        val favorite = FavoriteStateHandler(this)
        viewModel.favoriteState.observe(viewLifecycleOwner) { favorite(it == true) }
        viewModel.favoriteToggleState.observe(viewLifecycleOwner) { favorite(it == true) }
        LoadAdDetailAction(this)()
        viewModel.getFavoriteAdById(arguments?.getLong("adId") ?: -1L)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The sign-in this page asked for answers with its request code: the waiting action resumes.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(viewLifecycleOwner) { code ->
            AdDetailsChildFragmentOnViewStateRestored1(this)(code)
            code?.let(LoginResultObserver(this))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun navigateToShop(from: Int, shop: ShopObject) {
        navigateIfCurrent(AdDetailsToShopDetailsDirections(from, shop), postAdDestinationId)
    }

    fun navigateToPostAd() {
        navigateToDeepLinkIfAt(postAdDestinationId, "android-app://com.lorvotro.mobile/postAdFragment")
    }

    /** A seller's public profile. */
    fun navigateToUser(userId: Long) {
        if (findNavController().currentDestination?.id == postAdDestinationId)
            findNavController().navigate(R.id.sellerFragment, bundleOf("userId" to userId))
    }

    fun openWebView(destinationId: Int, url: String) {
        navigateIfCurrent(AdDetailsToWebViewDirections(url, false, true, false, false), destinationId)
    }

    fun setSelectedContact(contact: String?) {
        selectedPhone = contact
    }

    /** Runs a contact action the router built. */
    fun runContactAction(action: () -> Unit) = action()

    fun onPhoneCallRequested(phone: String) {
        DialPhoneAction(this, phone)()
    }

    /** The entered suggestion goes to the view model as a number. */
    fun showPriceSuggestionDialog(price: String) {
        PriceSuggestionDialog().also { dialog ->
            dialog.price = price
            dialog.callback = { action ->
                (action as? PriceSuggestionSendAction)?.suggestion?.toLongOrNull()?.let {
                    AdDetailsChildFragmentShowPriceSuggestionDialog1(this)(it)
                }
            }
        }.show(childFragmentManager, "PriceSuggestionDialog")
    }

    fun dialPhoneNumber(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
