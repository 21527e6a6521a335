/*
 * Holds the views of a level-two category row; the adapter sets policy on each bind before reading
 * it.
 */
package app.category.adapter

import android.view.View
import app.binding.EventFormBinding
import app.policy.AnimationFactory
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class CategoryViewHolder(view: View, val darkMode: Boolean) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = R.layout.item_level2

    val binding = EventFormBinding.bind(view)

    lateinit var policy: AnimationFactory
}
