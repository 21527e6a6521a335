/*
 * Renders the my-ad feedback panel row through its view holder under Robolectric and checks that
 * the panel's object graph serializes. Each view test inflates a fresh holder, binds a panel or
 * null through bind4, then reads the bound text or the row's visibility.
 */
package com.lorvotro.presentation.ui.myads

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.lorvotro.domain.entity.myad.EngagementPackageObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.domain.entity.myad.ImpressionStatsObject
import com.lorvotro.domain.entity.myad.TotalPackageDataObject
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.FeedbackPanelViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my-ad feedback panel: the package's end date shows as a solar date; no panel hides the row. */
@RunWith(RobolectricTestRunner::class)
class FeedbackPanelViewHolderTest {
    private fun holder(): FeedbackPanelViewHolder {
        // The application context is wrapped in an AppCompat theme, so the inflated layout can
        // resolve the theme attributes its views ask for.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        // Inflating against a throwaway FrameLayout with attachToRoot false gives the root layout
        // params while leaving the view unattached, as a holder's view must be.
        return FeedbackPanelViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_ad_feedback, FrameLayout(context), false))
    }

    @Test
    fun bindsPackageEndDateAndHidesWithoutPanel() {
        val holder = holder()
        holder.bind4(FeedbackPanelObject(null, EngagementPackageObject("Tablo", "2023-03-21T10:00:00", 2, 5), null, emptyList()))
        // The package's end date, 2023-03-21T10:00:00, is expected to read as 01/01/1402 in the
        // expiry text.
        assertEquals("Shown until 01/01/1402", holder.itemView.findViewById<TextView>(R.id.feedbackPanelExpireTextView)!!.text.toString())
        // Binding null on the same holder, after a real panel, hides the whole row.
        holder.bind4(null)
        assertEquals(View.GONE, holder.itemView.visibility)
    }

    @Test
    fun aPanelWithoutDailyStatsStillShows() {
        val holder = holder()
        holder.bind4(FeedbackPanelObject(null, null, null, null))
        assertEquals(View.VISIBLE, holder.itemView.visibility)
    }

    @Test
    fun aFullPanelCanBeWrittenOut() {
        val panel = FeedbackPanelObject(TotalPackageDataObject(10, 5, 2), EngagementPackageObject("Tablo", "2023-03-21T10:00:00", 2, 5),
            null, listOf(ImpressionStatsObject("2023-03-20", 4, 1)))
        // ObjectOutputStream throws NotSerializableException on any non-serializable object it
        // meets, so this passes only if the panel and every object nested in it serialize.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(panel)
    }
}
