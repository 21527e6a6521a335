/*
 * On a long press, opens the chat row's more menu for the stored chat, using the stored context.
 */
package app.presentation.listener

import android.content.Context
import android.view.View

import com.lorvotro.domain.entity.chat.ChatObject

class ChatLongClickListener(
    val chatRowItem: ChatRowItem,
    val chatObject: ChatObject,
    val context: Context
) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        chatRowItem.showMoreMenu(chatObject, context)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
