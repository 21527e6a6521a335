package com.lorvotro.presentation.ui.myads.fragment.info.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.myad.MyAdInstanceObject
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.databinding.FragmentMyAdsInfoBinding
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.base.adapter.MyAdsInfoAdapter
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class MyAdsInfoFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val navArgs: MyAdsInfoFragmentArgs by navArgs()

    lateinit var viewModel: MyAdsInfoViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var stateAdapter: MyAdsInfoAdapter
    private var binding: FragmentMyAdsInfoBinding? = null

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
        val fragmentBinding = FragmentMyAdsInfoBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // setVisible(false) here is paired with setVisible(true) in onStop.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Runs once the view exists, so binding is non-null, and a fresh adapter is built each time.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The observer is registered before the value is set, so the seeded list reaches
        // observeAds.
        viewModel.resultLiveData.observeLiveData(this) { result -> observeAds(result) }

        stateAdapter = MyAdsInfoAdapter(childFragmentManager, lifecycle)
        binding!!.secondPager.adapter = stateAdapter
        binding!!.secondPager.registerOnPageChangeCallback(PageChangeCallback(this))

        // This must follow adapter creation so the view model listens to this adapter's subject.
        viewModel.subscribeLoadMore(stateAdapter.loadMoreSubject)

        val adsObject = getMyAdInstance()
        // The back stack value is used when present, otherwise the navigation argument.
        viewModel.resultLiveData.value = adsObject?.ids?.toMutableList()
        // pageIndex starts at totalCount, or 0 when there is no instance.
        viewModel.pageIndex = getMyAdInstance()?.totalCount.orZero()
    }

    private fun observeAds(result: List<Long>?) {
        result?.run {
            // Replaces the whole list; a null result leaves the pages unchanged.
            stateAdapter.ads.clear()
            stateAdapter.ads.addAll(result)
            stateAdapter.notifyDataSetChanged()
        }

        // First load jumps to the opened ad, later loads keep the selected page
        if (viewModel.canLoadMore) {
            // An ad id missing from the list falls back to page 0, and a null result skips the
            // jump.
            val index = result?.run {
                val adIndex = indexOfFirst { adId -> adId == getMyAdInstance()?.adId }
                if (adIndex > -1) adIndex else 0
            }

            if (index != null) {
                binding!!.secondPager.setCurrentItem(index, false)
            }

            // Later results restore pageCount, the position last reported by PageChangeCallback.
            viewModel.canLoadMore = false
        } else {
            binding!!.secondPager.setCurrentItem(viewModel.pageCount, false)
        }
    }

    /**
     * A value passed back on the back stack takes precedence over the navigation argument.
     */
    private fun getMyAdInstance(): MyAdInstanceObject? =
        getPreviousBackStackValue<MyAdInstanceObject>("myAdsInstanceObject")
            ?: navArgs.myAdInstanceObject
}
