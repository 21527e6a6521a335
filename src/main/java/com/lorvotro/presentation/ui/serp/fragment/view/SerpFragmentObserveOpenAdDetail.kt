/*
 * Opens the ad details screen for a tapped ad and turns the ads listed with it into summaries, so
 * the details screen gets the opened ad together with the whole list.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class SerpFragmentObserveOpenAdDetail(private val fragment: SerpFragment) : Function1<Pair<AdObject, Any>, Unit> {
    override fun invoke(p1: Pair<AdObject, Any>): Unit {
      // SerpViewModel.prepareSerpAds pairs the opened ad with the list's ads.
      @Suppress("UNCHECKED_CAST")
      val adList = p1.second as List<AdObject>
      val openedAd = p1.first
      val itemsToMap = adList
      val listSize = itemsToMap.size
      // Sized to the list length because each ad yields exactly one summary, kept in the same
      // order.
      val listMap = ArrayList<SummaryObject>(listSize)
      val listIterator = itemsToMap.iterator()
      while (listIterator.hasNext()) {
        val indexedItem = listIterator.next()
        val itemId = indexedItem.id
        val summaryId = itemId
        val imagePath = indexedItem.thumbImageURL
        val thumbnailUrl = imagePath
        val price = indexedItem.priceString
        val priceText = price
        val title = indexedItem.title
        val summaryTitle = title
        val videoThumbnail = indexedItem.videoThumbnail
        // A missing video thumbnail becomes an empty string, so the summary never receives null
        // for it.
        val videoThumbnailUrl = videoThumbnail ?: ""
        // Id, title, price and thumbnail come straight from the ad; the fourth argument is always
        // false.
        listMap.add(SummaryObject(summaryId, summaryTitle, priceText, false, thumbnailUrl, videoThumbnailUrl))
      }
      val collectionOfValue = listMap.toTypedArray()
      // The value 120 is fixed here, and the summaries are passed as an array.
      fragment.navigateIfCurrent(ActionSerpFragmentToAdDetailsFragment(AdDetailsInstanceObject(120, openedAd, collectionOfValue)), fragment.containerId)
    }
}
