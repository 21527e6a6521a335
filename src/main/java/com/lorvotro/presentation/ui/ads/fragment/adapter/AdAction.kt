/*
 * Wraps one ad as an AD list item, with a bumped flag and an optional filter that can be attached
 * after construction.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class AdAction(
    val adObject: AdObject,
    val isBumped: Boolean,
    var filterObject: SerpFilterObject? = null
) : AdapterItem {

    override fun getType(): ActionType = ActionType.AD
}
