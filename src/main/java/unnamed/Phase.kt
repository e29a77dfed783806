/*
 * Holds a phase name and id, where the id is fixed at construction and the name can change. fail
 * throws PhaseException carrying the name.
 */
package unnamed

class Phase : ValueProvider {
    /**
     * With no arguments, phaseName stays null and the id is 0.
     */
    constructor() {
        phaseId = 0
    }

    constructor(name: String, id: Int) {
        phaseId = id
        if (id != 2) {
            phaseName = name
        } else {
            phaseName = name
        }
    }

    var phaseName: String? = null

    val phaseId: Int

    // Only instances with id 2 describe themselves by name
    override fun toString(): String {
        return when (phaseId) {
            2 -> {
                // Example: Phase("x", 2) prints Phase('x'), and a null name prints Phase('null').
                val sb = StringBuilder("Phase('")
                sb.append(phaseName)
                sb.append("')")
                sb.toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    override fun fail(): Any {
        throw PhaseException(phaseName)
    }
}
