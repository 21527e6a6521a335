/*
 * Shows the info cards for one of the user's ads and routes taps on them. onCreate builds the view
 * model from the injected factory, onCreateView inflates the layout and keeps a binding, and
 * onViewStateRestored wires the adapter, subscribes each view model LiveData to an adapter setter,
 * and finally writes the "position" argument, which starts the loading. Adapter clicks go to the
 * view model's observeClicks, come back filtered through clickActions, and handleAction turns them
 * into a browser link, a deep-link navigation carrying back-stack values, or a bottom sheet. The
 * toolbar getters show close, help and more, and hide action, clear form, not now and share.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.view

import com.google.android.material.snackbar.Snackbar
import app.myads.adapter.MyAdsInfoAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.action.EmtaVerificationAction
import app.action.RequestInspectionAction
import app.action.FeedbackPanelInfoAction
import app.action.IncreaseVisibilityAction
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.mapToViewGrowthObject
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog
import ui.adapter.ads.MyAdInfoHeaderItem
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.MessageData
import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.toolbar.ToolbarBaseFragment
import com.google.common.reflect.w_2
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeLiveData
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
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject
import tracking.MyAdsInfoTracker

/**
 * Uses the toolbar policy's shared click listeners; only the visibility getters and the title are
 * specific to this screen.
 */
class MyAdsInfoChildFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var adapter: MyAdsInfoAdapter

    lateinit var viewModel: MyAdsInfoChildViewModel

    private var binding: w_2? = null

    /**
     * Returned by getScreenName as this screen's name.
     */
    val screenKey: String = "favorites"

    /**
     * Passed as the first argument of both deep-link navigations in handleAction.
     */
    val destinationId: Int = 2131363540

    override val actionClickListener: Function1<Any, Unit>?
        get() = getActionableActionClickListener()

    override val actionVisibility: Int
        get() = View.GONE

    override val clearFormClickListener: Function1<Any, Unit>?
        get() = getActionableClearFormClickListener()

    override val clearFormVisibility: Int
        get() = View.GONE

    override val closeVisibility: Int
        get() = View.VISIBLE

    override val closeClickListener: Function1<Any, Unit>?
        get() = getActionableCloseClickListener()

    override val helpClickListener: Function1<Any, Unit>?
        get() = getActionableHelpClickListener()

    override val helpVisibility: Int
        get() = View.VISIBLE

    override val moreClickListener: Function1<Any, Unit>?
        get() = getActionableMoreClickListener()

    override val notNowClickListener: Function1<Any, Unit>?
        get() = getActionableNotNowClickListener()

    override val openGalleryClickListener: Function1<Any, Unit>?
        get() = getActionableOpenGalleryClickListener()

    override val notNowVisibility: Int
        get() = View.GONE

    override val title: Int?
        get() = R.string.nav_bar_item_my_ads

    override fun getScreenName(): String = screenKey

    override val settingsClickListener: Function1<Any, Unit>?
        get() = getActionableSettingsClickListener()

    /**
     * The view model is created here, before onViewStateRestored, which reads it and registers
     * observers on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance and its loaded data survive configuration
        // changes.
        viewModel = ViewModelProvider(this, factory).get(MyAdsInfoChildViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_ads_info_child, container, false)
        // Holds the ID of the lookup in progress, so if a required view is missing the exception
        // below names that view.
        var id = 2131363541
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (progressBar != null) {
            id = 2131363542
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.toolbar_container
                val includedView = ViewBindings.findChildViewById<View>(view, id)
                if (includedView != null) {
                    // The layout's root must be a CoordinatorLayout, or this cast throws.
                    val layout = view as CoordinatorLayout
                    binding = w_2(layout, 16, progressBar, recyclerView)
                    return layout
                }
            }
        }
        // Reached when any of the three lookups returns null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here and rebuilt in
        // onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The tracking event fires only on a fresh start, not when state is restored.
        if (savedInstanceState == null) {
            analytics?.dispatch(MyAdsInfoTracker(6))
        }

        // A new adapter is built each time the view is created; the clicks it emits are handed to
        // the view model, which forwards only the types it accepts.
        adapter = MyAdsInfoAdapter { viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>) }
        (binding!!.d_2 as RecyclerView).adapter = adapter

        // All observers use the view's lifecycle owner, so those from a destroyed view stop
        // receiving and do not pile up on recreation.
        viewModel.errorEvent.observeLiveData(
                viewLifecycleOwner
        ) { handleError(it) }

        viewModel.headerLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setHeader(it) }

        viewModel.jobRequestLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setJobRequest(it) }

        viewModel.carInsuranceLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setCarInsurance(it) }

        viewModel.newCarInspectionLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setNewCarInspection(it) }

        viewModel.carBadgeLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setCarBadge(it) }

        viewModel.feedbackPanelState.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setFeedbackPanel(it) }

        viewModel.clickActions.observeLiveData(
                viewLifecycleOwner
        ) { handleAction(it) }

        viewModel.loadingLiveData.observeLiveData(
                viewLifecycleOwner
        ) { adapter.setLoading(it) }

        // Writing the position makes the view model request the ad details and feedback panel. If
        // there are no arguments, orZero turns the null into 0; a missing key also gives 0 from
        // getLong. Because this runs on every view creation, each recreation requests the data
        // again.
        viewModel.positionLiveData.value = arguments?.getLong("position").orZero()

        // If the view has no more button, findViewById returns null and nothing is wired;
        // otherwise a tap pops back to nav_gallery and keeps that destination on the stack.
        requireView().findViewById<View>(R.id.toolbarMoreButton)?.setOnClickListener {
            this.findNavController().popBackStack(R.id.nav_gallery, false)
        }
    }

    override val moreVisibility: Int
        get() = View.VISIBLE

    override val shareVisibility: Int
        get() = View.GONE

    override val shareClickListener: Function1<Any, Unit>?
        get() = getActionableShareClickListener()

    private fun handleError(message: MessageData) {
        // A message with no text shows an empty snackbar rather than failing.
        showMessage(Snackbar.LENGTH_SHORT, message.text.orEmpty())
    }

    /**
     * Only the types the view model passes through arrive here. A link (e-mta verification or
     * inspection request) opens in the browser; the rest go to the screens the graph names: the
     * header opens the listing's page, the increase button its paid features, the panel's info text
     * the panel's explanation.
     */
    private fun handleAction(item: AdapterItem) {
        when (item) {
            is EmtaVerificationAction -> openLink(item.emtaCode)
            is RequestInspectionAction -> openLink(item.link)
            is MyAdInfoHeaderItem -> {
                // The same id is used for both the ad object and its summary in the details object
                // stored below.
                val id = item.headerData.id
                // The value is stored on the current back-stack entry under "adDetailsObject", for
                // the screen opened by the deep link below to read.
                setCurrentBackStackValue("adDetailsObject", AdDetailsInstanceObject(108, AdObject(id), arrayOf(SummaryObject(id))))
                navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/adDetailsFragment")
            }
            is IncreaseVisibilityAction -> viewModel.adDetailsLiveData.value?.let {
                setCurrentBackStackValue("VIEW_GROWTH_OBJECT", it.mapToViewGrowthObject())
                // Stored alongside the growth object so the opened screen can tell where it was
                // entered from.
                setCurrentBackStackValue("zaldeFenSource", "IncreaseViewManageListing")
                navigateToDeepLinkIfAt(destinationId, "android-app://com.lorvotro.mobile/viewsGrowthFragment")
            }
            is FeedbackPanelInfoAction -> FeedbackPanelInfoBottomSheetDialog().show(childFragmentManager, null)
            else -> {
            }
        }
    }

    /**
     * Null or empty links are ignored; any other string is handed to the system as an ACTION_VIEW
     * intent.
     */
    private fun openLink(link: String?) {
        if (!link.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
