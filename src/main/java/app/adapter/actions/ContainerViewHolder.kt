/*
 * Binds the long-image adapter layout and exposes its root view to callers as containerView.
 */
package app.adapter.actions

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ContainerViewHolder(val containerView: View) : ViewHolderBase(containerView) {
    override fun getLayoutId(): Int = R.layout.item_adapter_long_image
}
