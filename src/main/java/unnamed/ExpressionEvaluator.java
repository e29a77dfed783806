/*
 * Compiles a boolean Java expression at runtime with Janino. compileExpression wraps the text in
 * an evaluate() method and cooks it into a class that extends CoroutineRunner2 and implements
 * EvaluatorInterface. It creates one instance, then calls the class's static setPropertyContainers
 * with this object's container and the inherited context. Any failure, checked or not, is rethrown
 * unchanged.
 */
package unnamed;

import java.util.HashMap;

import org.codehaus.janino.ClassBodyEvaluator;

public final class ExpressionEvaluator extends ContextAwareBase {
    public final PropertyContainer propertyContainer;

    public ExpressionEvaluator(PropertyContainer propertyContainer) {
        new HashMap<>();
        this.propertyContainer = propertyContainer;
    }

    public final void compileExpression(String str) {
        try {
            ClassBodyEvaluator classBodyEvaluator = new ClassBodyEvaluator();
            Class[] interfaces = {EvaluatorInterface.class};
            classBodyEvaluator.setImplementedInterfaces(interfaces);
            Class cls = CoroutineRunner2.class;
            classBodyEvaluator.setExtendedClass(cls);
            ClassLoader parentClassLoader = ClassBodyEvaluator.class.getClassLoader();
            classBodyEvaluator.setParentClassLoader(parentClassLoader);
            // For example, "x > 1" becomes public boolean evaluate() { return x > 1; }.
            classBodyEvaluator.cook(StringHelper.concat("public boolean evaluate() { return ", str, "; }"));
            Class clazz = classBodyEvaluator.getClazz();
            Object instance = clazz.newInstance();
            TextUtils2.checkIsNull(instance);
            // Reflection accepts a null receiver only when the method is static.
            clazz.getMethod("setPropertyContainers", PropertyContainer.class, PropertyContainer.class)
                    .invoke(null, propertyContainer, context);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
