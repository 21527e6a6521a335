/*
 * Holds feedback form attributes and a flag saying whether login is needed.
 */
package com.lorvotro.domain.entity.support

import com.lorvotro.domain.entity.TopFilterAttributeObject

data class FeedbackDataObject(
    val attributes: List<TopFilterAttributeObject>,
    val needLogin: Boolean
)
