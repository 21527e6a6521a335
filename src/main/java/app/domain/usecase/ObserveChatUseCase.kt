package app.domain.usecase

import app.domain.base.SingleUseCase
import app.domain.repository.AppVersionRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.AppVersionRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

public class ObserveChatUseCase @Inject constructor(
    val repository: AppVersionRepository,
    val transformer: SingleTransformerBase,
) : SingleUseCase<Unit, Any>() {

    override fun buildUseCase(param: Unit): Single<Any> {
        // The injected repository must be AppVersionRepositoryImpl. Any other AppVersionRepository
        // throws ClassCastException when the use case is built.
        return (repository as AppVersionRepositoryImpl).getAppVersion().compose(transformer)
    }
}
