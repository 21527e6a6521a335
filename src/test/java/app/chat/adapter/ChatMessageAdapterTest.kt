/*
 * Fills ChatMessageAdapter with the same text message from each owner, then builds and binds the
 * opponent row. It then fires a long press through MessageLongClickListener and reads the
 * resulting action from the holder's click stream.
 */
package app.chat.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.chat.MessageLongClickListener
import app.action.CopyAction
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat screen's message list: each owner gets its row, a text row shows its body and copies it on a long press. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageAdapterTest {

    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * Only the owner varies; every other field, including the body hello, is fixed.
     */
    private fun text(owner: MessageOwner) =
        MessageObject.TextMessageObject("m1", null, "room-7", owner, 0L, MessageStatus.Sending, "42", "hello")

    @Test
    fun textRowShowsBodyAndLongPressCopiesIt() {
        val adapter = ChatMessageAdapter { }
        adapter.items.addAll(listOf(text(MessageOwner.Me), text(MessageOwner.Opponent)))
        // The view type is a layout id chosen by owner: Me at position 0 and Opponent at position
        // 1.
        assertEquals(R.layout.recycler_chat_message_me, adapter.getItemViewType(0))
        assertEquals(R.layout.recycler_chat_message_opponent, adapter.getItemViewType(1))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(1)) as MessageViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertEquals("hello", (holder.binding.titleText as AppCompatTextView).text.toString())
        assertEquals(View.VISIBLE, (holder.binding.contentView as View).visibility)
        // Subscribed before the long press so that its single CopyAction is captured.
        val clicks = holder.observeClicks().test()
        // The listener is built directly with the holder and the message. onLongClick(null) still
        // emits the copy, so a null view is enough here.
        MessageLongClickListener(2, holder, text(MessageOwner.Opponent)).onLongClick(null)
        assertEquals("hello", (clicks.values().single() as CopyAction).text)
    }
}
