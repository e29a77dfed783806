/*
 * Holds a Router instance, exposed as a read-only property.
 */
package unnamed

class RouterHolder(val router: Router) {}
