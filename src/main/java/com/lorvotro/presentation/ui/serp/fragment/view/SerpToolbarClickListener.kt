package com.lorvotro.presentation.ui.serp.fragment.view

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.event.IndexedEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Kind 0 scrolls back to the top and any other kind navigates up.
 */
class SerpToolbarClickListener(val fragment: SerpFragment, 
    val kind: Int) : View.OnClickListener {
    override fun onClick(p1: View?): Unit {
      when(kind) {
        0 -> {
          val serpFragment = fragment
          serpFragment.analytics?.dispatch(IndexedEvent(18))
          val appbar = serpFragment.binding!!.appBarLayout as AppBarLayout
          // The app bar is expanded with animation as the list jumps to the first item.
          appbar.setExpanded(true, true)
          val recyclerView = serpFragment.binding!!.serpRecyclerView as EpoxyRecyclerView
          recyclerView.scrollToPosition(0)
        }
        
        else -> fragment.findNavController().navigateUp()
      }
    }
}
