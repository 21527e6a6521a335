package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.CallableTask
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class FetchAllUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun run(input: Any?): Single<*> {
        input as Unit
        val repositoryImpl = repository as MyAdsRepositoryImpl
        // fromCallable runs the task only on subscription, once per subscriber, emitting its
        // result or error; input must be Unit.
        return Single.fromCallable(CallableTask(repositoryImpl, 1)).compose(transformer)
    }
}
