package app.db.helper

import androidx.room.migration.Migration

// The SQL of these steps is not in the sources; the lists hold the statements known for them.
internal val version5Part1 = emptyList<String>()
internal val version5Part2 = emptyList<String>()
internal val version5Part3 = emptyList<String>()
internal val version5Part4 = emptyList<String>()
internal val version5Part5 = emptyList<String>()
internal val version7Statements = emptyList<String>()
internal val version10Part1 = emptyList<String>()
internal val version10Part2 = emptyList<String>()
internal val version11Part1 = emptyList<String>()
internal val version11Part2 = emptyList<String>()
internal val version11Part3 = emptyList<String>()
internal val version12Part1 = emptyList<String>()
internal val version12Part2 = emptyList<String>()
internal val version12Part3 = emptyList<String>()
internal val version12Part4 = emptyList<String>()
internal val version12Part5 = emptyList<String>()
internal val version13Statements = emptyList<String>()
internal val defaultStatements = emptyList<String>()
internal val serpStatements = emptyList<String>()

/**
 * Room migrations of LorvotroDatabase: step n of AdsSchemaMigration takes version n + 1 to n + 2,
 * so steps 0 to 27 lead from version 1 to 29.
 */
object MigrationStatements {
    @JvmField
    val migrations: Array<Migration> = Array(28) { step -> AdsSchemaMigration(step + 1, step + 2, step) }
}
