package com.lorvotro.data.repository

import io.reactivex.Flowable
import javax.inject.Inject
import brandsandmodels.BrandsAndModelsDataSource
import brandsandmodels.BrandsAndModelsLocalDataSource
import domain.BrandsAndModelsSearchRepository

class BrandsAndModelsSearchRepositoryImpl @Inject constructor(private val brandsAndModelsDataSource: BrandsAndModelsDataSource) :
    BrandsAndModelsSearchRepository {

    override fun getSearchHistory(): Flowable<Any> =
        org.osmdroid.tileprovider.modules.d.s(
            (brandsAndModelsDataSource as BrandsAndModelsLocalDataSource).dao.selectAll()
        ).map {
            // The whole history is mapped again on each emission.
            SearchHistoryMapper().transformFromData(it)
        }
}
