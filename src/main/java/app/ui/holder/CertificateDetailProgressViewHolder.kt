/*
 * Binds a progress row: a bar whose fill colour comes from the data, a title, and a subtitle
 * showing the same number in Persian digits. The title can also be given a fixed width.
 */
package app.ui.holder

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.R
import app.binding.ProgressRowBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.core.common.general.extension.toPersianDigits
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setProgressColor

class CertificateDetailProgressViewHolder(view: View) : ViewHolderBase(view) {

    val binding: ProgressRowBinding = ProgressRowBinding(
        view as ConstraintLayout,
        view.findViewById<ProgressBar>(R.id.certificateProgressBar),
        view.findViewById<AppCompatTextView>(R.id.certificateProgressTitle),
        view.findViewById<AppCompatTextView>(R.id.certificateProgressSubtitle)
    )

    fun bind(data: CertificateDetailTabProgressbarDataObject?) = with(binding) {
        data?.run {
            // A missing value is treated as 0 and is used for both the bar and the subtitle.
            val value = value ?: 0

            // The cast sits outside the try, so a progress drawable that is not a LayerDrawable
            // throws here.
            val layerDrawable = binding.progressBar.progressDrawable as LayerDrawable
            try {
                // A colour string goes through Color.parseColor, which throws
                // IllegalArgumentException on a bad format; when there is no colour at all, the
                // bar falls back to colorGreenPrimary.
                color?.let {
                    layerDrawable.setProgressColor(Color.parseColor(it))
                } ?: run {
                    layerDrawable.setProgressColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorGreenPrimary
                        )
                    )
                }
            } catch (e: Exception) {
                // An unparsable color leaves the progress color unchanged
            }


            binding.title.text = data.title
            // For value 75, the text "75" is converted with toPersianDigits and then placed into
            // the format_number string.
            subtitle.text =
                itemView.context.getString(app.R.string.format_number, value.toString().toPersianDigits())
            progressBar.progress = value

            // Only a positive width replaces the title's layout params, using a copy of the
            // current ones with that width, pinned to the parent's right, top and bottom.
            if (width > 0) {
                val layoutParams = ConstraintLayout.LayoutParams(binding.title.layoutParams)
                layoutParams.width = width
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.title.layoutParams = layoutParams
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_certificate_detail_tab_progressbar_item
}
