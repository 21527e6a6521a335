/*
 * Shows one payment's details as a list, with a button that opens the payment's file. onCreate
 * builds this screen's view model and the activity-scoped MainViewModel from the injected factory,
 * sets up the adapter and starts observing paymentDetails. Each update to the details sets the
 * toolbar title and the list items. The view binding exists only between onCreateView and
 * onDestroyView. MainViewModel's visibility flag is set to false in onStart and back to true in
 * onDestroy.
 */
package com.lorvotro.presentation.ui.mypayments.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.BaseFragment2
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.openWebView
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableCallClickListener2
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableHeaderClickListener2
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableMoreClickListener2
import com.lorvotro.presentation.databinding.FragmentGenericRecyclerWithButtonBinding
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.mypayments.detail.viewmodel.MyPaymentDetailsViewModel
import javax.inject.Inject
import payments.detail.holder.PaymentDetailAdapter
import app.viewmodel.ViewModelProviderFactory

class MyPaymentDetailsFragment : BaseFragment2(), ToolbarMenuPolicy {

    /**
     * Must be set before onCreate runs, because both view models are created from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory
    /**
     * Public so that PaymentDetailsClickListener can read the loaded details; it is assigned in
     * onCreate.
     */
    lateinit var viewModel: MyPaymentDetailsViewModel
    /**
     * Taken from the activity's ViewModel store, so other fragments of the same activity get this
     * same instance.
     */
    lateinit var mainViewModel: MainViewModel

    private lateinit var adapter: PaymentDetailAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! accesses depend on that.
     */
    private var binding: FragmentGenericRecyclerWithButtonBinding? = null
    override fun getScreenName() = "myPaymentDetails"
    override fun getTitle() = R.string.my_payments_details_title
    override fun getAvatarClickListener() = getSociableHeaderClickListener2()
    override val avatarVisibility = View.GONE
    override fun getOverflowClickListener() = getSociableCallClickListener2()
    override val overflowIconVisibility = View.GONE
    override fun getProfileClickListener() = getSociableMoreClickListener2()
    override fun getProfileIconVisibility() = View.GONE
    override val profileTitleVisibility = View.GONE
    private val navArgs by navArgs<MyPaymentDetailsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyPaymentDetailsViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
        // For each value the adapter passes in, its observeClicks() stream is forwarded to
        // viewModel.observeAdapterClicks.
        adapter = PaymentDetailAdapter {
            viewModel.observeAdapterClicks(it.observeClicks())
        }
        // Registered once in onCreate rather than once per view, so recreating the view does not
        // add another observer.
        observeLiveData(viewModel.paymentDetails, this, this::observePaymentDetails)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localBinding = FragmentGenericRecyclerWithButtonBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is created in onCreate and outlives the view, so it is detached from the old
        // RecyclerView before the binding is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same adapter instance is attached to every new view, so items set earlier are kept.
        binding!!.recyclerView.adapter = adapter
        binding!!.button.setOnClickListener(PaymentDetailsClickListener(this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Loads when there is no saved state. After a restore, the view model's existing data
        // is used if it has any; otherwise it is fetched again.
        if (savedInstanceState == null || viewModel.paymentDetails.value == null) {
            // Example: on first open savedInstanceState is null, so the details are fetched; after
            // a rotation the view model still holds its data, so no fetch is made.
            viewModel.getPaymentDetails(navArgs.paymentId)
        }
    }

    /** The screen's own moves, under the name the older details screen's file opener reaches them. */
    val navigator: MyPaymentDetailsFragment get() = this

    /** Opens the payment's file with the session ticket, as the download button does. */
    fun openFile(file: String) {
        // The ticket query is appended directly, so a file "f.pdf" becomes
        // "f.pdf?&xTicket=<ticket>". The cast throws ClassCastException if the preferences helper
        // is not an AppPreferences.
        val url = file + "?&xTicket=${(mainViewModel.getPreferencesHelper() as AppPreferences).getXTicket()}"
        openUrlOrFallback(url, requireContext()) { openWebView(2131363580, url) }
    }

    private fun observePaymentDetails(details: MyPaymentDetailsObject) {
        // Each emission sets the toolbar title and passes details.data to the adapter.
        setToolbarTitle(details.title)
        adapter.setDomainItems(details.data)
    }
}
