package app.db.helper

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from start to end; step 0 runs serpStatements and any other step adds one column.
 */
class SerpSchemaMigration(start: Int, end: Int, val step: Int) : Migration(start, end) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (step) {
            0 -> {
                serpStatements.forEach { database.execSQL(it) }
            }

            else -> {
                // Here we are adding a new column `secure_purchase_icon` to the serp table.
                (database.execSQL("ALTER TABLE `serp` ADD COLUMN `secure_purchase_icon` TEXT"))
            }
        }
    }
}
