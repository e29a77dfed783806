/*
 * Joins two interfaces and adds a getter returning a DescriptorValue.
 */
package unnamed;

public interface ProviderDescriptor extends ValueProvider, DescriptorHolder {
    DescriptorValue getValue();
}
