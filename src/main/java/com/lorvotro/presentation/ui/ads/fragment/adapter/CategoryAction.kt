/*
 * Wraps one CategoryObject as a list item that always reports the CATEGORY_LEVEL_1 view type.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CategoryAction(val data: CategoryObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.CATEGORY_LEVEL_1
}
