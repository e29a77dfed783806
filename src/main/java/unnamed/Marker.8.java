package unnamed;

/**
 * Empty marker interface; implementers have no methods to provide.
 */
public interface Marker {

}
