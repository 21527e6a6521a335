/*
 * Reads and writes the temporary camera image file path through the app preferences. It reaches
 * them by casting the injected data source to LocalFileDataSourceImpl and its preferences store to
 * AppPreferences, so both methods require exactly those implementations to be injected.
 */
package com.lorvotro.core.common.data.file

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.domain.repository.FileRepository
import datasource.LocalFileDataSource
import javax.inject.Inject

class FileRepositoryImpl @Inject constructor(val localFileDataSource: LocalFileDataSource) :
    FileRepository {

    // The path is kept in the app preferences behind the local file data source
    override fun getTempImageFilePath(): String? =
        ((localFileDataSource as LocalFileDataSourceImpl).preferencesHelper as AppPreferences)
            .sharedPreferences.getString("TEMP_CAMERA_IMAGE_FILE_PATH", null)

    override fun setTempImageFilePath(path: String?) {
        ((localFileDataSource as LocalFileDataSourceImpl).preferencesHelper as AppPreferences)
            .setTempCameraImageFilePath(path)
    }
}
