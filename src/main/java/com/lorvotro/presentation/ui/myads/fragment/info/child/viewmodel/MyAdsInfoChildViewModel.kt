/*
 * Loads one of the user's ads and spreads its parts over the LiveData that the info fragment
 * renders. Each value written to positionLiveData starts two requests, one for the ad details and
 * one for the feedback panel. When the details land in adDetailsLiveData, a second observer
 * publishes the header, insurance, badge and job request and fetches the new-car-inspection
 * toggle. User info is requested once at construction, and publishHeader merges it in whichever
 * order the two arrive. Adapter clicks pass through observeClicks, and only the accepted types
 * reach the fragment through clickActions.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.JobRequestObject
import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.domain.entity.mapToMyAdsInfoHeaderObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.usecase2.GetUserDetailsUseCase
import usecases2.AdDetailsUseCase
import usecases2.FetchAllUseCase
import usecases2.GetByIdUseCase
import extensions.execute

class MyAdsInfoChildViewModel
@Inject constructor(
        private val getNewCarInspectionToggleUseCase: FetchAllUseCase,
        private val getMyAdDetails: GetByIdUseCase,
        private val getFeedbackPanelUseCase: AdDetailsUseCase,
        getUserInfoUseCase: GetUserDetailsUseCase
) : BaseViewModel() {

    // Written by the fragment; writing it is what starts loading.
    val positionLiveData = MutableLiveData<Long>()
    val headerLiveData = MutableLiveData<MyAdInfoHeaderObject>()
    val jobRequestLiveData = MutableLiveData<JobRequestObject>()
    // Besides driving the observer in init, the fragment reads this directly when the
    // increase-visibility action is tapped.
    val adDetailsLiveData = MutableLiveData<MyAdObject>()
    // Tracks only the feedback panel request; the details request does not touch it.
    val loadingLiveData = MutableLiveData<Boolean>()
    val carInsuranceLiveData = MutableLiveData<Any>()
    val carBadgeLiveData = MutableLiveData<Any>()
    private val clicksLiveData = MutableLiveData<AdapterItem>()
    // The fragment observes this and passes each item to handleAction.
    val clickActions = clicksLiveData.toSingleEvent()

    private val userInfoLiveData = MutableLiveData<UserProfileObject.Response>()

    val newCarInspectionLiveData = MutableLiveData<Boolean>()

    private val feedbackPanelLiveData = MutableLiveData<FeedbackPanelObject?>()

    // Read-only view of the panel state for the fragment.
    val feedbackPanelState: LiveData<FeedbackPanelObject?> = feedbackPanelLiveData

    init {
        @Suppress("UNCHECKED_CAST")
        (positionLiveData as LiveData<Any>).observeUntilCleared() { position ->

            getMyAdDetails.execute(position)
                    .handleSingleError()
                    .subscribe(
                            {
                                // The failure callback is empty, so on error the previous details,
                                // and the cards built from them, stay as they were.
                                adDetailsLiveData.value = it as MyAdObject
                            },
                            {}
                    ).addDisposable()

            // Set before the request and cleared on both success and failure, so the spinner ends
            // either way.
            loadingLiveData.value = true
            getFeedbackPanelUseCase.execute(position)
                    .subscribe(
                            {
                                feedbackPanelLiveData.value = it as FeedbackPanelObject?
                                loadingLiveData.value = false
                            },
                            {
                                loadingLiveData.value = false
                                it.printStackTrace()
                            }
                    ).addDisposable()
        }

        // Requested once. The header link comes from this value; if it arrives after the ad
        // details, the header is built again with it.
        getUserInfoUseCase.execute()
                .subscribe(
                        {
                            userInfoLiveData.value = it as UserProfileObject.Response
                            adDetailsLiveData.value?.let(::publishHeader)
                        },
                        {}
                ).addDisposable()


        @Suppress("UNCHECKED_CAST")
        (adDetailsLiveData as LiveData<Any>).observeUntilCleared() {
            it as MyAdObject
            // The toggle is fetched again for every new details value, not just once.
            getNewCarInspectionToggleUseCase.execute()
                    .subscribe(
                            { result ->
                                newCarInspectionLiveData.value = result as Boolean
                            },
                            { t ->
                                t.printStackTrace()
                            }
                    ).addDisposable()

            publishHeader(it)
            carInsuranceLiveData.value = it.carIdentificationInsurance
            carBadgeLiveData.value = it.identificationCarBadge

            // A null job request leaves the previously published one in place.
            it.jobRequest?.let { jobRequest ->
                jobRequestLiveData.value = jobRequest
            }
        }

    }

    // Items of the listed types become single click events; all other types are dropped here.
    fun observeClicks(actions: Observable<AdapterItem>) {
        actions.subscribe(
                {
                    when (it.type) {
                        ActionType.MY_AD_INFO_HEADER, ActionType.EMTA_VERIFICATION,
                        ActionType.CAR_VERIFICATION, ActionType.REQUEST_INSPECTION,
                        ActionType.MY_AD_INCREASE_VISIBILITY,  ActionType.JOB_REQUESTS,
                        ActionType.SHOW_FEED_BACK_PANEL_INFO ->
                            clicksLiveData.value = it
                        else -> {
                        }
                    }
                }
        ).addDisposable()
    }

    // The header's link is the signed-in user's info link, empty until that has arrived.
    private fun publishHeader(ad: MyAdObject) {
        headerLiveData.value = ad.mapToMyAdsInfoHeaderObject(
                userInfoLiveData.value?.infoMessageObject?.link.orEmpty()
        )
    }

}
