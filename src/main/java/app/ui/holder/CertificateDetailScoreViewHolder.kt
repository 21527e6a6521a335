/*
 * Shows a score row made of a title and a numeric value.
 */
package app.ui.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.binding.PriceInfoBinding
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase

class CertificateDetailScoreViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * The view with id certificateScoreValue goes in as the second argument and
     * certificateScoreTitle as the third.
     */
    val binding: PriceInfoBinding = PriceInfoBinding(
        view as ConstraintLayout,
        view.findViewById(R.id.certificateScoreValue),
        view.findViewById(R.id.certificateScoreTitle),
        1
    )

    fun bind(data: CertificateDetailTabScoreDataObject?) = with(binding) {
        data?.run {
            // The title is written to priceText and the number to titleText; a null value passes
            // through orZero before toString.
            priceText.text = title
            titleText.text = value.orZero().toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_certificate_detail_tab_score_item
}
