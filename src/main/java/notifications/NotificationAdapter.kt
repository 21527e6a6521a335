/*
 * Lists notifications in a RecyclerView. Each new holder is passed to the listener, which lets the
 * caller subscribe to its clickSubject. Binding fills in the title, with the quoted part in bold,
 * the seen or unseen background, and a relative date. Tapping the card emits a NotificationAction.
 */
package notifications

import com.lorvotro.presentation.R
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getRelativeDateString
import com.lorvotro.presentation.common.extension.inflate

class NotificationAdapter(private val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {

        // Every view type inflates the notification layout; types it does not recognise get a
        // PlaceholderViewHolder over that same view.
        val holderBase = parent.inflate(R.layout.adapter_notification_item)

        val holder = when (viewType) {
            R.layout.adapter_notification_item -> {
                NotificationViewHolder(holderBase)
            }
            else -> {
                PlaceholderViewHolder(holderBase)
            }
        }
        // Runs once per created holder, before any binding.
        listener.invoke(holder)

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderBase = holder as ViewHolderBase

        // The base-class check runs for every position, before the item type is inspected.
        super.checkLoadMore(holderBase, position)

        val item = items[position] as DomainObject

        if (holderBase.getLayoutId() == R.layout.adapter_notification_item) {

            val vh = holderBase as NotificationViewHolder

            // If the item is not a NotificationObject, the let block is skipped and the recycled
            // view keeps its earlier content.
            val notification = item as? NotificationObject
            with(vh.binding) {

                notification?.let {

                    var start: Int
                    var end: Int
                    val reducedString: CharSequence

                    // bold text inside quotes
                    if (notification.title.indexOf('"') > -1) {
                        // All quote characters are stripped from the displayed text.
                        reducedString = notification.title.replace("\"", "").replace("\"", "")
                        val str = SpannableStringBuilder(reducedString)
                        val spanBold = StyleSpan(Typeface.BOLD)
                        // Example: for the title Ad "Red bike" sold, start is 3 and end is 12. In
                        // the stripped text, Red bike spans indices 3 to 11 (exclusive), so the
                        // span end is end - 1 to make up for the removed opening quote.
                        start = notification.title.indexOfFirst { c -> c == '"' }
                        end = notification.title.indexOfLast { c -> c == '"' }

                        // With a single quote, start equals end, so no bold is applied. The check
                        // also keeps the span inside the stripped text.
                        if (start <= end - 1 && end - 1 <= str.length) {
                            str.setSpan(spanBold, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        (tertiaryView as AppCompatTextView).text = str
                    } else {
                        (tertiaryView as AppCompatTextView).text = notification.title
                    }

                    (secondaryView as View).setBackgroundDrawable(ContextCompat.getDrawable(vh.itemView.context, if (notification.seen) R.drawable.bg_notification_seen else R.drawable.bg_notification_unseen))
                    (primaryView as AppCompatTextView).text = if (notification.timestamp >= 946684800L) {
                        // Timestamps below the fixed threshold skip this branch and leave the date
                        // blank.
                        vh.itemView.context.getRelativeDateString(notification.timestamp)
                    } else {
                        ""
                    }
                    (secondaryView as View).setOnClickListener { vh.clickSubject.onNext(NotificationAction(notification)) }
                }
            }
        }
    }
}
