/*
 * Adapts a reflected constructor to JavaMember, returning it as the member and wrapping each of
 * its type parameters.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Member

class JavaConstructorMember(val constructor: Constructor<*>) : JavaMember(), JavaTypeParameterListOwner {

    override val member: Member
        get() = constructor

    override val typeParameters: List<JavaTypeParameter>
        get() = constructor.typeParameters.map { JavaTypeParameter(it) }
}
