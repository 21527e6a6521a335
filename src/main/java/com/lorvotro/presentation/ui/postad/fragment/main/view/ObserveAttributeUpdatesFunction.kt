/*
 * Updates the filter components already in footerView from a new attribute list, without
 * rebuilding them. Each FilterComponent is matched by id to an attribute whose visibility differs
 * from its own. On a match it takes the new visibility and, if it is a SpinnerComponent, the new
 * attribute data.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import android.widget.LinearLayout
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.SpinnerComponent

internal class ObserveAttributeUpdatesFunction(private val receiver: PostAdFragment) : (List<TopFilterAttributeObject>) -> Unit {
    override fun invoke(attributes: List<TopFilterAttributeObject>) {
        receiver.binding!!.apply {
            (0 until (footerView as LinearLayout).childCount).forEach { index ->
                val current = (footerView as LinearLayout).getChildAt(index)
                // VISIBLE counts as shown, and INVISIBLE or GONE as hidden. An attribute whose
                // visibility already agrees is not found, so a spinner keeps its old data in that
                // case.
                if (current is FilterComponent) {
                    (current.value?.second as? SerpFilterAttributeObject)?.let { serpAttribute ->
                        attributes.find { attribute ->
                            serpAttribute.id == attribute.id && attribute.visibility != (current.visibility == View.VISIBLE)
                        }?.let { newAttribute ->
                            current.setVisibleOrGone(newAttribute.visibility)
                            ((current as? SpinnerComponent)?.also { spinnerComponent ->
                                spinnerComponent.setAttributes(newAttribute)
                            })
                        }
                    }
                }
            }
        }
    }
}
