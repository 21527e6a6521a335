package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter

/**
 * The chat screen's predefined replies, one row each (the resolver's recycler_chat_message_predefined); a tapped reply
 * goes to onClick.
 */
class PredefinedMessagesAdapter(private val onClick: (PredefinedMessageObject) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as PredefinedMessageObject
        (holder.itemView as TextView).text = item.text
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /** A null list (details without replies) shows none. */
    fun submitList(list: List<PredefinedMessageObject>?) = setItems(list.orEmpty())
}
