/*
 * Wraps a generational work id and exposes it as workSpecId.
 */
package unnamed

class WorkSpecIdHolder(id: WorkGenerationalId) {
    val workSpecId = id
}
