/*
 * Rebuilds the attribute form from scratch on each new list. Each attribute takes the value held
 * in the view model's request. It is then skipped, grouped with its type 7 neighbours, or built as
 * its own view in descriptionText or footerView. Attributes flagged isLast are built afterwards in
 * dividerView, and a MoveToPreviousItemRunnable is then posted on captionText.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import viewfactory.createAttributeView

internal class ObserveAttributesFunction(private val receiver: PostAdFragment) : (List<TopFilterAttributeObject>) -> Unit {
    override fun invoke(attributes: List<TopFilterAttributeObject>) {
        // Clearing first keeps repeated emissions from stacking duplicate views.
        receiver.binding!!.apply {
            (footerView as LinearLayout).removeAllViews()
            (descriptionText as LinearLayout).removeAllViews()
            (dividerView as LinearLayout).removeAllViews()
            // Holds the current run; it is flushed when a different type arrives, and once more
            // after the loop.
            val pendingMultipleSpinners = arrayListOf<TopFilterAttributeObject>()
            // A run of consecutive type 7 attributes goes to footerView as one component.
            fun addPendingSpinners() = (footerView as LinearLayout).addView(ComponentRecyclerView(receiver.activityContext, pendingMultipleSpinners, null, true).apply {
                setValueChangedListener(AttributesChangedListener(receiver))
            })
            attributes.forEach { item ->
                // A field built again (back from the gallery, say) shows the value the form holds, an empty one as none.
                receiver.viewModel.postAdRequest.attributes.find { it.id == item.id }?.let { item.value = if (it.hasValue()) it.value else null }
                // Precedence makes this (id 92205 and isPriceAllowed false) or isLast; isLast
                // items are built later in dividerView.
                if (item.id == 92205L && !receiver.isPriceAllowed || item.isLast) {
                    return@forEach
                }
                // Consecutive attributes of component type 7 are collected and added as one component
                if (item.componentType == 7) {
                    pendingMultipleSpinners.add(item)
                } else {
                    // Example: types 7, 7, 3 give one grouped component, then the type 3 view, so
                    // the on-screen order is kept.
                    if (pendingMultipleSpinners.isNotEmpty()) {
                        addPendingSpinners()
                        pendingMultipleSpinners.clear()
                    }
                    val filterComponent =
                        createAttributeView(receiver.activityContext, item).apply {
                            this.visibility = if (item.visibility) View.VISIBLE else View.GONE
                        }

                    if (filterComponent is EditTextComponent) {
                        val serpFilterAttribute = (filterComponent as? FilterComponent)?.value?.second as? SerpFilterAttributeObject
                        // Only an EditTextComponent whose analytics key is "price" gets the focus
                        // and value-added listeners; any other key sets nothing.
                        when (serpFilterAttribute?.analyticsKeyValue?.first) {
                            "price" -> {
                                filterComponent.inputView.onFocusChangeListener =
                                    ChatFocusListener(filterComponent)
                                filterComponent.setValueAddedListener(
                                    AttributeValueAddedListener(receiver))
                            }
                        }
                    }
                    if (filterComponent is FilterComponent) {
                        filterComponent.valueChangedListener =
                            AttributeSelectedHandler(receiver)
                    }
                    (
                        if (item.isSeparated) {
                            descriptionText as LinearLayout
                        } else {
                            footerView as LinearLayout
                        }
                    ).addView(filterComponent)
                }
            }
            // Flushes a type 7 run that reaches the end of the list, which the loop alone never
            // adds.
            if (pendingMultipleSpinners.isNotEmpty()) addPendingSpinners()
            // These views get no visibility from item.visibility, so they show even when it is
            // false.
            attributes.filter { item ->
                item.isLast
            }.forEachIndexed { index, item ->
                (dividerView as LinearLayout).addView(
                    createAttributeView(receiver.activityContext, item)
                )
                // dividerView was emptied above, so the child index matches the filtered position;
                // for example, the second isLast item is child 1.
                val current = (dividerView as LinearLayout).getChildAt(
                    index
                )
                if (current is FilterComponent) {
                    val serpFilterAttribute = current.value?.second as? SerpFilterAttributeObject
                    // Only "hidePhoneNumber" gets AttributeBindingHandler; other isLast fields get
                    // no change listener.
                    when (serpFilterAttribute?.analyticsKeyValue?.first) {
                        "hidePhoneNumber" -> {
                            current.valueChangedListener =
                                AttributeBindingHandler(receiver)
                        }
                    }
                }
            }
            (captionText as NestedScrollView).post(MoveToPreviousItemRunnable(receiver))
        }
    }
}
