/*
 * Renders an empty-state row for a chat tab list, choosing the icon, title and description from
 * the tab data's type. For "buy" and "sell" tabs, bindEmptyState builds an HTML description in
 * which one word is bold and in the accent colour. Any other type gets plain strings and the
 * filter icon.
 */
package app.presentation.listener

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import clickhandlers.DispatchingClickListener
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatTabDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import delegate.BindViewDelegate

class EmptyChatItem(data: DomainObject, val chatTabData: ChatTabDataObject?) :
    EpoxyItem(data, R.layout.item_row_empty_chat) {

    private val adapterChatEmptyStateTitle by BindViewDelegate<AppCompatTextView>(this, R.id.emptyStateTitle)
    private val adapterChatEmptyStateTitleDesc by BindViewDelegate<AppCompatTextView>(this, R.id.emptyStateTitleDesc)
    private val adapterChatEmptyStateFilterIcon by BindViewDelegate<AppCompatImageView>(this, R.id.emptyStateFilterIcon)

    override fun bindView(view: View) {

        // When chatTabData is null, no view is updated, so the title, description and icon keep
        // whatever they last showed.
        chatTabData?.let {
            when (it.type) {
                "buy" -> bindEmptyState(
                    view,
                    view.context.getString(R.string.empty_state_buy_title),
                    view.context.getString(R.string.empty_state_buy_title_desc),
                    view.context.getString(R.string.buy),
                    view.context.getString(R.string.advertisement)
                )
                "sell" -> bindEmptyState(
                    view,
                    view.context.getString(R.string.empty_state_sell_title),
                    view.context.getString(R.string.empty_state_sell_title_desc),
                    view.context.getString(R.string.sell),
                    view.context.getString(R.string.sell_description)
                )
                else -> {
                    adapterChatEmptyStateFilterIcon.setImageResource(R.drawable.ic_mini_filter)
                    adapterChatEmptyStateTitle.text = view.context.getString(R.string.empty_invested_state_title)
                    adapterChatEmptyStateTitleDesc.text =
                        view.context.getString(R.string.empty_invested_state_title_desc)
                }
            }
        }
        // Set outside the let block, so the listener is attached on every bind, including when the
        // tab data is null.
        adapterChatEmptyStateTitleDesc.setOnClickListener(DispatchingClickListener(this, 3))
    }

    private fun bindEmptyState(
        view: View,
        emptyTitle: String,
        emptyTitleDesc: String,
        boldText: String,
        description: String
    ) {
        adapterChatEmptyStateFilterIcon.setImageResource(R.drawable.ic_group_empty_state)
        val color = ContextCompat.getColor(view.context, R.color.colorAccent)
        adapterChatEmptyStateTitle.text = emptyTitle
        // The colour is appended as the decimal form of the int returned by getColor, not as a hex
        // string. The result is the description, then the bold word padded with spaces, then the
        // "or" string directly followed by description, with no space added between them.
        val message = emptyTitleDesc +
                "<font color=" + color + "><b> " +
                boldText + " </b></font>" + view.context.getString(R.string.or) + description
        // Compact mode turns the font and b tags into styled spans instead of showing them as
        // literal text.
        adapterChatEmptyStateTitleDesc.text = HtmlCompat.fromHtml(
            message,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
