package app.ui.holder

import android.view.View
import app.R
import app.binding.IconTextBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabJudgedDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions

class CertificateDetailJudgedViewHolder(view: View) : ViewHolderBase(view) {

    val binding: IconTextBinding = IconTextBinding.bind(view)

    /**
     * A null item leaves the recycled row's label and icon unchanged.
     */
    fun bind(data: CertificateDetailTabJudgedDataObject?) = with(binding) {
        data?.run {
            label.text = title
            binding.icon.loadImageWithOptions(icon)
        }
    }

    override fun getLayoutId(): Int = R.layout.icon_text
}
