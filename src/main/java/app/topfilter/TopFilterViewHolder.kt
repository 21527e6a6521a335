/*
 * Holds one component view. Every instance reports item_top_filter, and TopFilterAdapter binds
 * only that layout id.
 */
package app.topfilter

import com.lorvotro.presentation.R
import android.view.ViewGroup
import com.lorvotro.presentation.adapter.ViewHolderBase

class TopFilterViewHolder(val containerView: ViewGroup) : ViewHolderBase(containerView) {

    var listener: ((TopFilterViewHolder) -> Unit)? = null

    override fun getLayoutId() = R.layout.item_top_filter
}
