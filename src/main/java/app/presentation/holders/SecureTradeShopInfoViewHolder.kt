/*
 * Fills a shop summary card from a SecureTradeShopInfoObject with its name, rating or description,
 * listing and invoice counts, up to three feature rows and a thumbnail. bindShopInfo does this in
 * one pass over the ListItemBinding created at construction. The companion's bindFeature fills one
 * feature row. ShopClickListener handles clicks on the card and the rating caption and pushes shop
 * events into the holder's clickSubject.
 */
package app.presentation.holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ListItemBinding
import com.lorvotro.domain.entity.addetails.SecureTradeShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopFeatureObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class SecureTradeShopInfoViewHolder(view: View) : ViewHolderBase(view) {
  val binding = ListItemBinding.bind(view)

  // layout resource of this holder
  fun layoutId(): Int = 2131558449

  /**
   * Delegates to layoutId, so both return the same resource.
   */
  override fun getLayoutId(): Int = layoutId()

  fun bindShopInfo(shopInfo: SecureTradeShopInfoObject?) {
    // A null shop returns before touching any view.
    if (shopInfo == null) return
    binding.run {
      titleLabel.text = shopInfo.name
      val rate = shopInfo.rate
      // With a rate, groupOne is shown and descriptionText hidden; without one it is the reverse.
      rate?.let {
        groupOne.setVisible()
        descriptionText.setGone()
        rate.seeComments?.let {
          // seeComments is appended to a fixed string when present; otherwise the rate count is
          // formatted into a string resource.
          captionText.text = itemView.context.getString(2132018251) + it
        } ?: kotlin.run {
          captionText.text = itemView.context.getString(2132018088, rate.count.toString())
        }
        ratingView.rating = it.score
        badgeText.text = it.score.toString()
      } ?: kotlin.run {
        descriptionText.setVisible()
        groupOne.setGone()
      }
      // Each part stays empty when its count is null; for example, listingCount 5 gives "5" plus
      // two resource strings.
      var listingText = ""
      shopInfo.listingCount?.let {
        listingText = it.toString() + itemView.context.getString(2132018260) + itemView.context.getString(2132017196)
      }

      var invoiceText = ""
      shopInfo.invoiceCount?.let {
        invoiceText = it.toString() + itemView.context.getString(2132018260) + itemView.context.getString(2132018275)
      }

      // If both parts are present they are joined through a format resource, and if only one is
      // present it is shown alone. If both are empty, extraText is left unchanged.
      if (listingText.isNotEmpty() && invoiceText.isNotEmpty()) {
        extraText.text =
          itemView.context.getString(2132018342, listingText, invoiceText)
      } else if (listingText.isNotEmpty() && invoiceText.isEmpty()) {
        extraText.text = listingText
      } else if (listingText.isEmpty() && invoiceText.isNotEmpty()) {
        extraText.text = invoiceText
      }

      shopInfo.features?.let { features ->
        if (features.size == 1) {
          bindFeature(features.first(), photoView, titleText)
          chart.setGone()
          tertiaryInput.setGone()
        }

        if (features.size == 2) {
          bindFeature(features.first(), photoView, titleText)
          bindFeature(features[1], priceText, subtitleText)
          tertiaryInput.setGone()
        }
        if (features.size == 3) {
          bindFeature(features.first(), photoView, titleText)
          bindFeature(features[1], priceText, subtitleText)
          bindFeature(features[2], footerView, lastText)
        }
      } ?: kotlin.run {
        // Without a feature list, the bottom, action, chart and tertiaryInput views are all
        // hidden.
        bottomView.setGone()
        actionButton.setGone()
        chart.setGone()
        tertiaryInput.setGone()
      }
      thumbnail.loadImageWithOptions(shopInfo.image, radius = 8, placeHolder = 2131231331)
      // Type 0 sends a shop action and type 1 a reviews event, each only when shopInfo.id is not
      // null.
      cardView.setOnClickListener(ShopClickListener(shopInfo, this@SecureTradeShopInfoViewHolder, 0))
      captionText.setOnClickListener(ShopClickListener(shopInfo, this@SecureTradeShopInfoViewHolder, 1))
    }
  }

  companion object {
    /**
     * Loads one feature's icon URL and title into the given pair of views, so the same call serves
     * each feature row.
     */
    fun bindFeature(
      feature: ShopFeatureObject,
      icon: AppCompatImageView,
      title: AppCompatTextView
    ) {
      icon.loadImageWithOptions(url = feature.icon)
      title.text = feature.title
    }
  }
}
