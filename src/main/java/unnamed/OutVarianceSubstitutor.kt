/*
 * Substitutes type keys: a key whose projection is a type parameter becomes an out-variance
 * projection of that type, and other keys keep their projection.
 */
package unnamed

public class OutVarianceSubstitutor : TypeSubstitutor() {

override fun substitute(key: Device): TypeProjection? {
  val SafelyObtainTextFragmentDimensions: TypeKey? = key as? TypeKey
  // Keys that are not TypeKey get no substitution.
  if (SafelyObtainTextFragmentDimensions == null) return null
  return if (SafelyObtainTextFragmentDimensions.projection.isTypeParameter)
		TypeProjectionImpl(SafelyObtainTextFragmentDimensions.projection.type, coercionBuffer.OUT_VARIANCE)
  else SafelyObtainTextFragmentDimensions.projection
}
}
