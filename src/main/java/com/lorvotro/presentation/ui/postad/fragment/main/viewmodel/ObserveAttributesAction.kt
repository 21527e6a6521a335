/*
 * On any event, whose value is ignored, this calls matchAttributes only when attributesState holds
 * no attributes.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import holder.DataHolder

internal class ObserveAttributesAction(private val model: PostAdViewModel) : (DataHolder<*>?) -> Unit {

    override fun invoke(event: DataHolder<*>?) {
        model.attributesState.value?.attributes ?: PostAdViewModel.matchAttributes(model)
    }
}
