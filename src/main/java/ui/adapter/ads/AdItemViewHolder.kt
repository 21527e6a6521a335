/*
 * Holds one ad row inflated from detail_card and keeps that row's DetailCardBinding, which is
 * bound once when the holder is created.
 */
package ui.adapter.ads

import android.view.View
import app.binding.DetailCardBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class AdItemViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    override fun getLayoutId() = R.layout.detail_card

    val binding = DetailCardBinding.bind(itemView)
}
