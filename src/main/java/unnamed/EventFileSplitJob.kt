/*
 * Splits a JSON array of events into two halves and writes each half to its own temp file in the
 * writer's storage directory, named after the original file. It then drops the original path from
 * the storage cache and deletes the original file. If no file exists at the request's path,
 * nothing is written or removed.
 */
package unnamed

import java.io.File

import org.json.JSONArray

class EventFileSplitJob(private val context: SplitRequest, private val events: JSONArray) {

    // Writes each half of the events into its own temp file and removes the original file.
    fun split() {
        val writer = context.writer
        val filePath = context.filePath
        val storage = writer.storage
        val file = File(filePath)
        if(file.exists()) {
            val fileName = file.name
            val firstFile = File(storage.directory, "-1.tmp" + fileName)
            val secondFile = File(storage.directory,"-2.tmp" + fileName)
            // Integer division puts the extra event of an odd count in the second half: 5 events
            // give 2 and 3, and 1 event gives an empty first half.
            val half = events.length()/2
            val firstHalf = JSONArray()
            val secondHalf = JSONArray()
            for(k in 0 until events.length()) {
                if(k < half)
                    firstHalf.put(events.getJSONObject(k))
                else
                    secondHalf.put(events.getJSONObject(k))
            }
            val firstData = firstHalf.toString()
            val secondData = secondHalf.toString()
            // Both halves are written before the cache entry and the original file are removed.
            storage.writeText(firstFile, firstData)
            storage.writeText(secondFile, secondData)
            storage.cache.remove(filePath)
            File(filePath).delete()
        }
    }
}
