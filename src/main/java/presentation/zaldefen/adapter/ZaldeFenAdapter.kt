/*
 * Builds and binds RecyclerView rows for two layouts, using each layout resource id as the view
 * type. onCreateViewHolder inflates the layout that viewType names, picks a holder for it and
 * hands every new holder to the listener. onBindViewHolder then reads the holder's own layout id
 * to cast the item at that position and bind it.
 */
package presentation.zaldefen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenNoticeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group.ZaldeFenGroupViewHolder

class ZaldeFenAdapter(private val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is inflated directly, so it must be a layout resource id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        val viewHolder = when (viewType) {
            R.layout.adapter_notice_view -> {
                ZaldeFenCheckViewHolder(view)
            }
            R.layout.adapter_paid_feature_group -> {
                ZaldeFenGroupViewHolder(view, listener)
            }
            else -> {
                // Any other layout id still inflates, but gets a placeholder holder.
                PlaceholderViewHolder(view)
            }
        }
        // Runs for every created holder, placeholders included, before it is returned.
        listener.invoke(viewHolder)
        return viewHolder
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderBase
        // Runs for each position before the item is read.
        super.checkLoadMore(viewHolder, position)

        val item = items[position]

        // Branches on the holder's layout id; holders matching neither layout are left unbound.
        when (viewHolder.getLayoutId()) {
            R.layout.adapter_notice_view -> {
                val vh = viewHolder as ZaldeFenCheckViewHolder
                (item as ZaldeFenNoticeObject)?.let {
                    // Only the button's click listener is set here; no field of the notice item is
                    // read.
                    vh.binding.button.setOnClickListener(MyAdsInfoChildClickListener(vh, 23))
                }
            }

            R.layout.adapter_paid_feature_group -> {
                val vh = viewHolder as ZaldeFenGroupViewHolder
                // The group holder receives the whole group object to draw.
                vh.bindGroup(item as ZaldeFenGroupObject)
            }

        }
    }
}
