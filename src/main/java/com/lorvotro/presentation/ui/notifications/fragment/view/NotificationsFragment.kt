/*
 * Shows the user's notifications in a list and turns a tap on a notification into navigation or an
 * external link. onCreate builds the adapter, hands each item's click stream to
 * NotificationsViewModel, and subscribes to the view model's LiveData: errors become a Snackbar,
 * the list feeds the adapter, an empty flag swaps which of two containers is visible, and click
 * actions are dispatched on the first button's viewId. onCreateView fills binding, which
 * onViewStateRestored and the empty-flag observer rely on, and onDestroyView clears it. Every
 * onStop asks the view model to mark notifications as read.
 */
package com.lorvotro.presentation.ui.notifications.fragment.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.FormRowBinding
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.openWebView
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.ui.notifications.fragment.viewmodel.NotificationsViewModel
import java.io.Serializable
import javax.inject.Inject
import notifications.NotificationAction
import notifications.NotificationAdapter

class NotificationsFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    /**
     * Injected before onCreate runs, because onCreate uses it to build the view model.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Created once in onCreate and kept across view recreation; onViewStateRestored attaches this
     * same instance to each new RecyclerView.
     */
    lateinit var notificationsAdapter: NotificationAdapter

    lateinit var viewModel: NotificationsViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; every access here uses !!, so it
     * assumes a live view.
     */
    var binding: FormRowBinding? = null

    val pageName = "notificationCenterPage"

    override fun getScreenName(): String = pageName

    override val title: Int?
        get() = 2132017967

    /**
     * Passed to every navigation call in this class, openWebView included.
     */
    val navControllerId: Int = R.id.notificationsFragment

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * The toolbar shows only back and title; search, filter, share, menu and logo are GONE, and
     * every click action comes from ToolbarPolicyListeners.
     */
    override val backClickAction
        get() = ToolbarPolicyListeners.backClick()

    override val searchVisibility: Int
        get() = View.GONE

    override val searchClickAction
        get() = ToolbarPolicyListeners.searchClick()

    override val filterVisibility: Int
        get() = View.GONE

    override val shareVisibility: Int
        get() = View.GONE

    override val filterClickAction
        get() = ToolbarPolicyListeners.filterClick()

    override val shareClickAction
        get() = ToolbarPolicyListeners.shareClick()

    override val backVisibility: Int
        get() = View.VISIBLE

    override val menuClickAction
        get() = ToolbarPolicyListeners.menuClick()

    override val logoClickAction
        get() = ToolbarPolicyListeners.logoClick()

    override val titleClickAction
        get() = ToolbarPolicyListeners.titleClick()

    override val menuVisibility: Int
        get() = View.GONE

    override val closeClickAction
        get() = ToolbarPolicyListeners.closeClick()

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val logoVisibility: Int
        get() = View.GONE

    override val moreClickAction
        get() = ToolbarPolicyListeners.moreClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda reads viewModel only when the adapter calls it, so the view model being
        // assigned on the next line is still in time.
        notificationsAdapter = NotificationAdapter { observable ->
            viewModel.observeActions(observable.observeClicks())
        }
        viewModel = ViewModelProvider(this, factory).get(NotificationsViewModel::class.java)

        observeLiveData(viewModel.errorEvent, this) {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        }

        observeLiveData(viewModel.notificationsLiveData, this) {
            // Each emission replaces the adapter's whole contents with a fresh mutable copy of the
            // list.
            notificationsAdapter.setItems(it!!.toMutableList())
        }

        observeLiveData(viewModel.noNotificationsLiveData, this) {
            // true hides the SwipeRefreshLayout and shows the LinearLayout; false does the
            // reverse.
            binding!!.apply {
                (secondaryView as SwipeRefreshLayout).apply { if (it) setGone() else setVisible() }
                (primaryView as LinearLayout).apply { if (it) setVisible() else setGone() }
            }
            // Makes the lambda return Unit rather than the value of the last apply.
            Unit
        }

        observeLiveData(viewModel.adapterActionsFlow, this) {
            // Actions of any other type are ignored.
            if (it is NotificationAction) {
                // Only the first button of a notification decides where a click leads
                it.data.buttons?.firstOrNull()?.let { notificationButton ->
                    when (notificationButton.viewId) {
                        1 -> {}
                        2 -> notificationButton.adId
                        // The button's ad id is used both for the AdObject and for the single
                        // SummaryObject; the value is stored on the back stack before navigating
                        // so the destination can read it under "adDetailsObject".
                        3 -> {
                            val adId = notificationButton.adId
                            val adObject = AdObject(adId)
                            setCurrentBackStackValue(
                                "adDetailsObject",
                                AdDetailsInstanceObject(
                                    108,
                                    adObject,
                                    arrayOf(SummaryObject(adId))
                                )
                            )
                            navigateToDeepLinkIfAt(navControllerId, "android-app://com.lorvotro.mobile/adDetailsFragment"
                            )
                        }
                        // Opens the store through the view model; notifications of type 9 that
                        // carry a link take the same path below.
                        5 -> viewModel.openGooglePlay(notificationButton)
                        52 ->
                            navigateIfCurrent(
                                NotificationsToProfileDetailsDirections(),
                                navControllerId
                            )
                        30 ->
                            navigateIfCurrent(
                                ActionOnlyNavDirections(2131361956),
                                navControllerId
                            )
                        // All three ids lead to the same shop details screen for the button's
                        // shopId.
                        31, 32, 33 -> showShopDetails(notificationButton.shopId)
                        else ->
                            if (notificationButton.link.isNullOrEmpty()) {
                                navigateIfCurrent(
                                ActionOnlyNavDirections(2131361952),
                                    navControllerId
                                )
                            } else {
                                if (it.data.type == 9)
                                    viewModel.openGooglePlay(notificationButton)
                                else notificationButton.link?.let { link ->
                                    openUrlOrFallback(
                                        link,
                                        requireContext()
                                    ) { openWebView(navControllerId, link) }
                                }
                            }
                    }
                }
            }
            Unit
        }

        // A null result is skipped; a non-null one must be Serializable or the cast throws, and it
        // is stored under "serpFilterObject" before the deep link so the target can read it.
        observeLiveDataWrapped(viewModel.serpFilterResult, this) {
            it?.let {
                setCurrentBackStackValue(
                                "serpFilterObject", it as Serializable)
                navigateToDeepLinkIfAt(navControllerId, "android-app://com.lorvotro.mobile/serpFragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment,
        // which outlives its view.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the app goes to the background, not only when the
        // user leaves this screen.
        viewModel.readNotifications()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs for each new view, so a recreated view gets a new layout manager but the same
        // adapter and its items.
        binding!!.apply {
            (secondaryView as SwipeRefreshLayout).apply {
                // Disables the pull gesture; the layout is used only for its look and colour.
                isEnabled = false
                setColorSchemeColors(ContextCompat.getColor(requireContext(), 2131099761))
            }
            (tertiaryView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = notificationsAdapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container only supplies layout parameters.
        val view = inflater.inflate(2131558758, container, false)
        // Holds the id of the first required child that could not be found
        var missingId = 2131363201
        val primaryView = ViewBindings.findChildViewById<LinearLayout>(view, 2131363201)
        if (primaryView != null) {
            missingId = 2131363202
            val tertiaryView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363202)
            if (tertiaryView != null) {
                missingId = 2131363379
                val secondaryView = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131363379)
                if (secondaryView != null) {
                    val root = view as ConstraintLayout
                    binding = FormRowBinding(root, primaryView, secondaryView, tertiaryView, 28)
                    return root
                }
            }
        }
        // Example: if the LinearLayout is found but the RecyclerView is not, missingId holds the
        // second id and its resource name ends up in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Wraps the id in a ShopObject and navigates only through
     * NotificationsToShopDetailsDirections.
     */
    fun showShopDetails(shopId: Long) {
        ShopObject(shopId).let {
            navigateIfCurrent(
                                NotificationsToShopDetailsDirections(it),
                navControllerId
            )
        }
    }
}
