/*
 * Shows one user's profile: a header with avatar, name, shop, membership, ad count, about text,
 * rating, social, expert and location lists, tabs and a search box, above a scrolling list of ads
 * and comments, plus a post-ad button that hides on downward scroll and returns on upward scroll.
 * onCreate builds the ViewModel from the arguments and starts the load, and onViewCreated
 * subscribes to its LiveData. observeProfile binds the header through a ProfileDetailsViewHelper
 * once per user id, and observeProfileList turns domain objects into Epoxy models. Both pass every
 * item's event stream to the ViewModel through setObservable, and clicks come back through
 * eventClickLiveData to observeClicks, which navigates. The overridden properties tell the host
 * toolbar what to show.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.view

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ak.Navigator
import bh.AdClickAction
import ck.BannerClickAction
import ck.CommentClickAction
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DarkSecureBadgeObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.FabState
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.ThemeOptionsObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.domain.entity.profile.ProfileDetailsEmptyStateObject
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.presentation.common.extension.loadImage
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.ExpandableTextView
import com.lorvotro.presentation.ui.profile.fragment.details.viewmodel.ProfileDetailsViewModel
import dk.CommentModel
import dk.CommentTitleModel
import dk.LoadMoreModel
import dk.ProfileDetailsEmptyStateModel
import dk.RateBannerModel
import ed.R
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import em.ShopClickAction
import com.lorvotro.presentation.adapter.BaseAction
import fe.IToolbarPolicyActionable
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import j5.isTrue
import com.lorvotro.core.common.general.extension.orZero
import je.addLoadMoreListener
import javax.inject.Inject
import com.lorvotro.presentation.common.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_profile_details.*
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import ql.SearchEmptyStateModel
import s.ImageTransformation
import ud.hide
import ud.observe
import ud.observeMessage
import ud.observeOnce
import ud.onTabSelected
import com.lorvotro.presentation.common.extension.show
import ud.showWithCondition
import zg.AdModel
import zg.EmptyModel

class ProfileDetailsFragment : BaseFragment(), IToolbarPolicyActionable {

    /**
     * Must be set before onCreate runs, because the ViewModel is built from it there.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned in onCreate, so every observer, listener and toolbar callback in this class depends
     * on onCreate having run first.
     */
    private lateinit var viewModel: ProfileDetailsViewModel
    /**
     * Holds the helper from the last header bind. Its user id decides whether observeProfile
     * rebinds, and it is also the text watcher attached to the search input.
     */
    private var viewHelper: ProfileDetailsViewHelper? = null

    /**
     * Starts VISIBLE and is not reassigned in this class. The hide branch of the scroll listener
     * is skipped only when it is GONE.
     */
    private var fabState = FabState.VISIBLE

    /**
     * True while the post-ad button's show animation runs. A downward scroll during that time
     * still hides the button but does not start the hide animation.
     */
    private var fabAnimationDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(ProfileDetailsViewModel::class.java)

        // When "object1" is true, the ViewModel is set up for the current user with the "object2"
        // flag. Otherwise the "object" id is used. Bundle.getLong returns 0 for a missing key, and
        // takeIf drops that, so userId keeps its previous value.
        if (arguments?.getBoolean("object1").orFalse()) {
            viewModel.initializeForCurrentUser(arguments?.getBoolean("object2").orFalse())
        } else {
            arguments?.getLong("object")?.takeIf { it > 0L }?.let { id ->
                viewModel.userId = id
            }
        }

        // Runs after the id or current-user setup, so the first load already uses it.
        viewModel.loadProfile(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile_details, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the helper makes the id check in observeProfile miss after the view is
        // recreated, so the new views get bound again even for the same user.
        viewHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Errors go to showMessage. The edit-profile and click streams use observeOnce, while
            // the data streams use observe.
            observeMessage(error, ::showMessage)

            observe(userLiveData, ::observeProfile)
            observe(profileLiveData, ::observeProfileList)
            observe(userAdsLiveData, ::observeUserAds)
            observe(isCurrentUserLiveData, ::observeUser)
            observeOnce(editProfileLiveData, ::observeEditProfile)
            observeOnce(eventClickLiveData, ::observeClicks)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This setup runs in onViewStateRestored, which follows onViewCreated each time the view
        // is created, so every new view gets its own tracker and listeners.
        EpoxyVisibilityTracker().attach(fragmentProfileDetailsList)

        // Both the edit notice container and its button open the edit-profile screen.
        profileDetailEditContainer.setOnClickListener {
            navigator.openEditProfile()
        }

        layoutRequiredUserActionButtonTextView.setOnClickListener {
            navigator.openEditProfile()
        }

        // Upward scroll (dy < 0) with the button hidden shows it with fab_anim. This happens only
        // if the current user owns the profile and the list is not at its end. For example, with
        // 20 items and position 12 as the last fully visible, 12 < 19, so the button is shown; at
        // position 19 nothing happens. Downward scroll with the button shown sets it GONE.
        fragmentProfileDetailsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && !postAdFab.isShown) {
                    // The cast below requires the list's layout manager to be a
                    // LinearLayoutManager.
                    val layoutManager: RecyclerView.LayoutManager? = fragmentProfileDetailsList.layoutManager
                    // Bring the post-ad button back while scrolling up, unless the list end is reached
                    if ((layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() < fragmentProfileDetailsList.adapter?.itemCount.orZero() - 1) {
                        if (viewModel.isCurrentUserLiveData.value.orFalse()
                                && postAdFab != null
                                && postAdFab.visibility != View.VISIBLE
                        ) {
                            postAdFab.visibility = View.VISIBLE
                            val anim: Animation =
                                AnimationUtils.loadAnimation(context, R.anim.fab_anim)
                            // The start and end callbacks bracket the show animation, so the hide
                            // branch can tell whether it is still running.
                            anim.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                    fabAnimationDisabled = true
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    fabAnimationDisabled = false
                                }

                                override fun onAnimationRepeat(animation: Animation?) {

                                }
                            })
                            postAdFab.startAnimation(anim)
                        }
                        return
                    }
                } else if (dy > 0
                        && postAdFab.isShown
                        && fabState != FabState.GONE
                        && (postAdFab.visibility != View.GONE)
                ) {
                    // Visibility changes at once. clearAnimation stops a running show animation
                    // before the optional hide animation starts.
                    postAdFab.visibility = View.GONE
                    postAdFab.clearAnimation()
                    if (!fabAnimationDisabled) postAdFab.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.fab_anim_hide
                        )
                    )
                }
            }
        })

        postAdFab.setOnClickListener {
            navigator.openPostAd()
        }
    }

    private fun observeProfile(data: ProfileDetailsObject) = with(this) {
        // Rebind only when another user is shown
        if (viewHelper?.user?.userId != data.userId) {
            // The helper gets the profile data, setObservable and the ViewModel's observeListener.
            // Its own subject is passed, through hide(), to observeListener so the ViewModel
            // receives the helper's events.
            ProfileDetailsViewHelper(data, ::setObservable, viewModel::observeListener).run {
                val contentView: View = profileDetailsParent
                observeListener.invoke(mSubject.hide())

                contentView.findViewById<View>(R.id.fragmentProfileDetailsInfo).show()

                contentView.context?.let {
                    contentView.findViewById<AppCompatImageView>(R.id.profileDetailsAvatarImageView)
                        .apply {
                            // A REJECTED image passes null in place of the image, and a PENDING
                            // one is loaded blurred, with the pending message shown below.
                            loadImage(
                                if (user.imageStatus == ProfileImageStatus.REJECTED) null else user.image,
                                placeholder = R.drawable.ic_account_placeholder,
                                transformation = ImageTransformation(),
                                isBlurred = user.imageStatus == ProfileImageStatus.PENDING
                            )
                        }
                }

                contentView.findViewById<AppCompatTextView>(R.id.profileDetailsImagePendingMessage)
                    .showWithCondition(user.imageStatus == ProfileImageStatus.PENDING)

                contentView.findViewById<AppCompatTextView>(R.id.profileDetailsFullNameTextView)
                    .apply {
                        // A null or blank name falls back to the lorvotro_user string.
                        text = if (user.name.orEmpty().isNotBlank()) user.name
                        else contentView.context.getString(R.string.lorvotro_user)
                    }

                val profileInfo = user.profileInfo
                val shop = profileInfo?.shop
                val shopName = shop?.name
                if (shop != null && shopName != null) {
                    contentView.findViewById<AppCompatTextView>(R.id.profileDetailsShopNameTextView)
                        .apply {
                            val shopPrefix = resources.getString(R.string.consultant_in)
                            val shopTitle = "$shopPrefix $shopName"
                            val color = ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                            val spannable = SpannableString(shopTitle)
                            // The colour starts one character after the prefix to skip the joining
                            // space. For example, a 2-character prefix and the name "Shop" give a
                            // 7-character title, coloured from 3 to 7, which covers "Shop" only.
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                shopPrefix.length + 1,
                                shopTitle.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            text = spannable
                        }
                } else contentView.findViewById<AppCompatTextView>(R.id.profileDetailsShopNameTextView)
                    .hide()

                // A null registration date hides the membership line, and a null listings count
                // hides the ad count.
                user.registeredAt?.let {
                    contentView.findViewById<AppCompatTextView>(R.id.profileDetailsMembershipTextView).text =
                        it
                } ?: contentView.findViewById<AppCompatTextView>(R.id.profileDetailsMembershipTextView).hide()

                user.listingsCount?.let {
                    contentView.findViewById<AppCompatTextView>(R.id.profileDetailsAdsCount).text =
                        contentView.context.getString(
                            R.string.ads_count,
                            user.listingsCount.orZero()
                        )
                } ?: contentView.findViewById<AppCompatTextView>(R.id.profileDetailsAdsCount).hide()

                // The about group is hidden for null or empty text.
                val aboutMe = profileInfo?.aboutMe
                if (aboutMe.isNullOrEmpty()) {
                    contentView.findViewById<Group>(R.id.userAboutMeGroup).hide()
                } else {
                    contentView.findViewById<Group>(R.id.userAboutMeGroup).show()
                    contentView.findViewById<ExpandableTextView>(R.id.profileDetailsAboutExpandableTextView).text = aboutMe
                }

                val rate = user.rateObject
                // Without a rate object the whole rating group is hidden. Otherwise the count is
                // shown as text and the score is set on the RatingBar.
                if (rate != null) {
                    contentView.findViewById<Group>(R.id.profileDetailsRatingGroup)
                        .show()

                    contentView.findViewById<AppCompatTextView>(R.id.profileDetailsRateCountTextView).text =
                        contentView.context.getString(R.string.rate_x_score, rate.count.toString())

                    contentView.findViewById<RatingBar>(R.id.profileDetailsRatingBar).rating =
                        rate.score
                } else {
                    contentView.findViewById<Group>(R.id.profileDetailsRatingGroup)
                        .hide()
                }

                // The three lists are cleared first, so models from a previous user do not linger
                // when a group is hidden below.
                contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsSocialNetworkRecyclerView)
                    .clear()

                contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsUserExpertRecyclerView)
                    .clear()

                contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsUserLocationRecyclerView)
                    .clear()

                val userSocialNetwork = profileInfo?.socials
                // Each of the three lists follows the same rule: null or empty hides its group,
                // otherwise models come from the helper's setup method.
                if (userSocialNetwork.isNullOrEmpty()) {
                    contentView.findViewById<Group>(R.id.userSocialNetworkGroup).hide()
                } else {
                    contentView.findViewById<Group>(R.id.userSocialNetworkGroup).show()
                    contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsSocialNetworkRecyclerView)
                        .withModels(setupSocialNetworks(userSocialNetwork, this))
                }

                val userExperts = profileInfo?.experts
                if (userExperts.isNullOrEmpty()) {
                    contentView.findViewById<Group>(R.id.userExpertGroup).hide()
                } else {
                    contentView.findViewById<Group>(R.id.userExpertGroup).show()
                    contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsUserExpertRecyclerView)
                        .withModels(setupUserExperts(userExperts, this))
                }

                val userLocations = profileInfo?.locations
                if (userLocations.isNullOrEmpty()) {
                    contentView.findViewById<Group>(R.id.userLocationGroup).hide()
                } else {
                    contentView.findViewById<Group>(R.id.userLocationGroup).show()
                    contentView.findViewById<EpoxyRecyclerView>(R.id.profileDetailsUserLocationRecyclerView)
                        .withModels(setupUserLocation(userLocations, this))
                }

                // The listener is set even when the shop view is hidden, and it passes the shop,
                // which may be null.
                contentView.findViewById<AppCompatTextView>(R.id.profileDetailsShopNameTextView)
                    .setOnClickListener {
                        onShopNameClick(shop)
                    }

                val profileSearch = contentView.findViewById<View>(R.id.profileDetailsSearch)
                val layout = contentView.findViewById<TabLayout>(R.id.profileDetailsTabLayout)
                // Old listeners and tabs are removed so a rebind does not duplicate them or fire
                // stale callbacks.
                layout.clearOnTabSelectedListeners()
                layout.removeAllTabs()
                user.tabObject?.let { tab ->
                    // A single tab takes half of the screen width
                    if (user.tabObject?.tabs?.size.orZero() == 1) {
                        val margin =
                            (layout.context.resources
                                .getDimensionPixelSize(R.dimen._6sdp)) * 2
                        val textWidth = layout.context.resources.displayMetrics.widthPixels
                        // findViewById also matches the view itself, so this resolves to the same
                        // TabLayout. The width is half the screen minus two margins; for example,
                        // a 1080 px screen with a 12 px margin gives (1080 - 24) / 2 = 528 px.
                        val tabLayout = layout.findViewById<TabLayout>(R.id.profileDetailsTabLayout)
                        tabLayout.layoutParams = tabLayout.layoutParams.apply {
                            this.width = (textWidth - margin) / 2
                        }
                    }
                    tab.tabs.forEach {
                        // Only the tab whose id equals defaultTab sets the search view's
                        // visibility. If none matches, the search view keeps its previous state.
                        if (user.tabObject?.let { tabObject -> it.id == tabObject.defaultTab } == true) {
                            profileSearch.showWithCondition(it.searchable)
                        }
                        layout.newTab().apply {
                            tag = it
                            // Ids other than the two handled get an empty label.
                            text = when (it.id) {
                                501 -> layout.resources.getString(R.string.users_comments)
                                502 -> layout.resources.getString(R.string.ads)
                                else -> ""
                            }
                            // Inserting at index 0 reverses the list order, so tabs [A, B] end up
                            // as [B, A].
                            layout.addTab(this, 0)
                        }
                    }

                    val defaultTab = tab.defaultTab
                    var position = -1
                    if (defaultTab != null) {
                        // The scan runs from the last index down. position stays -1 when
                        // defaultTab is null or no tab carries that id.
                        for (tabIndex in layout.tabCount.minus(1) downTo 0) {
                            val savedTab = layout.getTabAt(tabIndex) ?: continue
                            if ((savedTab.tag as? TabObject)?.id == defaultTab) {
                                position = savedTab.position
                                break
                            }
                        }
                    }
                    // Falls back to the last tab when the default one is missing
                    val newTabItem = layout.getTabAt(
                        if (position <= -1) layout.tabCount.minus(1) else position
                    )
                    // The tab is selected before the listener is registered, so the first text
                    // setup is called directly instead of through the listener.
                    newTabItem?.select()
                    setupTabLayoutTexts(newTabItem, profileSearch)
                    layout.onTabSelected { setupTabLayoutTexts(it, profileSearch) }
                }

                val appBarLayout = contentView.findViewById<AppBarLayout>(R.id.appBar)
                contentView.findViewById<AppCompatEditText>(R.id.searchAdsInput).apply {
                    hint = contentView.context.getString(R.string.profile_details_search_title)
                    // Removing the previous helper before adding keeps only one helper registered
                    // as a text watcher across rebinds.
                    viewHelper?.let { removeTextChangedListener(it) }
                    addTextChangedListener(this@run)
                    // Clicking the input updates the arrow icon and handles the expanded app bar,
                    // and gaining focus sets up the search icon.
                    setOnClickListener {
                        setupSearchInputArrowIconVisibility(contentView)
                        clickSearchInputOnExpandedState(appBarLayout, contentView)
                    }
                    onFocusChangeListener =
                        OnFocusChangeListener { _, isFocused ->
                            if (isFocused) setupSearchInputIcon(
                                contentView
                            )
                        }
                    setOnEditorActionListener(
                        OnEditorActionListener { view, actionId, _ ->
                            if (actionId != EditorInfo.IME_ACTION_DONE) {
                                return@OnEditorActionListener false
                            }
                            addAllAdsList(view, contentView)
                            return@OnEditorActionListener true
                        }
                    )
                }

                // The assignment must come after the old helper is removed as a text watcher
                // above, because that step reads viewHelper.
                viewHelper = this
                val updateProfileNotice = data.updateProfileNotice
                // A null notice or a false flag hides the edit notice. The button and message
                // texts fall back to empty strings.
                profileDetailEditContainer.showWithCondition(
                    updateProfileNotice?.showEditProfileNotice.orFalse()
                )

                layoutRequiredUserActionIconImageView
                    .setBackgroundResource(
                        R.drawable.ic_alert_olive_brown
                    )

                layoutRequiredUserActionButtonTextView.text =
                    updateProfileNotice?.buttonText.orEmpty()

                layoutRequiredUserActionTextView.text =
                    updateProfileNotice?.notification.orEmpty()
            }
        }
    }

    private fun observeProfileList(items: List<DomainObject>) {
        // The models are rebuilt on each list update. Night mode and the theme options are read
        // from preferences for every item, and the options are parsed only when
        // isParsableToThemeOptions accepts the stored JSON.
        fragmentProfileDetailsList.withModels {
            val result = items.map { item ->
                val isNightModeAvailable = viewModel.preferences.isNightModeEnabled().isTrue()
                val themeOptions = if (isNightModeAvailable) {
                    viewModel.preferences.getThemeOptionsJson()
                        ?.takeIf { ThemeOptionsObject.isParsableToThemeOptions(it) }
                        ?.let { ThemeOptionsObject.fromJsonStringToThemeOptions(it) }
                } else {
                    null
                }

                // Passed only to ad models. When night mode is off, the badge value is null.
                val darkSecure = DarkSecureBadgeObject(
                    themeOptions?.secureBadge,
                    isNightModeAvailable
                )

                val isCurrentUser = viewModel.isCurrentUserLiveData.value.orFalse()
                setFilterDuplicates(true)
                // Any item type not listed becomes an EmptyModel.
                val model: EpoxyModel<View> = when (item) {
                    is LoadMoreObject -> LoadMoreModel(item)
                    is AdObject -> AdModel(item, darkSecure)
                    is CommentDataObject -> CommentModel(item, isCurrentUser)
                    is RateBannerObject -> RateBannerModel(item)
                    is CommentTitleObject -> CommentTitleModel(item)
                    is SearchEmptyStateObject -> SearchEmptyStateModel(item)
                    is ProfileDetailsEmptyStateObject -> ProfileDetailsEmptyStateModel(item)
                    else -> EmptyModel()
                }
                // Ads and comments use their own ids. Other items use hashCode, so equal objects
                // share an id, and with duplicate filtering on, Epoxy keeps only one of them.
                when (item) {
                    is AdObject -> model.id(item.id)
                    is CommentDataObject -> model.id(item.id)
                    else -> model.id(item.hashCode())
                }
                model.addTo(this)
                // Each model is registered with the ViewModel, and the cast requires every model
                // class above to implement EpoxyItem.
                setObservable(model as EpoxyItem)
                model
            }

            // The built model list and a callback to loadMore are passed to addLoadMoreListener.
            addLoadMoreListener(result) {
                viewModel.loadMore()
            }
        }
    }

    private fun observeUserAds(data: Pair<Number, List<String>>) = with(this) {
        // The first value is a Number converted to a Long id, and it is passed with the string
        // list to openUserAds.
        navigator.openUserAds(data.first.toLong(), data.second)
    }

    private fun observeUser(isCurrentUser: Boolean) = with(this) {
        // The post-ad button and the toolbar edit action are shown only for the current user,
        // while title and share are always made visible.
        postAdFab.showWithCondition(isCurrentUser)
        toolbarTitle.visibility = View.VISIBLE
        toolbarShare.visibility = View.VISIBLE
        toolbarEdit.visibility = if (!isCurrentUser) View.GONE else View.VISIBLE
        // The title property always returns user_profile, so the text is always set.
        title?.let { toolbarTitle.text = getString(it) }

        toolbarBack.setOnClickListener {
            activity?.onBackPressed()
        }

        toolbarShare.setOnClickListener(
            shareClickListener
        )

        toolbarEdit.setOnClickListener(
            editClickListener
        )
    }

    /**
     * The Unit value only signals the event; it opens the edit-profile screen.
     */
    private fun observeEditProfile(@Suppress("UNUSED_PARAMETER") unit: Unit) = with(this) {
        navigator.openEditProfile()
    }

    private fun observeClicks(action: BaseAction) {
        when (action) {
            is BannerClickAction -> {
                // A banner without a url is ignored, and so is a shop action with a null shop.
                // Action types not listed here have no effect.
                action.banner.url?.let {
                    navigator.openWebView(it)
                }
            }

            is AdClickAction -> {
                // Ad clicks ask the ViewModel for the user's ads, not a direct navigation.
                viewModel.getUserAds(action.adId)
            }

            is CommentClickAction -> {
                navigator.openComment(action.comment)
            }

            is ShopClickAction -> {
                action.shop?.let { shop -> navigator.openShop(shop, 103) }
            }
        }
    }

    private fun setObservable(event: EpoxyItem) {
        // Used by both the header helper and the list models, so every item's events reach the
        // ViewModel through one path.
        viewModel.observeListener(event.observeEvents())
    }

    /**
     * Fixed toolbar policy for the host: logo, bottom bar and subtitle are visible, and every
     * other control listed here is GONE.
     */
    override val menuVisibility: Int
        get() = View.GONE
    override val filterVisibility: Int
        get() = View.GONE
    override val toolbarDescription: String?
        get() = null
    override val title: Int?
        get() = R.string.user_profile
    override val subtitle: Int?
        get() = null
    override val homeVisibility: Int
        get() = View.GONE
    override val backVisibility: Int
        get() = View.GONE
    override val compareVisibility: Int
        get() = View.GONE
    override val searchVisibility: Int
        get() = View.GONE
    override val logoVisibility: Int
        get() = View.VISIBLE
    override val addVisibility: Int
        get() = View.GONE
    override val mapVisibility: Int
        get() = View.GONE
    override val sortVisibility: Int
        get() = View.GONE

    override val badgeVisibility: Int
        get() = View.GONE

    override val bottomBarVisibility: Int
        get() = View.VISIBLE

    override val subtitleVisibility: Int
        get() = View.VISIBLE

    /**
     * Exposes the same share listener that observeUser attaches to the toolbar share button.
     */
    override val shareClickListenerValue: (View) -> Unit
        get() = shareClickListener

    private val shareClickListener: (View) -> Unit = {
        if (arguments != null && viewModel.userLiveData.value != null) {
            val user = viewModel.userLiveData.value
            val name = user?.name.orEmpty()
            navigator.share(
                name,
                "https://www.classifieds.example" + "/users/" + "${user?.encodedUserId}"
            )
        }
    }

    /**
     * Opens the edit-profile screen. It is attached to the toolbar edit button, which observeUser
     * shows only for the current user.
     */
    private val editClickListener: (View) -> Unit = {
        navigator.openEditProfile()
    }

    companion object {
        private val unusedIndex = 0
    }
}
