/*
 * Keeps one mutable list that each constructor fills in its own way, and the members read its
 * elements as different types. findContributionFor casts them to ContributionEntry, typeAt to
 * ProtoType, and info and isSingleEnabled read element 0 as a ListEntry. The list itself is handed
 * out through contributions and items, so outside edits are seen by every member. Build the
 * registry with the element type its later calls expect, or the casts throw ClassCastException.
 */
package unnamed

class ContributionRegistry : ListHolder {

    @JvmField
    val contributions: MutableList<Any?>

    constructor() {
        contributions = ArrayList()
    }

    @Synchronized
    fun findContributionFor(classType: Class<*>): Contribution? {
        // Returns the contribution of the first entry in list order whose type equals classType or
        // is a supertype of it. Returns null when nothing matches, and on an empty list.
        contributions.forEach { element ->
            val contributionEntry = element as ContributionEntry
            if (contributionEntry.type.isAssignableFrom(classType)) return contributionEntry.contribution
        }
        return null
    }

    fun addContribution(contributionEntry: SetContribution?) {
        contributions.add(contributionEntry ?: throw NullPointerException("Set contributions cannot be null"))
    }

    override val info: ListInfo
        get() = if ((contributions[0] as ListEntry).isEnabled) {
            Unavailable.Loaded(1, contributions)
        } else {
            Unavailable.Unloaded(contributions)
        }

    constructor(tag: Int, translators: MutableList<Any?>) {
        contributions = translators
    }

    constructor(typeTable: ProtoTypeTable) {
        val originalTypes: MutableList<Any?> = typeTable.typeList
        // Bit 1 of bitField turns on the nullable rewrite; without it the type list is used as
        // returned. Example: with firstNullable 2 over four types, indexes 2 and 3 are rebuilt.
        contributions = if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            originalTypes.mapIndexedTo(ArrayList<Any?>(originalTypes.size)) { index, element ->
                val type = element as ProtoType
                // Types at or after firstNullable are rebuilt with the nullable flag set
                if (index >= firstNullable) {
                    val builder = ProtoType.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    val nullableType = builder.buildPartial()
                    if (!nullableType.isInitialized) {
                        throw UninitializedProtoException()
                    }
                    nullableType
                } else {
                    type
                }
            }
        } else {
            originalTypes
        }
    }

    constructor(tag: Int) {
        // The registry starts empty; 7 is only the initial capacity.
        contributions = ArrayList(7)
    }

    fun typeAt(index: Int): ProtoType = contributions[index] as ProtoType

    override val items: List<Any?>
        get() = contributions

    override val isSingleEnabled: Boolean
        get() = contributions.size == 1 && (contributions[0] as ListEntry).isEnabled
}
