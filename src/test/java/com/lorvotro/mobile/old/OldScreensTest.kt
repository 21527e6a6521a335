package com.lorvotro.mobile.old

import androidx.navigation.s
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.details.holder.EmptyDataHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferMessageData
import com.lorvotro.mobile.feature.home_serp.holder.SerpOfferMessageViewHolder
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.R
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the older screens' helpers and list adapter base. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    private class Adapter : BaseRecyclerAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> = EmptyDataHolder(View(parent.context))
        override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) = Unit
    }

    @Test
    fun rowsAreFoundByTheirLayoutTypeAndPosition() {
        val adapter = Adapter()
        val message = SerpOfferMessageData("end")
        adapter.addAll(listOf<BaseRecyclerData>(SerpDividerData(), message, SerpDividerData()))
        assertEquals(2, adapter.find(SerpDividerData.VIEW_TYPE).size)
        assertEquals(1, adapter.find(message))
        assertEquals(message.type, adapter.getItemViewType(1))
        adapter.removeAt(0)
        assertEquals(0, adapter.find(message))
        adapter.removeAll()
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun endMessageRowShowsItsTextAndReportsClicks() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_end_message, FrameLayout(context), false)
        val holder = SerpOfferMessageViewHolder(view)
        val actions = mutableListOf<Action>()
        holder.observe().subscribe { actions.add(it) }

        holder.onBind(SerpOfferMessageData("No more listings"))
        val text = view.findViewById<TextView>(R.id.text)!!
        assertEquals("No more listings", text.text.toString())
        text.performClick()
        assertEquals(listOf(ActionType.SERP_MESSAGE_CLICKED), actions.map { it.type })
    }

    @Test
    fun digitsAndEmailsAreNormalised() {
        assertEquals("0912 345", s.a("۰۹۱۲ ٣٤٥"))
        assertEquals("12", s.b(" ۱۲ "))
        assertTrue(s.c(" user@mail.example "))
        assertFalse(s.c("user@"))
        assertTrue(s.a(emptyList<Any>()))
        assertFalse(s.a(listOf(1)))
        assertTrue(s.a(RuntimeEnvironment.getApplication()) >= 2)
    }
}
