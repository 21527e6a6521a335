/*
 * Routes clicks to the holder: kind 0 sends the message, and any other kind scrolls to the input.
 */
package chat

import android.view.View

class ChatClickListener(
        val owner: SuggestionViewHolder,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.sendMessage()
            else -> owner.scrollToInput()
        }
    }
}
