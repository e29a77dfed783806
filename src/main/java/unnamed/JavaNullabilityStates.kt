/*
 * Answers nullability queries from a fixed map, routing each lookup through a memoized function.
 */
package unnamed

class JavaNullabilityStates(val states: Map<JavaNullabilityArguments, JavaTypeNullability?>) :
  JavaNullabilityProvider {
  val annotationCache = LockedStorageManager("Java nullability annotation states").createMemoizedFunction { key: JavaNullabilityArguments ->
    states[key]
  }
}
