/*
 * Fills the nested sub-item list of an expandable info row, where every row is a
 * CertificateDetailSubInfoViewHolder.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase

class CertificateDetailSubInfoAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is inflated as a layout resource id, but whatever it is, the holder type does
        // not change.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder =
            CertificateDetailSubInfoViewHolder(view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderBase = (holder as ViewHolderBase)
        // Each item must be a CertificateDetailTabSubInfoDataObject, or the cast throws.
        super.checkLoadMore(holder, position)
        (viewHolderBase as CertificateDetailSubInfoViewHolder).bind(
            items[position] as CertificateDetailTabSubInfoDataObject
        )
    }
}
