/*
 * Handles toolbar clicks by kind: kind 0 sends IndexedEventProvider(18), expands the app bar with
 * animation and scrolls the list to the top, while any other kind navigates up.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.event.IndexedEventProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout

class SerpToolbarClickListener(val fragment: SerpFragment, 
    val kind: Int) : View.OnClickListener {
    override fun onClick(p1: View?): Unit {
      when(kind) {
        0 -> {
          // When analytics is null no event is sent, but the app bar and the list still move.
          fragment.analytics?.dispatch(IndexedEventProvider(18))
          val appbar = fragment.binding!!.second as AppBarLayout
          appbar.setExpanded(true, true)
          val recyclerView = fragment.binding!!.sixth as EpoxyRecyclerView
          recyclerView.scrollToPosition(0)
        }
        
        else -> fragment.findNavController().navigateUp()
      }
    }
}
