/*
 * Shows the signed-in user's favorite ads in a pull-to-refresh list with a back-only toolbar. The
 * fragment gets its state from a FavoriteAdsViewModel and an activity-scoped MainViewModel, and it
 * builds its view binding by hand. Loading, error, list and click-state LiveData drive the
 * spinner, a snackbar, the empty view and navigation. A tapped ad is stored on the back stack
 * together with summaries of every loaded favorite, and then a deep link opens it. A login round
 * trip reports back through a back-stack key: a matching request code reloads the list, and
 * anything else returns to the home screen.
 */
package com.lorvotro.presentation.ui.favorite.ads.fragment.view

import com.google.android.material.snackbar.Snackbar
import events.AnalyticsEvent
import app.binding.FormRowBinding
import app.binding.ToolbarBinding
import app.support.ViewBindingHolder
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import analytics.events3.ScreenNameSource
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.mapToAdObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject
import ui.adapter.ads.FavoriteAdItem
import ui.adapter.ads.FavoriteAdsAdapter

class FavoriteAdsFragment : ToolbarBaseFragment(), ToolbarActionablePolicy,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var backCallback: OnBackPressedCallback

    /**
     * Holds the view binding only while a view exists; it is cleared in onDestroyView, so accesses
     * after that point must not use the binding.
     */
    var binding: FormRowBinding? = null

    /**
     * Created once in onCreate, so the same adapter survives view recreation and is attached again
     * in each onViewCreated.
     */
    lateinit var adapter: FavoriteAdsAdapter

    lateinit var viewModel: FavoriteAdsViewModel

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Every click listener comes from the shared actionable-policy default getters, so no toolbar
     * action here has screen-specific behaviour.
     */
    override val actionClickListener: (View) -> Unit
        get() = getActionableActionClickListener()

    override val clearFormClickListener: (View) -> Unit
        get() = getActionableClearFormClickListener()

    override val closeClickListener: (View) -> Unit
        get() = getActionableCloseClickListener()

    override val helpClickListener: (View) -> Unit
        get() = getActionableHelpClickListener()

    override val moreClickListener: (View) -> Unit
        get() = getActionableMoreClickListener()

    override val notNowClickListener: (View) -> Unit
        get() = getActionableNotNowClickListener()

    override val openGalleryClickListener: (View) -> Unit
        get() = getActionableOpenGalleryClickListener()

    override val settingsClickListener: (View) -> Unit
        get() = getActionableSettingsClickListener()

    override val shareClickListener: (View) -> Unit
        get() = getActionableShareClickListener()

    /**
     * Among the visibility overrides here, only the back button and the title are visible.
     */
    override val actionVisibility: Int
        get() = View.GONE

    override val clearFormVisibility: Int
        get() = View.GONE

    override val closeVisibility: Int
        get() = View.GONE

    override val backVisibility: Int
        get() = View.VISIBLE

    override val helpVisibility: Int
        get() = View.GONE

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val moreVisibility: Int
        get() = View.GONE

    override fun getScreenName(): String = "favorites"

    override val title: Int?
        get() = R.string.favorite_ads

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRefresh() {
        // Pull-to-refresh and a matching login result both reload the list.
        viewModel.loadFavoriteAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        val mainViewModel = ViewModelProvider(
            requireActivity(),
            factory
        )[MainViewModel::class.java]
        mainViewModel.setVisible(true)

        viewModel = ViewModelProvider(
            this,
            factory
        )[FavoriteAdsViewModel::class.java]

        // For each item, the adapter passes that item's click stream to the view model, which
        // later reports the tapped item through favoriteAdsState.
        adapter = FavoriteAdsAdapter {
            viewModel.observeActions(it.observeClicks())
        }
        observeLiveData(
            viewModel.errorEvent, this
        ) {
            showMessage(Snackbar.LENGTH_SHORT, it.text.orEmpty())
        }

        observeLiveData(viewModel.events, this) {
            it as List<*>
            // The empty view appears exactly when the loaded list has zero items.
            requireView().findViewById<View>(R.id.empty_view)?.isVisible = it.isEmpty()
            adapter.setItems(it as List<DomainObject>)
        }

        observeLiveData(viewModel.loading, this) {
            // Setting the spinner on is posted to run after the current frame, and the posted
            // block reads the binding null-safely because the view may be gone by the time it
            // runs.
            if (it && !(binding!!.tertiaryView as SwipeRefreshLayout).isRefreshing)
                (binding!!.tertiaryView as SwipeRefreshLayout).post {
                    (binding?.tertiaryView as SwipeRefreshLayout?)?.isRefreshing = true
                }
            else if (!it) {
                if ((binding!!.tertiaryView as SwipeRefreshLayout).isRefreshing)
                    (binding!!.tertiaryView as SwipeRefreshLayout).isRefreshing = false
            }
            Unit
        }

        observeLiveData(viewModel.favoriteAdsState, this) {
            // Any state other than a tapped FavoriteAdItem is ignored.
            if (it !is FavoriteAdItem) return@observeLiveData null
            analytics.dispatch(AnalyticsEvent(4))
            // The payload is stored on the back stack before navigating, so it is already in place
            // when the deep link runs. For example, three loaded favorites produce an array of
            // three summaries in list order, next to the tapped ad.
            setCurrentBackStackValue(
                "adDetailsObject",
                AdDetailsInstanceObject(
                    from = 110,
                    adObject = it.favoriteAd.mapToAdObject(),
                    ads =
                    (viewModel.events.value as List<*>?)?.map { favoriteAds ->
                        favoriteAds as FavoriteAdsObject
                        SummaryObject(
                            id = favoriteAds.id,
                            title = favoriteAds.title,
                            priceString = favoriteAds.priceString,
                            thumbImageURL = favoriteAds.thumbImageURL,
                            thumbVideoURL = favoriteAds.videoThumbnailURL
                        )
                    }?.toTypedArray()
                )
            )
            navigateToDeepLinkIfAt(
                R.id.fragment_favorite,
                "android-app://com.lorvotro.mobile/adDetailsFragment"
            )
        }

        // 3333 is the request code this screen uses for the login flow
        viewModel.unauthenticatedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                // The screen name and this destination's id go with the request code.
                navigateToLogin(
                    it,
                    getScreenName(),
                    3333,
                    R.id.fragment_favorite
                )
            }
        }
        // Enabled from creation and tied to the fragment's lifecycle. It records an analytics
        // event first, and it navigates up only while the fragment is still attached.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.dispatch(ScreenNameSource(2))
                if (isAdded) findNavController().navigateUp()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_favorite_ads, container, false)
        // missingId always names the view currently being looked up, so the exception below
        // reports the first one that is absent. For example, if the RecyclerView is found but the
        // SwipeRefreshLayout is not, the message names favoriteAdsSwipeRefreshLayout.
        var missingId = R.id.favoriteAdsAdRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.favoriteAdsAdRecyclerView)
        if (recyclerView != null) {
            missingId = R.id.favoriteAdsSwipeRefreshLayout
            val refreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.favoriteAdsSwipeRefreshLayout)
            if (refreshLayout != null) {
                missingId = R.id.favoriteAdsToolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.favoriteAdsToolbar)
                if (toolbarView != null) {
                    val toolbar = ViewBindingHolder.bind(toolbarView)
                    // The layout root must be a ConstraintLayout; otherwise this cast throws.
                    val root = view as ConstraintLayout
                    binding = FormRowBinding(root, recyclerView, refreshLayout, toolbar, 20)
                    binding!!
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding!!.secondaryView as ViewBindingHolder).secondary as ToolbarBinding).backButton.setOnClickListener {
            // The toolbar back button pops the back stack directly and skips the analytics event
            // sent by backCallback.
            findNavController().popBackStack()
        }
        (binding!!.tertiaryView as SwipeRefreshLayout).setOnRefreshListener(this)
        (binding!!.tertiaryView as SwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                activityContext,
                R.color.colorAccent
            )
        )
        (binding!!.primaryView as RecyclerView).setupLinearLayout(activityContext)
        (binding!!.primaryView as RecyclerView).adapter = adapter
        // Loading starts only after the list has its layout manager and adapter.
        viewModel.loadFavoriteAds()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observed with the view lifecycle, so each recreated view gets its own subscription to
        // the login result.
        observeCurrentBackStackValue<Int>(
            "KEY_REQUEST_CODE_LOGIN"
        )?.observe(viewLifecycleOwner) {
            // A null or different request code pops back to the home screen and keeps it; only
            // 3333 reloads the favorites.
            if (it == null || it != 3333)
                findNavController().popBackStack(R.id.fragment_home_screen, false)
            else
                onRefresh()
        }
    }
}
