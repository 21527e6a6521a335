/*
 * Shows one payment's details. onCreate gets the view model from the injected factory and builds
 * the list adapter, whose events go back to the view model. It then observes the details, and each
 * update sets the toolbar title and the list rows. The view inflates the layout, attaches the
 * adapter and wires the download button. The fetch runs in onViewStateRestored with the
 * "payment_id" argument, after onCreate has set up the view model.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import detailadapter.MyPaymentDetailsAdapter
import detailviewmodel.MyPaymentDetailsViewModel
import extensions.guaranteeValue
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_payment_details.*
import listener.DownloadClickListener
import livedata.observe
import navigation.PaymentsNavigator
import resources.R
import toolbar.ToolbarPolicy
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class MyPaymentDetailsFragment : BaseFragment(), ToolbarPolicy {
    override fun getScreenName() = "myPaymentDetails"

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: PaymentsNavigator

    lateinit var viewModel: MyPaymentDetailsViewModel

    private lateinit var adapter: MyPaymentDetailsAdapter

    override val title: Int?
        get() = R.string.my_payment_details

    override val subtitle: Int?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model, and its loaded details,
        // is returned when the fragment is recreated.
        viewModel = ViewModelProvider(this, factory).get(MyPaymentDetailsViewModel::class.java)
        // The adapter is built once here, not per view, so it outlives view recreation; its
        // callback passes each item's action stream to the view model.
        adapter = MyPaymentDetailsAdapter {
            viewModel.observeAdapterEvents(it.actions())
        }
        observe(viewModel.details, ::observePaymentDetails)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_my_payment_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is new for each created view while the adapter is kept, so it must be
        // attached again each time.
        fragmentMyPaymentDetailsRecyclerView.adapter = adapter
        fragmentMyPaymentDetailsDownloadButton.setOnClickListener(DownloadClickListener(this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Fetches when there is no saved state. After a restore, the ViewModel's details are used
        // if it has any; otherwise they are fetched again.
        if (savedInstanceState == null || viewModel.details.value == null) viewModel.getPaymentDetails(
            arguments?.getLong("payment_id").guaranteeValue()
        )
    }

    /**
     * Each emitted details object replaces the toolbar title and all list items with its title and
     * data.
     */
    private fun observePaymentDetails(details: MyPaymentDetailsObject) {
        updateTitle(details.title)
        adapter.setItems(details.data)
    }
}
