/*
 * Fills progress rows from CertificateSummaryDataObject items with a title, a percentage label, a
 * progress bar and the bar's colour. Rows whose layout ID matches are built as LoadingViewHolder
 * and bound. Other layouts get a placeholder that is never filled. This adapter takes no listener,
 * so created holders are reported to no one.
 */
package adapterdetails

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.addetails.CertificateSummaryDataObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.setProgressColor
import viewholders.LoadingViewHolder

class CertificateSummaryAdapter : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        super.checkLoadMore(holder, position)
        val item = items[position]
        if (holder.getLayoutId() == 2131558618) {
            holder as LoadingViewHolder
            val summary = item as? CertificateSummaryDataObject
            val binding = holder.binding
            if (summary != null) {
                val title = binding.title
                val progressBar = binding.progressBar
                title.text = summary.title
                // A null value shows as 0% and an empty bar; for example, value 75 gives the label
                // "75%" and progress 75.
                binding.subtitle.text = "${summary.value ?: 0}%"
                progressBar.progress = summary.value ?: 0
                // The bar's progress drawable must be a LayerDrawable, since setProgressColor is
                // applied to that type.
                val progress = progressBar.progressDrawable as LayerDrawable
                val color = summary.color
                if (color != null) {
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException for text it cannot parse.
                    progress.setProgressColor(Color.parseColor(color))
                } else {
                    // default colour resource when the item has none
                    progress.setProgressColor(ContextCompat.getColor(holder.itemView.context, 2131099689))
                }
                // A width of zero or less leaves whatever layout params the title already has.
                if (summary.width > 0) {
                    // The width is used directly as a pixel value, and assigning the new params
                    // back to the title is what makes the width and constraints take effect.
                    val params = ConstraintLayout.LayoutParams(title.layoutParams)
                    params.width = summary.width
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    title.layoutParams = params
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Only this layout ID gets the real holder; any other view type is inflated into a
        // placeholder.
        if (viewType == 2131558618) {
            return LoadingViewHolder(parent.inflate2(viewType))
        }
        return PlaceholderViewHolder(parent.inflate2(viewType))
    }

}
