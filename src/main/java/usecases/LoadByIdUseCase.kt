package usecases

import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2
import repository.AdDetailsRepository
import app.rx.FlowableTransformerBase

class LoadByIdUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: FlowableTransformerBase<Any>
) : r_2<Int, Any>() {
    /**
     * The Int goes straight to getAdsByType. The repository must be AdDetailsRepositoryImpl, or
     * the cast throws.
     */
    override fun t(param: Int): Flowable<Any> = (repository as AdDetailsRepositoryImpl).getAdsByType(param).compose(transformer)
}
