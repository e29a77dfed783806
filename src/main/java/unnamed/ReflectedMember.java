/*
 * Base Caller that wraps a reflected member with its return type and its parameter types. When an
 * owner class is given, it is placed before the declared types, so the receiver counts as the
 * first parameter.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.SpreadBuilder;
import kotlin.reflect.jvm.internal.calls.Caller;

public abstract class ReflectedMember implements Caller {
    public final Member member;
    public final Type type;
    public final Class ownerClass;
    public final List parameterTypes;

    public ReflectedMember(Member member, Type type, Class ownerClass, Type[] types) {
        this.member = member;
        this.type = type;
        this.ownerClass = ownerClass;
        List list;
        if (ownerClass != null) {
            // The owner class comes first, followed by the declared parameter types.
            SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(ownerClass);
            builder.addSpread(types);
            // If listOf returns null, the list falls back to the declared types alone and the
            // owner is left out.
            list = CollectionUtils.listOf(builder.toArray(new Type[builder.size()]));
            if (list == null) {
                list = ArrayUtils.toList(types);
            }
        } else {
            list = ArrayUtils.toList(types);
        }
        this.parameterTypes = list;
    }

    public void invoke(Object[] args) {
        // Only runs Caller's default argument check against this member; nothing is invoked here.
        Caller.DefaultImpls.checkArguments(this, args);
    }

    public final void checkInstance(Object instance) {
        // Rejects null and any object that is not an instance of the member's declaring class. An
        // instance of a subclass passes, while an unrelated type throws.
        if (instance == null || !this.member.getDeclaringClass().isInstance(instance)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.type;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }
}
