/*
 * Shows ads one per page in a pager, opening on the ad whose adId the MyAdInstanceObject carries.
 * The list grows as more ids arrive. The fragment seeds its view model's resultLiveData with the
 * instance's ids, and every value of that LiveData rebuilds the adapter's list in observeAds. The
 * adapter's load-more events reach the view model through loadMoreSubject. PageChangeCallback
 * writes the current page back as pageCount, which observeAds uses to keep the position after
 * later reloads. The activity-scoped MainViewModel gets setVisible(false) while this fragment is
 * started and setVisible(true) when it stops.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerPairBinding
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.base.adapter.MyAdsInfoAdapter
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class MyAdsInfoFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val navArgs: MyAdsInfoFragmentArgs by navArgs()

    /**
     * Public because PageChangeCallback writes pageCount through it.
     */
    lateinit var viewModel: MyAdsInfoViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var stateAdapter: MyAdsInfoAdapter
    private var binding: PagerPairBinding? = null

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory)
            .get(MyAdsInfoViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory)
            .get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val pager = inflater.inflate(R.layout.fragment_my_ads_info, container, false) as ViewPager2
        binding = PagerPairBinding(pager, pager, 1)
        return pager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Registered before resultLiveData is seeded below, so the seeded ids also pass through
        // observeAds.
        viewModel.resultLiveData.observeLiveData(viewLifecycleOwner) { result -> observeAds(result as List<Long>?) }

        // Rebuilt on each view restore, with the fragment's own lifecycle rather than the view's.
        stateAdapter = MyAdsInfoAdapter(childFragmentManager, lifecycle)
        binding!!.firstPager.adapter = stateAdapter
        binding!!.firstPager.registerOnPageChangeCallback(PageChangeCallback(this))

        viewModel.subscribeLoadMore(stateAdapter.loadMoreSubject as PublishSubject<Any>)

        val adsObject = getMyAdInstance()
        viewModel.resultLiveData.value = adsObject?.ids?.toMutableList()
        // pageIndex starts at the instance's totalCount, passed through orZero.
        viewModel.pageIndex = getMyAdInstance()?.totalCount.orZero()
    }

    private fun observeAds(result: List<Long>?) {
        result?.run {
            stateAdapter.ads.clear()
            stateAdapter.ads.addAll(result)
            stateAdapter.notifyDataSetChanged()
        }

        // First load jumps to the opened ad, later loads keep the selected page
        if (viewModel.canLoadMore) {
            // For example, ids [10, 20, 30] with adId 20 give index 1. An adId not in the list
            // gives 0. A null result gives no jump, though canLoadMore is still cleared.
            val index = result?.run {
                val adIndex = indexOfFirst { adId -> adId == getMyAdInstance()?.adId }
                if (adIndex > -1) adIndex else 0
            }

            if (index != null) {
                binding!!.firstPager.setCurrentItem(index, false)
            }

            viewModel.canLoadMore = false
        } else {
            // pageCount holds the last page PageChangeCallback recorded, so a reload reopens it
            // without animation.
            binding!!.firstPager.setCurrentItem(viewModel.pageCount, false)
        }
    }

    /**
     * A MyAdInstanceObject left under "myAdsInstanceObject" by the previous back-stack entry takes
     * precedence over the navigation argument.
     */
    private fun getMyAdInstance(): MyAdInstanceObject? =
        getPreviousBackStackValue<MyAdInstanceObject>("myAdsInstanceObject")
            ?: navArgs.myAdInstanceObject
}
