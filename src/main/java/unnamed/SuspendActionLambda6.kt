/*
 * Returns a suspend block that hands its collector to the source.
 */
package unnamed

fun collectLambda(
    source: oKuNC3poUzQU7oNMmHzAQFJQsTrE
): suspend (zPkcWQDsODhCn1IVN0AqWmA2OHtk7) -> Unit = { collector ->
    source.nRfzMOEHwTyNEIaYApZIxIqdOtE(collector)
}
