/*
 * Holds a category row's view binding and dark-mode flag. It also holds the animation policy,
 * which is lateinit, so the adapter must assign it before reading.
 */
package app.category

import android.view.View
import app.binding.EventFormBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.policy.AnimationFactory

class CategoryViewHolder(view: View, val darkMode: Boolean) : ViewHolderBase(view) {
    lateinit var policy: AnimationFactory
    val binding = EventFormBinding.bind(view)
    override fun getLayoutId(): Int {
        return R.layout.category_item
    }
}
