package usecases

import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.data.repository.CallableTask
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2
import repository.AdDetailsRepository
import app.rx.FlowableTransformerBase

class LoadCallableUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: FlowableTransformerBase<Any>
) : r_2<Unit, Any>() {
    /**
     * fromCallable defers CallableTask until subscription and emits its single result. The
     * repository must be AdDetailsRepositoryImpl.
     */
    override fun t(param: Unit): Flowable<Any> =
        Flowable.fromCallable(CallableTask(repository as AdDetailsRepositoryImpl, 0)).compose(transformer)
}
