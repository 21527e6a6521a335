package com.lorvotro.data.datasource.shops

import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao
import com.lorvotro.data.network.ShopsDataService
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class SmartShopsDataSource @Inject constructor(
    private val api: ShopsDataService,
    private val categoryDao: CategoryDao,
    private val selectedLocationDao: SelectedLocationDao
) : ShopsMarker {

    /**
     * Volatile because the mappers receive this instance and its writes must be visible across
     * threads.
     */
    @Volatile
    var version: Int = 1

    fun getShops(keyword: String?, categoryId: Long?) =
        d.u(
            Single.fromCallable { selectedLocationDao.selectedLocation }
                .map(ShopsMapper2(this, categoryId, keyword))
                .flatMap(ShopsMapper3(this))
                .map(ShopsMapper4(this))
        )

}
