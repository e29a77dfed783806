package unnamed

import kotlin.reflect.KClass

/**
 * A class reference of any type, for the serializers and type wrappers that name it without a type
 * argument (files that give one import kotlin.reflect.KClass under this name).
 */
typealias KClassRef = KClass<*>

/** A serializer of any type, for the wrappers that name it without a type argument. */
typealias TypeSerializer = kotlinx.serialization.KSerializer<Any?>
