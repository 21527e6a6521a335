/*
 * Posts form fields to a URL by calling the form data source directly and applies the injected
 * transformer to the returned Single.
 */
package app.form

import repositories.FormRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils
import com.lorvotro.data.datasource.form.FormDataSource
import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import com.lorvotro.data.repository.FormRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

/**
 * Throws ClassCastException unless the injected repository is a FormRepositoryImpl whose
 * dataSource is a FormDataSource.
 */
class PostFormUseCase @Inject constructor(
        private val repository: FormRepository,
        private val transformer: SingleTransformerBase
) : CryptoUtils() {

    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any?): Single<*> {
        // A null url makes requireNotNull throw IllegalArgumentException before any request is
        // built.
        val params = param as PostFormParams
        // The map cast only changes the static type, so entries are passed on unchanged in
        // insertion order, null values included.
        return ((repository as FormRepositoryImpl).dataSource as FormDataSource)
                .postFormData(PostFormRequest(requireNotNull(params.url), params.params as Map<String, Any>))
                .compose(transformer)
    }
}
