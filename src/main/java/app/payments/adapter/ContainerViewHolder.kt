/*
 * View holder for container rows; it reports item_container as its layout for bind dispatch.
 */
package app.payments.adapter

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ContainerViewHolder(val containerView: View) : ViewHolderBase(containerView) {
    override fun getLayoutId() = R.layout.item_container
}
