/*
 * Resolves one owner's type parameters through a memoized lookup and passes any parameter the
 * lookup returns null for to c.fallbackResolver.
 */
package unnamed

class MemoizedTypeParameterResolver(
    val c: ResolveContext,
    val containingDeclaration: Declaration,
    typeParameterOwner: TypeParameterOwner,
    val index: Int,
) : JavaTypeParameterResolver {
    /**
     * Maps each parameter to its position, so the first parameter maps to 0.
     */
    val typeParameterIndices = typeParameterOwner.typeParameters.withIndex().associate { (index, param) -> param to index }
    val typeParameterCache = c.components.createMemoizedFunction(SwitchedFunction(this, 18))

    override fun resolveTypeParameter(javaTypeParameter: TypeVariableAnnotationOwner): ResolvedTypeParameter? =
        typeParameterCache(javaTypeParameter) ?: c.fallbackResolver.resolveTypeParameter(javaTypeParameter)
}
