package unnamed

import java.io.File

/**
 * Base for store classes that use files
 *
 * @param rootDir the storage root directory for the store
 */
abstract class FileStoreBase(rootDir: File) : DirectoryStore(rootDir)
