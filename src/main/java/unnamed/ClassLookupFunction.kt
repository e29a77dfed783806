/*
 * Runs one of two lookups, chosen by kind: kinds 0 and 1 turn a numeric index into a class id read
 * from the run state's source, and any other kind resolves a TypeEntry against the state's flow
 * table.
 */
package unnamed

class ClassLookupFunction(val context: RunContext, val kind: Int) : LambdaBase(1), Function1<Any, Any?> {
    public override fun invoke(p0: Any): Any? {
        return when (kind) {
            // The argument must be a Number, and toInt truncates it before it is used as the
            // index.
            0, 1 -> findClass((p0 as Number).toInt())
            else -> {
                RuntimeHelpers.resolveEntry(p0 as TypeEntry, context.state.flow as FlowTable)
            }
        }
    }


    fun findClass(i: Int): FieldDescriptor? {
        val state = context.state
        when (kind) {
            0 -> {
                // Local ids are resolved by the owner itself, others through the registry
                val classId = RuntimeHelpers.getClassId(state.source as IdSource, i)
                return if (classId.isLocal)
                    (state.owner as ClassOwner).resolveLocal(classId)
                else
                    findClassifier((state.owner as ClassOwner).registry, classId)
            }
            else -> {
                val classId = RuntimeHelpers.getClassId(state.source as IdSource, i)
                // Kind 1 skips local ids and keeps only alias results, so null means the id was
                // local, not found or not an alias.
                if (!classId.isLocal) {
                    val found = findClassifier((state.owner as ClassOwner).registry, classId)
                    if (found is AliasDescriptor) return found
                }
                return null
            }
        }
    }

}
