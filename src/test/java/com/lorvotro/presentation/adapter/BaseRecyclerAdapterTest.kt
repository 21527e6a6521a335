/*
 * An adapter subclass configured with minItems 3 and threshold 2 holds five SpacingObject rows.
 * The test calls checkLoadMore at several positions and idles the main looper so posted list
 * changes are applied. It then checks item count, view types and loadMoreState, and ends by
 * pushing FINISH through loadMoreSubject.
 */
package com.lorvotro.presentation.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.SpacingObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paging of the list adapters: a row near the end asks for more once, a loading row comes and goes. */
@RunWith(RobolectricTestRunner::class)
class BaseRecyclerAdapterTest {
    /**
     * Plain Views and an empty bind keep the test on the paging logic in BaseRecyclerAdapter.
     */
    private class Adapter : BaseRecyclerAdapter(LoadMoreConfig(minItems = 3, threshold = 2)) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun nearTheEndALoadingRowIsAddedThenRemoved() {
        val adapter = Adapter()
        adapter.setItems(List(5) { SpacingObject() })
        val holder = object : RecyclerView.ViewHolder(View(org.robolectric.RuntimeEnvironment.getApplication())) {}

        adapter.checkLoadMore(holder, 1) // far from the end: nothing
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, adapter.itemCount)

        // With five items and threshold 2, position 3 starts loading while position 1 did not. The
        // call at 4 comes while loading is still under way.
        adapter.checkLoadMore(holder, 3)
        adapter.checkLoadMore(holder, 4) // already loading: no second row
        shadowOf(Looper.getMainLooper()).idle()
        // Five data rows plus exactly one loading row.
        assertEquals(6, adapter.itemCount)
        assertTrue(adapter.items.last() is LoadMoreObject)
        // Each row's view type is a layout id: the loading row uses adapter_show_more and a
        // spacing row uses adapter_item_spacing.
        assertEquals(R.layout.adapter_show_more, adapter.getItemViewType(5))
        assertEquals(R.layout.adapter_item_spacing, adapter.getItemViewType(0))

        // FINISH removes the loading row, taking the count from 6 back to 5.
        adapter.loadMoreSubject.onNext(LoadMoreState.FINISH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, adapter.itemCount)
        adapter.checkLoadMore(holder, 4) // finished: never again
        // The late call at 4 leaves the state at FINISH.
        assertEquals(LoadMoreState.FINISH, adapter.loadMoreState)
    }
}
