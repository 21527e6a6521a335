/*
 * Wraps one ad object as a value-compared adapter item of the similar-ad type.
 */
package app.action

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SimilarAdAction(val adObject: AdObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.SIMILAR_AD
}
