/*
 * Calls a method's own implementation on a given receiver, bypassing virtual dispatch, through a
 * MethodHandles.Lookup. The static block chooses INSTANCE once, at class load, from the VM name.
 * invokeSpecial uses a private-access lookup when the constructor could be opened, and the plain
 * caller lookup otherwise.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class MethodInvoker {
    public static final MethodInvoker INSTANCE;
    public final Constructor lookupConstructor;
    public final boolean trusted;

    static {
        INSTANCE = "Dalvik".equals(System.getProperty("java.vm.name")) ? 
            // Android runtimes get their own invoker subclass
            new DalvikMethodInvoker() : new MethodInvoker(true);
    }

    public MethodInvoker(boolean reflectedObject) {
        this.trusted = reflectedObject;
        Constructor<MethodHandles.Lookup> constructor = null;
        // When trusted, tries to open the private Lookup(Class, int) constructor. If it is absent
        // or unavailable, the field stays null and invokeSpecial falls back to
        // MethodHandles.lookup().
        if (this.trusted) {
            try {
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                constructor.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
            }

        }
        this.lookupConstructor = constructor;
    }

    /**
     * The base invoker supplies no executor.
     */
    public Executor getExecutor() {
        return null;
    }

    public Object invokeSpecial(java.lang.reflect.Method method, Class<?> callingClass, Object proxy, Object... objectArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        MethodHandles.Lookup lookup;
        try {
            if (this.lookupConstructor != null) {
                // Creates a lookup that is based in callingClass, which unreflectSpecial requires
                // as the special caller.
                lookup = (MethodHandles.Lookup) this.lookupConstructor.newInstance(callingClass, -1);
            } else {
                lookup = MethodHandles.lookup();
            }


            // unreflectSpecial targets the implementation visible from callingClass rather than
            // any override. bindTo makes proxy the receiver, and the array is spread as the call's
            // arguments.
            return lookup.unreflectSpecial(method, callingClass).bindTo(proxy).invokeWithArguments(objectArr);
        } catch (Throwable th2) {
            // Any throwable, checked ones included, propagates unwrapped to the caller.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
