/*
 * Resolves a class by first checking it with ClassResolver.validate, then calling the held method
 * reflectively with the class and Object.class as arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveResolver extends ClassResolver {
    public final Method target;

    @Override
    public final Object resolve(Class cls) throws IllegalAccessException, InvocationTargetException {
        ClassResolver.validate(cls);
        // The null receiver means target must be a static method.
        return this.target.invoke((Object) null, new Object[]{cls, Object.class});
    }

    public ReflectiveResolver(Method method) {
        this.target = method;
    }
}
