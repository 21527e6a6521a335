/*
 * Checks a user count and, when it is non-zero, requests an inspection for requestId. A failed
 * result posts its error message, and a successful one posts the result url with the stored ticket
 * appended as an xTicket query parameter. A zero count posts code 2002 on codeLiveData instead.
 */
package com.lorvotro.presentation.ui.inspection.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject
import com.lorvotro.presentation.common.view.BaseViewModel
import common.Event
import inspection.RequestInspectionUseCase
import message.MessageData
import preferences.PreferencesHelper
import usecase.toSingle
import user.UserCountUseCase
import java.net.URI
import java.net.URLEncoder

class InspectionViewModel(
    private val userCountUseCase: UserCountUseCase,
    private val requestInspectionUseCase: RequestInspectionUseCase,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {

    var inspectionDetails: MutableLiveData<InspectionDetailsObject> = MutableLiveData()
    /**
     * Passed as is to the inspection request, so it must be set before submitRequest is called,
     * and it may be null.
     */
    var requestId: Long? = null

    /**
     * Carries status codes wrapped in Event, so each code is handled as a one-off signal.
     */
    val codeLiveData = MutableLiveData<Event<Int>>()
    val urlLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    fun submitRequest() {
        subscribeWith(
            applySchedulers(userCountUseCase.toSingle())
                .i { count ->
                    if (count != 0) {
                        // Only reached when the count is non-zero.
                        applyRequestSchedulers(requestInspectionUseCase.execute(requestId))
                            .n({ result ->
                                if (result.success == false) {
                                    // A failure result without an error message posts nothing.
                                    result.error?.errorMessage?.let {
                                        messageLiveData.postValue(MessageData(it))
                                    }
                                } else {
                                    val uri: URI = URI.create(result.url)
                                    if (uri != null) {
                                        // Append the stored ticket to the url as the xTicket query parameter
                                        val xTicket = preferencesHelper.getTicket()
                                        // The raw query keeps its percent-encoding, so existing
                                        // parameters are not encoded a second time.
                                        val query = uri.rawQuery
                                        val encodedQuery = (if (query != null) query + "&" else "") + "xTicket=" + URLEncoder.encode(xTicket ?: "", "UTF-8")
                                        // The existing query is kept in its raw, already-encoded
                                        // form, so the url is rebuilt from the raw components.
                                        val base = uri.toString().substringBefore('#').substringBefore('?')
                                        val newUri = URI(
                                            base + "?" + encodedQuery +
                                                (uri.rawFragment?.let { "#$it" } ?: "")
                                        )
                                        // Wrapped in Event so observers react to each url once.
                                        urlLiveData.postValue(Event(newUri.toString()))
                                    }
                                }
                            }, {
                            })
                    } else {
                        codeLiveData.postValue(Event(2002))
                    }
                }
        )
    }

}
