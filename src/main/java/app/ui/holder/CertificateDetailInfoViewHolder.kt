/*
 * Binds an info row that can expand to show a nested list of sub-items. When the data object
 * carries sub-items, it shows an arrow, sets the arrow icon and the nested list's visibility from
 * the object's expanded flag, and fills the list through a CertificateDetailSubInfoAdapter. Taps
 * are reported as a CertificateDetailInfoAction on clickSubject. The holder never changes expanded
 * itself, so a new state only appears when the row is bound again.
 */
package app.ui.holder

import android.view.View
import app.R
import com.lorvotro.presentation.databinding.AdapterCertificateDetailTabInfoItemBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class CertificateDetailInfoViewHolder(view: View) : ViewHolderBase(view) {

    val binding: AdapterCertificateDetailTabInfoItemBinding = AdapterCertificateDetailTabInfoItemBinding.bind(view)

    fun bind(data: CertificateDetailTabInfoDataObject?) = with(binding) {
        data?.run {
            // Without sub-items, the else branch hides the arrow and the list and clears the click
            // listener, so a recycled holder keeps nothing from an earlier expandable row.
            if (data.data.isNullOrEmpty().not()) {
                val autoMetadata = certificateInfoArrow
                autoMetadata.setVisible()
                if (expanded) {
                    autoMetadata.setImageResource(app.R.drawable.arrow_top)
                    certificateInfoSubList.setVisible()
                } else {
                    autoMetadata.setImageResource(app.R.drawable.arrow_down)
                    certificateInfoSubList.setGone()
                }
                with(certificateInfoSubList) {
                    // A new adapter is made on every bind, replacing whatever the nested list
                    // showed before.
                    val certificateDetailSubInfoAdapter = CertificateDetailSubInfoAdapter()
                    adapter = certificateDetailSubInfoAdapter
                    certificateDetailSubInfoAdapter.setDomainItems(data.data.orEmpty())
                }
                root.setOnClickListener {
                    clickSubject.onNext(CertificateDetailInfoAction(data))
                }
            } else {
                certificateInfoArrow.setGone()
                root.setOnClickListener(null)
                certificateInfoSubList.setGone()
            }
            certificateInfoTitle.text = title
            certificateInfoIcon.loadImageWithOptions(icon)
        }
    }

    override fun getLayoutId(): Int = R.layout.adapter_certificate_detail_tab_info_item
}
