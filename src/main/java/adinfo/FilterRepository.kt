package adinfo

import app.rx.FlowableTransformerBase
import com.lorvotro.domain.entity.ListStickyObject
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repository.AdsRepository

/** The home screen's list (tabs, categories, ads), as the ads repository keeps it. */
@Suppress("UNCHECKED_CAST")
class FilterRepository @Inject constructor(
    private val repository: AdsRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<List<ListStickyObject>, Unit>() {
    override fun t(param: Unit): Flowable<List<ListStickyObject>> =
        repository.getHomeData().compose(transformer) as Flowable<List<ListStickyObject>>
}
