package app.domain.usecase

import app.domain.base.SingleUseCase
import repository.AppVersionRepository
import com.lorvotro.domain.entity.AppVersionObject
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.AppVersionRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

public class ObserveChatUseCase @Inject constructor(
    val repository: AppVersionRepository,
    val transformer: SingleTransformerBase,
) : SingleUseCase<Unit, AppVersionObject>() {

    override fun buildUseCase(param: Unit): Single<AppVersionObject> {
        // The injected repository must be AppVersionRepositoryImpl. Any other AppVersionRepository
        // throws ClassCastException when the use case is built.
        // The transformer only moves the work between threads, so the item stays an AppVersionObject.
        @Suppress("UNCHECKED_CAST")
        return (repository as AppVersionRepositoryImpl).getAppVersion().compose(transformer) as Single<AppVersionObject>
    }
}
