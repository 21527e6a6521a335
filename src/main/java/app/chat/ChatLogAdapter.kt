/*
 * Shows debug XMPP log entries as rows with a direction caption, a millisecond timestamp and the
 * raw text. A long press on the text sends a CopyAction of that text through
 * MessageLongClickListener kind 0. Only the adapter_debugging_log layout gets a ChatLogViewHolder;
 * other view types become placeholders, and every holder is passed to the constructor callback.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.XmppLogType
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatLogAdapter(
    private val chatLogClickListener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolderBase).also {
            checkLoadMore(it, position)
            val data = items
            when (it.getLayoutId()) {
                R.layout.adapter_debugging_log -> {
                    (it as ChatLogViewHolder).also { holder ->
                        (data[position] as? XmppLogObject)?.also { log ->
                            holder.binding.also { binding ->
                                binding.caption.text = when (log.type) {
                                    XmppLogType.StanzaReceived -> ">>> Received Stanza"
                                    XmppLogType.StanzaSent -> "<<< Sent Stanza"
                                    XmppLogType.SystemLog -> "--- System Message"
                                }
                                // Date takes epoch milliseconds, so a time of 3,600,042 gives
                                // "01:00:00.042" in UTC, shifted to the device time zone.
                                binding.subtitle.text =
                                    SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(
                                        Date(log.time)
                                    )
                                binding.title.also { title ->
                                    title.text = log.text
                                    // The long-press listener is attached to the text view only,
                                    // so pressing the caption or timestamp copies nothing.
                                    title.setOnLongClickListener(
                                        MessageLongClickListener(
                                            kind = 0,
                                            target = holder,
                                            item = log
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, while parent
        // still supplies the layout params.
        val parentView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = when (viewType) {
            R.layout.adapter_debugging_log -> {
                ChatLogViewHolder(
                    parentView
                )
            }

            else -> {
                PlaceholderViewHolder(
                    parentView
                )
            }
        }
        chatLogClickListener.invoke(
            holder
        )
        return holder
    }
}
