/*
 * Downloads the app's static catalogue data and rebuilds the local tables from it: the category
 * tree with its attributes, options, sort options, placeholders and brands, plus static
 * attributes, form groups, locations, complaint types and feedback types. `staticData` is the
 * entry point. It fetches the server's per-part versions and asks `BreakingPointRefetchPolicy` for
 * unapplied breaking points. It then runs each stale part in turn and records that part's version
 * in shared preferences once the part completes. The category tree is flattened by
 * `mapCategoryTree` into instance-level buffers, which `storeCategories` clears, fills and hands
 * one by one to each table's DAO `refresh`.
 */
package com.lorvotro.data.datasource.staticdata

import app.entity.TitleColor
import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao
import com.lorvotro.core.common.data.db.dao.BrandInfoDao
import com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.core.common.data.db.dao.ComplaintDao
import com.lorvotro.core.common.data.db.dao.DistrictDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.FeedbackDao
import com.lorvotro.core.common.data.db.dao.FormGroupDao
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao
import com.lorvotro.core.common.data.db.dao.ProvinceDao
import com.lorvotro.core.common.data.db.dao.SortOptionDao
import com.lorvotro.core.common.data.db.dao.SortOptionRelationDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.TopFilterDao
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionRelationEntity
import com.lorvotro.core.common.data.db.entity.BrandInfoEntity
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryBrandRelationEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.ComplaintEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ExcludedAttributeRelationEntity
import com.lorvotro.core.common.data.db.entity.FeedbackEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.db.entity.SortOptionEntity
import com.lorvotro.core.common.data.db.entity.SortOptionRelationEntity
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.data.entity.model.remote.staticdata.Category
import com.lorvotro.data.entity.model.remote.staticdata.Province
import com.lorvotro.data.entity.model.remote.staticdata.mapToDB
import com.lorvotro.data.entity.model.remote.staticdata.mapToStaticDB
import com.lorvotro.data.network.StaticDataService
import io.reactivex.Completable
import javax.inject.Inject

/**
 * `preferencesHelper` is typed as `PreferencesStore` but is cast to `AppPreferences` in
 * `staticData`. If any other implementation is injected, that cast throws `ClassCastException`
 * when the Completable is built.
 */
class SmartStaticDataSource @Inject constructor(
    private val preferencesHelper: PreferencesStore,
    private val staticDataService: StaticDataService,
    private val categoryDao: CategoryDao,
    private val categoryAttributeRelationDao: CategoryAttributeRelationDao,
    private val attributeDao: AttributeDao,
    private val staticAttributeDao: StaticAttributeDao,
    private val attributeOptionDao: AttributeOptionDao,
    private val staticAttributeOptionDao: StaticAttributeOptionDao,
    private val attributeOptionRelationDao: AttributeOptionRelationDao,
    private val excludedAttributeRelationDao: ExcludedAttributeRelationDao,
    private val sortOptionDao: SortOptionDao,
    private val sortOptionRelationDao: SortOptionRelationDao,
    private val placeHolderDao: PlaceHolderDao,
    private val categoryBrandRelationDao: CategoryBrandRelationDao,
    private val provinceDao: ProvinceDao,
    private val cityDao: CityDao,
    private val districtDao: DistrictDao,
    private val complaintDao: ComplaintDao,
    private val feedbackDao: FeedbackDao,
    private val topFilterDao: TopFilterDao,
    private val topFilterAttributeRelationDao: TopFilterAttributeRelationDao,
    private val optionSourceAttributeDao: OptionSourceAttributeDao,
    private val brandInfoDao: BrandInfoDao,
    private val virtualAttributeDao: VirtualAttributeDao,
    private val optionSourceItemDao: OptionSourceItemDao,
    private val formGroupDao: FormGroupDao,
    val breakingPointRefetchPolicy: BreakingPointRefetchPolicy,
    val bundledFormStaticDataSeeder: StaticDataDaoHolder
) : StaticDataMarker {

    // mapCategoryTree appends to these lists; storeCategories clears them before each mapping.
    private val categoryEntities = ArrayList<CategoryEntity>()
    // One row per category–attribute pair. The id is the two ids joined as text, so category 12
    // and attribute 5 give "125".
    private val categoryAttributeRelationEntities = ArrayList<CategoryAttributeRelationEntity>()
    private val attributeEntities = ArrayList<AttributeEntity>()
    // Options are appended once per attribute they appear under, so an option listed under two
    // attributes is added twice.
    private val attributeOptionEntities = ArrayList<AttributeOptionEntity>()
    private val attributeOptionRelationEntities = ArrayList<AttributeOptionRelationEntity>()
    private val excludedAttributeRelationEntities = ArrayList<ExcludedAttributeRelationEntity>()
    private val sortOptionEntities = ArrayList<SortOptionEntity>()
    private val sortOptionRelationEntities = ArrayList<SortOptionRelationEntity>()
    private val placeHolderEntities = ArrayList<PlaceHolderEntity>()
    private val categoryBrandRelationEntities = ArrayList<CategoryBrandRelationEntity>()
    // Receives one row for every category visited, brand items included, whether or not that
    // category has brands.
    private val brandInfoEntities = ArrayList<BrandInfoEntity>()
    private val optionSourceAttributeEntities = ArrayList<OptionSourceAttributeEntity>()
    // One row for each virtual id of each attribute.
    private val virtualAttributeEntities = ArrayList<VirtualAttributeEntity>()
    // Rows here use the remote option id itself as their id, not a joined key.
    private val optionSourceItemEntities = ArrayList<OptionSourceItemEntity>()

    // Flattens a remote category tree depth-first into the entity buffers above. Each category is
    // added before its children, so a parent always precedes its descendants in categoryEntities.
    // Brand items are mapped as categories one level deeper with isBrand set, and their own
    // children are mapped with isBrand false. An attribute's viewPlace positions 0 to 3 give the
    // filter, post-ad, send-resume and detail flags, so "1101" means all but send-resume; a missing
    // position reads false. An option with a null viewPlace gets both flags false.
    private fun mapCategoryTree(
        categories: List<Category>?,
        parent: Category?,
        isBrand: Boolean,
        level: Int
    ) {
        // A null list (no children or no brands) ends this branch of the recursion. An empty list
        // simply adds nothing.
        if (categories == null) return

        // The sibling position `index` is passed as the entity's second argument. Positions
        // restart at 0 in every children list and every brands list.
        categories.forEachIndexed { index, category ->
            val hasChildrenOrBrands = !category.children.isNullOrEmpty() || !category.brands?.items.isNullOrEmpty()
            // `parent?.id ?: 0L` gives root categories a parent id of 0. `hasChildrenOrBrands` is
            // true if either list has an entry, so a category with no children but one brand item
            // counts as having children. A null category `viewPlace` gives all three of its flags
            // false.
            val categoryEntity = with(category) {
                CategoryEntity(id, index, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl,
                    optionalDistrictSelection, hasImageFilter, parent?.id ?: 0L, isBrand, level, hasChildrenOrBrands,
                    topCategory, viewPlace?.get(0) == '1', viewPlace?.get(1) == '1', viewPlace?.get(2) == '1', description ?: "")
            }
            categoryEntities.add(categoryEntity)

            // attributes
            category.attributes?.forEach { attribute ->
                // attributes
                attributeEntities.add(AttributeEntity(
                    id = attribute.id,
                    title = attribute.title,
                    order = attribute.order,
                    index = attribute.index,
                    isRequired = attribute.isRequired,
                    attributeType = attribute.attributeType,
                    badge = attribute.badge?.let {
                        // Built only when a remote badge exists.
                        TitleColor(it.title, it.color)
                    },
                    localyticsKey = attribute.localyticsKey,
                    isSeparated = attribute.isSeparated,
                    groupName = attribute.groupName,
                    queryKey = attribute.queryKey,
                    componentType = attribute.componentType,
                    viewPlaceFilter = attribute.viewPlace.getOrNull(0) == '1',
                    viewPlacePostAd = attribute.viewPlace.getOrNull(1) == '1',
                    viewPlaceSendResume = attribute.viewPlace.getOrNull(2) == '1',
                    viewPlaceDetail = attribute.viewPlace.getOrNull(3) == '1',
                    isLast = attribute.isLast,
                    formGroupId = attribute.formGroupId,
                    formGroupOrder = attribute.formGroupOrder?.toInt() ?: -1,
                    validations = attribute.validations.toString(),
                    placeHolder = attribute.placeHolder ?: "",
                    style = attribute.style
                ))

                // category-attributes relation map
                categoryAttributeRelationEntities.add(CategoryAttributeRelationEntity(
                    id = category.id.toString() + attribute.id,
                    categoryId = category.id,
                    attributeId = attribute.id
                ))

                // attribute options
                attribute.attributeOptionData?.forEach { option ->
                    attributeOptionEntities.add(AttributeOptionEntity(
                        id = option.id,
                        title = option.title,
                        viewPlaceFilter = option.viewPlace?.get(0) == '1',
                        viewPlacePostAd = option.viewPlace?.get(1) == '1'
                    ))

                    // attribute-options relation map
                    attributeOptionRelationEntities.add(AttributeOptionRelationEntity(
                        id = attribute.id.toString() + option.id,
                        attributeId = attribute.id,
                        attributeOptionId = option.id
                    ))

                }

                // Each id in `attribute.virtualAttributes` becomes its own row. For example, [7,
                // 9] on attribute 3 gives the rows (7, 3) and (9, 3).
                virtualAttributeEntities.addAll(attribute.virtualAttributes.map {
                    VirtualAttributeEntity(
                        virtualId = it,
                        attributeId = attribute.id
                    )
                })

                // option source attrs
                optionSourceAttributeEntities.addAll(attribute.attributeOptionData?.flatMap { option ->
                    option.optionSources?.optionsSourceAttributeIds?.map {
                        // The id joins the attribute, option and related-attribute ids as text.
                        // Attribute 4, option 10 and related attribute 2 give "4102". An option
                        // with no `optionSources` or no ids contributes no rows.
                        OptionSourceAttributeEntity(
                            id = attribute.id.toString() + option.id + it,
                            attributeId = attribute.id,
                            optionId = option.id,
                            relatedAttributeId = it
                        )
                    } ?: emptyList()
                } ?: emptyList())

                // option source items
                optionSourceItemEntities.addAll(attribute.attributeOptionData?.flatMap { option ->
                    option.optionSources?.options?.map {
                        // Each source option is linked back to the option that lists it through
                        // `relatedOptionId`. Null `optionSources`, a null `options` list or null
                        // `attributeOptionData` all add nothing.
                        OptionSourceItemEntity(
                            id = it.optionID,
                            value = it.optionValue,
                            relatedOptionId = option.id
                        )
                    } ?: emptyList()
                } ?: emptyList())
            }

            // excluded attributes
            this.excludedAttributeRelationEntities.addAll(category.excludedAttributes?.map {
                // Each excluded attribute is keyed by category id plus attribute id, in the same
                // way as the category–attribute relation.
                ExcludedAttributeRelationEntity(
                    id = category.id.toString() + it.id,
                    categoryId = category.id,
                    attributeId = it.id
                )
            } ?: emptyList())

            // take child categories into account
            mapCategoryTree(category.children, category, false, level + 1)

            // sort options
            category.sortOptions?.forEach {
                // The children were mapped just above, so every descendant's sort options are
                // buffered before this category's own. The relation id again joins category id and
                // sort option id.
                sortOptionEntities.add(SortOptionEntity(
                    id = it.id,
                    title = it.title
                ))

                // map sort options to categroies
                sortOptionRelationEntities.add(SortOptionRelationEntity(
                    id = category.id.toString() + it.id,
                    categoryId = category.id,
                    sortOptionId = it.id
                ))
            }

            // category place holders
            category.placeholder?.let {
                // place holders
                placeHolderEntities.add(PlaceHolderEntity(
                    id = 0,
                    categoryId = category.id,
                    title = it.title ?: "",
                    description = it.description ?: "",
                    image = it.image ?: ""
                ))
            }

            // map brand child categories
            mapCategoryTree(category.brands?.items, category, true, level + 1)

            // mapping brands
            category.brands?.items?.forEach {
                // The brand items themselves were already added as categories, with `isBrand`
                // true, by the recursive call above. These rows only link the parent category to
                // each brand id.
                categoryBrandRelationEntities.add(CategoryBrandRelationEntity(
                    id = category.id.toString() + it.id,
                    categoryId = category.id,
                    brandId = it.id
                ))
            }

            // map brand details, also for categories without brands
            val brands = category.brands
            // Without a brands block, the row still exists, with `multiSelect` false and an empty
            // title.
            brandInfoEntities.add(BrandInfoEntity(
                categoryId = category.id,
                multiSelect = brands?.multiSelect.orFalse(),
                title = brands?.title ?: ""
            ))
        }
    }

    // Checks the server's static-data versions and refetches each part whose stored
    // STATIC_DATA_*_VERSION is older (every part while a breaking point is unapplied): its rows are
    // replaced, then its version is stored, and at the end the breaking points are recorded as applied.
    fun staticData(): Completable {
        // These local values are captured by the `part` helper and by the final `doOnComplete`.
        val appPreferences = preferencesHelper as AppPreferences
        val preferences = appPreferences.sharedPreferences
        // Nothing else runs until the version request succeeds. If that request fails, the whole
        // Completable fails, and no table or stored version changes.
        return staticDataService.staticDataVersion().flatMapCompletable { version ->
            val unappliedVersions = breakingPointRefetchPolicy.getUnappliedVersions(0)
            // A part is skipped only when no breaking point is pending and its stored version is
            // at least the server's. Stored 5 with server 5 skips; server 6 fetches and then
            // stores 6. A missing key reads as 0. The version is written only after the fetch
            // completes, so a failed part keeps its old version and is retried on the next run.
            fun part(key: String, value: Long, fetch: Completable) =
                if (unappliedVersions.isEmpty() && preferences.getLong(key, 0) >= value) Completable.complete()
                else fetch.doOnComplete { preferences.edit().putLong(key, value).apply() }
            // `concatArray` runs the parts one after another. An error stops the remaining parts
            // and skips the breaking-point update below. Parts that already completed keep the
            // versions they stored.
            Completable.concatArray(
                part("STATIC_DATA_CATEGORIES_VERSION", version.categoriesData, categories()),
                part("STATIC_DATA_LOCATION_VERSION", version.locationsData, staticDataService.getProvinceList().flatMapCompletable { provinces ->
                    Completable.fromAction { storeLocations(provinces) }
                }),
                part("STATIC_DATA_COMPLAINT_VERSION", version.complaintTypesData, staticDataService.complaints().flatMapCompletable { complaints ->
                    Completable.fromAction { complaintDao.removeAll(); complaintDao.insert(complaints.map { ComplaintEntity(0, it.id, it.title) }) }
                }),
                part("STATIC_DATA_FEEDBACK_VERSION", version.feedbackCategoriesData, staticDataService.feedbacks().flatMapCompletable { feedbacks ->
                    Completable.fromAction { feedbackDao.removeAll(); feedbackDao.insert(feedbacks.map { FeedbackEntity(it.id, it.title) }) }
                })
            ).doOnComplete {
                // Adds the breaking points handled in this run to those already stored. For
                // example, stored 100 plus unapplied [200, 300] gives all three, so the policy
                // stops returning them.
                appPreferences.setAppliedBreakingPoints(appPreferences.getAppliedBreakingPoints() + unappliedVersions.map { it.toInt() })
            }
        }
    }

    // The category tree with its attributes, then the static attributes and the form groups the
    // post-listing form is built from.
    private fun categories(): Completable = Completable.concatArray(
        staticDataService.categories().flatMapCompletable { categories -> Completable.fromAction { storeCategories(categories) } },
        staticDataService.staticAttributes().flatMapCompletable { attributes ->
            Completable.fromAction {
                // Static attributes go through their own DAO, separate from the category tree's
                // attribute buffers.
                staticAttributeDao.refresh(attributes.map { it.mapToDB() })
                // Options from every static attribute are flattened into one list, each tagged
                // with its owning attribute's id. An attribute with null options contributes none.
                staticAttributeOptionDao.refresh(attributes.flatMap { attribute ->
                    attribute.attributeOptionData.orEmpty().map { it.mapToStaticDB(attribute.id) }
                })
            }
        },
        staticDataService.formGroups().flatMapCompletable { formGroups ->
            Completable.fromAction { formGroupDao.refresh(formGroups.map { it.toFormGroupEntity() }) }
        }
    )

    // Empties the entity buffers, maps the tree into them and replaces every category table's rows.
    @Synchronized
    private fun storeCategories(categories: List<Category>) {
        // The buffers are fields shared by every call. Clearing them stops a second run from
        // writing the previous run's rows again, and `@Synchronized` stops two calls from filling
        // the same buffers at once.
        listOf(categoryEntities, categoryAttributeRelationEntities, attributeEntities, attributeOptionEntities,
            attributeOptionRelationEntities, excludedAttributeRelationEntities, sortOptionEntities, sortOptionRelationEntities,
            placeHolderEntities, categoryBrandRelationEntities, brandInfoEntities, optionSourceAttributeEntities,
            virtualAttributeEntities, optionSourceItemEntities).forEach { it.clear() }
        // Roots enter at level 0 with no parent and `isBrand` false. Deeper levels and brand flags
        // are set by the recursion.
        mapCategoryTree(categories, null, false, 0)
        // Each DAO receives its complete buffer from this one mapping pass, so all fourteen tables
        // are filled from the same server response.
        categoryDao.refresh(categoryEntities)
        categoryAttributeRelationDao.refresh(categoryAttributeRelationEntities)
        attributeDao.refresh(attributeEntities)
        attributeOptionDao.refresh(attributeOptionEntities)
        attributeOptionRelationDao.refresh(attributeOptionRelationEntities)
        excludedAttributeRelationDao.refresh(excludedAttributeRelationEntities)
        sortOptionDao.refresh(sortOptionEntities)
        sortOptionRelationDao.refresh(sortOptionRelationEntities)
        placeHolderDao.refresh(placeHolderEntities)
        categoryBrandRelationDao.refresh(categoryBrandRelationEntities)
        brandInfoDao.refresh(brandInfoEntities)
        optionSourceAttributeDao.refresh(optionSourceAttributeEntities)
        virtualAttributeDao.refresh(virtualAttributeEntities)
        optionSourceItemDao.refresh(optionSourceItemEntities)
    }

    // Replaces the provinces, cities and districts; "1" marks a capital city and a shown district.
    private fun storeLocations(provinces: List<Province>) {
        // Pairs each city with its province, so the city and district rows can carry the
        // province's id and name. A province whose cities are null adds no pairs.
        val cities = provinces.flatMap { province -> province.cities.orEmpty().map { province to it } }
        // All three tables are emptied before any insert, so places the server no longer returns
        // do not remain. Districts go first, then cities, then provinces.
        districtDao.removeAll()
        cityDao.removeAll()
        provinceDao.removeAll()
        // Provinces are inserted first, followed by cities and then districts.
        provinceDao.insertAll(provinces.map { ProvinceEntity(it.id, it.name, it.slug, it.allowedToFilterByCity, it.isTop) })
        // `isCapital` is true only for the string "1". The has-districts flag is true when the
        // list is non-empty. The last flag is true when at least one district has
        // `showInPostListing` "1": districts marked "0" and "1" give true.
        cityDao.insertAll(cities.map { (province, city) ->
            CityEntity(city.id, province.id, province.name, city.name, city.slug, city.isCapital == "1",
                !city.districts.isNullOrEmpty(), city.latitude, city.longitude, city.districts.orEmpty().any { it.showInPostListing == "1" })
        })
        // Each district row repeats its city's and province's ids and names, so reading it needs
        // no join.
        districtDao.insertAll(cities.flatMap { (province, city) ->
            city.districts.orEmpty().map {
                // Both flags compare the remote value with "1", so any other string, or null,
                // gives false.
                DistrictEntity(it.id, it.name, city.id, city.name, province.id, province.name, it.showInPostListing == "1", it.showInFilters == "1")
            }
        })
    }
}
