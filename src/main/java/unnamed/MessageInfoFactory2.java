/*
 * Supplies MessageInfo for GeneratedMessageLite subclasses through a shared stateless instance.
 * isSupported checks the type, and messageInfoFor gets the class's default instance and has it
 * build the info through dynamicMethod.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoFactory  {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();


    @Override
    public final boolean isSupported(Class messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        // Non-lite types are rejected here with IllegalArgumentException, so they never reach the
        // RuntimeException wrapping below.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
        else {
            try {
                GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class));
                return (MessageInfo)defaultInstance.dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
            }
        }
    }
}
