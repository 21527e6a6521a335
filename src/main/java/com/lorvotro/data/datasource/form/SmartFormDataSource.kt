/*
 * Sends form posts and fetches to the network service, reducing a post's reply to its message
 * text.
 */
package com.lorvotro.data.datasource.form

import io.reactivex.Single
import com.lorvotro.data.entity.model.remote.form.GenericFormResponse
import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import com.lorvotro.data.extension.wrapSingleResult
import com.lorvotro.data.network.FormDataService

class SmartFormDataSource(private val api: FormDataService) : FormDataSource {

    override fun postFormData(request: PostFormRequest): Single<String> =
        api.postFormData(request.url, request.params).wrapSingleResult().map { it.message }

    /**
     * A null url fails at once with IllegalArgumentException from requireNotNull, before any
     * request is made.
     */
    override fun getFormData(url: String?): Single<GenericFormResponse> =
        api.getFormData(requireNotNull(url)).wrapSingleResult()
}
