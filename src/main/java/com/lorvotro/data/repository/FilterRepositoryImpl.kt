package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.domain.entity.LocationType
import app.attribute.FilterDataSource
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair
import repositories.FilterRepository

class FilterRepositoryImpl @Inject constructor(
    private val filterDataSource: FilterDataSource,
    private val locationDataSource: LocationMarker,
    private val categoryDataSource: CategoryListener
) : FilterRepository {

    /**
     * The category lookup runs lazily, once per subscription. Each flattened item is mapped, and
     * toList gathers them into one list emitted once.
     */
    override fun attributes(categoryId: Long): Observable<List<Attribute>> =
        Observable.fromCallable(CategoryLookupCallable(this, categoryId, 0))
            .flatMapIterable(MapperAdapter(AttributesFlatten, 26))
            .map(MapperAdapter(AttributesMapper(this), 27)).toList().toObservable()

    override fun category(categoryId: Long): Single<CategoryObject> =
        categoryDataSource.categoryWithParents(categoryId).map(Function1Adapter(CategoryMapper, 0))

    override fun location(param: Pair<LocationType, Long>): Single<Location> {
        // The pair holds the type first and the id second. The data source receives the enum's
        // type value, not the enum itself.
        val (regionType, regionId) = param
        return locationDataSource.getLocationById(regionType.type, regionId).map(MapperAdapter(LocationMapper, 29))
    }

    override fun sort(categoryId: Long) =
        filterDataSource.getSortUseCase(categoryId).map(MapperAdapter(SortMapper, 28))

    override fun sorts(categoryId: Long) =
        filterDataSource.getSortsUseCase(categoryId).map(MapperAdapter(SortsMapper, 25))

}
