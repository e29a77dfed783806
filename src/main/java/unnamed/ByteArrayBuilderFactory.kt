/*
 * Abstract BuilderFactory base that adds only an empty companion object.
 */
package unnamed

abstract class ByteArrayBuilderFactory : BuilderFactory {

    companion object

}
