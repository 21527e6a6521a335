/*
 * Carries a row's adapter position, its model and the requested checked state, tagged as
 * MODEL_SELECT.
 */
package modelsearch

import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ModelSelectAction(val position: Int, val data: ModelObject, val checked: Boolean) :
    AdapterItem {
    override fun getType(): ActionType = ActionType.MODEL_SELECT
}
