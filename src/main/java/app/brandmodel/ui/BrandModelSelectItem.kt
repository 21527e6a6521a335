/*
 * Carries one brand-and-model selection, with the checked state the row asked for.
 */
package app.brandmodel.ui

import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class BrandModelSelectItem(
    val brand: BrandObject,
    val model: ModelObject,
    val checked: Boolean
) : AdapterItem {

    /**
     * The fixed type lets receivers tell this item apart from other AdapterItem kinds.
     */
    override fun getType(): ActionType {
        return ActionType.SELECT_MODEL_RESULT
    }
}
