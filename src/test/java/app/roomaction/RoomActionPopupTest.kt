/*
 * Checks what RoomActionPopup emits for a tapped row and how RoomActionAdapter titles a row.
 */
package app.roomaction

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat room popup: the first action always, then block for a free room or unblock for an appointed one. */
@RunWith(RobolectricTestRunner::class)
class RoomActionPopupTest {

    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * Each call builds a fresh popup for room-7, subscribes to its subject before the tap, and
     * returns the single emitted item; single() fails on zero or several.
     */
    private fun tapped(appointed: Boolean, position: Int): Any {
        val popup = RoomActionPopup(context)
        popup.populateItems("room-7", appointed)
        val events = popup.subject.test()
        popup.onItemClick(position)
        return events.values().single()
    }

    @Test
    fun secondActionBlocksOrUnblocksTheRoom() {
        // For an unappointed room, position 0 gives RoomOptionItem and position 1 gives
        // RoomOptionAltItem, both carrying the room id. For an appointed room, position 1 gives
        // RoomOptionSecondaryItem.
        assertEquals("room-7", (tapped(false, 0) as RoomOptionItem).roomId)
        assertEquals("room-7", (tapped(false, 1) as RoomOptionAltItem).roomId)
        assertTrue(tapped(true, 1) is RoomOptionSecondaryItem)
    }

    @Test
    fun rowShowsTheActionTitle() {
        // A row holding one RoomOptionAltItem is expected to show the room_appoint_block string.
        val adapter = RoomActionAdapter(listOf(RoomOptionAltItem("room-7")))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(context.getString(R.string.room_appoint_block), (holder as RoomActionViewHolder).titleView.text.toString())
    }
}
