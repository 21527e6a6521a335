/*
 * Binds payment detail rows to a RecyclerView: onCreateViewHolder turns each view type, which is a
 * layout resource id, into a matching holder and hands it to the listener, and onBindViewHolder
 * fills that holder from the item at the same position. Binding dispatches on the holder's class
 * and then casts the item to the model that holder expects, so the view type given for a position
 * must agree with that item's class. Title, text and price rows set their text style again on
 * every bind.
 */
package payments.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.item.ContainerItemViewHolder
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailPriceItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTextItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTitleItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.htmlToSpannable
import com.lorvotro.presentation.common.extension.setTextAppearanceCompat
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class PaymentDetailAdapter constructor(private val listener: (ViewHolderBase) -> Unit) :
    BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if a holder not derived from ViewHolderBase is bound.
        val holderBase = holder as ViewHolderBase
        super.checkLoadMore(holderBase, position)
        when {
            holderBase is PaymentTitleViewHolder -> {
                // If the item is not a title object the safe cast yields null, and the recycled
                // holder keeps its previous text and style.
                val item = items[position] as? MyPaymentDetailTitleItemObject
                with(holderBase.binding) {
                    item?.let {
                        textView.text = it.text
                        // Both branches set an appearance so a holder reused from a bold row does
                        // not stay bold.
                        if (it.bold) textView.setTextAppearanceCompat(R.style.TextAppearance_Body_1_Bold) else textView.setTextAppearanceCompat(
                            R.style.TextAppearance_Body_1
                        )
                    }
                }
            }
            holderBase is PaymentPriceViewHolder -> {
                val item = items[position] as? MyPaymentDetailPriceItemObject
                with(holderBase.binding) {
                    item?.let {
                        name.text = it.text
                        // The formatted price string is parsed as HTML, so markup in the resource
                        // or in the values is rendered; text rows below assign their value as
                        // plain text.
                        mobileNumber.text = holderBase.itemView.context.getString(
                            R.string.price_value,
                            it.value,
                            it.currency
                        ).htmlToSpannable()
                        if (it.bold) name.setTextAppearanceCompat(R.style.TextAppearance_Body_1_Bold) else name.setTextAppearanceCompat(
                            R.style.TextAppearance_Body_1
                        )
                        checkedPosition.setVisibleOrGone(it.hasSeparator)
                    }
                }
            }
            holderBase is PaymentTextViewHolder -> {
                val item = items[position] as? MyPaymentDetailTextItemObject
                with(holderBase.binding) {
                    item?.let {
                        name.text = it.text
                        mobileNumber.text = it.value
                        if (it.bold) name.setTextAppearanceCompat(R.style.TextAppearance_Body_1_Bold) else name.setTextAppearanceCompat(
                            R.style.TextAppearance_Body_1
                        )
                        checkedPosition.setVisibleOrGone(it.hasSeparator)
                    }
                }
            }
            holderBase is ContainerItemViewHolder -> {
                val item = items[position]
            }
        }
    }

    /**
     * viewType is itself the layout resource id; it is inflated without attaching because
     * RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        // Any unlisted layout id is still inflated and gets a PlaceholderViewHolder.
        val viewHolder = when (viewType) {
            R.layout.adapter_my_payment_detail_title_item -> PaymentTitleViewHolder(view)
            R.layout.adapter_my_payment_detail_text_item -> PaymentTextViewHolder(view)
            R.layout.adapter_my_payment_detail_price_item -> PaymentPriceViewHolder(view)
            R.layout.viewholder_container_item -> ContainerItemViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        // The listener sees every new holder once, before it is returned and first bound.
        listener.invoke(viewHolder)
        return viewHolder
    }

}
