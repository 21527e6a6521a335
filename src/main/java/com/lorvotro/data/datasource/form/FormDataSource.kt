package com.lorvotro.data.datasource.form

import com.lorvotro.data.entity.model.remote.form.GenericFormResponse
import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import io.reactivex.Single

/** A server-described form: read from its address, and its filled values posted back. */
interface FormDataSource : FormMarker {
    fun postFormData(request: PostFormRequest): Single<String>
    fun getFormData(url: String?): Single<GenericFormResponse>
}
