/*
 * Shows a bottom sheet where the user picks a payment way and can apply their wallet balance
 * toward a price read from the arguments. The view model supplies the list of ways and takes item
 * clicks back. Each list it publishes goes to the adapter and resets the wallet switch. The switch
 * and the price decide the payment button's label and may deselect every way. Tapping the button
 * writes a SelectedPaymentInfo to the view model; its observer returns that to the parent as a
 * fragment result and closes the sheet.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.paymentways

import adapters.PaymentWaysAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import basedialog.BaseBottomSheetDialog
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPrice
import com.lorvotro.domain.entity.zaldefen.PaymentWayObject
import com.lorvotro.domain.entity.zaldefen.SelectedPaymentInfo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import extensions.orZero
import extensions.toPrice
import injection.FragmentInjection
import injector.InjectorProvider
import javax.inject.Inject
import messages.MessageData
import resources.R
import util.observe
import util.showMessage
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class BottomSheetPaymentWaysDialog : BaseBottomSheetDialog() , InjectorProvider{

    /**
     * Views looked up by id, filled on demand by getCachedView and emptied in onDestroyView so
     * views from a destroyed hierarchy are never reused.
     */
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val defaultValue = 0
    }

    var paymentWaysAdapter: PaymentWaysAdapter? = null

    lateinit var viewModel: BottomSheetPaymentWaysDialogViewModel

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory is set by the time onCreate builds the
        // view model.
        FragmentInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory)[BottomSheetPaymentWaysDialogViewModel::class.java]

        observe(viewModel.paymentWays, ::observePaymentWays)
        observe(viewModel.selectedPaymentInfo, ::observeSubmitPaymentType)
        observe(viewModel.message, ::observeMessage)

        // Created before any view exists and attached to the list in onViewCreated; each click
        // callback hands the item's action stream to the view model, which updates the selection.
        paymentWaysAdapter = PaymentWaysAdapter {
            viewModel.observeClicks(it.actions())
        }
    }

    private fun observePaymentWays(list: List<PaymentWayObject>) {
        paymentWaysAdapter?.submitList(list)

        // A refreshed list always starts with the wallet switch turned off.
        val switch = (getCachedView(R.id.dialogBottomSheetPaymentWaysAppWalletSwitch)) as androidx.appcompat.widget.SwitchCompat
        // Unchecking the switch also fires its change listener with updateList true; the direct
        // call below then sets the label for the unchecked state.
        var isSwitchChecked = switch.isChecked
        if (isSwitchChecked) {
            isSwitchChecked = !isSwitchChecked
            switch.isChecked = isSwitchChecked
        }

        updatePaymentState(isSwitchChecked, false)
    }

    private fun observeSubmitPaymentType(selectedPaymentInfo: SelectedPaymentInfo) {
        // Reached only after the payment button sets the view model's selection; listeners on this
        // key in the parent fragment manager receive it.
        parentFragmentManager.setFragmentResult(
                "selected-payment-info",
                bundleOf("selected-payment-info-bundle" to selectedPaymentInfo)
        )
        dismiss()
    }

    private fun observeMessage(messageData: MessageData) {
        (dialog?.window)?.decorView?.let { decorView ->
            val text = messageData.text
            // Literal text takes priority over the resource id; if both are null, or the dialog
            // has no window, nothing is shown.
            if (text != null) {
                decorView.showMessage(text, -1)
            } else {
                messageData.textRes?.run {
                    decorView.showMessage(getString(this), -1)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_payment_ways, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.dialogBottomSheetPaymentWaysList) as androidx.recyclerview.widget.RecyclerView).adapter = paymentWaysAdapter

        (getCachedView(R.id.dialogBottomSheetPaymentWaysAppWalletBalanceTextView) as androidx.appcompat.widget.AppCompatTextView).text = getString(R.string.balance_x_rial, getZaldeFenPrice()?.walletBalance?.toInt().toPrice())

        (getCachedView(R.id.dialogBottomSheetPaymentButton) as com.google.android.material.button.MaterialButton).setOnClickListener {
            // Pairs the first selected payment way, or null if none is selected, with whether the
            // wallet switch is on.
            viewModel.mutableSelectedPaymentInfo.value = SelectedPaymentInfo(
                    viewModel.paymentWaysList.firstOrNull { it.selected },
                    (getCachedView(R.id.dialogBottomSheetPaymentWaysAppWalletSwitch) as androidx.appcompat.widget.SwitchCompat).isChecked
            )
        }

        (getCachedView(R.id.dialogBottomSheetPaymentWaysAppWalletSwitch) as androidx.appcompat.widget.SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            updatePaymentState(isChecked, true)
        }
    }

    /**
     * With the switch on, a total of 50000 and a balance of 20000 label the button to pay 30000
     * and give payEnable true. A balance of 60000 gives the wallet-only label and false. With the
     * switch off, the label always shows the full total. Missing price fields count as 0, so an
     * absent price with the switch on yields the wallet-only label.
     */
    fun updatePaymentState(isChecked: Boolean, updateList: Boolean) {
        val totalPrice = getZaldeFenPrice()?.totalPrice?.toInt().orZero()
        val walletBalance = getZaldeFenPrice()?.walletBalance?.toInt().orZero()

        val payEnable = if (isChecked) {
            if (walletBalance >= totalPrice) {
                (getCachedView(R.id.dialogBottomSheetPaymentButton) as com.google.android.material.button.MaterialButton).text = getString(R.string.pay_with_wallet)
                false
            } else {
                (getCachedView(R.id.dialogBottomSheetPaymentButton) as com.google.android.material.button.MaterialButton).text = getString(R.string.pay_x, (totalPrice - walletBalance).toPrice())
                true
            }
        } else {
            (getCachedView(R.id.dialogBottomSheetPaymentButton) as com.google.android.material.button.MaterialButton).text = getString(R.string.pay_x, totalPrice.toPrice())
            true
        }

        // Only a switch change clears the selection: when the wallet covers the total every way is
        // deselected, and because these are the view model's items the button then sends no
        // payment way.
        if (updateList && !payEnable) {
            paymentWaysAdapter?.run {
                currentList.forEach {
                    (it as PaymentWayObject).selected = payEnable
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null when the argument is absent or is not a ZaldeFenPrice.
     */
    fun getZaldeFenPrice(): ZaldeFenPrice? = arguments?.getSerializable("PAID_FEATURE_PRICE") as? ZaldeFenPrice
    override fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Returns the cached view or finds and caches it; returns null, uncached, when there is no
     * view yet or the id is absent.
     */
    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: run {
            view?.findViewById<View>(viewId)?.also {
                viewCache[viewId] = it
            }
        }
    }
}
