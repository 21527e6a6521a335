/*
 * Option id and value pair; relatedAttribueId is mutable and defaults to null.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class OptionSourceItem(
    val optionID: Long,
    val optionValue: String,
    var relatedAttribueId: String? = null
)
