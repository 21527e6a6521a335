/*
 * Binds one shop comment to its row: icon, user name, text, an optional listing title, up to three
 * score features, and an optional star rating. Every field it touches is set in both its present
 * and absent branch, so a view bound before keeps none of its earlier values. Only scores[0] to
 * scores[2] are shown, so later entries are ignored. The views come from bind delegates on the
 * EpoxyItem base class, keyed by layout IDs.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setBlankText
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopDetailsCommentEpoxyItem(private val item: CommentDataObject) :
    EpoxyItem(item, R.layout.adapter_shop_detalis_comment) {

    private val adapterShopDetailsCommentStateIconImageView by bind<AppCompatImageView>(R.id.adapterShopDetailsCommentStateIconImageView)
    private val adapterShopDetailsCommentUserNameTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentUserNameTextView)
    private val adapterShopDetailsCommentRatingBar by bind<AppCompatRatingBar>(R.id.adapterShopDetailsCommentRatingBar)
    private val adapterShopDetailsCommentUserCommentTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentUserCommentTextView)

    private val adapterShopDetailsCommentFirstFeatureTitleTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentFirstFeatureTitleTextView)
    private val adapterShopDetailsCommentFirstFeatureValueTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentFirstFeatureValueTextView)
    private val adapterShopDetailsCommentFirstFeatureDivider by bind<View>(R.id.adapterShopDetailsCommentFirstFeatureDivider)

    private val adapterShopDetailsCommentSecondFeatureTitleTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentSecondFeatureTitleTextView)
    private val adapterShopDetailsCommentSecondFeatureValueTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentSecondFeatureValueTextView)
    private val adapterShopDetailsCommentSecondFeatureDivider by bind<View>(R.id.adapterShopDetailsCommentSecondFeatureDivider)

    private val adapterShopDetailsCommentThirdFeatureTitleTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentThirdFeatureTitleTextView)
    private val adapterShopDetailsCommentThirdFeatureValueTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentThirdFeatureValueTextView)
    private val adapterShopDetailsCommentFeaturesGroup by bind<Group>(R.id.adapterShopDetailsCommentFeaturesGroup)

    private val adapterShopDetailsCommentListingTitleTextView by bind<AppCompatTextView>(R.id.adapterShopDetailsCommentListingTitleTextView)
    private val adapterShopDetailsCommentForListingGroup by bind<Group>(R.id.adapterShopDetailsCommentForListingGroup)

    override fun bindView(view: View) {
        item?.let { comment ->
            adapterShopDetailsCommentStateIconImageView.loadImageWithOptions(comment.iconURL)

            adapterShopDetailsCommentUserNameTextView.text = comment.userName
            adapterShopDetailsCommentUserCommentTextView.text = comment.comment
            adapterShopDetailsCommentListingTitleTextView.text = comment.listing?.title.orEmpty()
            // The listing group is hidden only when the listing or its title is null, so an empty
            // title still shows the group with blank text.
            adapterShopDetailsCommentForListingGroup.setVisibleOrGone(comment.listing?.title != null)

            // A non-null list, even an empty one, shows the features group. A null list hides the
            // whole group.
            comment.scores?.let { scores ->
                adapterShopDetailsCommentFeaturesGroup.setVisible()
                // Only the first feature is hidden for an empty list, while the second and third
                // are blanked below and keep their space.
                if (scores.isEmpty()) {
                    adapterShopDetailsCommentFirstFeatureTitleTextView.setGone()
                    adapterShopDetailsCommentFirstFeatureValueTextView.setGone()
                } else {
                    adapterShopDetailsCommentFirstFeatureTitleTextView.setVisible()
                    adapterShopDetailsCommentFirstFeatureValueTextView.setVisible()
                    adapterShopDetailsCommentFirstFeatureTitleTextView.text = scores[0].title
                    adapterShopDetailsCommentFirstFeatureValueTextView.text = scores[0].value
                }
                // A divider is darkened only when a feature follows it. Example: two scores give
                // the first divider colorText and the second colorWhite, so nothing trails the
                // last shown feature.
                adapterShopDetailsCommentFirstFeatureDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context, if (scores.size >= 2) {
                            R.color.colorText
                        } else {
                            R.color.colorWhite
                        }
                    )
                )

                // Blank text is used here, not gone, so the slot keeps its place in the layout.
                if (scores.size < 2) {
                    adapterShopDetailsCommentSecondFeatureTitleTextView.setBlankText()
                    adapterShopDetailsCommentSecondFeatureValueTextView.setBlankText()
                } else {
                    adapterShopDetailsCommentSecondFeatureTitleTextView.text = scores[1].title
                    adapterShopDetailsCommentSecondFeatureValueTextView.text = scores[1].value
                }
                adapterShopDetailsCommentSecondFeatureDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context, if (scores.size >= 3) {
                            R.color.colorText
                        } else {
                            R.color.colorWhite
                        }
                    )
                )

                if (scores.size < 3) {
                    adapterShopDetailsCommentThirdFeatureTitleTextView.setBlankText()
                    adapterShopDetailsCommentThirdFeatureValueTextView.setBlankText()
                } else {
                    adapterShopDetailsCommentThirdFeatureTitleTextView.text = scores[2].title
                    adapterShopDetailsCommentThirdFeatureValueTextView.text = scores[2].value
                }
            } ?: kotlin.run {
                adapterShopDetailsCommentFeaturesGroup.setGone()
            }

            // A null rate hides the bar. Any other number is converted to Float as the star value.
            comment.rate?.let {
                adapterShopDetailsCommentRatingBar.setVisible()
                adapterShopDetailsCommentRatingBar.rating = it.toFloat()
            } ?: kotlin.run {
                adapterShopDetailsCommentRatingBar.setGone()
            }
        }
    }
}
