/*
 * Backs the support message screen: as soon as it is created it loads the feedback form, and on
 * request it checks the user count and sends the filled-in attributes. Results reach the view only
 * through LiveData fields, which are set inside the subscriber callbacks, and each subscription is
 * handed to addDisposable from BaseViewModel.
 */
package com.lorvotro.presentation.ui.support.fragment.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.view.BaseViewModel
import app.usecase5.FetchAllPackagesUseCase
import app.usecase5.FetchPackagesByFilterUseCase
import reactive.toFlowable
import javax.inject.Inject
import com.lorvotro.domain.entity.support.FeedbackFormObject
import app.usecase6.CountUseCase

class MessageViewModel @Inject constructor(
        private val userCountUseCase: CountUseCase,
        getFeedbackFormUseCase: FetchAllPackagesUseCase,
        private val sendFeedbackUseCase: FetchPackagesByFilterUseCase
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    /**
     * Starts false, so observers see an unauthorized state until checkUserIsAuthorized delivers a
     * count.
     */
    val authorized = MutableLiveData(false)
    val feedbackForm = MutableLiveData<FeedbackFormObject>()
    val submitStatus = MutableLiveData<Boolean>()
    /**
     * Same object as submitStatus, typed as read-only LiveData so observers cannot set it through
     * this reference.
     */
    val submitStatusView: LiveData<Boolean> = submitStatus
    val submitError = MutableLiveData<Throwable>()
    val feedbackError = MutableLiveData<Throwable>()

    init {
        // Runs once per view model instance; the result is cast to FeedbackFormObject before it is
        // published, and any error goes to feedbackError.
        addDisposable(getFeedbackFormUseCase.convert(null)
                .handleSingleError()
                .subscribe({ feedbackForm.value = it as FeedbackFormObject }, { feedbackError.value = it }), null)
    }

    fun checkUserIsAuthorized(categoryId: Int?) {
        // A count above zero marks the user authorized, so 1 gives true and 0 gives false; errors
        // leave authorized unchanged.
        addDisposable(userCountUseCase.toFlowable()
                .subscribe({ authorized.value = it > 0 }, { }), null)
    }

    fun submitMessage(attributes: ArrayList<TopFilterAttributeObject>, deviceInfo: String) {
        // Cleared again in both the success callback and the error callback below.
        loading.value = true
        val map = mutableMapOf<String, Any>()
        for (badge in attributes) {
            // Attributes with an empty queryKey or a null value are dropped; when a queryKey
            // repeats, the later attribute's value wins.
            if (badge.queryKey.isNotEmpty() && badge.value != null) {
                map[badge.queryKey] = badge.value!!
            }
        }
        // Set after the loop, so it overwrites any attribute whose queryKey is deviceInfo.
        map["deviceInfo"] = deviceInfo

        addDisposable(sendFeedbackUseCase
                .convert(map)
                .handleSingleError()
                .subscribe({
                    loading.value = false
                    submitStatus.value = true
                }, {
                    loading.value = false
                    submitError.value = it
                }), null)
    }

}
