/*
 * Reacts to a new attribute list the same way: the list itself is ignored, and matchAttributes
 * runs only while attributesState has no attributes.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.SerpFilterAttributeObject

internal class ObserveAttributesListAction(private val model: PostAdViewModel) :
    (List<SerpFilterAttributeObject>?) -> Unit {

    override fun invoke(event: List<SerpFilterAttributeObject>?) {
        model.attributesState.value?.attributes ?: PostAdViewModel.matchAttributes(model)
    }
}
