package app.profile.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CardListBinding
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setBlankText
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * Shows one comment with its optional scores, rating and reply; `showReply` only decides whether
 * the reply controls are shown when no reply exists yet.
 */
class ProfileCommentItem(
    private val comment: CommentDataObject,
    private val showReply: Boolean
) : EpoxyItem(comment, R.layout.card_list) {
    /**
     * Rebound on every bindView, so reading it before the first bind throws.
     */
    lateinit var binding: CardListBinding

    override fun bindView(viewHolder: View) {
        binding = CardListBinding.bind(viewHolder)
        with(binding) {
            secondList.loadImageWithOptions(comment.iconURL)
            footerContainer.text = comment.userName
            adapter.text = comment.comment
            actionView.text = comment.date
            helper.text = comment.listing?.title ?: ""
            // With no listing title, the helper text is blanked and this row is hidden.
            progressBar.setVisibleOrGone(comment.listing?.title != null)
            // Scores map by position: index 0 to the title row, 1 to bottomView's bar, 2 to
            // leadingView's bar. With two scores, the first bar is pink and the second is grey.
            comment.scores?.run {
                if (isEmpty()) {
                    titleView.setGone()
                    subtitleView.setGone()
                } else {
                    titleView.text = get(0).title
                    subtitleView.text = get(0).value
                }
                // A missing score greys out its bar
                val firstBar = if (size < 2) {
                    listContainer.setBlankText()
                    holder.setBlankText()
                    R.color.neuGray_120
                } else {
                    listContainer.text = get(1).title
                    holder.text = get(1).value
                    R.color.pink
                }
                bottomView.setBackgroundColor(ContextCompat.getColor(rootView.context, firstBar))
                val secondBar = if (size < 3) {
                    contentLayout.setBlankText()
                    footerHolder.setBlankText()
                    R.color.neuGray_120
                } else {
                    contentLayout.text = get(2).title
                    footerHolder.text = get(2).value
                    R.color.pink
                }
                leadingView.setBackgroundColor(ContextCompat.getColor(rootView.context, secondBar))
            } ?: featuresGroup.setGone()
            comment.rate?.run {
                ratingBar.rating = toFloat()
            } ?: ratingBar.setGone()

            // Inside run, userName, date and text resolve on the reply first.
            comment.reply?.run {
                commentTitleView.setGone()
                rideHolder.setGone()
                ridList.root.setVisible()
                ridList.caption.text = userName
                ridList.title.text = date
                ridList.subtitle.text = text
            } ?: run {
                if (showReply) {
                    commentTitleView.setVisible()
                    rideHolder.setVisible()
                }
                ridList.root.setGone()
            }
            commentTitleView.setOnClickListener { setOnReplyClickListener }
        }
    }
}
