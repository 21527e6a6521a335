package app.ui.holder

import android.view.View
import app.R
import app.binding.PriceInfoBinding
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase

class CertificateDetailScoreViewHolder(view: View) : ViewHolderBase(view) {

    val binding: PriceInfoBinding = PriceInfoBinding.bind(view)

    fun bind(data: CertificateDetailTabScoreDataObject?) = with(binding) {
        data?.run {
            priceText.text = title
            // A missing value is shown as "0". The title goes in priceText and the value in
            // titleText.
            titleText.text = value.orZero().toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.price_info
}
