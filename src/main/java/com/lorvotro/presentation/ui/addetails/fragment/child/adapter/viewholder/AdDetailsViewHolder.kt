/*
 * Holds the views of one expandable ad details row, bound once when the holder is built, together
 * with the display settings and click handler used while binding it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import adapterdetails.AdDetailsLabelAdapter
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.binding.ExpandableItemBinding
import policy.DefaultPolicy
import policy.DisplaySettings

class AdDetailsViewHolder constructor(
    view: View,
    val listener: (Any) -> Unit,
    val analytics: EventDispatcher?,
    val shouldBlurText: Boolean
) : ViewHolderBase(view) {

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.item_expandable

    val binding: ExpandableItemBinding = ExpandableItemBinding.bind(view)

    /**
     * Starts as DefaultPolicy; because it is a var, it can be replaced per holder.
     */
    var presenter: DisplaySettings = DefaultPolicy()

    val clickHandler = AdDetailsLabelAdapter(listener)
}
