/*
 * Adapter item reporting RATE_STAR that carries a name and an untyped Pair as data.
 */
package app.rating.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class RateStarAction(
        val name: String,
        val data: Pair<*, *>
) : AdapterItem {
    override fun getType(): ActionType {
        return ActionType.RATE_STAR
    }
}
