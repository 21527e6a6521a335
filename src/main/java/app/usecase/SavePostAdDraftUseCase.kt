/*
 * Saves the post-ad draft locally: the draft object is serialized to JSON with Gson, wrapped in a
 * PostAdDraftEntity and inserted through the draft DAO of the repository's data source, with the
 * injected transformer applied.
 */
package app.usecase

import app.rx.CompletableTransformerBase
import com.google.gson.Gson
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.repository.PostAdRepositoryImpl
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import domain.PostAdRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SavePostAdDraftUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: CompletableTransformerBase
) : CompletableUseCase<PostAdDraftObject>() {

    override fun buildCompletable(param: PostAdDraftObject): Completable {
        val b = repository as PostAdRepositoryImpl
        val postAdDataSource = b.dataSource
        // The whole draft becomes one JSON string, using a new Gson instance per call.
        val postDraft = Gson().toJson(param)
        // the draft is always stored under the single id 1
        val entity = PostAdDraftEntity(1L, postDraft)
        // Throws ClassCastException unless the data source is SmartPostAdDataSource.
        val smartDataSource = postAdDataSource as SmartPostAdDataSource
        return smartDataSource.postAdDraftDao.insert(entity).compose(transformer)
    }
}
