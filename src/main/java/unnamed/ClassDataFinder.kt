/*
 * Indexes a list of class protos by resolved ClassId once, at construction. resolve then bundles a
 * matching proto with the name resolver, the metadata version and that id's source.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassDataFinder(
    proto: ClassListProto,
    nameResolver: ProtoNameResolver,
    val metadataVersion: MetadataVersion,
    classSource: ClassSourceProvider
) : ClassDataResolver {
    val nameResolver: NameResolver = nameResolver
    val classSource: (ClassId) -> ClassSource = classSource
    /**
     * If two protos resolve to the same ClassId, associate keeps the later one.
     */
    val classProtos = proto.classList.associate { this.nameResolver.getClassId(it.fqName) to it }

    override fun resolve(classId: ClassId): ClassData? {
        val classProto = classProtos[classId] ?: return null
        return ClassData(
            nameResolver,
            classProto,
            metadataVersion,
            classSource(classId)
        )
    }
}
