package app.presentation.holders

import shop.viewholders.ShopAction
import shop.viewholders.ShopReviewsEvent
import android.view.View
import com.lorvotro.domain.entity.addetails.SecureTradeShopInfoObject
import com.lorvotro.domain.entity.shops.ShopObject

// type 0 is used for the card click, any other type for the rate caption click
class ShopClickListener(
  val shopInfo: SecureTradeShopInfoObject,
  val holder: SecureTradeShopInfoViewHolder,
  val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    // Any type other than 0, not only 1, sends the reviews event.
    when (type) {
      0 -> {
        // A null id sends no event, so the click does nothing.
        shopInfo.id?.let {
          holder.clickSubject.onNext(ShopAction(ShopObject(it.toLong())))
        }
      }
      else -> {
        shopInfo.id?.let {
          holder.clickSubject.onNext(ShopReviewsEvent(ShopObject(it.toLong())))
        }
      }
    }
  }
}
