/*
 * Lists payment items, with placeholder rows for other layouts. Each item row shows its HTML name
 * and one of two price layouts. A discount shows the price struck through with the discounted
 * price beside it; otherwise the plain price is shown. A percent badge is set separately.
 */
package checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionDaoBinding
import com.lorvotro.domain.entity.checkout.PaymentInfoObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import android.widget.TextView
import app.format.formatPrice

class PaymentInfoAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.adapter_payment_reference) PaymentInfoViewHolder(view)
        else PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolderBase
        checkLoadMore(vh, position)

        // Placeholder rows only get the load-more check.
        if (vh.getLayoutId() != R.layout.adapter_payment_reference) return

        val viewHolder = vh as PaymentInfoViewHolder
        // A row whose item is not a PaymentInfoObject keeps its earlier contents.
        val item = items[position] as? PaymentInfoObject
                ?: return

        viewHolder.binding.bindItem(item)
    }

    /**
     * Sets the name, then one of the two price layouts, then the badge on its own; a null name
     * shows as empty text.
     */
    private fun TransactionDaoBinding.bindItem(item: PaymentInfoObject) {
        (fourth as TextView).text = HtmlCompat.fromHtml(item.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        run {
            // A null percent also counts as non-zero here, so a discounted price with no percent
            // still takes this branch. Example: price 100000, discounted 80000 and percent 20 show
            // 100000 struck through, 80000 beside it and a 20% badge.
            if (item.discountedPrice != null && item.discountPercent != 0) {
                (first as TextView).setVisible()
                (first as TextView).background =
                        (first as TextView).context.getDrawableFromRes(
                                R.drawable.line_through_line
                        )
                (first as TextView).text = item.price.formatPrice()

                (second as TextView).setVisible()
                (second as TextView).text = item.discountedPrice.formatPrice()
                // Leaves only the run block, so the badge below is still set.
                return@run
            }

            (first as TextView).setGone()
            // Without a discount, the plain price goes in the second view; a null or zero price
            // hides it.
            if (item.price != null && item.price != 0L) {
                (second as TextView).setVisible()
                (second as TextView).text = item.price.formatPrice()
            } else {
                (second as TextView).setGone()
            }
        }


        // This is decided apart from the price layout: a null percent hides the badge even when
        // the struck-through price is shown.
        if (item.discountPercent != null && item.discountPercent != 0) {
            (third as TextView).setVisible()
            (third as TextView).text = "${item.discountPercent}%"
        } else {
            (third as TextView).setGone()
        }
    }
}
