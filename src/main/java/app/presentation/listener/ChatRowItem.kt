package app.presentation.listener

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.adapter.actions.ActionClickListener
import app.roomaction.RoomActionPopup
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.formatJalaliDate
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setTextColorRes
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.startOfDayMillis
import com.lorvotro.presentation.common.util.EpoxyItem
import delegate.BindViewDelegate
import io.reactivex.subjects.Subject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Each bind rereads everything from initialChatObject, so the row only changes when a new item is
 * built with a new ChatObject.
 */
class ChatRowItem(private val initialChatObject: ChatObject) : EpoxyItem(
    initialChatObject,
    R.layout.item_row_chat
) {

    private val root by BindViewDelegate<ConstraintLayout>(this, R.id.root)
    private val myChatTitle by BindViewDelegate<AppCompatTextView>(this, R.id.chat_title)
    private val myChatLastMessage by BindViewDelegate<AppCompatTextView>(this, R.id.chat_last_message)
    private val myChatNickname by BindViewDelegate<AppCompatTextView>(this, R.id.chat_nickname)
    private val myChatTime by BindViewDelegate<AppCompatTextView>(this, R.id.chat_time)
    private val myChatImage by BindViewDelegate<AppCompatImageView>(this, R.id.chat_img)
    private val myChatMineBadge by BindViewDelegate<AppCompatTextView>(this, R.id.chat_mine)
    private val myChatUnreadBadge by BindViewDelegate<AppCompatTextView>(this, R.id.chat_unread)
    private val myChatStatus by BindViewDelegate<AppCompatTextView>(this, R.id.chat_status)
    private val myChatMoreButton by BindViewDelegate<AppCompatImageButton>(this, R.id.chat_more)

    private lateinit var context: Context
    private lateinit var chatObject: ChatObject

    override fun bindView(view: View) {
        val context = view.context
        this.context = context
        this.chatObject = initialChatObject
        val data = this.chatObject

        // Unread rows get a white background, all others the default background colour.
        val backgroundSelector = if (data.unread > 0) R.color.colorWhite else R.color.colorBackground
        root.setBackgroundColor(ContextCompat.getColor(context, backgroundSelector))

        val isBlocked = data.isBlocked()
        val titleColor = if (isBlocked) R.color.disabledTextColor else R.color.darkSlateBlue
        val messageColor = if (isBlocked) R.color.colorTextSecondary else R.color.darkBlueGrey
        // Blocked takes precedence over unread, so a blocked chat with unread messages still shows
        // the time in the disabled colour.
        val timeTextSelector =
            if (isBlocked) R.color.disabledTextColor else if (data.unread > 0) R.color.cherry_red else R.color.darkSlateBlue
        val finalTitle = ContextCompat.getColor(context, titleColor)
        val finalMessage = ContextCompat.getColor(context, messageColor)
        val finalTime = ContextCompat.getColor(context, timeTextSelector)

        myChatTitle.setTextColor(finalTitle)
        myChatLastMessage.setTextColor(finalMessage)
        myChatNickname.setTextColor(finalMessage)
        myChatTime.setTextColor(finalTime)
        // Both branches run on every bind so a greyscale filter from an earlier blocked chat on
        // the same view does not carry over.
        if (isBlocked) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            myChatImage.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            myChatImage.clearColorFilter()
        }
        myChatImage.setBackgroundResource(0)

        myChatImage.loadImageWithOptions(
            url = data.image,
            placeholder = R.drawable.ph_default
        )
        myChatTitle.text = data.title
        myChatLastMessage.text = HtmlCompat.fromHtml(data.preview, HtmlCompat.FROM_HTML_MODE_LEGACY)
        myChatNickname.text = data.nickname
        myChatMineBadge.visibility = (if (data.mine) View.VISIBLE else View.GONE)
        // Timestamps below this value show no time text at all.
        val minDate = 946684800L
        // Today shows HH:mm, then "yesterday", then the weekday name within a week, else a full date
        myChatTime.text =
            if (data.timestamp >= minDate) {
                val todayStartMillis = Date().startOfDayMillis()
                // Adding the zone offset makes the later modulo arithmetic yield local wall-clock
                // time rather than UTC.
                var timestampMillis =
                    data.timestamp + TimeZone.getDefault().getOffset(System.currentTimeMillis())
                if (timestampMillis > todayStartMillis) {
                    // Keeps only the time of day. For 13:05 this is 47,100,000 ms, which gives 13
                    // hours and a remainder of 300,000 ms, or 5 minutes, shown as "13:05".
                    timestampMillis = timestampMillis % 86400000L
                    var hours = timestampMillis / 3600000L
                    // Zero-pads single digits, so 9 hours and 7 minutes become "09:07".
                    val hoursPrefix = if (hours < 10) "0" else ""
                    timestampMillis %= 3600000L
                    var minutes = timestampMillis / 60000L
                    val minutesPrefix = if (minutes < 10) "0" else ""
                    "$hoursPrefix$hours:$minutesPrefix$minutes"
                } else if (timestampMillis > todayStartMillis - 86400000L) {
                    context.getString(R.string.yesterday)
                } else if (timestampMillis > todayStartMillis - 604800000L) {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(timestampMillis)
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the modulo maps Saturday to
                    // 0 and Friday to 6. R.array.days must list its names in that order.
                    val index = calendar.get(Calendar.DAY_OF_WEEK) % 7
                    context.resources.getStringArray(R.array.days)[index]
                } else Date(timestampMillis).formatJalaliDate()
            } else ""

        myChatUnreadBadge.text = data.unread.toString()
        myChatUnreadBadge.visibility = if (data.unread > 0) View.VISIBLE else View.GONE
        // The status line shows when either condition holds. The blocked branch below runs last,
        // so its text and colour win when both apply.
        val hasStatus = data.dranoLinInfo != null || data.isBlocked()
        myChatStatus.setVisibleOrGone(hasStatus)
        data.dranoLinInfo?.run {
            myChatStatus.text = title
            myChatStatus.setTextColor(ContextCompat.getColor(context, R.color.salmon))
        }
        if (data.isBlocked()) {
            myChatStatus.text = context.getString(R.string.blocked)
            myChatStatus.setTextColor(ContextCompat.getColor(context, R.color.vermillion))
        }

        val isSupportChat = data.supportChat.isSupport
        myChatMoreButton.setVisibleOrGone(!isSupportChat)
        myChatNickname.setVisibleOrGone(!isSupportChat)
        val supportChatTitleColor = if (isSupportChat) R.color.cherry_red else R.color.darkSlateBlue
        myChatTitle.setTextColorRes(myChatTitle.context, supportChatTitleColor)

        root.setOnClickListener(ActionClickListener(17, this, initialChatObject))

        // Listeners are explicitly set to null for support chats so a view reused from a regular
        // chat cannot still open the menu.
        if (initialChatObject.supportChat.isSupport) {
            myChatMoreButton.setOnClickListener(null)
            root.setOnLongClickListener(null)
        } else {
            myChatMoreButton.setOnClickListener {
                showMoreMenu(data, context)
            }

            root.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    showMoreMenu(data, context)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true
                }
            })
        }
    }

    /**
     * The popup is anchored to the more button even when it is opened by a long press on the row.
     * It shares this item's subject so chosen actions go through the same channel.
     */
    fun showMoreMenu(
        chatObject: ChatObject,
        context: Context
    ) {
        val popup = RoomActionPopup(context)
        popup.populateItems(chatObject.roomId, chatObject.isBlocked())
        @Suppress("UNCHECKED_CAST")
        popup.subject = visibilitySubject as Subject<Any>
        popup.show(myChatMoreButton)
    }
}
