package com.lorvotro.data.datasource.form

import com.lorvotro.data.entity.model.remote.form.FormResponse
import io.reactivex.functions.Function

/** The message of the server's answer to a posted form. */
object SmartFormDataSourcePostFormData : Function<FormResponse, String?> {
    override fun apply(response: FormResponse): String? = response.message
}
