package com.lorvotro.mobile.feature.home.category.recycler

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

/** A home category row tapped (see HomeCategoryViewHolder). */
class CategoryClickEvent(val data: HomeCategoryData) : Action {
    override fun getType(): ActionType = ActionType.CATEGORY_CLICKED
}
