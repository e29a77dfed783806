/*
 * A single-argument function object that sets an options builder's level to
 * DescriptorRendererModifier.ALL.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier

object WithOptionsLambda : LambdaBase(1), Function1<OptionsBuilder, Unit> {
    override operator fun invoke(opb: OptionsBuilder) {
        opb.setLevel(DescriptorRendererModifier.ALL)
    }
}
