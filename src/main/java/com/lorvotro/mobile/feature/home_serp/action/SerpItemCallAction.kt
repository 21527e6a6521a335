package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.a.DetailsAction
import com.lorvotro.mobile.feature.details.a.DetailsActionType
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData

/**
 * Wraps one offer item; its type stays SERP_ITEM_CALL whatever data holds.
 */
class SerpItemCallAction(val data: SerpOfferItemData) : DetailsAction {
  override val type: DetailsActionType
    get() {
      return DetailsActionType.SERP_ITEM_CALL
    }
}
