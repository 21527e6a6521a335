/*
 * Wraps one SerpOfferItemData as an Action tagged with the email type.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData

class SerpItemEmailAction(val data: SerpOfferItemData) : Action {
  override fun getType(): ActionType {
      // Each call returns the same enum constant, whatever item the instance holds.
      return ActionType.SERP_ITEM_EMAIL
    }
}
