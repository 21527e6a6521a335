/*
 * Posts a form's url and params through FormDataService, passes the call through
 * CompletableUseCase.mapSingleErrors and maps the result with SmartFormDataSourcePostFormData.
 */
package com.lorvotro.data.datasource.form

import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import com.lorvotro.data.network.FormDataService
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class FormDataSourceImpl @Inject constructor(

    val api: FormDataService

) : RemoteFormDataSource {

    override fun postForm(request: PostFormRequest) =
        CompletableUseCase.mapSingleErrors(api.postFormData(request.url,
            request.params
        )).map(SmartFormDataSourcePostFormData)
}
