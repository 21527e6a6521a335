package app.ui.holder

import android.view.View
import app.R
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDescriptionDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase

class CertificateDetailDescriptionViewHolder(view: View) : ViewHolderBase(view) {

    val binding: FormRowBinding = FormRowBinding.bind(view)

    /**
     * A null item binds nothing, so a recycled row keeps its previous text. A null value is shown
     * as empty text.
     */
    fun bind(data: CertificateDetailTabDescriptionDataObject?) {
        data?.run {
            binding.titleView.text = title
            binding.messageView.text = value.orEmpty()
        }
    }


    override fun getLayoutId(): Int = R.layout.form_row
}
