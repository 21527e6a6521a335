package app.rating.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * The main rating the user picked on the rate screen's star bar (RatingChangeListener kind 0).
 */
data class RatingSelectedEvent(val rate: Int) : AdapterItem {
    override fun getType(): ActionType = ActionType.MAIN_RATE_STAR
}
