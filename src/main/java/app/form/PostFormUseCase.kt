package app.form

import app.repository.FormRepository
import app.rx.SingleTransformerBase
import app.usecase.UseCaseWithParamsSingle
import com.lorvotro.data.datasource.form.FormDataSourceImpl
import com.lorvotro.data.entity.model.remote.form.PostFormRequest
import com.lorvotro.data.repository.FormRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

/**
 * Throws ClassCastException unless the injected repository is a FormRepositoryImpl whose
 * dataSource is a FormDataSourceImpl.
 */
class PostFormUseCase @Inject constructor(
        private val repository: FormRepository,
        private val transformer: SingleTransformerBase
) : UseCaseWithParamsSingle<Any, PostFormParams>() {

    override fun convert(param: PostFormParams): Single<Any> {
        return ((repository as FormRepositoryImpl).dataSource as FormDataSourceImpl)
                .postForm(PostFormRequest(requireNotNull(param.url), param.params))
                .compose(transformer)
    }
}
