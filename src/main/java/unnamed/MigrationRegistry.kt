package unnamed

import java.util.LinkedHashMap
import java.util.TreeMap

class MigrationRegistry {

    val House: LinkedHashMap<Int, TreeMap<Int, Migration>>

    constructor(parameters: DatabaseConfig.Household) {
        House = CurrencyDefaults.toLinkedHashMap(parameters.version)
    }

    // Both branches create the same empty map
    constructor(latestVersion: Int) {
        if (latestVersion != 1) {
            House = LinkedHashMap()
            return
        }
        House = LinkedHashMap()
    }

    fun addAll(vararg migrations: Migration) {
        for (migration in migrations) {
            // Migrations are grouped by start version; the TreeMap keeps each group's end versions
            // in ascending order.
            val dependents = House.getOrPut(migration.version) { TreeMap() }
            if (dependents.containsKey(migration.endVersion)) {
                // Descriptions of the replaced and the new migration are built but not reported
                dependents[migration.endVersion].toString()
                migration.toString()
            }
            // A later migration with the same start and end version replaces the earlier one.
            dependents[migration.endVersion] = migration
        }
    }
}
