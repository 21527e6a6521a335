package com.lorvotro.data.datasource.form

import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import io.reactivex.Single

/** Posts a filled form; the answer is the server's message. */
interface RemoteFormDataSource : FormMarker {
    fun postForm(request: PostFormRequest): Single<String?>
}
