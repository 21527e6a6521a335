/*
 * Renders a new result list by splitting it into sticky and normal items, then feeding each part
 * to its own Epoxy recycler view through a model builder and requesting a rebuild.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.ListStickyObject

class SerpFragmentObserveSerpItems(private val fragment: SerpFragment) : Function1<List<ListStickyObject>, Unit> {
    override fun invoke(p1: List<ListStickyObject>): Unit {
      // Sticky items are shown in the top list, the rest in the main list
      val itemsClassified = p1.groupBy(ListStickyObject::isSticky)
      // groupBy leaves out a key that has no items, so either part is null when every item falls
      // on one side, and the builder receives that null.
      val normalList = itemsClassified[false]
      val stickyRecyclerView = fragment.binding!!.stickyRecyclerView as EpoxyRecyclerView
      val stickyItemsBuilder = SerpStickyItemsModelBuilder(itemsClassified[true], fragment)
      stickyRecyclerView.withModels(stickyItemsBuilder)
      (fragment.binding!!.stickyRecyclerView as EpoxyRecyclerView).requestModelBuild()
      val serpRecyclerView = fragment.binding!!.serpRecyclerView as EpoxyRecyclerView
      val serpItemsBuilder = SerpItemsModelBuilder(normalList, fragment)
      serpRecyclerView.withModels(serpItemsBuilder)
      serpRecyclerView.requestModelBuild()
      // When the fragment sets this flag, the scroll to the top is posted 100 ms later, after the
      // rebuild request; the flag is not reset here.
      if (fragment.scrollOnNextRender) {
        serpRecyclerView.postDelayed({ serpRecyclerView.scrollToPosition(0) }, 100L)
      }
    }
}
