/*
 * Shows bump packages and paid options as RecyclerView rows, using layout ids as view types.
 * onCreateViewHolder inflates the id and picks the matching holder. onBindViewHolder first passes
 * the holder and position to checkLoadMore, then switches on the holder's getLayoutId() to fill
 * it. Every bound row gets an ActionClickListener carrying its item and holder.
 */
package app.zaldefen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible
import com.lorvotro.presentation.common.extension.visibleOrGone

class BumpItemAdapter(val onHolderCreated: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val vh = when (viewType) {
            R.layout.pf_bump_row -> BumpItemViewHolder(view)
            R.layout.caption_row -> PaidOptionViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        onHolderCreated(vh)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolderBase
        super.checkLoadMore(vh, position)
        val item = items[position]
        // Each holder class returns the layout it was built for, so this switch matches the view
        // type chosen in onCreateViewHolder.
        when (vh.getLayoutId()) {
            R.layout.pf_bump_row -> {
                (vh as BumpItemViewHolder)
                // This is a hard cast: an item of another type at this position throws
                // ClassCastException.
                val obj = item as BumpItemObject
                vh.binding.apply {
                    obj?.let {
                        listView.text = it.title
                        bumpItemSelectIconTextView.visibleOrGone(it.selected)

                        fun obtainString(@StringRes res: Int, vararg arg: String) =
                            vh.itemView.resources.getString(res, *arg)

                        // orZero turns a null remaining into 0. For example, remaining 3 hides the
                        // price and shows "3" through pf_left_count. A value of 0 or null hides
                        // the remaining views and shows the formatted price instead.
                        if (it.remaining.orZero() > 0) {
                            bumpItemPriceTextView.gone()
                            bumpItemRemainingTextView.visible()
                            bumpItemRemainingValueTextView.visible()
                            bumpItemRemainingValueTextView.text = obtainString(R.string.pf_left_count, "${it.remaining}")
                        } else {
                            bumpItemRemainingTextView.gone()
                            bumpItemRemainingValueTextView.gone()
                            bumpItemPriceTextView.visible()
                            bumpItemPriceTextView.text = it.price.formatNumber()
                        }

                        // Only an explicit false counts as disabled; null shows the row as
                        // enabled. The clickable cover consumes taps that land on it.
                        if (it.enabled == false) {
                            bumpItemCoverContainer.visible()
                            bumpItemCoverContainer.isClickable = true
                        } else {
                            bumpItemCoverContainer.gone()
                        }
                    }
                    // The listener is set outside the let block, so every bound row gets one.
                    vh.itemView.setOnClickListener(ActionClickListener(26, obj, vh))
                }
            }
            R.layout.caption_row -> {
                (vh as PaidOptionViewHolder)
                val obj = item as ZaldeFenOptionObject
                vh.binding.apply {
                    obj?.let {
                        caption.text = it.title
                        // The title slot shows the formatted price, while caption shows the
                        // option's title.
                        title.text = it.price.formatNumber()
                        optionItemSelectIconTextView.visibleOrGone(it.selected)
                    }
                    vh.itemView.setOnClickListener(ActionClickListener(27, obj, vh))
                }
            }
        }
    }
}
