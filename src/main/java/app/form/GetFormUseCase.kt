package app.form

import app.repository.FormRepository
import app.rx.SingleTransformerBase
import app.usecase.UseCaseWithParamsSingle
import com.lorvotro.data.repository.FormRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class GetFormUseCase @Inject constructor(
        private val repository: FormRepository,
        private val transformer: SingleTransformerBase
) : UseCaseWithParamsSingle<Any, RefreshFormParams>() {

    override fun convert(param: RefreshFormParams): Single<Any> {
        // Throws ClassCastException unless the injected repository is a FormRepositoryImpl;
        // loadFormData receives only formId.
        return (repository as FormRepositoryImpl).loadFormData(param.formId)
                .compose(transformer)
    }
}
