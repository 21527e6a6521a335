/*
 * Carries the saved search the user confirmed for deletion, typed SAVED_SEARCH_DELETE so receivers
 * can tell it apart.
 */
package app.savedsearch.adapter

import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class SavedSearchDeleteAction(
    val data: SavedSearchObject
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.SAVED_SEARCH_DELETE
    }
}
