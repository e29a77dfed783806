/*
 * Enumerates seven method identifiers, from memoized-initialization access to builder, default
 * instance and parser lookup.
 */
package unnamed;

public enum GeneratedMethod {
   GET_MEMOIZED_IS_INITIALIZED,
   SET_MEMOIZED_IS_INITIALIZED,
   BUILD_MESSAGE_INFO,
   NEW_MUTABLE_INSTANCE,
   NEW_BUILDER,
   GET_DEFAULT_INSTANCE,
   GET_PARSER
}
