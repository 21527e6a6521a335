/*
 * Copies value and attributeRealValue onto each attribute from the option in attributeOptionsState
 * that has the same id. The attribute is changed in place and the same instance is returned, so
 * with no options or no matching id it comes back unchanged.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject

internal class MatchAttributesMapper(
    private val viewModel: PostAdViewModel
) : Function1<TopFilterAttributeObject, TopFilterAttributeObject> {

    override fun invoke(attribute: TopFilterAttributeObject): TopFilterAttributeObject {
        viewModel.attributeOptionsState.value?.let { options ->
            @Suppress("UNCHECKED_CAST")
            val match = (options as List<SerpFilterAttributeObject>).find { it.id == attribute.id }
            match?.let {
                attribute.value = it.value
                attribute.attributeRealValue = it.attributeRealValue
            }
        }

        return attribute
    }
}
