/*
 * Wraps one comment's data as an adapter item that always reports the COMMENT_REPLY action type.
 */
package action2

import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class CommentReplyAction(val commentData: CommentDataObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.COMMENT_REPLY
}
