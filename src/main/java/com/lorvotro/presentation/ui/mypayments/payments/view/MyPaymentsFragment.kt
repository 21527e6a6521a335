/*
 * Shows a list of payments and opens a payment's detail screen when one is clicked. In onCreate it
 * gets MyPaymentsViewModel from the injected factory and builds the adapter, so that each row's
 * click stream goes to the view model. It also connects the adapter's load-more subject and
 * observes the payment list and the single-event actions. The view binding lives only between
 * onCreateView and onDestroyView, but the adapter lives as long as the fragment, so onViewCreated
 * attaches it to each new list view. The toolbar policy hides the overflow icon, avatar, profile
 * icon and profile title.
 */
package com.lorvotro.presentation.ui.mypayments.payments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableCallClickListener3
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableHeaderClickListener3
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyKt.getSociableMoreClickListener3
import com.lorvotro.presentation.ui.mypayments.payments.viewmodel.MyPaymentsViewModel
import com.lorvotro.presentation.databinding.FragmentPaymentsBinding
import app.viewmodel.ViewModelProviderFactory
import app.ui.toolbar.BaseFragment2
import javax.inject.Inject
import app.payments.adapter.MyPaymentsAdapter
import payments.PaymentClickAction

class MyPaymentsFragment : BaseFragment2(), ToolbarMenuPolicy {

    /**
     * Must be set before onCreate runs, because onCreate reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory

    /**
     * Created once in onCreate, so it already exists when onViewCreated puts it on the list view.
     */
    lateinit var adapter: MyPaymentsAdapter

    private var _binding: FragmentPaymentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!

    override fun getScreenName() = "myPayments"

    // Every toolbar action is hidden on this screen.
    override fun getOverflowClickListener() = getSociableCallClickListener3()

    override val overflowIconVisibility = View.GONE

    override fun getAvatarClickListener() = getSociableHeaderClickListener3()

    override fun getProfileClickListener() = getSociableMoreClickListener3()

    override fun getProfileIconVisibility() = View.GONE

    override val avatarVisibility = View.GONE

    override val profileTitleVisibility = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm =
            ViewModelProvider(this, viewModelFactory).get(MyPaymentsViewModel::class.java)
        // The callback passes its argument's click observable to the view model, which republishes
        // each click as an action.
        adapter = MyPaymentsAdapter { vm.observeClicks(it.observeClicks()) }

        // Each load-more request of the adapter makes the ViewModel load the next page.
        vm.loadMoreObserver(adapter.loadMoreSubject)

        // The fragment itself is passed as owner, because these observers are set up in onCreate,
        // before any view exists.
        observeLiveData(vm.payments, this, ::observePaymentList)
        // Despite its name, loadingState delivers the click actions that the view model's
        // observeClicks forwards.
        observeLiveData(vm.loadingState, this, ::observeActions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold on to a destroyed view hierarchy while it stays
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each new view and reattaches the same adapter created in onCreate, together
        // with the items it already holds.
        binding.listView.adapter = adapter
    }

    override fun getTitle(): Int? = R.string.payments

    private fun observePaymentList(domainObjectList: List<DomainObject>) {
        adapter.setDomainItems(domainObjectList)
    }

    /**
     * Only PaymentClickAction is handled, and any other action is ignored.
     */
    private fun observeActions(action: BaseAction) {
        when (action) {
            is PaymentClickAction -> {
                // myPaymentsFragment is given as the destination that navigateIfCurrent checks
                // before it navigates to the details screen.
                this.navigateIfCurrent(MyPaymentDetailDirections(action.paymentId), R.id.myPaymentsFragment)
            }
        }
    }
}
