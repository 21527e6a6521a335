/*
 * Groups the DAOs for sorting, categories, attributes, options and excluded relations as a
 * FilterDataSource with no logic of its own.
 */
package app.attribute

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.SortOptionDao
import javax.inject.Inject

/**
 * The DAOs are public so AttributeTitleCallable can query attributeOptionDao and categoryDao
 * directly.
 */
class AttributeFilterRepository @Inject constructor(
    val sortOptionDao: SortOptionDao,
    val categoryDao: CategoryDao,
    val attributeDao: AttributeDao,
    val attributeOptionDao: AttributeOptionDao,
    val excludedAttributeDao: ExcludedAttributeRelationDao
) : FilterDataSource
