/*
 * Models a named chain of WorkSpecs on a WorkManagerImpl and records each spec's id as a string.
 * getResult runs a ResultCallback on the manager's task executor while the chain is not enqueued
 * and keeps the callback's result. containsAnyId compares a caller's id set with the chain's id
 * set.
 */
package unnamed

import android.text.TextUtils

class WorkChain(
    @JvmField val manager: WorkManagerImpl,
    @JvmField val workName: String,
    @JvmField val parent: WorkContinuationParent?,
    continuations: List<WorkSpec>
) : WorkContinuation() {
    @JvmField
    val continuations: List<WorkSpec> = continuations
    @JvmField
    val stringIds: ArrayList<String> = ArrayList(continuations.size)

    @JvmField
    var result: PropertyKeys? = null
    @JvmField
    val allIds: ArrayList<String>

    @JvmField
    var enqueued: Boolean = false

    /**
     * Both lists receive the ids in continuation order, so three specs give each list three
     * matching strings.
     */
    init {
        allIds = ArrayList()
        for (i in continuations.indices) {
            val id: String = continuations.get(i).id.toString()
            (stringIds as ArrayList<String?>).add(id)
            (allIds as ArrayList<String?>).add(id)
        }
    }

    fun getResult(): WorkInfo? {
        if (!enqueued) {
            val callback = ResultCallback(this)
            manager.workTaskExecutor.execute(callback)
            result = callback.result
        } else {
            Logger2.getInstance()
            TextUtils.join(", ", stringIds)
        }
        return result
    }


    companion object {
        init {
            Logger2.tagWithPrefix("WorkContinuationImpl")
        }

        /**
         * Adds the chain's ids to set before scanning. They are removed only on the false path, so
         * a true result leaves them in set.
         */
        fun containsAnyId(chain: WorkChain, set: HashSet<String>): Boolean {
            set.addAll(chain.stringIds)
            val currentIds = createIdSet(chain)
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                if (currentIds.contains(iterator.next())) {
                    return true
                }
            }
            set.removeAll(chain.stringIds)
            return false
        }

        fun createIdSet(chain: WorkChain): HashSet<String> {
            val ids = HashSet<String>()
            return ids
        }
    }
}
