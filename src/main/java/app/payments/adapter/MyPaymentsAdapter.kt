/*
 * Shows a paged list of payments mixed with ad and container rows in a RecyclerView. Creation
 * inflates the view type as a layout resource, picks a holder class for that layout and hands
 * every new holder to the listener. Binding then dispatches on the holder's own layout id. Only
 * payment rows get data and a click handler, which emits to the holder's clickSubject. Load-more
 * checks run on every bind through the base adapter.
 */
package app.payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.LayoutIdViewHolder
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.adapter.LoadMoreConfig
import payments.PaymentClickAction

class MyPaymentsAdapter(
    val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter(pagingConfig) {

    /**
     * The view type doubles as the layout id, so it drives both inflation and the holder choice.
     * An unknown id gets a PlaceholderViewHolder, so creation does not fail on it. The listener
     * sees each holder right after creation, before any bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.adapter_my_payments_item -> MyPaymentViewHolder(view)
            R.layout.ad_list_item_layout -> LayoutIdViewHolder(view)
            R.layout.item_container -> ContainerViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }.also(listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderBase = holder as ViewHolderBase
        // Called before the type switch, so every position, including ad and container rows, goes
        // through the load-more check.
        super.checkLoadMore(viewHolderBase, position)
        when (holder.getLayoutId()) {
            R.layout.adapter_my_payments_item -> {
                holder as MyPaymentViewHolder
                // If a payment layout is paired with an item that is not a payment, the method
                // returns without binding data or setting a click listener.
                val myPayment = items[position] as? MyPaymentObject ?: return
                with(holder.binding) {
                    extraView.text = myPayment.date
                    footerView.text = myPayment.price
                    // A null hasDetail counts as false, which hides the arrow; only a true value
                    // shows it.
                    adapterMyPaymentMoreInfoImageView.setVisibleOrGone(myPayment.hasDetail.orFalse())
                    adapterMyPaymentIconImageView.loadImageWithOptions(myPayment.iconUrl)
                    contentView.text = myPayment.orders
                }
                // The listener is replaced on every bind and captures this position's payment, so
                // a recycled holder emits the id of the payment it currently shows.
                holder.itemView.setOnClickListener {
                    // Only payments with details open anything.
                    if (myPayment.hasDetail.orFalse()) holder.clickSubject.onNext(PaymentClickAction(myPayment.id))
                }
            }
            R.layout.ad_list_item_layout -> {
                holder as LayoutIdViewHolder
            }
            R.layout.item_container -> {
                holder as ContainerViewHolder
                val item = items[position]
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so it can be passed to the base constructor; one instance is
         * shared by every adapter.
         */
        val pagingConfig = LoadMoreConfig(5, 5)
    }

}
