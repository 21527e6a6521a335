package app.usecase

import app.rx.FlowableTransformerBase
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

class GetPhoneNumberUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<String, Unit>() {

    @Suppress("UNCHECKED_CAST")
    override fun t(param: Unit): Flowable<String> {
        val b = repository as PostAdRepositoryImpl
        // Reads the phone stream from the local user DAO. It needs a PostAdRepositoryImpl backed
        // by SmartPostAdDataSource, or a cast throws. The stream goes through the injected transformer.
        return (b.dataSource as SmartPostAdDataSource).userDao.phoneFlowable().compose(transformer) as Flowable<String>
    }
}
