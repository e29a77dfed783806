/*
 * Adds a Container getter to the config and descriptor-holder contracts.
 */
package unnamed;

public interface ContainerProvider extends ContainerConfig, DescriptorHolder {
    Container getContainer();
}
