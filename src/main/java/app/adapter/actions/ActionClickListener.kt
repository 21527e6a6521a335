/*
 * Turns a row click into an action object and pushes it onto a subject owned by a view holder, so
 * whoever observes that subject receives the click. One listener class serves many row kinds: the
 * integer actionType picks a branch in onClick, and that branch decides how holder and item are
 * cast. Most branches cast holder to ViewHolderBase and emit on its clickSubject. A few swap the
 * two roles, one emits on a chat row's visibility subject, and two defer work through a Handler.
 * Each cast throws if the caller pairs a code with the wrong holder or item type.
 */
package app.adapter.actions

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import app.action.AdDetailsChatSuggestionPredefineClickedAction
import app.action.CertificateDetailAction
import app.action.ChatAction
import app.action.ChatLocationAction
import app.action.InternalWebViewAction
import app.action.LocationOnMapAction
import app.action.SecureTradeBannerAction
import app.action.ShopOtherAdAction
import app.action.ShopOtherAdsShowAllAction
import app.action.SimilarAdAction
import app.action.SimilarShopAction
import app.category.CategoryLevel3Item
import app.category.adapter.AllCategoryItem
import app.category.adapter.CategoryLevel1Item as CategoryItem
import app.chat2.MediaAction
import app.lormedor.adapter.ActivePackageViewHolder
import app.lormedor.adapter.BatchApplyItem
import app.lormedor.adapter.BuyAgainItem
import app.zaldefen.adapter.BumpItemViewHolder
import app.zaldefen.adapter.PaidOptionViewHolder
import payments.PaymentClickAction as MyPaymentAction
import app.presentation.listener.ChatRowItem
import app.runnable.dispatch.DispatchRunnable
import category.CategoryItem2 as SubCategoryItem
import app.ui.holder.CertificateDetailInfoAction
import action.MarketingBannerAction
import myad.adapter.MySecureActivationAction
import notifications.NotificationAction
import shop.viewholders.ConsultantAction
import shop.viewholders.FilterClick
import shop.viewholders.ShopAction
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.MyAdSecureDataObject
import com.lorvotro.domain.entity.addetails.AdChatSuggestionMessageObject
import com.lorvotro.domain.entity.addetails.AdDetailsCertificateObject
import com.lorvotro.domain.entity.addetails.AdTopBannerObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.domain.entity.addetails.SecureTradeBannerObject
import com.lorvotro.domain.entity.addetails.ShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopOtherAdObject
import com.lorvotro.domain.entity.addetails.ShopOtherAdsObject
import com.lorvotro.domain.entity.addetails.SimilarAdObject
import com.lorvotro.domain.entity.addetails.SimilarShopObject
import com.lorvotro.domain.entity.addetails.mapToAdObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.AllCategoryObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Click listener shared by many adapter rows; [actionType] selects which row it serves
 * and how [holder] and [item] are interpreted.
 */
class ActionClickListener(
    val actionType: Int,
    val holder: Any?,
    val item: Any?
) : View.OnClickListener {

    /**
     * The subscriber that case 22 adds is disposed straight away, so none stay on the holder's
     * subject.
     */
    @SuppressLint("CheckResult")
    override fun onClick(view: View?) {
        // Codes 0 to 28 each have their own branch; any other value, including negatives, falls to
        // the else branch and is handled as a chat location message.
        when (actionType) {
            // These casts throw if holder is null or of another type, so each code must be paired
            // with the holder and item types its branch expects.
            0 -> (holder as ViewHolderBase).clickSubject.onNext(
                RemoveFeedbackAction(data = (item as FeedbackObject))
            )
            1 -> (holder as ViewHolderBase).clickSubject.onNext(
                RecentSearchSelectAction(data = (item as SelectedBrandsAndModelsObject))
            )

            2 -> (holder as ViewHolderBase).clickSubject.onNext(
                MarketingBannerAction(data = (item as MarketingBannerObject))
            )

            3 -> (holder as ViewHolderBase).clickSubject.onNext(
                InternalWebViewAction((item as AdTopBannerObject.LinkObject).url)
            )

            4 -> (holder as ViewHolderBase).clickSubject.onNext(
                MySecureActivationAction((item as MyAdSecureDataObject))
            )

            // item may be null here; a null item or null details passes null into
            // CertificateDetailAction instead of throwing.
            5 -> (holder as ViewHolderBase).clickSubject.onNext(
                CertificateDetailAction((item as AdDetailsCertificateObject?)?.details)
            )

            6 -> {
                // This cast only checks that item is a ShopCategoryObject and throws otherwise;
                // the emitted FilterClick carries none of its data.
                item as ShopCategoryObject
                (holder as ViewHolderBase).clickSubject.onNext(
                    FilterClick()
                )
            }

            7 -> (holder as ViewHolderBase).clickSubject.onNext(
                ShopAction((item as ShopObject))
            )

            8 -> (holder as ViewHolderBase).clickSubject.onNext(
                AdDetailsChatSuggestionPredefineClickedAction(
                    (item as AdChatSuggestionMessageObject).message
                )
            )
            9 -> (holder as ViewHolderBase).clickSubject.onNext(
                LocationOnMapAction(
                    item as LocationOnMapObject?
                )
            )

            10 -> (holder as ViewHolderBase).clickSubject.onNext(
                SecureTradeBannerAction(item as SecureTradeBannerObject)
            )

            11 -> (holder as ViewHolderBase).clickSubject.onNext(
                ConsultantAction((item as ConsultantObject))
            )

            // Roles are swapped here: item is the view holder and holder is the shop info. When
            // the id is null, the return leaves onClick before anything is emitted, so the click
            // is dropped.
            12 -> (item as ViewHolderBase).clickSubject.onNext(
                ShopAction(ShopObject((holder as ShopInfoObject).id?.toLong() ?: return))
            )

            13 -> (holder as ViewHolderBase).clickSubject.onNext(
                ShopOtherAdAction((item as ShopOtherAdObject).mapToAdObject())
            )

            14 -> (holder as ViewHolderBase).clickSubject.onNext(
                ShopOtherAdsShowAllAction().apply {
                    // data stays null when shopInfo or its id is null; otherwise it is a
                    // ShopObject built from the id alone, converted with toLong.
                    data =
                        (item as ShopOtherAdsObject).shopInfo?.id?.let { ShopObject(id = it.toLong()) }
                }
            )

            15 -> (holder as ViewHolderBase).clickSubject.onNext(
                SimilarAdAction((item as SimilarAdObject).mapToAdObject())
            )

            16 -> (holder as ViewHolderBase).clickSubject.onNext(
                SimilarShopAction(
                    ShopObject(
                        id = (item as SimilarShopObject).id
                    )
                )
            )

            // This branch emits on visibilitySubject rather than clickSubject, and the flag is
            // always false.
            17 -> (holder as ChatRowItem).visibilitySubject.onNext(
                ChatAction((item as ChatObject), false)
            )
            // isBuyAgain decides which item is emitted: true emits BatchApplyItem, false emits
            // BuyAgainItem. A null package object throws on the cast.
            18 -> {
                val packageHolder = holder as ActivePackageViewHolder
                val data = item as PackageResponseObject
                if (packageHolder.isBuyAgain) {
                    packageHolder.clickSubject.onNext(
                        BatchApplyItem(data)
                    )
                } else {
                    packageHolder.clickSubject.onNext(BuyAgainItem(data))
                }
            }
            19 -> (holder as ViewHolderBase).clickSubject.onNext(
                AllCategoryItem(item as AllCategoryObject)
            )
            20 -> (holder as ViewHolderBase).clickSubject.onNext(
                CategoryItem(item as CategoryObject)
            )
            // Roles are swapped as in code 12: holder carries the payment and item is the view
            // holder.
            21 -> (item as ViewHolderBase).clickSubject.onNext(
                (holder as MyPaymentObject).run {
                    // The return inside run leaves onClick, so nothing is emitted unless
                    // hasDetail.orFalse() is true; in that case a payment action carrying the
                    // payment id is emitted.
                    if (hasDetail.orFalse()) MyPaymentAction(id) else return
                }
            )
            22 -> {
                val categoryHolder = holder as ViewHolderBase
                categoryHolder.clickSubject.onNext(SubCategoryItem(
                    item as CategoryObject
                ))
                categoryHolder.clickSubject.subscribe().dispose()
            }
            23 -> (holder as ViewHolderBase).clickSubject.onNext(
                CategoryLevel3Item(item as CategoryObject)
            )
            24 -> (holder as ViewHolderBase).clickSubject.onNext(
                NotificationAction(item as NotificationObject)
            )
            25 -> (holder as ViewHolderBase).clickSubject.onNext(
                CertificateDetailInfoAction(item as CertificateDetailTabInfoDataObject)
            )
            // Roles are swapped here too. Handler() with no argument uses the calling thread's
            // looper, and the DispatchRunnable runs about 200 ms later. No reference to it is
            // kept, so it cannot be cancelled from this class.
            26 -> Handler().postDelayed(
                DispatchRunnable(15, holder as BumpItemObject?, item as BumpItemViewHolder),
                200L
            )
            // This is the same deferral as code 26, with 16 as the first argument and the paid
            // option types in place of the bump types.
            27 -> Handler().postDelayed(
                DispatchRunnable(16, holder as ZaldeFenOptionObject?, item as PaidOptionViewHolder),
                200L
            )
            28 -> (holder as ViewHolderBase).clickSubject.onNext(MediaAction((item as MediaObject)))
            else -> (holder as ViewHolderBase).clickSubject.onNext(
                ChatLocationAction(item as MessageObject.LocationMessageObject)
            )
        }
    }

    /**
     * Builds a listener with the three arguments passed straight through as actionType, holder and
     * item.
     */
    companion object {
        /** The listener under the parameter names the ad-details lists pass (kind, adapter, value). */
        operator fun invoke(kind: Int, adapter: Any?, value: Any?) = ActionClickListener(kind, adapter, value)
    }
}
