/*
 * Wraps one object and, depending on which interface method is called, treats it as a
 * ClassifierMapper to map class supertypes or as an ArrayStack when reading the saved language
 * preference.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class SupertypeProvider(wrapped: Any?) : SupertypeCollector, LanguageProvider {

    val wrapped: Any? = wrapped

    constructor(match: MatchResultWrapper) : this(match as Any?)

    override fun collectSupertypes(descriptor: ClassDescriptor): Iterable<TypeDescriptor> = (wrapped as ClassifierMapper).run {
        // Supertypes that yield no ClassDescriptor are dropped, as are those for which
        // mapIntermediate returns null.
        descriptor.typeConstructor.supertypes.map { it.header.constraintLayout?.defaults }.filterIsInstance<ClassDescriptor>().mapNotNull { mapIntermediate(it) }
    }

    override fun getSavedLanguage(): String? {
        val builder = (wrapped as ArrayStack<*>).run {
            // Falls back to "en" when the key is absent.
            PreferencesHelper.getString(
                PreferencesHelper.prefs,
                "PREFS_OS_LANGUAGE",
                "en"
            )
        }
        return builder?.let { it }
    }
}
