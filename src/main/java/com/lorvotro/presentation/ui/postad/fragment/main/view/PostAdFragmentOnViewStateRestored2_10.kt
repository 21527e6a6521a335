/*
 * Given an attribute id, looks through every ComponentRecyclerView among bottomView's children for
 * an attribute with that id and component type 8, and dispatches a RadioButtonAction for it to
 * that view's adapter.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.widget.LinearLayout
import androidx.core.view.forEach
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import app.topfilter.RadioButtonAction

internal class PostAdFragmentOnViewStateRestored2_10(private val receiver: PostAdFragment) :
        Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        (receiver.binding!!.bottomView as LinearLayout).forEach {
            if (it is ComponentRecyclerView) {
                // Only the first match in each list is dispatched. A null attributes list or no
                // match leaves that view untouched.
                it.attributes?.firstOrNull { item ->
                    item.id == p1 && item.componentType == 8
                }?.let { attr ->
                    it.adapter.dispatch(RadioButtonAction(attr))
                }
            }
        }
    }
}
