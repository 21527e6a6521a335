/*
 * Carries the chosen recent brand-and-model search as an adapter item; ActionClickListener emits
 * it for code 1, typed RECENT_SEARCH_SELECT.
 */
package app.adapter.actions

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class RecentSearchSelectAction(val data: SelectedBrandsAndModelsObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.RECENT_SEARCH_SELECT
}
