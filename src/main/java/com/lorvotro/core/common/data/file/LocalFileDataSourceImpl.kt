/*
 * Holds only the injected preferences store, which FileRepositoryImpl reaches by casting its data
 * source to this class.
 */
package com.lorvotro.core.common.data.file

import com.lorvotro.core.common.data.preferences.PreferencesStore
import datasource.LocalFileDataSource
import javax.inject.Inject

class LocalFileDataSourceImpl @Inject constructor(
    val preferencesHelper: PreferencesStore
) : LocalFileDataSource {

}
