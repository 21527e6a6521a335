/*
 * Shows a pull-to-refresh list of the user's ads for one page type, taken from the "PAGE_TYPE"
 * argument. The ad list, loading state, errors, clicks and signed-out events from
 * MyAdsChildViewModel are observed in onViewCreated. The list is attached and first loaded in
 * onViewStateRestored, which runs afterwards, so the adapter built in onViewCreated already exists
 * by then. A row click goes from the adapter to the view model and comes back through
 * clickEventsLiveData into onClickEvent, which navigates away. Login and delete results left on
 * the back stack reload the list, and the scroll position is kept between pause and resume.
 */
package com.lorvotro.presentation.ui.myads.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import myad.adapter.MyAdsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import com.lorvotro.presentation.ui.myads.fragment.base.view.ActionMyAdsFragmentToMyAdsInfoFragment
import myad.adapter.AdDeleteEvent
import myad.adapter.AdIdEvent
import myad.adapter.MyAdAction
import myad.adapter.MyAdBumpAction
import myad.adapter.MyAdDeleteAction
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.domain.entity.mapToViewGrowthObject
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.ui.myads.fragment.child.viewmodel.MyAdsChildViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import app.events.EventReceiver
import javax.inject.Inject

class MyAdsChildFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    override fun getScreenName(): String = "Profile"

    @Inject
    lateinit var factory: ViewModelFactory2

    lateinit var viewModel: MyAdsChildViewModel

    lateinit var myAdsAdapter: MyAdsAdapter

    /** The list's adapter; EventReceiver tells it which ad changed. */
    fun getAdapter(): MyAdsAdapter = myAdsAdapter

    /**
     * The destination id that the nav controller's current destination must equal before any
     * navigation from this screen is allowed.
     */
    val contentViewId: Int = 2131363538

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! uses below assume they only
     * run while the view exists.
     */
    private var binding: FormRowBinding? = null

    /**
     * Kept only in a field, not in the saved instance state, so it survives pause and resume but
     * not recreation of the fragment.
     */
    private var savedRecyclerState: Bundle? = null

    private val eventReceiver = EventReceiver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the loaded ads outlive a destroyed and
        // recreated view. The factory must already be injected when this runs.
        viewModel = ViewModelProvider(this, factory).get(MyAdsChildViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_ads_child, container, false)
        // Before each lookup, id is set to the view being looked up. If a view is missing, the
        // exception below then names the first child that could not be found.
        var id = 2131363379
        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
        if (swipeRefreshLayout != null) {
            id = 2131363534
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = 2131363537
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (linearLayout != null) {
                    val root = view as FrameLayout
                    // primaryView holds the SwipeRefreshLayout and secondaryView holds the
                    // RecyclerView; the casts later in the class rely on this order.
                    binding = FormRowBinding(root, swipeRefreshLayout, recyclerView, linearLayout, 26)

                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering needs a context, so this step is skipped when the fragment has none.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(eventReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Set again for each new view. A missing argument becomes an empty string.
            type = arguments?.getString("PAGE_TYPE") ?: ""

            // A new adapter is built for each view. Every row's clicks are passed to the view
            // model and come back through clickEventsLiveData.
            myAdsAdapter = MyAdsAdapter { holder ->
                observeClicks(holder.observeClicks().ofType(AdapterItem::class.java))
            }

            // Each new adapter's load-more stream is handed to the view model.
            observeLoadMore(myAdsAdapter.loadMoreSubject)
            // A null list is shown as an empty one.
            ads.observeLiveData(viewLifecycleOwner) { list -> myAdsAdapter.setItems(list ?: emptyList()) }
            errorEvent.observeLiveData(viewLifecycleOwner) { showResultMessage(it, Snackbar.LENGTH_LONG) }
            // Uses a safe call because a loading update can arrive when binding is null.
            isLoading.observeLiveData(viewLifecycleOwner) {
                (binding?.primaryView as? SwipeRefreshLayout)?.isRefreshing = it
            }
            clickEventsLiveData.observeLiveData(viewLifecycleOwner) { onClickEvent(it) }
            // A signed-out user is sent to sign in; the login result refreshes the list.
            unauthenticatedEvent.observeLiveData(viewLifecycleOwner) {
                // Only non-null events send the user to sign in.
                if (it != null) navigateToLogin(true, "myAds", 0, contentViewId)
            }
        }
    }

    /**
     * An opened ad shows the ad-info pager over the ads listed here, starting at that ad; an edit
     * opens the post-listing form on that ad; a bump opens its paid features; a delete opens the delete screen on that ad.
     */
    private fun onClickEvent(item: AdapterItem?) {
        if (item is MyAdAction) {
            // Example: with ads whose ids are 11, 12 and 13, tapping ad 12 passes
            // MyAdInstanceObject(12, [11, 12, 13], false, 3).
            val ids = viewModel.ads.value.orEmpty().map { it.id }.toTypedArray()
            navigateIfCurrent(
                ActionMyAdsFragmentToMyAdsInfoFragment(MyAdInstanceObject(item.myAd.id, ids, false, ids.size)),
                contentViewId
            )
        } else if (item is MyAdBumpAction) {
            // A row's bump opens the ad's paid features, as the ad details' bump does.
            setCurrentBackStackValue("VIEW_GROWTH_OBJECT", item.data.mapToViewGrowthObject())
            // Both values are placed on the current back-stack entry before the deep link is
            // followed, so the opened screen can read them.
            setCurrentBackStackValue("zaldeFenSource", "IncreaseViewManageListing")
            navigateToDeepLinkIfAt(contentViewId, "android-app://com.lorvotro.mobile/viewsGrowthFragment")
        } else if (item is MyAdDeleteAction) {
            // The delete screen reads the ad under "adIdToDelete" and leaves "deletedAdId" here.
            setCurrentBackStackValue("adIdToDelete", item.data.id)
            navigateIfCurrent(ActionOnlyNavDirections(R.id.deleteAdFragment), contentViewId)
        } else if (item?.type == ActionType.MY_AD_EDIT && findNavController().currentDestination?.id == contentViewId) {
            // An ad's edit click carries its id (AdIdEvent), a draft's its own (AdDeleteEvent).
            val id = (item as? AdIdEvent)?.id ?: (item as AdDeleteEvent).id
            findNavController().navigate(R.id.postListingFragment, bundleOf(getString(R.string.key_ad_id) to id))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Login observers

        observeCurrentBackStackValue<Boolean>("KEY_REQUEST_CODE_LOGIN")
            ?.observe(viewLifecycleOwner) { if (it == true) onRefresh() }

        // init

        (binding!!.primaryView as SwipeRefreshLayout).setOnRefreshListener(this@MyAdsChildFragment)
        (binding!!.primaryView as SwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                activityContext,
                R.color.colorAccent
            )
        )
        (binding!!.secondaryView as RecyclerView).setupLinearLayout(
            activityContext,
            resources.getDimensionPixelSize(R.dimen.space_m)
        )
        (binding!!.secondaryView as RecyclerView).adapter = myAdsAdapter

        // The list loads only on a fresh start with no ads held. Example: when the view is
        // recreated after rotation and 5 ads are already loaded, no reload happens and the
        // existing list is reused.
        if (savedInstanceState == null && viewModel.ads.value.isNullOrEmpty()) {
            onRefresh()
        }

        // Any deleted-ad result (the delete screen leaves the ad's id) reloads the whole list.
        observeCurrentBackStackValue<Long?>("deletedAdId")
            ?.observe(viewLifecycleOwner) { onRefresh() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK && data != null) {
            // If the result has no "object" extra, -1 is passed as the id.
            myAdsAdapter.scrollToItemId(data.getLongExtra("object", -1))
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh, the first load, login results and deleted-ad results all end up here.
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Each pause replaces the bundle with a fresh snapshot of the layout manager's state.
        savedRecyclerState = Bundle()
        savedRecyclerState?.putParcelable(
            "KEY_RECYCLER_STATE",
            (binding!!.secondaryView as RecyclerView).layoutManager?.onSaveInstanceState()
        )
    }

    override fun onResume() {
        super.onResume()
        // On the first resume nothing has been saved yet, so no state is restored.
        if (savedRecyclerState != null) {
            val listState = savedRecyclerState?.getParcelable<Parcelable>("KEY_RECYCLER_STATE")
            (binding!!.secondaryView as RecyclerView).layoutManager?.onRestoreInstanceState(listState)
        }
    }

}
