/*
 * Fills one comment row from a CommentDataObject, using views looked up by id through bind.
 * bindView sets the avatar, name, comment text and date. It then shows or hides the listing,
 * scores, rating and reply rows depending on which optional fields are present. The reply button
 * sends a CommentReplyAction carrying the comment through mSubject.
 */
package app.profile.adapter

import action2.CommentReplyAction
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * Shows one comment with its optional scores, rating and reply; `showReply` only decides whether
 * the reply button is shown when no reply exists yet.
 */
class ProfileCommentItem(
    val comment: CommentDataObject,
    private val showReply: Boolean
) : EpoxyItem(comment, R.layout.item_profile_comment) {
    private val icon by bind<AppCompatImageView>(R.id.profileCommentIcon)
    private val userName by bind<TextView>(R.id.profileCommentUserName)
    private val date by bind<TextView>(R.id.profileCommentDate)
    private val listing by bind<TextView>(R.id.profileCommentListing)
    private val scores by bind<TextView>(R.id.profileCommentScores)
    private val ratingBar by bind<RatingBar>(R.id.profileCommentRating)
    private val text by bind<TextView>(R.id.profileCommentText)
    private val reply by bind<TextView>(R.id.profileCommentReply)
    private val replyButton by bind<TextView>(R.id.profileCommentReplyButton)

    override fun bindView(viewHolder: View) {
        icon.loadImageWithOptions(comment.iconURL)
        userName.text = comment.userName
        text.text = comment.comment
        date.text = comment.date
        // Without a title the listing text is set to an empty string, and the row is hidden by the
        // next step.
        listing.text = comment.listing?.title ?: ""
        // With no listing title, the listing row is hidden.
        listing.setVisibleOrGone(comment.listing?.title != null)
        // Scores, at most three, as "title: value" lines; none hides the row.
        val shownScores = comment.scores.orEmpty().take(3)
        // For example, scores ("Clean", 5) and ("Quiet", 4) give two lines, "Clean: 5" and "Quiet:
        // 4".
        scores.text = shownScores.joinToString("\n") { "${it.title}: ${it.value}" }
        scores.setVisibleOrGone(shownScores.isNotEmpty())
        // With a rate, the bar is shown and set to its toFloat value. A null rate hides the bar.
        comment.rate?.run {
            ratingBar.setVisible()
            ratingBar.rating = toFloat()
        } ?: ratingBar.setGone()

        // Inside run the reply is the receiver, so userName, date and text are looked up on it
        // before this item's view fields of the same names. Null parts are dropped, so a reply
        // without a date shows only two lines.
        comment.reply?.run {
            replyButton.setGone()
            reply.setVisible()
            reply.text = listOfNotNull(userName, date, text).joinToString("\n")
        } ?: run {
            replyButton.setVisibleOrGone(showReply)
            reply.setGone()
        }
        // The listener is set on every bind, even when the button is hidden.
        replyButton.setOnClickListener { mSubject.onNext(CommentReplyAction(comment)) }
    }
}
