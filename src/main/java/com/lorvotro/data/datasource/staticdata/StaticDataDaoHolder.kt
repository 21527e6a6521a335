/*
 * Groups the Application and five static-data DAOs behind one injected constructor, so a consumer
 * can take them as a single dependency. It holds no logic and only exposes them.
 */
package com.lorvotro.data.datasource.staticdata

import android.app.Application
import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.FormGroupDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao
import javax.inject.Inject

class StaticDataDaoHolder @Inject constructor(
    val application: Application,
    val formGroupDao: FormGroupDao,
    val staticAttributeDao: StaticAttributeDao,
    val staticAttributeOptionDao: StaticAttributeOptionDao,
    val attributeDao: AttributeDao,
    val categoryDao: CategoryDao
)
