/*
 * Lists the user's payments. onCreate gets the view model from the injected factory and builds the
 * adapter. The adapter's click streams and load-more stream go to the view model. It observes the
 * payment list and the action events. Each list update replaces the adapter's items, and each
 * OpenPaymentDetailsAction makes the navigator open that payment's details. The view only inflates
 * the layout and attaches the kept adapter.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.payments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.adapter.BaseAction
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_payments.*
import livedata.observe
import navigation.PaymentsNavigator
import paymentsadapter.MyPaymentsAdapter
import paymentsadapter.OpenPaymentDetailsAction
import paymentsviewmodel.MyPaymentsViewModel
import resources.R
import toolbar.ToolbarPolicy
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class MyPaymentsFragment : BaseFragment(), ToolbarPolicy {
    override fun getScreenName() = "myPayments"

    @Inject
    lateinit var navigator: PaymentsNavigator

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var adapter: MyPaymentsAdapter

    override val title: Int?
        get() = R.string.my_payments

    override val subtitle: Int?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as a local because only the adapter callback and the registrations made here use
        // it.
        val viewModel = ViewModelProvider(this, factory).get(MyPaymentsViewModel::class.java)
        adapter = MyPaymentsAdapter {
            viewModel.observeClicks(it.actions())
        }
        // This must come after the adapter is assigned, because it reads the adapter's load-more
        // stream.
        viewModel.loadMoreObserver(adapter.loadMoreObservable)
        observe(viewModel.payments, ::observePaymentList)
        observe(viewModel.actionEvents, ::observeActions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_payments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentMyPaymentsRecyclerView.adapter = adapter
    }

    private fun observePaymentList(payments: List<Any>) {
        // The list is typed as Any, so the adapter decides how each element is shown.
        adapter.setItems(payments)
    }

    private fun observeActions(action: BaseAction) {
        // Any action other than OpenPaymentDetailsAction falls through this when and is ignored.
        when (action) {
            is OpenPaymentDetailsAction -> navigator.openPaymentDetails(action.paymentId)
        }
    }
}
