/*
 * Maps each domain object shown in a list to the Android layout resource that draws it. The result
 * depends only on the argument's exact runtime class and, for chat messages, also on the message's
 * owner. A null argument, or a class that no branch names, yields 0, which is never a valid
 * Android resource id. Several classes share one layout, so a caller that uses the returned id to
 * tell rows apart cannot tell those classes apart. The resolver holds no state, so calls in any
 * order give the same result for the same input.
 */
package com.lorvotro.presentation.adapter

import androidx.annotation.LayoutRes
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.AllLocationsObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.EmptyObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.JobRequestObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.LocationHeaderObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.SearchNoResultObject
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.domain.entity.SpacingObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.addetails.AdBottomBannerObject
import com.lorvotro.domain.entity.addetails.AdChatSuggestionMessageObject
import com.lorvotro.domain.entity.addetails.AdChatSuggestionObject
import com.lorvotro.domain.entity.addetails.AdDetailsCertificateObject
import com.lorvotro.domain.entity.addetails.AdDetailsLableObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.AdDetailsVideoObject
import com.lorvotro.domain.entity.addetails.AdTopBannerObject
import com.lorvotro.domain.entity.addetails.CarVerificationObject
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.domain.entity.addetails.CarouselIndicatorObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabCategoryDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDescriptionDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabJudgedDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabTextDataObject
import com.lorvotro.domain.entity.addetails.CertificateSummaryDataObject
import com.lorvotro.domain.entity.addetails.ExpirationDateObject
import com.lorvotro.domain.entity.addetails.GalleryImageObject
import com.lorvotro.domain.entity.addetails.IdentificationCarBadgeObject
import com.lorvotro.domain.entity.addetails.ImageObject
import com.lorvotro.domain.entity.addetails.LeasingObject
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.domain.entity.addetails.ReportAdObject
import com.lorvotro.domain.entity.addetails.SecureActivationRequestObject
import com.lorvotro.domain.entity.addetails.SecureTradeBannerObject
import com.lorvotro.domain.entity.addetails.SecureTradeShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopOtherAdObject
import com.lorvotro.domain.entity.addetails.ShopOtherAdsObject
import com.lorvotro.domain.entity.addetails.SimilarAdObject
import com.lorvotro.domain.entity.addetails.SimilarAdsObject
import com.lorvotro.domain.entity.addetails.SimilarShopObject
import com.lorvotro.domain.entity.addetails.SimilarShopsObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.brandandmodelsearch.RecentSearchIconObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.AllCategoryObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatDranoLinHintObject
import com.lorvotro.domain.entity.chat.ChatSupportHintObject
import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.domain.entity.checkout.PaymentInfoObject
import com.lorvotro.domain.entity.divider.DividerShowCaseObject
import com.lorvotro.domain.entity.divider.DrawerDividerObject
import com.lorvotro.domain.entity.divider.MyPaymentDetailDividerObject
import com.lorvotro.domain.entity.divider.SerpHeaderObject
import com.lorvotro.domain.entity.drawer.DrawerDarkModeObject
import com.lorvotro.domain.entity.drawer.DrawerFooterObject
import com.lorvotro.domain.entity.drawer.DrawerHeaderObject
import com.lorvotro.domain.entity.drawer.DrawerItemObject
import com.lorvotro.domain.entity.drawer.DrawerLogoutObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputEditTextObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputTextObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogItemObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogProgressObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.domain.entity.inspection.InspectionRequestItemObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailPriceItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTextItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailTitleItemObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsEmptyObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.domain.entity.lormedor.BuyPackageObject
import com.lorvotro.domain.entity.lormedor.MyPackageItemsDetailObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.lormedor.PrineViaItemObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemDetailObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesDataObject
import com.lorvotro.domain.entity.lormedor.batchapply.PackageBatchItemObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.domain.entity.zaldefen.BumpTitleObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenNoticeObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenSingleOptionObject
import com.lorvotro.domain.entity.zaldefen.PaymentWayObject
import com.lorvotro.domain.entity.paymentway.SuggestedPriceObject
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingHeaderObject
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.domain.entity.serp.NewSerpSortObject
import com.lorvotro.domain.entity.serp.RelatedResumesDividerObject
import com.lorvotro.domain.entity.serp.SentResumesDividerObject
import com.lorvotro.domain.entity.serp.ShowAllResumesObject
import com.lorvotro.domain.entity.serp.TopFilterObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCategoryObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.domain.entity.shops.ShopCategoryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopShowcaseObject
import com.lorvotro.domain.entity.shops.ShopTitleObject
import com.lorvotro.presentation.R

/**
 * A Kotlin object is a single shared instance with no fields here. Its one function is a pure
 * lookup with no side effects, and it can be called directly as
 * AdapterLayoutIdResolver.getLayoutId(obj) without creating anything.
 */
object AdapterLayoutIdResolver {

    // Matches on the exact runtime class; subclasses of the listed types resolve to 0.
    @LayoutRes
    fun getLayoutId(domainObj: DomainObject?): Int =
            when (domainObj?.let { it::class }) {
                // A null argument returns 0, the same as the final else branch, so a caller cannot
                // tell a missing object from an unmapped one by this result alone.
                null -> 0
                AdChatSuggestionObject::class -> R.layout.adapter_ad_chat_suggestion
                AllCategoryObject::class -> R.layout.adapter_search_all_categories
                CategoryObject::class -> R.layout.item_level2
                CategoryObjectList::class -> R.layout.adapter_search_category_item
                // Listing two classes separated by a comma makes them share one branch. A
                // FavoriteAdsObject is drawn with exactly the same row as a plain AdObject.
                // HorizontalAdsObject, further down, has a separate layout.
                AdObject::class, FavoriteAdsObject::class -> R.layout.adapter_ad_item
                LoadMoreObject::class -> R.layout.adapter_show_more
                DrawerHeaderObject::class -> R.layout.adapter_drawer_header
                DrawerItemObject::class -> R.layout.adapter_drawer_item
                DrawerFooterObject::class -> R.layout.adapter_drawer_footer
                DrawerLogoutObject::class -> R.layout.adapter_drawer_logout
                DrawerDividerObject::class -> R.layout.adapter_drawer_divider
                DrawerDarkModeObject::class -> R.layout.adapter_drawer_dark_mode
                // An own ad is drawn as a my-ads row; its info header (MyAdInfoHeaderObject,
                // further down) has a layout of its own.
                MyAdObject::class -> R.layout.layout_my_item
                // CityObject, DistrictObject and, in a separate branch below, ProvinceObject all
                // resolve to adapter_location_item. For example, a city, a district and a province
                // all return the same id, so the three types are indistinguishable by this id.
                CityObject::class, DistrictObject::class -> R.layout.adapter_location_item
                LocationSuggestionObject::class -> R.layout.adapter_location_suggestion
                ShowAllLocationObject::class -> R.layout.adapter_show_all_location
                SearchNoResultObject::class -> R.layout.adapter_search_no_result_item
                // This branch repeats the same layout as the city and district branch above rather
                // than being merged into it. The effect is identical either way.
                ProvinceObject::class -> R.layout.adapter_location_item
                LocationHeaderObject::class -> R.layout.adapter_location_header
                AllLocationsObject::class -> R.layout.adapter_all_location_item
                // An EmptyObject gets a real layout, adapter_empty_view. This differs from a null
                // argument, which gets 0 and so has no layout at all.
                EmptyObject::class -> R.layout.adapter_empty_view
                // A single post-ad image and the gallery that holds such images are resolved
                // separately, each to its own layout.
                PostAdImageObject::class -> R.layout.adapter_post_add_gallery_image
                PostAdGalleryObject::class -> R.layout.adapter_post_add_gallery_item
                MarketingBannerObject::class -> R.layout.adapter_marketing_banner
                NewSerpSortObject::class -> R.layout.adapter_serp_sort_item
                ShopShowcaseObject::class -> R.layout.shops__showcase_item
                SearchEmptyStateObject::class -> R.layout.adapter_serp_empty_view
                ShopObject::class -> R.layout.shops__list_item
                ShopCategoryObject::class -> R.layout.shops__categories_item
                ShopTitleObject::class -> R.layout.w_double_lable_icon
                TopFilterObject::class -> R.layout.adapter_top_filters
                SerpTopFilterCompleteObject::class -> R.layout.adapter_serp_top_filter_complete
                SerpTopFilterCategoryObject::class -> R.layout.adapter_serp_top_filter_category
                SerpTopFilterSavedSearchObject::class -> R.layout.adapter_serp_top_filter_saved_search_button
                SentResumesDividerObject::class -> R.layout.adapter_sent_resumes_divider
                RelatedResumesDividerObject::class -> R.layout.adapter_related_resumes_divider
                ShowAllResumesObject::class -> R.layout.adapter_show_all_resumes
                SpacingObject::class -> R.layout.adapter_item_spacing
                CategorySuggestionObject::class -> R.layout.adapter_category_suggestion_item
                MyPaymentDetailDividerObject::class -> R.layout.adapter_my_payment_detail_divider_item
                DividerShowCaseObject::class -> R.layout.adapter_divider_showcase
                SavedSearchObject::class -> R.layout.adapter_saved_search
                ComplaintObject::class -> R.layout.adapter_complaint_list_item
                ComplaintDescriptionObject::class -> R.layout.adapter_complaint_description
                ReportListingHeaderObject::class -> R.layout.adapter_report_listing_header
                AdDetailsObject::class -> R.layout.adapter_add_details_images_slider
                // The carousel indicator and the carousel arrow are separate rows, each with its
                // own layout. Neither shares the layout of AdDetailsObject, which maps to the
                // images slider above.
                CarouselIndicatorObject::class -> R.layout.adapter_ad_details_circle_indicator_item
                CarouselArrowObject::class -> R.layout.adapter_ad_details_carousel_item
                ImageObject::class -> R.layout.adapter_ad_details_image_item
                AdDetailsVideoObject::class -> R.layout.adapter_ad_details_video_item
                LeasingObject::class -> R.layout.adapter_ad_details_chart_item
                AdDetailsCertificateObject::class -> R.layout.adapter_ad_detail_certificate
                CertificateSummaryDataObject::class -> R.layout.adapter_certificate_summary_item
                UserInfoObject::class -> R.layout.adapter_ad_details_category_user
                LocationOnMapObject::class -> R.layout.adapter_ad_details_category_location_on_map
                ShopInfoObject::class -> R.layout.adapter_ad_details_shop
                SecureTradeShopInfoObject::class -> R.layout.adapter_ad_details_shop_secure_trade
                ConsultantObject::class -> R.layout.adapter_ad_details_consultant
                AdDetailsRequestCertificateObject::class -> R.layout.adapter_ad_details_request_certificate
                ReportAdObject::class -> R.layout.adapter_ad_details_report
                ExpirationDateObject::class -> R.layout.adapter_ad_details_expiration_date
                AdBottomBannerObject::class -> R.layout.adapter_ad_details_banner_item
                // AdTopBannerObject maps to adapter_marketing_banner_adp. That is a different
                // resource from adapter_marketing_banner, the layout used for
                // MarketingBannerObject.
                AdTopBannerObject::class -> R.layout.adapter_marketing_banner_adp
                // In each of the three pairs here (shop other ads, similar ads, similar shops),
                // the plural type and the singular type map to different layouts. A wrapper row
                // and one of its entries therefore never share an id. ShopOtherAdObject reuses the
                // SERP grid ad item layout.
                ShopOtherAdsObject::class -> R.layout.adapter_ad_details_category_shop_items_wrapper
                ShopOtherAdObject::class -> R.layout.adapter_serp_grid_ad_item
                SimilarAdsObject::class -> R.layout.adapter_ad_details_category_similar_items_wrapper
                SimilarAdObject::class -> R.layout.adapter_similar_ad_item
                SimilarShopsObject::class -> R.layout.adapter_ad_details_category_special_shops
                SimilarShopObject::class -> R.layout.adapter_similar_shop_item
                AdDetailsLableObject::class -> R.layout.adapter_ad_details_label
                GalleryImageObject::class -> R.layout.adapter_gallery_image_item
                SummaryObject::class -> R.layout.adapter_ad_details_category_description
                MyAdInfoHeaderObject::class -> R.layout.adapter_my_ad_info_header
                JobRequestObject::class -> R.layout.adapter_job_request
                FeedbackPanelObject::class -> R.layout.adapter_my_ad_feedback
                SecureTradeBannerObject::class -> R.layout.adapter_ad_details_secure_trade_banner
                ZaldeFenItemObject::class -> R.layout.adapter_paid_feature_item
                // Bump and paid-feature rows are interleaved here. BumpTitleObject uses the
                // paid-feature option title layout, so its id is a paid-feature resource even
                // though the class belongs to the bump group.
                BumpObject::class -> R.layout.adapter_bump
                BumpItemObject::class -> R.layout.adapter_bump_item
                ZaldeFenOptionObject::class -> R.layout.adapter_paid_feature_option
                ZaldeFenSingleOptionObject::class -> R.layout.adapter_paid_feature_single_option
                BumpTitleObject::class -> R.layout.adapter_paid_feature_option_title
                SecureActivationRequestObject::class -> R.layout.adapter_ad_details_secure_trade_pending
                CarVerificationObject::class -> R.layout.adapter_ad_details_car_verification_item
                IdentificationCarBadgeObject::class -> R.layout.adapter_ad_details_car_verification_badge
                // Each of the eight certificate-detail tab data classes resolves to its own
                // distinct item layout. None of them falls back to a shared one.
                CertificateDetailTabInfoDataObject::class -> R.layout.adapter_certificate_detail_tab_info_item
                CertificateDetailTabSubInfoDataObject::class -> R.layout.adapter_certificate_detail_tab_subinfo_item
                CertificateDetailTabTextDataObject::class -> R.layout.adapter_certificate_detail_tab_text_item
                CertificateDetailTabCategoryDataObject::class -> R.layout.adapter_certificate_detail_tab_category_item
                CertificateDetailTabScoreDataObject::class -> R.layout.adapter_certificate_detail_tab_score_item
                CertificateDetailTabDescriptionDataObject::class -> R.layout.adapter_certificate_detail_tab_description_item
                CertificateDetailTabProgressbarDataObject::class -> R.layout.adapter_certificate_detail_tab_progressbar_item
                CertificateDetailTabJudgedDataObject::class -> R.layout.adapter_certificate_detail_tab_judged_item
                InspectionRequestItemObject::class -> R.layout.adapter_inspection_request
                ChatObject::class -> R.layout.adapter_chat_item
                // The two chat hint classes use recycler_chat_hint_* layouts that are separate
                // from the message layouts chosen below.
                ChatDranoLinHintObject::class -> R.layout.recycler_chat_hint_secure_purchase
                ChatSupportHintObject::class -> R.layout.recycler_chat_hint_support
                // Only these three nested MessageObject classes reach the owner-based choice. Any
                // other MessageObject subtype is not listed, falls through to else and returns 0.
                MessageObject.TextMessageObject::class,
                MessageObject.ImageMessageObject::class,
                MessageObject.LocationMessageObject::class -> when ((domainObj as MessageObject).owner) {
                    // This inner when is used as a value and has no else branch. The compiler
                    // therefore requires these four owners to cover every MessageOwner value, so
                    // adding an owner will not compile until a layout is chosen for it here.
                    MessageOwner.Me -> R.layout.recycler_chat_message_me
                    MessageOwner.Opponent -> R.layout.recycler_chat_message_opponent
                    MessageOwner.Date -> R.layout.recycler_chat_message_date
                    MessageOwner.System -> R.layout.recycler_chat_message_system
                }
                // Chat media items get their own layout. This branch does not look at owner.
                MediaObject::class -> R.layout.recycler_chat_media_item
                // PredefinedMessageObject and AdChatSuggestionMessageObject share
                // recycler_chat_message_predefined. AdChatSuggestionObject, at the top of the
                // list, has a different layout.
                PredefinedMessageObject::class,
                AdChatSuggestionMessageObject::class -> R.layout.recycler_chat_message_predefined
                NotificationObject::class -> R.layout.adapter_notification_item
                // The brand and model search rows use generic layouts: a form row for BrandObject
                // and a checkbox row for ModelObject. Their ids can therefore coincide with other
                // screens that inflate the same resources.
                BrandObject::class -> R.layout.form_row
                LineObject::class -> R.layout.adapter_search_line
                ModelObject::class -> R.layout.layout_check_box_row
                BrandsAndModelsFilterObject::class -> R.layout.adapter_brand_and_model_search_filter
                // FeedbackObject, SelectedBrandsAndModelsObject and RecentSearchIconObject each
                // map to a different chip-related layout, so none of the three share an id.
                FeedbackObject::class -> R.layout.brand_and_model_chip
                SelectedBrandsAndModelsObject::class -> R.layout.brand_and_model_chip_alt
                RecentSearchIconObject::class -> R.layout.brand_and_model_chip_container
                // The seven info-dialog classes each resolve to a distinct item_* layout. An info
                // dialog can therefore mix image, title, description, removable item, progress and
                // input rows in one list.
                InfoDialogImageObject::class -> R.layout.item_image
                InfoDialogTitleObject::class -> R.layout.item_title
                InfoDialogDescriptionObject::class -> R.layout.item_description
                InfoDialogItemObject::class -> R.layout.item_removable_perk
                InfoDialogProgressObject::class -> R.layout.item_progress
                InfoDialogInputTextObject::class -> R.layout.item_input_text
                InfoDialogInputEditTextObject::class -> R.layout.item_edit_text
                HorizontalAdsObject::class -> R.layout.adapter_ad_item_horizontal
                SerpHeaderObject::class -> R.layout.serp_header_item
                // XmppLogObject rows use adapter_debugging_log. No other class in this list maps
                // to that layout.
                XmppLogObject::class -> R.layout.adapter_debugging_log
                MyPaymentObject::class -> R.layout.adapter_my_payments_item
                MyPaymentDetailTitleItemObject::class -> R.layout.adapter_my_payment_detail_title_item
                MyPaymentDetailTextItemObject::class -> R.layout.adapter_my_payment_detail_text_item
                MyPaymentDetailPriceItemObject::class -> R.layout.adapter_my_payment_detail_price_item
                // MyPaymentsEmptyObject has its own empty row. It does not use the
                // adapter_empty_view layout that EmptyObject uses.
                MyPaymentsEmptyObject::class -> R.layout.adapter_my_payments_empty_item
                SuggestedPriceObject::class -> R.layout.adapter_suggested_price
                PaymentWayObject::class -> R.layout.adapter_payment_way
                PrineViaObject::class -> R.layout.adapter_suggested_package
                // PrineViaItemObject and MyPackageItemsDetailObject share
                // adapter_suggested_package_item, while PrineViaObject itself uses the separate
                // adapter_suggested_package layout.
                PrineViaItemObject::class,
                MyPackageItemsDetailObject::class -> R.layout.adapter_suggested_package_item
                PackageResponseObject::class -> R.layout.adapter_action_button
                BuyPackageObject::class -> R.layout.adapter_buy_package
                ZaldeFenGroupObject::class -> R.layout.adapter_paid_feature_group
                ZaldeFenNoticeObject::class -> R.layout.adapter_notice_view
                // The four batch-apply classes each get a different layout. Note that
                // PackageBatchItemObject maps to adapter_batch_item, while BatchItemObject maps to
                // adapter_batch_applying.
                BatchesDataObject::class -> R.layout.adapter_batch_applying_description
                BatchItemObject::class -> R.layout.adapter_batch_applying
                PackageBatchItemObject::class -> R.layout.adapter_batch_item
                BatchItemDetailObject::class -> R.layout.adapter_batch_applying_item
                GatewayObject::class -> R.layout.bank_gateway_item
                // This is the last explicit branch. Any runtime class not named above, including a
                // subclass or anonymous subclass of a listed type, reaches else and returns 0. A
                // new DomainObject type therefore needs its own branch here to get a layout.
                PaymentInfoObject::class -> R.layout.adapter_payment_reference
                else -> 0
            }
}
