/*
 * Maps filter, category and location data into the domain objects a filter screen asks for. Each
 * method casts an injected source to a concrete type to reach its DAOs or queries, so the bound
 * instances must be those types or the cast throws ClassCastException. Attributes come from a
 * callable run at subscription; each one is mapped field by field, and its options are read
 * synchronously from the option DAO during that mapping.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.SortOptionEntity
import com.lorvotro.data.datasource.location.LocationDataSourceImpl
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.domain.entity.AttributeBadgeObject
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.category.CategoryObject
import app.attribute.AttributeFilterRepository
import app.attribute.FilterDataSource
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair
import repositories.FilterRepository

/**
 * The sources are typed as interfaces but used as concrete types; attributeDataSource returns the
 * same filterDataSource instance.
 */
class FilterRepositoryImpl @Inject constructor(
    val filterDataSource: FilterDataSource,
    private val locationDataSource: LocationMarker,
    val categoryDataSource: CategoryListener
) : FilterRepository {

    /** The filter's attribute source under the name the page use cases read. */
    val attributeDataSource: FilterDataSource get() = filterDataSource

    /**
     * The callable's result is cast unchecked to List<AttributeEntity>, flattened, mapped one by
     * one and gathered again with toList, so one list is emitted; an empty result gives an empty
     * list.
     */
    override fun attributes(categoryId: Long): Observable<List<TopFilterAttributeObject>> =
        Observable.fromCallable(CategoryLookupCallable(this, categoryId, 0))
            .flatMapIterable { @Suppress("UNCHECKED_CAST") (it as List<AttributeEntity>) }
            .map { toTopFilterAttribute(it) }.toList().toObservable()

    /**
     * The mapper takes a list, so the single category is wrapped in one and first() takes the
     * result back out.
     */
    override fun category(categoryId: Long): Single<CategoryObject> =
        (categoryDataSource as SmartCategoryDataSource).categoryWithParents(categoryId)
            .map { CategoryCategoriesMapper().invoke(listOf(it!!)).first() }

    override fun location(param: Pair<LocationType, Long>): Single<LocationObject> {
        val (regionType, regionId) = param
        // The enum's type code and the id go to the lookup, and the row is mapped by
        // LocationFromDbMapper.
        return (locationDataSource as LocationDataSourceImpl).getLocationById(regionType.type, regionId).map(LocationFromDbMapper)
    }

    override fun sort(categoryId: Long): Single<List<SortOptionObject>> =
        (filterDataSource as AttributeFilterRepository).sortOptionDao.select(categoryId).map { it.map(::toSortOption) }

    /**
     * Same id-and-title mapping as sort, read through selectForCategory instead of select.
     */
    override fun sorts(categoryId: Long): Single<List<SortOptionObject>> =
        (filterDataSource as AttributeFilterRepository).sortOptionDao.selectForCategory(categoryId).map { it.map(::toSortOption) }

    private fun toSortOption(option: SortOptionEntity) = SortOptionObject(option.id, option.title)

    /** Field by field, with the attribute's stored options. */
    private fun toTopFilterAttribute(attribute: AttributeEntity) = TopFilterAttributeObject(
        id = attribute.id,
        title = attribute.title,
        order = attribute.order,
        index = attribute.index,
        isRequired = attribute.isRequired,
        attributeType = attribute.attributeType,
        localyticsKey = attribute.localyticsKey,
        isSeparated = attribute.isSeparated,
        queryKey = attribute.queryKey,
        componentType = attribute.componentType,
        groupName = attribute.groupName,
        badge = attribute.badge?.let { AttributeBadgeObject(it.title, it.color) },
        options = (filterDataSource as AttributeFilterRepository).attributeOptionDao.select(attribute.id)
            .map { AttributeOptionObject(it.id, it.title) },
        isLast = attribute.isLast
    )
}
