/*
 * Loads a form by id from the form data source and maps it into a FormResponseObject.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.form.FormDataSource
import com.lorvotro.data.datasource.form.FormMarker
import com.lorvotro.domain.entity.form.FormResponseObject
import io.reactivex.Single
import javax.inject.Inject
import repositories.FormRepository

class FormRepositoryImpl @Inject constructor(val dataSource: FormMarker) :
    FormRepository {

    /**
     * The marker is cast to FormDataSource, which throws if another implementation is bound.
     */
    override fun refresh(formId: String): Single<FormResponseObject> =
        (dataSource as FormDataSource).getFormData(formId).map { FormDataMapper(it) }
}
