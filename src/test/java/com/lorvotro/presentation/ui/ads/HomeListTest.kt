package com.lorvotro.presentation.ui.ads

import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyAdapter
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.ads.fragment.adapter.StickyHeaderLinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home list: sticky-header positions follow the adapter, the scroll survives saved state, items find their views. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Row(val header: Boolean) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.item_adapter_placeholder
    }

    @Test
    fun headerPositionsFollowInsertsAndRemovals() {
        val adapter = SimpleEpoxyAdapter()
        val layoutManager = StickyHeaderLinearLayoutManager(context) { (adapter.models[it] as Row).header }
        val first = Row(true)
        val a = Row(false)
        adapter.addModels(first, a, Row(false), Row(true), Row(false))
        RecyclerView(context).apply { this.layoutManager = layoutManager; this.adapter = adapter }
        assertEquals(listOf(0, 3), layoutManager.headerIndexes)

        adapter.insertModelBefore(Row(true), a)
        assertEquals(listOf(0, 1, 4), layoutManager.headerIndexes)
        assertEquals(2, layoutManager.findHeaderIndex(4))
        assertEquals(-1, layoutManager.findHeaderIndex(2))

        adapter.removeModel(first)
        assertEquals(listOf(0, 3), layoutManager.headerIndexes)
        assertEquals(1, StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(layoutManager, 1))
        assertEquals(-1, StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(layoutManager, 4))
    }

    @Test
    fun savedScrollIsPendingAfterRestore() {
        val parcel = Parcel.obtain()
        StickyHeaderLinearLayoutManager.SavedState(null, 7, -20).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = StickyHeaderLinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
        val layoutManager = StickyHeaderLinearLayoutManager(context) { false }
        layoutManager.onRestoreInstanceState(restored)
        assertEquals(7, layoutManager.pendingScrollPosition)
        assertEquals(-20, layoutManager.pendingScrollOffset)
    }

    private class Banner : EpoxyItem(R.layout.row_marketing_banner) {
        val image: AppCompatImageView by ViewBindingDelegate(this, R.id.bannerImageView)
        override fun bindView(view: View) {}
    }

    @Test
    fun itemViewsAreReadFromTheBoundView() {
        val banner = Banner()
        assertThrows(IllegalStateException::class.java) { banner.image }
        val view = LayoutInflater.from(context).inflate(R.layout.row_marketing_banner, null)
        banner.bind(view)
        assertSame(view.findViewById<View>(R.id.bannerImageView), banner.image)
        banner.unbind(view)
        assertThrows(IllegalStateException::class.java) { banner.image }
    }
}
