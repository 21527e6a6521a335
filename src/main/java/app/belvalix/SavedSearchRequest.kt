/*
 * Pairs a filter with its notify status; CreateSavedSearchUseCase.convert reads both fields.
 */
package app.belvalix

import com.lorvotro.domain.entity.savedsearch.SavedSearchNotifyStatus
import com.lorvotro.domain.entity.serp.SerpFilterObject

class SavedSearchRequest(
    val filterObject: SerpFilterObject,
    val notify: SavedSearchNotifyStatus
)
