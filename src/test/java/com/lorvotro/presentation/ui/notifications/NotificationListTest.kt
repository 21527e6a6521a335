/*
 * Binds one NotificationAdapter row by hand, without a RecyclerView, and checks the styled title,
 * the date text and the action a tap emits.
 */
package com.lorvotro.presentation.ui.notifications

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import notifications.NotificationAction
import notifications.NotificationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A notification row: the quoted part of the title is bold, an old timestamp shows no date, a tap sends the notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    @Test
    fun theQuotedTitlePartIsBoldAndATapSendsTheNotification() {
        val clicks = mutableListOf<Any>()
        // The callback subscribes to each created holder's clicks, so whatever a bound row emits
        // collects in clicks.
        val adapter = NotificationAdapter { holder -> holder.observeClicks().subscribe { clicks += it } }
        val notification = NotificationObject(1, "Your ad \"Bike\" is live", "", 1, null, false, 1000L)
        adapter.setItems(listOf(notification))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The holder is created and bound directly for position 0, using the view type the adapter
        // reports for it.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as ViewHolderBase
        adapter.onBindViewHolder(holder, 0)

        val title = holder.itemView.findViewById<TextView>(R.id.notificationTitle)!!.text
        // The quotation marks are dropped from the shown title while the quoted word stays.
        assertEquals("Your ad Bike is live", title.toString())
        // single fails unless exactly one StyleSpan covers the title.
        val bold = (title as Spanned).getSpans(0, title.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("Bike", title.subSequence(title.getSpanStart(bold), title.getSpanEnd(bold)).toString())
        // With a timestamp of 1000 ms the date view is left empty.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.notificationDate)!!.text.toString())

        holder.itemView.findViewById<android.view.View>(R.id.notificationCard)!!.performClick()
        // The tap must emit exactly one NotificationAction equal to one built from the same
        // notification.
        assertEquals(listOf(NotificationAction(notification)), clicks)
    }
}
