/*
 * When the flag is true, it relabels the toolbar hint, the title, the badge field and the cardView
 * button from string resources. It also hides each attribute list in bottomView that holds
 * attribute id 0 or 1. A false flag leaves the screen unchanged, so this only switches the form
 * one way.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.widget.LinearLayout
import androidx.core.view.forEach
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class PostAdFragmentOnViewStateRestored2_14(private val receiver: PostAdFragment) :
        Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val edit = receiver.resources.getString(2132018211)
            receiver.toolbarBinding!!.hintText.text = edit
            receiver.binding!!.apply {
                titleText.text = receiver.resources.getString(2132017375)
                (badgeText as EditTextComponent).setViewTitle(receiver.resources.getString(2132018212))
                (cardView as MaterialButton).text = receiver.resources.getString(2132018267)
                (bottomView as LinearLayout).forEach { view ->
                    if (view is ComponentRecyclerView) {
                        view.attributes?.forEach {
                            // A single attribute with id 0 or 1 hides the whole list view, not
                            // just that row. Calling gone() again for later matches has no further
                            // effect.
                            if (it.id == 1L || it.id == 0L) {
                                view.gone()
                            }
                        }
                    }
                }
            }
        }
    }
}
