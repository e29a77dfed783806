/*
 * Declares three state getters and three boolean status checks for implementers.
 */
package unnamed;

public interface StatusSource {

    ConfigBlock getConfig();

    PolicyHolder getPolicy();

    StateHolder3 getState();

    boolean isActive();

    boolean isEnabled();

    boolean isReady();
}
