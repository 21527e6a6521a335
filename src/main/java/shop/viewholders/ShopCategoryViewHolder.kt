/*
 * Wraps a category row whose root view must be a MaterialButton, passed twice to
 * ViewBindingHolder; ShopListAdapter sets the button's text and click listener through its
 * secondary view.
 */
package shop.viewholders

import android.view.View
import app.support.ViewBindingHolder
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShopCategoryViewHolder(
    view: View
) : ViewHolderBase(view) {
    val binding: ViewBindingHolder

    init {
        val button = view as MaterialButton
        binding = ViewBindingHolder(4, button, button)
    }

    override fun getLayoutId() = R.layout.shops__categories_item
}
