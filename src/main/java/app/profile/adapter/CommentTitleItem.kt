/*
 * Binds the comment-section header, whose whole view is one TextView, to a formatted title
 * carrying the total comment count.
 */
package app.profile.adapter

import android.view.View
import android.widget.TextView
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class CommentTitleItem(
    private val `object`: CommentTitleObject
) : EpoxyItem(`object`, R.layout.item_profile_details_comment_title) {
    override fun bindView(viewHolder: View) {
        with(viewHolder as TextView) {
            // orZero maps a null total to zero, so a null or zero count sets no text at all.
            if (`object`.totalCount.orZero() > 0) {
                text = context.getString(R.string.profileDetailsAdapterViewCommentTitle, `object`.totalCount)
            }
        }
    }
}
