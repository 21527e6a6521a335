/*
 * Row holder for item_level2 views, holding the bound views, a darkMode flag and the animation
 * policy.
 */
package category

import android.view.View
import app.binding.EventFormBinding
import app.policy.AnimationFactory
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class CategoryViewHolder(view: View, val darkMode: Boolean) : ViewHolderBase(view) {
    val binding = EventFormBinding.bind(view)
    /**
     * Set by CategoryAdapter on every bind; reading it earlier throws.
     */
    lateinit var policy: AnimationFactory
    override fun getLayoutId(): Int = R.layout.item_level2
}
