/*
 * Shows one title and value text pair in a certificate detail row.
 */
package app.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDescriptionDataObject
import com.lorvotro.presentation.adapter.ViewHolderBase

class CertificateDetailDescriptionViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Wraps the inflated root and its two text views found by id; the remaining constructor
     * arguments are passed as given.
     */
    val binding: FormRowBinding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<TextView>(R.id.certificateDescriptionTitle),
        view.findViewById<TextView>(R.id.certificateDescriptionValue),
        null,
        23
    )

    fun bind(data: CertificateDetailTabDescriptionDataObject?) {
        // A null data object leaves the views as they were; a null value is shown as an empty
        // string.
        data?.run {
            (binding.primaryView as TextView).text = title
            (binding.tertiaryView as TextView).text = value.orEmpty()
        }
    }


    override fun getLayoutId(): Int = R.layout.adapter_certificate_detail_tab_description_item
}
