/*
 * Runs one of several computations chosen by id, casting instance and param to the types that id
 * expects. Ids 0 and 2 go to createList and ids 4 and 5 go to createDescriptor. Id 1 resolves a
 * value, id 6 builds an alternative-name map, and every other id takes the last branch. Passing an
 * instance or param of another type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class ReflectionLookup(
    @JvmField val id: Int,
    @JvmField val instance: Any?,
    @JvmField val param: Any?,
) : LambdaBase(0), () -> Any? {

    override fun invoke(): Any? =
        when (id) {
            0 -> createList()
            // The input factory is called on every invoke, and its result is not kept.
            1 -> (instance as ValueResolver).resolve((param as InputHolder).inputFactory.invoke() as ResolveInput)
            2 -> createList()
            4 -> createDescriptor()
            5 -> createDescriptor()
            6 -> {
                val descriptor = instance as ElementDescriptor
                val settings = param as FormatSettings
                // The LinkedHashMap keeps names in the order they are visited, and each name maps
                // to the index of the element that declares it.
                val map: MutableMap<String, Int> = LinkedHashMap()
                NamingChecks.check(descriptor, settings)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matches.add(annotation)
                        }
                    }
                    // The AlternativeNames matches are narrowed to one value; a null result skips
                    // the element.
                    val alternativeNames = ListUtils.elementOrNull(matches) as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                // A name already held by an element is rejected. For example,
                                // element 2 suggesting a name that element 0 has throws, and the
                                // message names both properties.
                                if (map.containsKey(name)) {
                                    throw PropertyNameException(
                                        StringHelpers.builderOf("The suggested name '", name, "' for property ")
                                            .append(descriptor.elementName(index))
                                            .append(" is already one of the names for property ")
                                            .append(descriptor.elementName((MapUtils.getValue(map, name) as Number).toInt()))
                                            .append(" in ").append(descriptor).toString(),
                                        1,
                                    )
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // With no alternative names, MapUtils.emptyMap is returned instead of the empty
                // LinkedHashMap.
                if (map.isEmpty()) MapUtils.emptyMap() else map
            }
            else -> {
                // Id 3 and any id outside 0..6 land here; an empty descriptor yields an empty
                // array.
                val descriptor = instance as ElementDescriptor
                val count = descriptor.elementCount()
                val names = arrayOfNulls<String>(count)
                // a non-empty descriptor always ends in a NullPointerException here
                if (count > 0) {
                    descriptor.elementName(0)
                    StringHelpers.consume(param)
                    throw NullPointerException()
                }
                names
            }
        }

    fun createList(): List<*> =
        when (id) {
            0 -> {
                instance as TypeRegistry
                val types = (param as TypeSource).types() as Iterable<*>
                val context = TypeContexts.shared
                // the receiver is the shared type context
                Intrinsics.checkNotNullParameter(context, "<this>")
                Intrinsics.checkNotNullParameter(types, "types")
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(types, 10))
                val iterator = types.iterator()
                if (iterator.hasNext()) {
                    val entry = iterator.next() as TypeEntry
                    throw NullPointerException()
                }
                list
            }
            else -> {
                // A null stored list becomes an empty one. Otherwise each source is resolved with
                // the same resolver, in order.
                val value = (instance as ValueStore).values.value as List<*>?
                val sources = (value ?: EmptyCollections.emptyList) as Iterable<*>
                val resolver = param as ValueResolver
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(sources, 10))
                for (source in sources) {
                    list.add((source as ValueSource).resolveWith(resolver))
                }
                list
            }
        }

    /**
     * Id 4 takes the adapter as instance and the name as param; any other id swaps the two.
     */
    fun createDescriptor(): ElementDescriptor =
        when (id) {
            4 -> {
                val adapter = instance as EnumTypeAdapter
                // An override on the adapter wins, and only without one is a descriptor built from
                // its values.
                var descriptor = adapter.overriddenDescriptor as ElementDescriptor?
                if (descriptor == null) {
                    val name = param as String
                    val values = adapter.values as Array<Enum<*>>
                    val enumDescriptor = EnumElementDescriptor(name, values.size)
                    descriptor = enumDescriptor
                    // Each constant becomes an element named after it, in array order. For
                    // example, A and B give elements A then B.
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> DescriptorBuilders.build(
                instance as String,
                DescriptorKinds.ENUM,
                arrayOf<ElementDescriptor>(),
                EnumElementsBuilder(param as EnumTypeAdapter, 7),
            )
        }
}
