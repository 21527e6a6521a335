/*
 * Holds a progress-summary row whose root must be a ConstraintLayout. At construction it looks up
 * the progress bar and two text views by id and keeps them in ProgressRowBinding.
 */
package viewholders

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class LoadingViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.adapter_certificate_summary_item

    /**
     * The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
     */
    val binding: ProgressRowBinding = ProgressRowBinding(
        itemView as ConstraintLayout,
        itemView.findViewById<ProgressBar>(R.id.certificateSummaryProgress),
        itemView.findViewById<AppCompatTextView>(R.id.certificateSummaryTitle),
        itemView.findViewById<AppCompatTextView>(R.id.certificateSummaryValue)
    )
}
