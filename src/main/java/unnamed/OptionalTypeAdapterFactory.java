/*
 * Supplies converters for j$.util.Optional return types by looking up the converter for the
 * wrapped type and wrapping it in a FragmentHolder2. Any other return type yields null.
 */
package unnamed;

import j$.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class OptionalTypeAdapterFactory extends BodyConverterFactory {

    public static final OptionalTypeAdapterFactory
            instance = new OptionalTypeAdapterFactory();

    @Override
    public final Transformer<?, ?> get(Type returnType, Annotation[] annotations, ConverterRegistry registry) {
        if (BindingSource.getRawType(returnType) != Optional.class) return null;

        // The cast needs a parameterized Optional; a raw Optional would throw ClassCastException.
        // For Optional<User>, the type argument is User.
        Type responseType = BindingSource
                .getTypeArgument(0, (ParameterizedType) returnType);

        Transformer<?, ?> delegate = registry.adapterFor(responseType, annotations);

        // The converter found for the inner type is wrapped here.
        return new FragmentHolder2<>(delegate);
    }
}
