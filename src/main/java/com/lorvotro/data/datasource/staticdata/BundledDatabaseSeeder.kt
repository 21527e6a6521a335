/*
 * Copies reference tables from the database bundled in the app's assets into the app's own
 * database. This happens only when getUnappliedVersions(3) returns a non-empty list. copyAndSeed
 * extracts the asset to a cache file and opens it as a throwaway Room database. It reads every row
 * of five tables, hands them to the owner's bundledFormStaticDataSeeder DAOs, then removes the
 * temporary database and the extracted file.
 */
package com.lorvotro.data.datasource.staticdata

import android.app.Application
import androidx.room.Room
import com.lorvotro.core.common.data.db.LorvotroDatabase
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileOutputStream
import java.util.concurrent.Callable

class BundledDatabaseSeeder(
    private val owner: SmartStaticDataSource
) : Callable<Boolean> {

    override fun call(): Boolean {
        if (owner.breakingPointRefetchPolicy.getUnappliedVersions(3).isNotEmpty()) {
            copyAndSeed()
        }
        // Returns true whether seeding ran, was skipped or failed, because failures are caught
        // inside copyAndSeed.
        return true
    }

    private fun copyAndSeed() {
        val formStaticDataSeeder = owner.bundledFormStaticDataSeeder
        // If extraction failed, nothing is seeded and no temporary database is opened.
        val assetFile = extractAsset(formStaticDataSeeder.application) ?: return
        // The timestamped name puts each run on a new database file. Room's createFromFile copies
        // only when the database does not yet exist, so this always starts from the extracted
        // asset.
        val assetDbName = "bundled-static-seed-" + System.currentTimeMillis()
        try {
            val assetDb = Room
                .databaseBuilder(
                    formStaticDataSeeder.application,
                    LorvotroDatabase::class.java,
                    assetDbName
                )
                .createFromFile(assetFile)
                .allowMainThreadQueries()
                .build()

            assetDb.apply {
                try {
                    val formGroups = formGroupDao().selectAllSync()
                    val staticAttributes = staticAttributeDao().selectAllSync()
                    val staticAttributeOptions = staticAttributeOptionDao().selectAllSync()
                    val attributes = attributeDao().selectAllSync()
                    val categories = categoryDao().selectAllSync()

                    formStaticDataSeeder.apply {
                        formGroupDao.refresh(formGroups)
                        staticAttributeDao.refresh(staticAttributes)
                        staticAttributeOptionDao.refresh(staticAttributeOptions)
                        attributeDao.updateBundledFormColumns(attributes)
                        categoryDao.updateBundledFormColumns(categories)
                    }
                } finally {
                    // Closed before deleteDatabase so the file is released, and this runs even
                    // when a read or write throws.
                    close()
                    formStaticDataSeeder.application.deleteDatabase(assetDbName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Once extracted, the cache copy is deleted on success and on failure alike.
            assetFile.delete()
        }
    }

    private fun extractAsset(context: Application): java.io.File? = try {
        val tempFile = java.io.File(
            context.cacheDir,
            "lorvotro_db-${System.currentTimeMillis()}"
        )
        context.assets.open("lorvotro_db").use { input ->
            SentryFileOutputStream.Factory.create(FileOutputStream(tempFile), tempFile)
                .use { output -> input.copyTo(output) }
        }
        tempFile
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
