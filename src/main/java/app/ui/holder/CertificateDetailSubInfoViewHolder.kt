/*
 * Binds one nested sub-item row of an info row: a title and an icon loaded by
 * loadImageWithOptions.
 */
package app.ui.holder

import android.view.View
import app.R
import app.binding.ConstraintItemBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions

class CertificateDetailSubInfoViewHolder(view: View) : ViewHolderBase(view) {

    val binding: ConstraintItemBinding = ConstraintItemBinding.bind(view)

    fun bind(data: CertificateDetailTabSubInfoDataObject?) = with(binding) {
        // Null data leaves the row showing whatever it was bound to before.
        data?.run {
            titleView.text = data.title
            imageView.loadImageWithOptions(icon)
        }
    }

    override fun getLayoutId(): Int = R.layout.constraint_item
}
