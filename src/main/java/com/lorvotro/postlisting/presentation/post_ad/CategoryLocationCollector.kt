/*
 * Forwards each value from a flow to the form manager, as a category or a location depending on
 * kind.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.postlisting.api.model.mapToPresentation
import kotlinx.coroutines.flow.FlowCollector
import app.location.model.FileInfo as Location

class CategoryLocationCollector(
    val manager: FormManager,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 reads the value as a category, and any other kind reads it as a location; a null
        // value selects nothing.
        when (kind) {
            0 -> (value as Category?)?.let { manager.selectCategory(it.mapToPresentation()) }
            else -> (value as Location?)?.let { manager.selectLocation(it.mapToPresentation()) }
        }
    }
}
