/*
 * Renders a profile screen: a header with the user's details, a tabbed list of ads and comments, a
 * search field and toolbar actions. onCreate obtains the view model, and onViewCreated picks
 * between the own and another user's profile, starts a load and subscribes to the view model's
 * LiveData, so each emission is drawn by one of the observe methods. A fresh
 * ProfileDetailsViewHelper is built per accepted profile; it holds the header listeners and hands
 * user actions to the view model, which returns them through actionState to observeClicks for
 * navigation. binding and viewHelper are shared by these methods and are only valid between
 * onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.profile.details.view

import com.google.android.material.snackbar.Snackbar
import action2.CommentReplyAction
import action2.SocialNetworkAction
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.domain.entity.profile.ProfileDetailsEmptyStateObject
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.addOnTabSelectedAction
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeFragmentLiveData
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.openWebView
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.util.withLoadMore
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.profile.details.viewmodel.ProfileDetailsViewModel
import com.lorvotro.presentation.ui.serp.epoxy.SearchEmptyStateEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsRateBannerItem
import com.lorvotro.presentation.adapter.AdapterItem
import app.profile.adapter.CommentTitleItem
import app.profile.adapter.EmptyStateItem
import app.profile.adapter.LoadMoreItem
import app.profile.adapter.ProfileCommentItem
import javax.inject.Inject
import shop.viewholders.ShopAction
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2

/**
 * A Fragment that shows user's information and active ads.
 */
class ProfileDetailsFragment : BaseFragment(), ToolbarActionablePolicy {

    /**
     * Also passed to navigateToLogin as the origin screen of a login request.
     */
    override fun getScreenName(): String = "MyProfile"

    /**
     * Fallback source for isMyProfile, selectCommentTab and userId when the previous back-stack
     * entry holds no value for them.
     */
    private val navArgs by navArgs<ProfileDetailsFragmentArgs>()

    // Navigation destination id of this screen
    val navHostId: Int = 2131363809

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access assumes it runs
     * while the view exists.
     */
    private var binding: ProfileDetailsBinding? = null
    /**
     * Last helper bound to the header; observeProfile compares against its userId and removes its
     * text watcher before attaching a new one.
     */
    private var viewHelper: ProfileDetailsViewHelper? = null

    override val title = R.string.my_profile

    override val menuRes = View.VISIBLE

    /**
     * lateinit, so it must be injected before onCreate reads it, otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    @Inject
    lateinit var factory: ViewModelFactory2
    /**
     * Scoped to the fragment rather than its view, so the same instance and its LiveData survive
     * view recreation.
     */
    lateinit var viewModel: ProfileDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing instance for this owner if one was already
        // created, for example after a configuration change.
        viewModel = ViewModelProvider(this, factory)[ProfileDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        binding = ProfileDetailsBinding.bind(inflater.inflate(R.layout.fragment_profile_details, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        viewHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value left by the previous back-stack entry wins over the navigation argument; if it
        // stored false while the argument says true, the other user's profile is shown.
        val isMyProfile = getPreviousBackStackValue<Boolean>("isMyProfile") ?: navArgs.isMyProfile
        if (isMyProfile) {
            viewModel.selectRateTabOnLoad = getPreviousBackStackValue<Boolean>("selectCommentTab")
                ?: navArgs.selectCommentTab
            // The own profile is requested with userId -1 instead of a stored id, and only this
            // branch sets selectRateTabOnLoad.
            viewModel.userId = -1
        } else {
            viewModel.userId = getPreviousBackStackValue<Long>("userId") ?: navArgs.userId
        }
        // Loading starts before the observers below are attached; LiveData hands its latest value
        // to a new observer, so a result posted in between is still drawn.
        viewModel.reloadProfile(true)
        // Only a true loading state triggers another reload through loadProfile; false and null
        // are ignored.
        viewModel.loadingState.observeLiveData(this, ::loadProfile)
        viewModel.errorEvent.observeLiveData(this) { showResultMessage(it, Snackbar.LENGTH_SHORT) }
        observeFragmentLiveData(viewModel.profileDetailsLiveData, ::observeProfile)
        observeFragmentLiveData(viewModel.itemsLiveData, ::observeProfileList)
        observeFragmentLiveData(viewModel.userAdsState, ::observeUserAds)
        observeFragmentLiveData(viewModel.isOwner, ::observeUser)
        // getContentIfNotHandled consumes the event once, so a recreated view does not open the
        // edit screen again; the content itself is ignored.
        viewModel.updateNoticeEvent.observeFragmentLiveData(this) { event ->
            (event as? AppUpdateDialogEvent<*>)?.getContentIfNotHandled()?.let { observeEditProfile(Unit) }
        }
        // Actions arrive wrapped in events; content that is not a BaseAction is dropped before
        // observeClicks.
        viewModel.actionState.observeFragmentLiveData(this) { event ->
            ((event as? AppUpdateDialogEvent<*>)?.getContentIfNotHandled() as? BaseAction)?.let(::observeClicks)
        }
        // A consumed unauthenticated event decides through observeShowLogin whether the login
        // screen is opened.
        viewModel.unauthenticatedEvent.observeFragmentLiveData(this) { event ->
            event?.getContentIfNotHandled()?.let(::observeShowLogin)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A new tracker is attached to each new list view so visibility events keep working after
        // the view is recreated.
        val epoxyVisibilityTracker = EpoxyVisibilityTracker()
        epoxyVisibilityTracker.attach(binding!!.fragmentProfileDetailsList)
        // The header notice's root and its button share one listener class, told apart by the
        // index passed in.
        binding!!.fragmentProfileDetailsInfo.adapter.root.setOnClickListener(ProfileDetailsClickListener(this, 0))
        binding!!.fragmentProfileDetailsInfo.adapter.secondary.setOnClickListener(ProfileDetailsClickListener(this, 1))
        // Set by a screen returning to this one; true refreshes only the profile info rather than
        // the whole profile.
        observeCurrentBackStackValue<Boolean>("profileUpdated")
            ?.observe(viewLifecycleOwner, Observer {
                if (it.orFalse()) {
                    viewModel.refreshProfileInfo()
                }
            })
        // Result of the login flow started in observeShowLogin: 2011 matches the request code
        // passed there, and any other value, null included, pops this destination off the back
        // stack inclusively.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null && it == 2011) {
                    viewModel.reloadProfile(true)
                } else {
                    findNavController().popBackStack(navHostId, true)
                }
            }
        )
    }

    /**
     * Binds every header view from the profile and rebuilds tabs, search and notice banner. A null
     * profile is skipped, and a loadingState of null counts as loading because it is not false.
     */
    private fun observeProfile(profileDetailsObject: ProfileDetailsObject?) {
        // The same profile is bound again only while it is being (re)loaded
        if (profileDetailsObject != null && (viewHelper?.profileDetails?.userId != profileDetailsObject.userId || viewModel.loadingState.value != false)) {
            // The helper receives setObservable so events of the Epoxy items it builds reach the
            // view model; its trailing lambda is empty.
            ProfileDetailsViewHelper(
                profileDetailsObject,
                ::setObservable
            ) {}.also { helper ->
                helper.binding = binding!!
                helper.infoBinding = helper.binding.fragmentProfileDetailsInfo
                helper.searchBinding = helper.binding.profileDetailsSearch
                // Each new helper registers another stream with the view model, restricted to
                // AdapterItem values, with hide exposing only the observable side of the subject.
                viewModel.observeActions(helper.actionSubject.hide().ofType(AdapterItem::class.java))
                helper.infoBinding.root.setVisible()

                if (helper.binding.root.context != null) {
                    // A rejected image loads with a null url and shows the placeholder; a pending
                    // image gets the extra transformation and the pending message below.
                    helper.infoBinding.profileDetailsAvatarImageView.loadImageWithOptions(
                        url = if (profileDetailsObject.imageStatus == ProfileImageStatus.REJECTED) null else profileDetailsObject.image,
                        placeholder = R.drawable.ic_placeholder_fit_user,
                        transformation = CircleCrop(),
                        applyExtraTransformation = profileDetailsObject.imageStatus == ProfileImageStatus.PENDING
                    )
                }

                helper.infoBinding.profileDetailsImagePendingMessage.setVisibleOrGone(profileDetailsObject.imageStatus == ProfileImageStatus.PENDING)

                // A null or blank name falls back to the "name is not set" string.
                val name =
                    if (!profileDetailsObject.name.isNullOrBlank()) profileDetailsObject.name
                    else helper.binding.root.context.getString(R.string.name_is_not_set)

                helper.infoBinding.priceView.text = name
                val shopObject = profileDetailsObject.profileInfo?.shop
                val shopName = shopObject?.name
                // The shop line is shown only when both the shop and its name exist. Example: a
                // 5-character label and shop name "Acme" give a 10-character text, and the span
                // covers positions 6 to 10, so only the name is coloured; the +1 skips the space.
                if (shopObject != null && shopName != null) {
                    val text = helper.infoBinding.profileDetailsShopNameTextView.resources.getString(R.string.store_profile_detail)
                    val actualText = "$text $shopName"
                    val color =
                        ContextCompat.getColor(helper.infoBinding.profileDetailsShopNameTextView.context, R.color.Black)
                    val spannableString = SpannableString(actualText)
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        text.length + 1,
                        actualText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    helper.infoBinding.profileDetailsShopNameTextView.text = spannableString
                } else {
                    helper.infoBinding.profileDetailsShopNameTextView.setGone()
                }

                // A missing registration date hides the membership line instead of leaving old
                // text.
                profileDetailsObject.registeredAt?.let { text ->
                    helper.infoBinding.profileDetailsMembershipTextView.text = text
                } ?: run {
                    helper.infoBinding.profileDetailsMembershipTextView.setGone()
                }

                // A null count hides the line, while 0 still shows the formatted text.
                profileDetailsObject.listingsCount?.let { listingCount ->
                    helper.infoBinding.profileDetailsAdsCount.text =
                        helper.binding.root.context.getString(R.string.d_active_ads, listingCount.orZero())
                } ?: run {
                    helper.infoBinding.profileDetailsAdsCount.setGone()
                }

                val profileInfoObject = profileDetailsObject.profileInfo
                val aboutMe = profileInfoObject?.aboutMe
                // A null or empty about-me text hides the whole group.
                if (aboutMe.isNullOrEmpty().not()) {
                    helper.infoBinding.userAboutMeGroup.setVisible()
                    helper.infoBinding.descriptionView.text = aboutMe
                } else {
                    helper.infoBinding.userAboutMeGroup.setGone()
                }

                val rateObject = profileDetailsObject.rateObject
                if (rateObject != null) {
                    helper.infoBinding.profileDetailsRatingGroup.setVisible()
                    // The count is converted to a string before formatting, and the score is
                    // converted to Float for the rating bar.
                    helper.infoBinding.dateView.text =
                        helper.binding.root.context.getString(
                            R.string.review_count_format,
                            rateObject.count.toString()
                        )
                    helper.infoBinding.ratingBar.rating = rateObject.score.toFloat()
                } else {
                    helper.infoBinding.profileDetailsRatingGroup.setGone()
                }

                // All three lists are cleared first so models from a previously bound profile
                // don't remain when the matching field is now empty.
                helper.infoBinding.firstRecycler.clear()
                helper.infoBinding.secondRecycler.clear()
                helper.infoBinding.thirdRecycler.clear()

                val listOfSocialNetworks = profileInfoObject?.socials
                if (listOfSocialNetworks.isNullOrEmpty()) {
                    helper.infoBinding.userSocialNetworkGroup.setGone()
                } else {
                    helper.infoBinding.userSocialNetworkGroup.setVisible()
                    // Social entries with a null or empty url are dropped before the models are
                    // built.
                    helper.infoBinding.firstRecycler.withModels(
                        SocialNetworksModelsBuilder(listOfSocialNetworks.filter { it.url.isNullOrEmpty().not() }, helper)
                    )
                }

                val listOfExpertiseFields = profileInfoObject?.experts
                if (listOfExpertiseFields.isNullOrEmpty()) {
                    helper.infoBinding.userExpertGroup.setGone()
                } else {
                    helper.infoBinding.userExpertGroup.setVisible()
                    helper.infoBinding.secondRecycler.withModels(UserExpertsModelsBuilder(listOfExpertiseFields, helper))
                }

                val listOfUserLocations = profileInfoObject?.locations
                if (listOfUserLocations.isNullOrEmpty()) {
                    helper.infoBinding.userLocationGroup.setGone()
                } else {
                    helper.infoBinding.userLocationGroup.setVisible()
                    helper.infoBinding.thirdRecycler.withModels(UserLocationsModelsBuilder(listOfUserLocations, helper))
                }

                // With no shop id the action carries a null shop, and observeClicks does nothing
                // for a ShopAction without a shop.
                helper.infoBinding.profileDetailsShopNameTextView.setOnClickListener {
                    helper.onActionClicked(
                        ShopAction(
                            shopObject?.shopId?.let { ShopObject(it) },
                            0
                        )
                    )
                }

                val tabContainer = helper.binding.profileDetailsSearch.root
                val tabs = helper.binding.profileDetailsTabLayout

                // Listeners and tabs are removed first so rebinding the same or a new profile does
                // not duplicate them.
                tabs.clearOnTabSelectedListeners()
                tabs.removeAllTabs()
                profileDetailsObject.tabObject?.let { tabObject ->
                    if (tabObject.tabs?.size.orZero() == 1) {
                        val halfPadding = tabs.context.resources.getDimensionPixelSize(R.dimen.padding_xxlarge) * 2
                        val fullWidth = tabs.context.resources.displayMetrics.widthPixels
                        val layoutParams = tabs.layoutParams
                        layoutParams.width = (fullWidth - halfPadding) / 2
                        tabs.layoutParams = layoutParams
                    }

                    // Each tab is inserted at position 0, so tabs [501, 502] appear as ads then
                    // comments; ids other than these two get empty text. The search container is
                    // shown only if the default tab is searchable.
                    tabObject.tabs?.forEach { tab ->
                        tabObject.defaultTab?.let { defaultTabId ->
                            if (tab.id == defaultTabId) {
                                tabContainer.setVisibleOrGone(tab.searchable)
                            }
                        }
                        val tabLayout = tabs.newTab()
                        tabLayout.tag = tab
                        tabLayout.text = when (tab.id) {
                            501 -> tabs.resources.getString(R.string.comments)
                            502 -> tabs.resources.getString(R.string.ads)
                            else -> ""
                        }
                        tabs.addTab(tabLayout, 0)
                    }

                    // Look for the default tab from the last position; fall back to the last tab
                    val defaultTabId: Int? = tabObject.defaultTab
                    // With no default tab, or none whose tag matches, the last position is chosen.
                    // With zero tabs that position is -1, getTabAt returns null and select is
                    // skipped by the safe call.
                    var tabPositionToBeSelected = -1
                    defaultTabId?.let { tabId ->
                        for (i in tabs.tabCount - 1 downTo 0) {
                            val tab = tabs.getTabAt(i) ?: continue
                            val tabObject1 = tab.tag as? TabObject
                            if (tabObject1?.id == tabId) {
                                tabPositionToBeSelected = tab.position
                                break
                            }
                        }
                    }
                    tabPositionToBeSelected =
                        if (tabPositionToBeSelected > -1) tabPositionToBeSelected else tabs.tabCount - 1
                    tabs.getTabAt(tabPositionToBeSelected)?.select()
                    // Called directly because the selection listener is added only on the next
                    // line, so the initial selection would otherwise not reach the helper.
                    helper.onTabSelected(tabs.getTabAt(tabPositionToBeSelected), tabContainer)
                    tabs.addOnTabSelectedAction { tab -> helper.onTabSelected(tab, tabContainer) }
                }

                val collapsingBar = helper.binding.appBar
                // The search field is rewired on each bind; its click passes the app bar with
                // index 1 to the helper.
                helper.searchBinding.secondary.hint = helper.binding.root.context.getString(R.string.what_interests_you)
                (helper.searchBinding.secondary as AppCompatEditText).run {
                    // viewHelper still points at the previous helper here, since it is reassigned
                    // only after this block, so its watcher is removed before the new helper is
                    // added.
                    viewHelper?.let { removeTextChangedListener(it) }
                    addTextChangedListener(helper)
                    setOnClickListener {
                        helper.onActionClicked(
                            ProfileDetailsAction(
                                collapsingBar,
                                1
                            )
                        )
                    }
                    setOnFocusChangeListener(
                        helper::onFocusChange
                    )
                    setOnEditorActionListener(
                        helper::onEditorAction
                    )
                }

                // Stored only now, so the next observeProfile compares against this profile's
                // userId.
                viewHelper = helper
                val updateProfileNoticeObject = profileDetailsObject.updateProfileNotice
                // The edit-profile notice is shown only when showEditProfileNotice is true;
                // missing texts become empty strings.
                binding!!.fragmentProfileDetailsInfo.adapter.root.setVisibleOrGone(updateProfileNoticeObject?.showEditProfileNotice.orFalse())
                binding!!.fragmentProfileDetailsInfo.adapter.primary.setBackgroundResource(R.drawable.ic_reject)
                binding!!.fragmentProfileDetailsInfo.adapter.secondary.text = updateProfileNoticeObject?.buttonText ?: ""
                binding!!.fragmentProfileDetailsInfo.adapter.tertiary.text = updateProfileNoticeObject?.notification ?: ""
            }
        }
    }

    /**
     * Reloads only for a true loading state; null counts as false.
     */
    private fun loadProfile(load: Boolean?) {
        if (load.orFalse()) {
            viewModel.reloadProfile(true)
        }
    }

    /**
     * Shows the toolbar title and share button; the divider is shown only to the owner. The footer
     * and divider use click indices 2 and 3.
     */
    private fun observeUser(owner: Boolean) {
        binding!!.run {
            titleText.visibility = View.VISIBLE
            listView.visibility = View.VISIBLE
            divider.visibility = if (owner.not()) View.GONE else View.VISIBLE
            titleText.text = getString(R.string.my_profile)
            footerView.setOnClickListener(ProfileDetailsClickListener(this@ProfileDetailsFragment, 2))
            listView.setOnClickListener(shareClickListener)
            divider.setOnClickListener(ProfileDetailsClickListener(this@ProfileDetailsFragment, 3))
        }
    }

    /**
     * Rebuilds all list models from the items on each emission. Ads and comments use their own ids
     * and other items their hash code, and with duplicate filtering on, models with a repeated id
     * are dropped. Unknown types become placeholders.
     */
    private fun observeProfileList(items: List<DomainObject>) {
        binding!!.fragmentProfileDetailsList.withModels {
            val loadedEpoxyItems = items.map { item ->
                val adItemBadges = viewModel.getAdItemBadges()
                val isOwner = viewModel.isOwner.value.orFalse()
                setFilterDuplicates(true)
                val epoxyItem = when (item) {
                    is LoadMoreObject -> LoadMoreItem(item)
                    is AdObject -> AdEpoxyItem(item, adItemBadges)
                    is CommentDataObject -> ProfileCommentItem(item, isOwner)
                    is RateBannerObject -> ShopDetailsRateBannerItem(item)
                    is CommentTitleObject -> CommentTitleItem(item)
                    is SearchEmptyStateObject -> SearchEmptyStateEpoxyItem(item)
                    is ProfileDetailsEmptyStateObject -> EmptyStateItem(item)
                    else -> PlaceholderEpoxyItem(item)
                }
                when (item) {
                    is AdObject -> epoxyItem.id(item.id)
                    is CommentDataObject -> epoxyItem.id(item.id)
                    else -> epoxyItem.id(item.hashCode())
                }
                epoxyItem.addTo(this)
                // Each model's events are registered with the view model on every rebuild.
                setObservable(epoxyItem)
                epoxyItem
            }
            // withLoadMore receives the built items and calls loadMore on the view model when more
            // are needed.
            withLoadMore(loadedEpoxyItems) {
                viewModel.loadMore()
            }
        }
    }

    /**
     * Opens ad details for the tapped ad, requested earlier through fetchUserAds. Only AdObject
     * entries of the second list become summaries, and a null list leaves the summaries null.
     */
    private fun observeUserAds(data: Pair<AdObject, List<DomainObject>?>) {
        val currentAd = data.first
        val photos = data.second?.filterIsInstance<AdObject>()
        val summaries =
            photos?.map {
                // The flag is always false here, and a missing video thumbnail becomes an empty
                // string.
                SummaryObject(
                    it.id,
                    it.title,
                    it.priceString,
                    false,
                    it.thumbImageURL,
                    it.videoThumbnail ?: ""
                )
            }?.toTypedArray()
        val adDetailsInstanceObject = AdDetailsInstanceObject(
            106,
            currentAd,
            summaries
        )
        // The value is stored before navigating so the target screen can read it from the back
        // stack.
        setCurrentBackStackValue("adDetailsObject", adDetailsInstanceObject)
        navigateToDeepLinkIfAt(
            navHostId,
            "android-app://com.lorvotro.mobile/adDetailsFragment"
        )
    }

    /**
     * Opens the edit screen only through navigateIfCurrent with this screen's destination id.
     */
    private fun observeEditProfile(update: Unit) {
        navigateIfCurrent(ProfileDetailsFragmentDirections.actionEditProfileFragment(), navHostId)
    }

    /**
     * Handles actions returned through actionState; any other action type is ignored.
     */
    private fun observeClicks(action: BaseAction) {
        navHostId.let { navHost ->
            if (action is SocialNetworkAction) {
                // A social link opens externally if possible and otherwise falls back to the
                // in-app web view; a null url does nothing.
                action.socialNetwork.url?.let {
                    val context = requireContext()
                    openUrlOrFallback(it, context) {
                        openWebView(navHost, it)
                    }
                }
            } else if (action is AdAction) {
                val adObject: AdObject = action.adObject
                adObject.id.let {
                    // The result arrives later through userAdsState and is handled by
                    // observeUserAds.
                    viewModel.fetchUserAds(adObject)
                }
            } else if (action is CommentReplyAction) {
                val commentData: CommentDataObject = action.commentData
                navigateIfCurrent(
                    ProfileDetailsFragmentDirections.profileDetailsToCommentReply(commentData),
                    navHost
                )
            } else if (action is ShopAction) {
                action.shopObject?.let { shop ->
                    navigateIfCurrent(
                        ProfileDetailsFragmentDirections.profileDetailsToShopDetails(shop),
                        navHost
                    )
                }
            }
        }
    }

    private fun observeShowLogin(shouldShowLogin: Boolean) {
        // 2011 is the request code compared in onViewStateRestored when the login result comes
        // back.
        navigateToLogin(shouldShowLogin, getScreenName(), 2011, navHostId)
    }

    /**
     * Hands an item's event stream to the view model, which routes clicks back through
     * actionState.
     */
    private fun setObservable(item: EpoxyItem) {
        viewModel.observeActions(item.observeEvents())
    }

    /**
     * Shares the profile's name as subject and its link as text, with an empty subject when the
     * name is null.
     */
    override val shareClickListener: (View) -> Unit = {
        val profileObject = viewModel.profileDetailsLiveData.value
        val profileName: String = profileObject?.name ?: ""
        val profileUrl = "https://www.marketplace.example/users/" + profileObject?.encodedUserId
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, profileName)
            putExtra(Intent.EXTRA_TEXT, profileUrl)
        }
        if (profileObject != null) context?.let {
            // Nothing is started while no profile is loaded, or when the fragment is detached and
            // context is null.
            it.startActivity(Intent.createChooser(shareIntent, context?.getString(R.string.share)))
        }
    }
}
