/*
 * Shows an ad's statistics as a list whose header, status and bump entries are filled and
 * refreshed from a view model shared with the parent fragment. onCreate gets this screen's own
 * view model and handles its loading state and user actions. onActivityCreated gets the shared
 * view model and observes it. onViewCreated builds the list adapter and seeds it with the header.
 * Code that updates entries finds them by fixed position in the adapter: header at 0, status at 1,
 * bump at 2.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.statistics.view

import events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.domain.entity.addetails.BottomSheetHeaderObject
import com.lorvotro.domain.entity.addetails.LeadsAndViewsBumpObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModel
import extensions.observe
import javax.inject.Inject
import myads.MyAdStatisticsViewModel
import navigation.Navigator
import statistics.ActionCloseScreen
import statistics.ActionOpenAdDetails
import statistics.ActionOpenInfo
import statistics.StatisticsAdapter
import util.select
import viewmodel.Event
import com.lorvotro.core.common.presentation.view.ViewModelFactory

/**
 * The Class MyAdStatisticsFragment representing the associated view.
 *
 * @property navigator interface used for navigation to different screens.
 * @property factory   the view model factory.
 * @property viewModel the view model.
 */
class MyAdStatisticsFragment : BaseFragment() {

    /**
     * Injected before use; onCreate needs factory to build viewModel.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Holds the current ad id, which is set from the shared header and read when opening ad
     * details, and turns adapter clicks into actions.
     */
    lateinit var viewModel: MyAdStatisticsViewModel

    /**
     * Scoped to the parent fragment, so it is only ready after onActivityCreated; the close action
     * writes its closeEvent.
     */
    lateinit var infoViewModel: MyAdsInfoChildViewModel

    private val title: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Entry order is relied on by position: the header sits at 0, and the status and bump entries
     * are appended after it at 1 and 2.
     */
    private lateinit var statisticsAdapter: StatisticsAdapter

    /**
     * @see [BaseFragment]
     */
    override fun getTitle(): String = title

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The info view model is shared with the parent fragment
        infoViewModel = ViewModelProvider(parentFragment!!, factory).get(MyAdsInfoChildViewModel::class.java)

        // Keeps viewModel.adId in step with the header so ActionOpenAdDetails can open the right
        // ad.
        observe(infoViewModel.headerLiveData) {
            viewModel.adId = it.id
        }

        // Each emission with content appends two entries; after the seeded header, status lands at
        // 1 and bump at 2. The status totals are overwritten with the result of select applied to
        // each toggle and the current total before the status entry is added.
        observe(infoViewModel.leadsAndViews) {
            it?.content?.apply {
                statisticsAdapter.addItem(status.apply {
                    totalObject.totalLeads =
                        leadsToggle select totalObject.totalLeads
                    totalObject.totalViews =
                        viewsToggle select totalObject.totalViews
                })
                statisticsAdapter.addItem(bump)
            }
        }


        // With header, status and bump present, the size is 3, which is more than 2, so position 2
        // is updated; with fewer entries the value is dropped.
        observe(infoViewModel.canBeBumped) {
            if (statisticsAdapter.items.size > 2) {
                (statisticsAdapter.items[2] as? LeadsAndViewsBumpObject)?.canBeBumped =
                    it
                statisticsAdapter.notifyItemChanged(2)
            }
        }

        // The header is only patched if it is present; the safe cast leaves other entry types
        // untouched.
        observe(infoViewModel.headerState) {
            if (statisticsAdapter.items.size > 0) {
                (statisticsAdapter.items[0] as? BottomSheetHeaderObject)?.state =
                    it
                statisticsAdapter.notifyItemChanged(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(this, factory).get(MyAdStatisticsViewModel::class.java)

        // The click callback forwards the clicked item's actions to the view model, whose actions
        // stream is handled below.
        statisticsAdapter = StatisticsAdapter {
            viewModel.observeClicks(it.actions())
        }

        // Uses the same position-2 rule as canBeBumped, but redraws that row even if it is not a
        // bump entry.
        observe(viewModel.loading) {
            if (statisticsAdapter.items.size > 2) {
                statisticsAdapter.items[2]?.run {
                    if (this is LeadsAndViewsBumpObject)
                        loading = it
                }
                statisticsAdapter.notifyItemChanged(2)
            }
        }

        observe(viewModel.actions) { action ->
            when (action) {
                is ActionCloseScreen -> {
                    getAnalytics().logEvent(AnalyticsEvent(2))
                    infoViewModel.closeEvent.value = Event(Unit)
                }
                is ActionOpenInfo -> {
                    // The info screen opens only when the parent is the info child fragment; under
                    // any other parent the action has no effect.
                    val fragment = parentFragment
                    if (fragment is MyAdsInfoChildFragment) {
                        fragment.openInfo()
                    }
                }
                is ActionOpenAdDetails -> {
                    // A null adId skips navigation.
                    viewModel.adId?.toLong()?.apply {
                        navigator.openAdDetails(this)
                    }
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_my_ad_statistics, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = requireView().findViewById<RecyclerView>(R.id.statisticsSheet)
        // The adapter built here replaces the one from onCreate; observers read the property, so
        // they update this one.
        statisticsAdapter = StatisticsAdapter {
            viewModel.observeClicks(it.actions())
        }
        statisticsAdapter.addItem(BottomSheetHeaderObject(4))
        recycler.adapter = statisticsAdapter

        // Each intercept check asks the list's parent not to steal the gesture, so the sheet's
        // list keeps scrolling inside its container.
        requireView().findViewById<RecyclerView>(R.id.statisticsSheet)
            .addOnItemTouchListener(DisallowInterceptListener())
    }


    private class DisallowInterceptListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            rv.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets RecyclerView handle the touch as usual.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Not used
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Not used
        }
    }


}
