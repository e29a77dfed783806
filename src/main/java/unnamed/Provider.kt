package unnamed

/**
 * javax.inject.Provider for the Kotlin factories and component holders that name it without a
 * type argument (Java callers import javax.inject.Provider; Kotlin files that give a type
 * argument import it).
 */
typealias Provider = javax.inject.Provider<Any?>
