/*
 * Deletes the saved post-ad draft by calling remove on the draft DAO of the repository's data
 * source, then applies the injected transformer to the resulting Completable.
 */
package app.usecase

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class ClearPostAdDraftUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: CompletableTransformerBase
) : CompletableUseCase<Unit>() {

    override fun buildCompletable(param: Unit): Completable {
        // Throws ClassCastException unless the repository is a PostAdRepositoryImpl backed by
        // SmartPostAdDataSource.
        val b = repository as PostAdRepositoryImpl
        return (b.dataSource as SmartPostAdDataSource).postAdDraftDao.remove().compose(transformer)
    }
}
