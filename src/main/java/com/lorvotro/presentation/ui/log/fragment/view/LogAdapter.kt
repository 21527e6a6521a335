/*
 * Shows XMPP log entries in a RecyclerView using the platform two-line list row. setItems replaces
 * the whole list and redraws it. Each bind builds a caption from the entry's type and its time to
 * the millisecond, puts the entry's text below, and sets a long press that passes that text to
 * onCopy.
 */
package com.lorvotro.presentation.ui.log.fragment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.XmppLogType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row per XMPP log entry: its kind and time, then its text. A long press hands the text to
 * onCopy.
 */
class LogAdapter(private val onCopy: (String) -> Unit) : RecyclerView.Adapter<LogAdapter.Holder>() {

    /**
     * The adapter owns this list. setItems copies the given entries into it, so later changes to
     * the caller's list don't show until setItems is called again.
     */
    private val items = ArrayList<XmppLogObject>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val caption: TextView = ViewCompat.requireViewById<TextView>(view, android.R.id.text1)
        val text: TextView = ViewCompat.requireViewById<TextView>(view, android.R.id.text2)
    }

    fun setItems(logs: List<XmppLogObject>) {
        items.clear()
        items.addAll(logs)
        // Redraws every row, since any part of the list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val log = items[position]
        val kind = when (log.type) {
            XmppLogType.StanzaReceived -> ">>> Received Stanza"
            XmppLogType.StanzaSent -> "<<< Sent Stanza"
            XmppLogType.SystemLog -> "--- System Message"
        }
        // A new formatter is made on each bind, using the device's locale. The pattern gives times
        // such as 14:03:07.250.
        holder.caption.text = kind + "  " + SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(log.time))
        holder.text.text = log.text
        // The listener is set again on each bind, so a recycled row copies its current entry.
        // Returning true consumes the long press.
        holder.text.setOnLongClickListener {
            onCopy(log.text.toString())
            true
        }
    }
}
