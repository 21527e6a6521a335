package com.lorvotro.presentation.ui.serp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.support.ViewBindingHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search-results screen's view: its layout (by number) holds both lists, the refresh layout and the save-search card. */
@RunWith(RobolectricTestRunner::class)
class SerpFragmentTest {

    @Test
    fun viewHoldsStickyAndResultListsRefreshAndSaveSearchCard() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val fragment = SerpFragment()
        val root = fragment.onCreateView(LayoutInflater.from(context), null, null)
        val binding = fragment.binding!!
        assertTrue(root is CoordinatorLayout)
        assertEquals(R.id.serpHeaderRecycler, (binding.fifth as EpoxyRecyclerView).id)
        assertEquals(R.id.serpRecycler, (binding.sixth as EpoxyRecyclerView).id)
        assertEquals(R.id.refreshProgress, fragment.swipeRefreshLayout!!.id)
        assertTrue((binding.fourth as ViewBindingHolder).secondary is CardView)
    }
}
