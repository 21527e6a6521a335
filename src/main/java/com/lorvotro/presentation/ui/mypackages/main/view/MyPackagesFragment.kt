/*
 * Hosts a tabbed pager of the user's packages, with a title and a back button. When an order id
 * arrives in the arguments, it asks the view model for payment modal details once. When
 * modalLiveData emits, it navigates to the order detail bottom sheet. onCreate restores the
 * paymentStatusShown flag and creates the view model. onViewStateRestored does all view wiring
 * each time a view is created. onSaveInstanceState persists the flag, so a recreated fragment does
 * not request the order detail again.
 */
package com.lorvotro.presentation.ui.mypackages.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.mypackages.main.viewmodel.MyPackagesViewModel
import javax.inject.Inject
import pager.TabPagerAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2

class MyPackagesFragment : BaseFragment() {

    private val screenName = "MyPackages"
    override fun getScreenName(): String? = screenName

    val args: MyPackagesFragmentArgs by navArgs()

    private var _binding: TabPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var factory: ViewModelFactory2

    lateinit var viewModel: MyPackagesViewModel

    lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Set once the payment modal opens, and kept in saved state, so later view restorations do not
     * request the order detail again.
     */
    private var paymentStatusShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False on first creation. Otherwise it is the value saved by onSaveInstanceState.
        paymentStatusShown = savedInstanceState?.getBoolean(KEY_PAYMENT_STATUS_SHOWN) ?: false
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        // factory must already be injected when this line runs.
        viewModel = ViewModelProvider(this, factory).get(MyPackagesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAYMENT_STATUS_SHOWN, paymentStatusShown)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val KEY_PAYMENT_STATUS_SHOWN = "KEY_PAYMENT_STATUS_SHOWN"
    }

    /**
     * Runs each time a view is created, after onViewCreated, so the listeners, observer and
     * adapter below are rebuilt for every new view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.contentHolder.secondary.text = getString(R.string.my_packages)
        binding.contentHolder.primary.setOnClickListener {
            navigateUp()
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again for the next view.
        observeLiveData(viewModel.modalLiveData, viewLifecycleOwner) {
            // Set before navigating, so the saved state records that the modal was shown.
            paymentStatusShown = true
            navigateIfCurrent(
                ActionMyPackagesFragmentToLormeDorOrderDetailBottomSheetDialog(it.data),
                R.id.myPackagesFragment,
            )
        }

        pagerAdapter = TabPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        val tabLayout = binding.tabLayout
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
            tab.text = requireContext().resources?.getString(pagerAdapter.getItem(position)?.title ?: 0)
        }.attach()

        // Posted to the view's message queue, so updateDataSet runs after this method returns,
        // which is after the initial tab selection below.
        binding.viewPager.post {
            pagerAdapter.updateDataSet()
        }

        // Only on first creation. On restore, the pager keeps its restored position. For example,
        // with 2 tabs this selects index 1 without animation.
        if (savedInstanceState == null) {
            val itemCount = binding.viewPager.adapter?.itemCount
            itemCount?.apply {
                binding.viewPager.setCurrentItem(this - 1, false)
            }
        }
        // A value under "KEY_ORDER_ID" in the raw arguments takes precedence over the navArgs
        // "orderId". Both are read from the same arguments bundle.
        val orderId = arguments?.getString("KEY_ORDER_ID") ?: args.orderId
        orderId?.let {
            // Skipped once the modal has been shown, even after recreation, because the flag is
            // restored in onCreate.
            if (paymentStatusShown.not()) viewModel.getPaymentModalDetail(it)
        }
    }
}
