/*
 * Shows a row with an icon and a title for a judged entry of the certificate detail list.
 */
package app.ui.holder

import android.view.View
import android.widget.LinearLayout
import app.R
import app.binding.IconTextBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabJudgedDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions

class CertificateDetailJudgedViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Built by hand from the LinearLayout root and two child views found by id; the last argument
     * is passed as given.
     */
    val binding: IconTextBinding = IconTextBinding(
        view as LinearLayout,
        view.findViewById(R.id.certificateJudgedIcon),
        view.findViewById(R.id.certificateJudgedTitle),
        1
    )

    fun bind(data: CertificateDetailTabJudgedDataObject?) = with(binding) {
        // Null data leaves the row as it was last bound.
        data?.run {
            textView.text = title
            binding.imageView.loadImageWithOptions(icon)
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_certificate_detail_tab_judged_item
}
