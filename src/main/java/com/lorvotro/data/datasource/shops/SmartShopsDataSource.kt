/*
 * Loads the shop list as one RxJava chain, and CompletableUseCase.mapSingleErrors wraps the whole
 * chain.
 */
package com.lorvotro.data.datasource.shops

import app.camera.BackgroundTask
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.data.network.ShopsDataService
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SmartShopsDataSource @Inject constructor(
    val api: ShopsDataService,
    val categoryDao: CategoryDao,
    val selectedLocationDao: SelectedLocationDao
) : ShopsMarker {

    @Volatile
    var version: Int = 1

    /**
     * The callable yields a Pair<Long, Int>. That pair is mapped with the category id and keyword,
     * flat-mapped into a further Single, then mapped once more, and each step receives this data
     * source.
     */
    fun getShops(keyword: String?, categoryId: Long?) =
        CompletableUseCase.mapSingleErrors(
            (Single.fromCallable(BackgroundTask(this, 11)) as Single<Pair<Long, Int>>)
                .map(ShopsMapper2(this, categoryId, keyword))
                .flatMap(ShopsMapper3(this))
                .map(ShopsMapper4(this))
        )

}
