/*
 * Lazily computes one of three results for a Java annotation, picked by variant: its argument map,
 * the class IDs of its array-unwrapped type, or its Kotlin type. The type path first maps the
 * fully qualified name to a Kotlin class, then tries the Java class resolver, then searches module
 * dependencies, and returns an error type when the name is missing.
 */
package unnamed

class JavaAnnotationResolveLambda(
    private val owner: JavaAnnotationOwner,
    private val variant: Int
) : Function0<Any?> {
   override fun invoke(): Any? {
      when (variant) {
         // Arguments that resolveArgument turns into null are dropped, and when two arguments
         // share a name, toMap keeps the later pair.
         0 -> return (owner.annotation as AnnotationArguments).arguments.mapNotNull { argument ->
            // Unnamed arguments fall back to the default member name
            val name = (argument as NamedAnnotationArgument).name ?: AnnotationNames.DEFAULT_MEMBER_NAME
            owner.resolveArgument(argument)?.let { Pair(name, it) }
         }.toMap()
         1 -> return ReflectClassIds.classIdOf(
            ArrayFastService.dimension(ArrayFastService.unwrapArrayType((owner.annotation as AnnotationArguments).type))
         ).values
         else -> {
            val fqName = owner.fqName
            val annotation = owner.annotation
            if (fqName == null) {
               return ErrorTypeFactory.createErrorType(
                  ErrorTypeReason.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                  annotation.toString()
               )
            }
            val context = owner.resolveContext
            // A class found by this mapping is used as is; the resolver and dependency lookups
            // below run only when the mapping yields null.
            var classDescriptor = KotlinClassMapper.mapToKotlin(KotlinClassMapper.INSTANCE, fqName, context.module.builtIns)
            if (classDescriptor == null) {
               // Resolve through the annotation's Java class, then look it up across module dependencies
               val javaClass = ReflectedJavaClass(
                  ArrayFastService.dimension(ArrayFastService.unwrapArrayType((annotation as AnnotationArguments).type))
               )
               val classResolver = (context.components as ResolverComponents).classResolver
               classDescriptor = classResolver.resolver.resolveClass(javaClass)
               if (classDescriptor == null) {
                  classDescriptor = ModuleClassLookup.findClassAcrossDependencies(
                     context.module,
                     ClassIdentifier.topLevel(fqName),
                     (context.components as ResolverComponents).deserializer.configuration().notFoundClasses
                  )
               }
            }
            return classDescriptor.defaultType
         }
      }
   }
}
