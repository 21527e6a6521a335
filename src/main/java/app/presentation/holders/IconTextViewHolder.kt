/*
 * Binds a ConstraintItemBinding to the item view once at construction and reports a fixed layout
 * resource to ViewHolderBase.
 */
package app.presentation.holders

import android.view.View
import app.binding.ConstraintItemBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class IconTextViewHolder(view: View) : ViewHolderBase(view) {
  val binding = ConstraintItemBinding.bind(view)

  // layout resource of this holder
  override fun getLayoutId(): Int = 2131558448
}
