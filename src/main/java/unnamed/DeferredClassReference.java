/*
 * Resolves a reflected callable lazily and forwards parameters, return type and calls to it.
 * Subclasses build the target in createReflected. computeReflected caches that result in a
 * transient field, so it is built again after deserialization. getReflected rejects a subclass
 * that returns this object itself. Name, qualified name and classifier come straight from the
 * constructor fields and need no resolution.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class DeferredClassReference implements ReflectedCallable, Serializable {
    public static final int NO_FLAGS;
    public final Object object;
    public final Class klass;
    /**
     * Not serialized; stays null until the first computeReflected call fills it.
     */
    public transient ReflectedCallable reflected;
    public final String mapEntryName;
    public final String profileName;
    public final boolean isCollection;

    static {
        NO_FLAGS = 0;
    }

    public DeferredClassReference() {
        this(EmptyReceiver.INSTANCE, null, null, null, false);
    }

    public DeferredClassReference(Object object, Class cls, String mapEntryName, String profileName, boolean isCollection) {
        this.object = object;
        this.klass = cls;
        this.mapEntryName = mapEntryName;
        this.profileName = profileName;
        this.isCollection = isCollection;
    }

    public ReflectedCallable getReflected() {
        ReflectedCallable reflected = computeReflected();
        // If createReflected returned this object, the forwarding methods below would call
        // themselves without end, so that case throws NoReflectionException instead.
        if (reflected != this) {
            return reflected;
        }
        throw new NoReflectionException();
    }

    public ReflectedCallable computeReflected() {
        ReflectedCallable reflectedCallable = this.reflected;
        if (reflectedCallable != null) {
            return reflectedCallable;
        }
        ReflectedCallable createReflected = createReflected();
        this.reflected = createReflected;
        return createReflected;
    }

    public abstract ReflectedCallable createReflected();

    @Override
    public String getName() {
        return this.mapEntryName;
    }

    public String getQualifiedName() {
        return this.profileName;
    }

    public ClassifierRef getClassifier() {
        Class cls = this.klass;
        // With no class there is no classifier. When isCollection is set, the class is resolved as
        // a package with an empty name; otherwise it is resolved as a class.
        if (cls == null) {
            return null;
        }
        return this.isCollection ? ClassMappingKt.reflectionFactory.getOrCreateKotlinPackage(cls, "") : ClassMappingKt.getKotlinClass(cls);
    }

    @Override
    public final List getParameters() {
        return getReflected().getParameters();
    }

    @Override
    public final TypeArgument getReturnType() {
        return getReflected().getReturnType();
    }

    @Override
    public final Object call(Map map) {
        return getReflected().call(map);
    }
}
