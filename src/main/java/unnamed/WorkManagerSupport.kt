/*
 * Pairs an abstract contract for evaluating and integrating sampled curves with static helpers for
 * WorkManager. The companion holds migration and database-default objects and an accessor that
 * initializes WorkManagerImpl on its first use. It also has a factory that picks a curve
 * implementation by type and by the number of sample points. A further routine moves the work
 * database and its suffixed companion files into the no-backup directory.
 */
package unnamed

import android.content.Context
import java.io.File

abstract class WorkManagerSupport() {
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    abstract fun fillValues(t: Double, u: FloatArray)
    abstract fun getCoefficients(): DoubleArray
    abstract fun evaluate(t: Double): Double
    abstract fun evaluateDerivatives(t: Double, u: DoubleArray)
    abstract fun integrate(t: Double, u: DoubleArray)

    companion object {
        val MIGRATION_11 = MigrationSingle(11)
        val MIGRATION_1 = VersionMigration(1)
        val MIGRATION_14 = MigrationSingle(14)
        val MIGRATION_15 = ComponentBinding(15)
        val MIGRATION_19 = MigrationRange(19)
        val MIGRATION_20 = MigrationLegacy(20)
        val MIGRATION_23 = MigrationRange(23)
        val LEGACY_MIGRATION_SUFFIXES = DatabaseHelper()
        val DATABASE_DEFAULTS = DatabaseDefaults()
        val MIGRATION_6 = ComponentBinding(6)

        // The lock is on the companion object, so concurrent first calls cannot both see a null
        // instance and run initialization twice.
        @Synchronized
        fun getInstance(context: Context): WorkManagerImpl {
            if (WorkManagerImpl.getInstance() == null) {
                val delegate = InitializationFlag()
                WorkManagerImpl.initialize(context, InitCallback(delegate))
            }
            return WorkManagerImpl.getInstance(context)
        }

        fun create(
            type: Int,
            t: DoubleArray,
            u: Array<DoubleArray>
        ): WorkManagerSupport {
            // A single sample point always uses type 2
            val typeToUse = if (t.size == 1) 2 else type
            // For example, type 0 with three sample times builds SplineMatrix. Type 0 with one
            // sample time is forced to 2 and builds SplineLinear from t[0] and u[0]. Any other
            // type builds SplineBasic.
            return when (typeToUse) {
                0 -> SplineMatrix(t, u)
                2 -> SplineLinear(t[0], u[0])
                else -> SplineBasic(t, u)
            }
        }

        fun migrateWorkDatabase(context: Context) {
            // The move runs only when a database file already exists at the app's database path;
            // otherwise nothing is touched.
            context.getDatabasePath("androidx.work.workdb").run {
                if (exists()) {
                    WorkManagerLogger.getInstance()
                    val databasePath = context.getDatabasePath("androidx.work.workdb")
                    val backupDir = File(
                        NoBackupDirProvider.noBackupDir(context),
                        "androidx.work.workdb"
                    )

                    val toTypedArray = WorkDatabaseFiles.suffixes
                    val currentBackupDir = backupDir
                    // Maps each suffixed source path to the same suffix on the backup path, for
                    // example path + suffix to backup + suffix. The base file is added as one more
                    // pair below.
                    val suffixFilesContained = toTypedArray.associate { suffix ->
                        File(databasePath.path + suffix) to File(
                            currentBackupDir.path + suffix
                        )
                    }

                    (suffixFilesContained + (databasePath to currentBackupDir)).forEach { (file1, file2) ->
                        if (file1.exists()) {
                            // An existing destination is not deleted first, and the rename is
                            // still attempted.
                            if (file2.exists()) {
                                WorkManagerLogger.getInstance()
                                file2.toString()
                            }
                            // renameTo reports failure by returning false instead of throwing. A
                            // failed move leaves the source in place, and the loop goes on to the
                            // next pair.
                            if (file1.renameTo(file2)) {
                                file1.toString()
                                file2.toString()
                            } else {
                                file1.toString()
                                file2.toString()
                            }
                            WorkManagerLogger.getInstance()
                        }
                    }
                }
            }
        }
    }
}
