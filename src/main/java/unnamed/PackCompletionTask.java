/*
 * Completes a named pack. It looks up the pack's entry through the manager, logs when the entry is
 * missing or in status 4, 5 or 6, deletes the pack directory for the given version and timestamp
 * if it exists, and then marks the entry with status 4.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class PackCompletionTask implements PackOperation {
    public final Composite packManager;
    public final String packName;
    public final int version;
    public final long timestamp;

    @Override
    public final Object run() {
        Composite composite = this.packManager;
        // The query returns a map keyed by pack name. Only this pack's entry is read from it, and
        // that entry may be null.
        PackEntry packEntry = (PackEntry) ((Map) composite.query(new DecoderHolder(16, composite, Arrays.asList(this.packName)))).get(this.packName);
        if (packEntry != null) {
            int status = packEntry.state.status;
            // Statuses 4, 5 and 6 are reported as well as a missing pack
            if (status == 5 || status == 6 || status == 4) {
                Composite.logger.log(String.format("Could not find pack %s while trying to complete it", this.packName), 6, new Object[0]);
            }
        } else {
            Composite.logger.log(String.format("Could not find pack %s while trying to complete it", this.packName), 6, new Object[0]);
        }
        FileStore fileStore = composite.fileStore;
        String name = this.packName;
        int packVersion = this.version;
        long packTimestamp = this.timestamp;
        // The directory is deleted whether or not an entry was found and whether or not a message
        // was logged.
        if (fileStore.packDirectory(name, packVersion, packTimestamp).exists()) {
            FileStore.delete(fileStore.packDirectory(name, packVersion, packTimestamp));
        }
        // A missing entry gets no status. An existing entry ends at status 4 whatever its earlier
        // status, so a second run on the same pack logs again.
        if (packEntry != null) {
            packEntry.state.status = 4;
        }
        return null;
    }

    public PackCompletionTask(Composite packManager, String packName, int version, long timestamp) {
        this.packManager = packManager;
        this.packName = packName;
        this.version = version;
        this.timestamp = timestamp;
    }
}
