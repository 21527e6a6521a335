/*
 * Binds one certificate detail text row, keeping a view binding over the given view and filling
 * its title, value and icon from a data object.
 */
package app.ui.holder

import android.view.View
import com.lorvotro.domain.entity.addetails.CertificateDetailTabTextDataObject
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.databinding.AdapterCertificateDetailTabTextItemBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ItemViewHolder(view: View) : ViewHolderBase(view) {
    val binding = AdapterCertificateDetailTabTextItemBinding.bind(view)
    override fun getLayoutId(): Int {
        return R.layout.adapter_certificate_detail_tab_text_item
    }

    /**
     * Shows the row's title, its value (empty when there is none) and its icon.
     */
    fun bind(data: CertificateDetailTabTextDataObject?) = with(binding) {
        // A null data object leaves every view untouched, so a reused holder keeps the text and
        // image it showed before.
        data?.run {
            certificateTextTitle.text = title
            certificateTextValue.text = value.orEmpty()
            certificateTextIcon.loadImageWithOptions(icon)
        }
    }
}
