/*
 * Carries the feedback entry to remove; ActionClickListener emits it for code 0, and as a data
 * class it compares equal by its data.
 */
package app.adapter.actions

import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class RemoveFeedbackAction(
    val data: FeedbackObject
) :
    AdapterItem {
    override fun getType(): ActionType = ActionType.REMOVE_FEEDBACK
}
