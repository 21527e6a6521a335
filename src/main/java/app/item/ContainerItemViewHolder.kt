/*
 * Row holder that only supplies its layout id to the base holder and exposes its root view as
 * containerView.
 */
package app.item

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ContainerItemViewHolder(val containerView: View) :
  ViewHolderBase(containerView) {

  override fun getLayoutId(): Int = R.layout.viewholder_container_item
}
