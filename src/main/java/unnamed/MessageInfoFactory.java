/*
 * Supplies message info for generated message classes by asking each class's default instance to
 * build it; isSupported applies the same subclass test.
 */
package unnamed;

public final class MessageInfoFactory implements FeatureProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final ModelProvider messageInfoFor(Class cls) {
        if (GeneratedMessage.class.isAssignableFrom(cls)) {
            try {
                return (ModelProvider) GeneratedMessage.getDefaultInstance(cls.asSubclass(GeneratedMessage.class)).dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // Any failure fetching the instance or building the info is rethrown unchecked,
                // naming the class.
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }
}
