/*
 * Prepares a row that contains a nested vertical list. At construction it binds the view, gives
 * the inner RecyclerView a LinearLayoutManager, fixed size, spacing and its own
 * CertificateSummaryAdapter, and tints the row image white. Callers fill the nested list through
 * adapter, which lives as long as the holder.
 */
package viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapterdetails.CertificateSummaryAdapter
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.util.SpacingItemDecoration

class NestedListViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int =
        R.layout.adapter_credits_nested_list

    /**
     * Declared before init so that it is already created when init attaches it to the inner list.
     */
    val adapter = CertificateSummaryAdapter()

    val binding: TransactionDaoBinding

    init {
        binding = TransactionDaoBinding.bind(view).apply {
            rvNestedList.layoutManager =
                LinearLayoutManager(itemView.context)
            // Tells RecyclerView that changes to the adapter's contents do not change the list's
            // own size, so it can skip re-measuring.
            rvNestedList.setHasFixedSize(true)
            // The spacing_md dimension is converted to pixels for the gap between nested items.
            rvNestedList.addItemDecoration(
                SpacingItemDecoration(
                    itemView.context.resources.getDimensionPixelSize(
                        R.dimen.spacing_md
                    )
                )
            )
            rvNestedList.adapter = adapter
            ivNestedListImage.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )

        }
    }
}
