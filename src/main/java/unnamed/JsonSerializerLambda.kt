/*
 * Turns one input value into another, choosing the conversion from the integer switchId fixed when
 * the object is built. The companion holds one shared instance per id, so a caller picks a
 * conversion by picking an instance. invoke casts its argument to the type that id expects and
 * either converts it in place or hands it to a helper method. Several helpers check switchId again
 * to choose between two close variants, such as a plain or JSON-style entry string, or a bare or
 * nullable serializer. An argument of the wrong type throws ClassCastException.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlinx.serialization.json.JsonElement

class JsonSerializerLambda : LambdaBase, Function1<Any?, Any?> {
    /**
     * switchId is set once here and never changes, so each instance always runs the same branch of
     * invoke.
     */
    constructor(switchId: Int) : super(1) {
        this.switchId = switchId
    }

    @JvmField
    val switchId: Int

    /**
     * Branches that share a helper (5 and 7, 11 and 16, 14 and 15, 21 and 22, 23 and 24, 17 and
     * the else branch) rely on that helper reading switchId again to tell them apart.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            // Keeps the entry's value as it is and wraps only the key, converted with
            // ViewTransition.toCaseInsensitive, in a KeyValuePair.
            0 -> {
                val t = p1 as Map.Entry<String, Any?>
                return KeyValuePair(
                    ViewTransition.toCaseInsensitive(t.key),
                    t.value
                )
            }

            1 -> {
                val file = p1 as CaseInsensitiveString
                return file.content
            }

            2 -> {
                val file = p1 as String
                return ViewTransition.toCaseInsensitive(file)
            }

            // Ids 3, 4 and 20 accept a Throwable, drop it and return null.
            3 -> {
                val t = p1 as Throwable
                ignoreError(t)
                return null
            }

            4 -> {
                val t = p1 as Throwable
                ignoreError(t)
                return null
            }

            5 -> {
                val sync = p1 as Class<*>
                return getClassInfo(sync)
            }

            // The cast only checks that the argument is a Class. Each call returns a new empty
            // ConcurrentHashMap whatever the class is.
            6 -> {
                p1 as Class<*>
                return ConcurrentHashMap<Any, Any>()
            }

            7 -> {
                val sync = p1 as Class<*>
                return getClassInfo(sync)
            }

            8 -> {
                val sync = p1 as Class<*>
                return KotlinClassRef(sync)
            }

            9 -> {
                val type = p1 as Class<*>
                return ClassContainerRef(type)
            }

            10 -> {
                val obj = p1 as Method
                return ClassNameUtils.getClassNameOf(obj.returnType)
            }

            11 -> {
                val sync = p1 as Class<*>
                return getClassName(sync)
            }

            // Result is the descriptor as DescriptorRenderer.DEFAULT renders it, then " | ", then
            // its mapped function signature string.
            12 -> {
                val tone = p1 as FunctionDescriptor2
                return "${
                    DescriptorRenderer.DEFAULT.render(
                        tone
                    )
                } | ${SignatureMapper.mapFunctionSignature(tone)
                    .asString()}"
            }

            13 -> {
                val property = p1 as PropertyDescriptor2
                return "${
                    DescriptorRenderer.DEFAULT.render(
                        property
                    )
                } | ${SignatureMapper.mapPropertySignature(
                    property
                ).asString()}"
            }

            14 -> {
                val tone = p1 as ValueParameterDescriptor
                return describeType(tone)
            }

            15 -> {
                val value = p1 as ValueParameterDescriptor
                return describeType(value)
            }

            16 -> {
                val sync = p1 as Class<*>
                return getClassName(sync)
            }

            17 -> {
                val tone = p1 as Map.Entry<*, *>
                return formatEntry(tone)
            }

            18 -> {
                val descriptor = p1 as ClassDescriptor
                return DescriptorTypes.toKotlinType(descriptor)
            }

            // Id 19 returns its argument unchanged and does no cast, so any value, null included,
            // passes through.
            19 -> {
                return p1
            }

            20 -> {
                val t = p1 as Throwable
                ignoreError(t)
                return null
            }

            21 -> {
                // Id 21 returns the serializer or null. Id 22 returns the same serializer wrapped
                // by NullableSerializers.nullable.
                val value = p1 as DependencyConfigException
                return lookupSerializer(value)
            }

            22 -> {
                val value = p1 as DependencyConfigException
                return lookupSerializer(value)
            }

            23 -> {
                // Ids 23 and 24 return Unit whatever buildDescriptor adds.
                val t = p1 as SerialDescriptorBuilder
                buildDescriptor(t)
                return Unit
            }

            24 -> {
                val t = p1 as SerialDescriptorBuilder
                buildDescriptor(t)
                return Unit
            }

            else -> {
                // Any id not listed above, such as 25, takes this branch and gets formatEntry's
                // JSON-style form, because only id 17 gets the key=value form.
                val tone = p1 as Map.Entry<*, *>
                return formatEntry(tone)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_0 = JsonSerializerLambda(0)
        @JvmField
        val INSTANCE_1 = JsonSerializerLambda(1)
        @JvmField
        val INSTANCE_2 = JsonSerializerLambda(2)
        @JvmField
        val INSTANCE_3 = JsonSerializerLambda(3)
        @JvmField
        val INSTANCE_4 = JsonSerializerLambda(4)
        @JvmField
        val INSTANCE_5 = JsonSerializerLambda(5)
        @JvmField
        val INSTANCE_6 = JsonSerializerLambda(6)
        @JvmField
        val INSTANCE_7 = JsonSerializerLambda(7)
        @JvmField
        val INSTANCE_8 = JsonSerializerLambda(8)
        @JvmField
        val INSTANCE_9 = JsonSerializerLambda(9)
        @JvmField
        val INSTANCE_10 = JsonSerializerLambda(10)
        @JvmField
        val INSTANCE_11 = JsonSerializerLambda(11)
        @JvmField
        val INSTANCE_12 = JsonSerializerLambda(12)
        @JvmField
        val INSTANCE_13 = JsonSerializerLambda(13)
        @JvmField
        val INSTANCE_14 = JsonSerializerLambda(14)
        @JvmField
        val INSTANCE_15 = JsonSerializerLambda(15)
        @JvmField
        val INSTANCE_16 = JsonSerializerLambda(16)
        @JvmField
        val INSTANCE_17 = JsonSerializerLambda(17)
        @JvmField
        val INSTANCE_18 = JsonSerializerLambda(18)
        @JvmField
        val INSTANCE_19 = JsonSerializerLambda(19)
        @JvmField
        val INSTANCE_21 = JsonSerializerLambda(21)
        @JvmField
        val INSTANCE_22 = JsonSerializerLambda(22)
        @JvmField
        val INSTANCE_23 = JsonSerializerLambda(23)
        @JvmField
        val INSTANCE_24 = JsonSerializerLambda(24)
        @JvmField
        val INSTANCE_25 = JsonSerializerLambda(25)
    }

    /**
     * Both forms cast the key to String. For id 17 an entry ("a", IntArray [1, 2]) gives "a=[1,
     * 2]", because arrays print their contents and not their identity. A null value that is not an
     * array throws NullPointerException.
     */
    fun formatEntry(tone: Map.Entry<*, *>): CharSequence {
        if (switchId == 17) {
            val key = tone.key as String
            val value = tone.value
            val string = when (value) {
                is BooleanArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> value.contentToString()
                else -> value!!.toString()
            }
            return "$key=$string"
        } else {
            // Every other id treats the value as a JsonElement. The key is written with
            // StringBuilderUtils.quote, then ':', then the element's string form.
            val key = tone.key as String
            val value = tone.value as JsonElement
            val sb = StringBuilder()
            StringBuilderUtils.quote(key, sb)
            sb.append(':')
            sb.append(value)
            return sb.toString()
        }
    }

    // errors passed here are deliberately ignored
    fun ignoreError(t: Throwable) {
    }

    /**
     * Both ids read the parameter's type through TypedDescriptor and render it with
     * TypeRenderer.renderType, so ids 14 and 15 give the same result.
     */
    fun describeType(tone: ValueParameterDescriptor): CharSequence {
        if (switchId == 14) {
            val type = (tone as TypedDescriptor).type
            return TypeRenderer.renderType(type)
        }
        val type = (tone as TypedDescriptor).type
        return TypeRenderer.renderType(type)
    }

    fun buildDescriptor(t: SerialDescriptorBuilder): Unit {
        // Id 23 leaves the builder untouched. Any other id adds five elements in this fixed order:
        // JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray.
        if (switchId == 23) return
        val element = ValueFactory.PRIMITIVE
        // Each element descriptor is wrapped in a DeferredDescriptor built from a factory
        // constant.
        SerialDescriptorBuilder.addElement(t, "JsonPrimitive", DeferredDescriptor(element))
        val element1 = ValueFactory.NULL
        SerialDescriptorBuilder.addElement(t, "JsonNull", DeferredDescriptor(element1))
        val element2 = ValueFactory.LITERAL
        SerialDescriptorBuilder.addElement(t, "JsonLiteral", DeferredDescriptor(element2))
        val element3 = ContainerFactory.OBJECT
        SerialDescriptorBuilder.addElement(t, "JsonObject", DeferredDescriptor(element3))
        val element4 = ContainerFactory.ARRAY
        SerialDescriptorBuilder.addElement(t, "JsonArray", DeferredDescriptor(element4))
    }

    /**
     * Id 5 and every other id both build a type from the Kotlin class and the empty EmptyItemList
     * for both list arguments. They differ only in the third argument: false for id 5, true
     * otherwise.
     */
    fun getClassInfo(sync: Class<*>): ReflectedType {
        if (switchId == 5) {
            val converted = KClassRefs.getKotlinClass(sync)
            val arguments = EmptyItemList
            return TypeFactory.createType(
                converted,
                arguments,
                false,
                arguments
            )
        } else {
            val converted = KClassRefs.getKotlinClass(sync)
            val arguments = EmptyItemList
            return TypeFactory.createType(
                converted,
                arguments,
                true,
                arguments
            )
        }
    }

    fun getClassName(sync: Class<*>): String {
        if (switchId == 11) return ClassNameUtils.getClassNameOf(sync)
        return ClassNameUtils.getClassNameOf(sync)
    }

    /**
     * A null from serializerOrNull stays null in both variants. Only a serializer that was found
     * is wrapped.
     */
    fun lookupSerializer(value: DependencyConfigException): ValueSerializer? {
        if (switchId == 21) return DurationFactory.serializerOrNull(value)
        val serializer = DurationFactory.serializerOrNull(value)
        return if (serializer != null) NullableSerializers.nullable(serializer) else null
    }
}
