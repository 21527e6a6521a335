/*
 * Shows payment gateways as a single-choice list, with placeholder rows for other layouts. Each
 * new holder is passed to the listener as it is created, so the caller can subscribe to its
 * clicks. A tap makes the tapped gateway the only checked one and redraws the list.
 */
package checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventFormBinding
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import util.isNotNullOrEmpty

class GatewayAdapter(val listener: (vh: ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val vh = if (viewType == R.layout.bank_gateway_item) GatewayViewHolder(view)
        else PlaceholderViewHolder(view)
        // Runs once for each created holder, before any binding, for gateway and placeholder rows
        // alike.
        listener.invoke(vh)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolderBase
        // Runs for every position, placeholder rows included, before the layout check.
        checkLoadMore(vh, position)
        if (vh.getLayoutId() != R.layout.bank_gateway_item) return
        val viewHolder = vh as GatewayViewHolder
        // A row whose item is not a GatewayObject keeps its earlier contents.
        val item = items[position] as? GatewayObject ?: return
        viewHolder.setChecked(item.state)
        viewHolder.binding.bindItem(item, viewHolder)
    }

    private fun EventFormBinding.bindItem(item: GatewayObject, viewHolder: GatewayViewHolder) {
        (extraView as AppCompatTextView).text = item.title
        viewHolder.descriptionView.setVisibleOrGone(item.description.isNotNullOrEmpty())
        viewHolder.descriptionView.text = item.description
        (contentView as AppCompatImageView).loadImageWithOptions(item.logo, 15)
        (footerView as View).setOnClickListener {
            // The view model's click stream takes the tapped gateway itself; only its row shows checked.
            viewHolder.clickSubject.onNext(item)
            // Identity, not equality, decides the match: with three gateways, tapping the second
            // leaves the states false, true, false, even if another gateway is equal to it.
            items.forEach { (it as? GatewayObject)?.state = it === item }
            // Rebinding every row lets setChecked redraw the previously checked row as unchecked.
            notifyDataSetChanged()
        }
    }
}
