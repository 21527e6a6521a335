/*
 * Handles clicks for many unrelated screens and list items through one View.OnClickListener whose
 * constructor pairs a target object with an integer action id. On each click, onClick casts the
 * target to the type that id expects and runs that case: sending analytics events, navigating,
 * cancelling or dismissing dialogs, calling view-model methods, or pushing an event into the
 * target's clickSubject. Fields on the target are read at click time, not when the listener is
 * built. Any id not matched by a case, negatives included, falls to the last branch.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.view

import android.content.Intent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.common.util.BuildFlavor
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.data.entity.model.remote.nps.NpsRequest
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.nps.NpsDialog
import com.lorvotro.presentation.common.events.AdType
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.common.extension.detachFragment
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment
import com.lorvotro.presentation.ui.mypackages.buy.BuyLormeDorFragment
import com.lorvotro.presentation.ui.mypackages.main.view.ActionMyPackagesFragmentToBuyLormeDorFragment
import com.lorvotro.presentation.ui.mypackages.main.view.MyPackagesFragment
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info.PackageMoreInfoDialog
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog
import com.lorvotro.presentation.ui.bradavel.fragment.terms.view.ZaldeFenTermsAndConditionsFragment
import com.lorvotro.presentation.ui.postad.fragment.result.fail.view.PostAdFailFragment
import com.lorvotro.presentation.ui.postad.fragment.result.success.view.PostAdSuccessFragment
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment
import com.lorvotro.presentation.ui.reportlisting.view.ReportListingFragment
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment
import com.lorvotro.presentation.ui.serp.epoxy.SerpCategoryFilterEpoxyItem
import com.lorvotro.presentation.ui.serp.epoxy.SerpFilterCountEpoxyItem
import com.lorvotro.presentation.ui.serp.epoxy.SerpSavedSearchFilterEpoxyItem
import com.lorvotro.presentation.ui.serp.epoxy.ShopEpoxyItem
import com.lorvotro.presentation.ui.serp.epoxy.ShowAllResumeEpoxyItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsConsultantEpoxyItem as ConsultantItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopDetailsInfoItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopSocialNetworkItem
import com.lorvotro.presentation.ui.support.fragment.message.view.MessageFragment
import app.chat.blockreason.ChatBlockReasonItem
import app.chat.adapter.AdFavoriteEvent
import app.zaldefen.ZaldeFenViewHolder
import app.zaldefen.PostAdEvent
import app.profile.adapter.ProfileCommentItem
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopSocialNetworkItem as SocialNetworkEpoxyItem
import app.myads.info.MyAdsInfoFragment2
import myadsevents.MyAdsEvent
import paymentevents.PaymentEvent
import reviewevents.ReviewEvent
import buyerevents.BuyerEvent
import serpevents.SerpClickEvent
import action.FilterAction
import action.SaveSearchAction
import shop.viewholders.ShopAction
import shop.viewholders.ConsultantAction
import shop.viewholders.ShopVideoEvent
import action2.CommentReplyAction
import action2.SocialNetworkAction
import presentation.zaldefen.adapter.ZaldeFenCheckViewHolder
import feedback.NpsDialogFragment

/**
 * The target is typed Any? and cast only inside onClick, so a wrong id-target pairing or a null
 * target shows up only as a failed cast when the view is clicked.
 */
class MyAdsInfoChildClickListener(val target: Any?, val actionId: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (actionId) {
		    0 -> {
		        val fragment = target as MyAdsInfoChildFragment
		        // The analytics event is sent before anything else, so it is logged even when the
		        // share chooser cannot be shown below.
		        fragment.analytics?.dispatch(MyAdsEvent(7))
				val info = fragment.viewModel.headerLiveData.value
				// The subject falls back to the string resource when the header value or its title
				// is null.
				var shareSubject = info?.title
				if (shareSubject == null) {
				    shareSubject = fragment.getString(R.string.shareSubject)
				}

				var shareBody = "https://www.marketplace.example/"
				// The id is appended only when header data with a non-null id exists. For id 42
				// the body is the base address followed by "42". Otherwise the base address is
				// sent on its own.
				fragment.viewModel.headerLiveData.value?.id?.let { shareBody += it }

				val sharingIntent = Intent(Intent.ACTION_SEND).apply {
					type = "text/plain"
					putExtra(Intent.EXTRA_SUBJECT, shareSubject)
					putExtra(Intent.EXTRA_TEXT, shareBody)
				}

				val context = fragment.context
				// The context is null once the fragment is detached, and then no chooser is
				// started.
				if (context != null) {
					val chooserString = fragment.context?.getString(R.string.shareTitle)
					context.startActivity(
						Intent.createChooser(
							sharingIntent,
							chooserString
						)
					)
				}
		    }
		    1 -> {
		        val fragment = target as CarVerificationBottomSheetDialog
				fragment.viewModel.analytics?.dispatch(MyAdsEvent(9))
				// binding!! requires the dialog's view to still exist. The field's value is cast
				// to SerpFilterAttributeObject to read the entered text.
				val insuranceIdField = fragment.binding!!.second as EditTextComponent
				val action = insuranceIdField.value.second as SerpFilterAttributeObject
				val adId = fragment.arguments?.let { it.get("object") as Long }

				val insuranceIdEntered = action.value

				// Verification runs only when both the ad id argument and the entered value are
				// non-null. Otherwise the click only logs the analytics event.
				adId?.let { id ->
					insuranceIdEntered?.let { insuranceId ->
						fragment.viewModel.verifyCarByInsuranceId(id, insuranceId)
					}
				}
		    }
		    2 -> {
		        val fragment = target as MyActivePackagesFragment
				// The id passed with the directions is the packages screen's destination id, not
				// this fragment's own.
				fragment.navigateIfCurrent(ActionMyPackagesFragmentToBuyLormeDorFragment(null), R.id.myPackagesFragment)
		    }
		    3 -> {
		        val fragment = target as BuyLormeDorFragment
				fragment.findNavController().navigateUp()
		    }
		    4 -> {
		        val fragment = target as MyPackagesFragment
				fragment.findNavController().navigateUp()
		    }
		    5 -> {
		        val fragment = target as PackageMoreInfoDialog
				fragment.dialog?.cancel()
		    }
		    6 -> {
		        val fragment = target as LormeDorOrderDetailBottomSheetDialog
				val paymentModal = fragment.args.paymentModalDetail
				// An event is logged only for the matching type with an explicit success flag. A
				// null flag or any other type logs nothing, and the dialog is cancelled in every
				// case.
				if (paymentModal?.type == "paid_feature_online_package" && paymentModal?.success == true) {
					fragment.analytics.dispatch(PaymentEvent(16))
				} else if (paymentModal?.type == "paid_feature_online_package" && paymentModal?.success == false) {
					fragment.analytics.dispatch(PaymentEvent(18))
				}
				fragment.dialog?.cancel()
		    }
		    7 -> {
		        val fragment = target as PostAdSuccessFragment
				// The details object is stored on the back stack before the deep-link call. Its ad
				// object and summary are both built from the same args.adId.
				fragment.setCurrentBackStackValue(
					key = "adDetailsObject",
					value = AdDetailsInstanceObject(
						126,
						AdObject(fragment.args.adId),
						arrayOf(SummaryObject(fragment.args.adId))))

				fragment.navigateToDeepLinkIfAt(fragment.resourceId, "android-app://com.lorvotro.mobile/adDetailsFragment")
		    }
		    8 -> {
		        val fragment = target as CommentReplyFragment
				// The keyboard is hidden before navigating up, while the edit text is still
				// attached.
				hideKeyboard(fragment.binding.commentReplyEditText)
				fragment.findNavController().navigateUp()
		    }
		    9 -> {
		        val fragment = target as ReportListingFragment
				fragment.viewModel.submitReport()
		    }
		    10 -> {
		        val fragment = target as SavedSearchFragment
				fragment.analytics.dispatch(ReviewEvent(5))
				// The analytics event is always sent, but navigating up happens only while the
				// fragment is still added.
				if (fragment.isAdded) {
					fragment.findNavController().navigateUp()
				}
		    }
		    11 -> {
		        val fragment = target as SerpCategoryFilterEpoxyItem
				// Epoxy items do not act on clicks themselves. They emit an event into their
				// clickSubject for whoever subscribes to it.
				fragment.clickSubject.onNext(SerpClickEvent(2))
		    }
		    12 -> {
		        val fragment = target as SerpFilterCountEpoxyItem
				fragment.clickSubject.onNext(FilterAction(fragment.filterObject.filter))
		    }
		    13 -> {
		        val fragment = target as SerpSavedSearchFilterEpoxyItem
				fragment.clickSubject.onNext(SaveSearchAction(fragment.savedSearchObject.filter))
		    }
		    14 -> {
		        val fragment = target as ShopEpoxyItem
				fragment.clickSubject.onNext(ShopAction(fragment.shop))
		    }
		    15 -> {
		        val fragment = target as ShowAllResumeEpoxyItem
                fragment.clickSubject.onNext(SerpClickEvent(4))
		    }
		    16 -> {
		        val fragment = target as ShopDetailsFragment
				fragment.findNavController().navigateUp()
		    }
		    17 -> {
		        val fragment = target as ConsultantItem
				fragment.clickSubject.onNext(ConsultantAction(fragment.consultant))
		    }
		    18 -> {
		        val fragment = target as ShopDetailsInfoItem
				fragment.clickSubject.onNext(ShopVideoEvent(fragment.infoCard.video))
		    }
		    19 -> {
		        val fragment = target as ShopSocialNetworkItem
				fragment.clickSubject.onNext(SocialNetworkAction(fragment.socialNetwork))
		    }
		    20 -> {
		        val fragment = target as MessageFragment
				fragment.sendFeedback()
		    }
		    21 -> {
		        val fragment = target as ChatBlockReasonItem
				fragment.clickSubject.onNext(AdFavoriteEvent(fragment.item.id))
		    }
		    22 -> {
		        val fragment = target as ZaldeFenViewHolder
				(fragment.binding.avatarView as View).performClick()
		    }
		    23 -> {
		        val fragment = target as ZaldeFenCheckViewHolder
				fragment.clickSubject.onNext(PostAdEvent())
		    }
		    24 -> {
		        val fragment = target as ZaldeFenTermsAndConditionsFragment
				fragment.navigateIfCurrent(ActionOnlyNavDirections(R.id.actionStartPostAd), R.id.zaldeFenTermsAndConditionsFragment)
		    }
		    25 -> {
		        val fragment = target as NpsDialog
				// The score is read once and reused for the event, the listener, the NPS request
				// and the threshold checks below.
				val score = fragment.score
				(fragment.binding!!.primaryView as View).visibility = View.VISIBLE
				fragment.event?.score = score
				fragment.analytics?.let { analytics ->
					fragment.event?.let { event ->
						analytics.dispatch(event)
					}
					// The ad type is matched by ordinal. A null adType matches neither branch, and
					// a user type other than SELLER or BUYER adds no extra event.
					when (fragment.adType?.ordinal) {
						AdType.POST.ordinal -> {
							if (fragment.userType == UserType.SELLER) {
								analytics.dispatch(ReviewEvent(1))
							} else if (fragment.userType == UserType.BUYER){
								analytics.dispatch(BuyerEvent(25))
							}
						}
						AdType.EDIT.ordinal -> {
							if (fragment.userType == UserType.SELLER) {
								analytics.dispatch(ReviewEvent(0))
							} else if (fragment.userType == UserType.BUYER){
								analytics.dispatch(BuyerEvent(24))
							}
						}
					}
				}
				// The listener is called whether or not analytics is present.
				fragment.listener?.invoke(score)
				fragment.dialogObject?.let { npsDialogObject ->
					if (fragment.adType == AdType.POST) {
						val listingId = npsDialogObject.listingId
						val viewModel = fragment.viewModel
						// The request is subscribed with no callbacks. Its disposable is stored
						// under a tag built from the listing id, so listing 42 gives
						// "SEND_NPS_TAG_42".
						val disposable = viewModel.npsRepository
							.sendNps(NpsRequest(score.toString(), listingId.toString(), false))
							.subscribe()
						viewModel.addDisposable(disposable, String.format("SEND_NPS_TAG_%d", listingId))
						(fragment.binding!!.primaryView as View).visibility = View.GONE
					}
				}
				if (score >= 7) {
					// has no effect beyond loading the build flavor companion
					BuildFlavor.Companion
				}
				// Scores 0 to 6 open the follow-up dialog, which needs non-null preferences. An
				// exception thrown while showing it is printed rather than rethrown, so the
				// dismiss below still runs.
				if (score < 7) {
					val dialog = NpsDialogFragment(fragment.preferences!!)
					try {
						dialog.show(fragment.parentFragmentManager, "NpsDialog")
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				// Dismissal is the last step on every path through this case.
				fragment.dismiss()
		    }
		    26 -> {
		        val fragment = target as PostAdFailFragment
				fragment.arguments?.getLong("object1")
		    }
		    27 -> {
		        val fragment = target as ProfileCommentItem
				fragment.clickSubject.onNext(CommentReplyAction(fragment.comment))
		    }
		    28 -> {
		        val fragment = target as SocialNetworkEpoxyItem
				fragment.clickSubject.onNext(SocialNetworkAction(fragment.socialNetwork))
		    }
			else -> {
		        // Any id not listed above lands here and casts the target to MyAdsInfoFragment2.
		        val fragment = target as MyAdsInfoFragment2
				fragment.onActionClick?.invoke()
				// The onActionClick callback runs first. The fragment is detached only when its
				// fragmentManager is non-null.
				fragment.fragmentManager?.let {
					it.detachFragment(fragment, false)
				}
			}
		}
	}
}
