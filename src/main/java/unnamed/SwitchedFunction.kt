/*
 * Bundles many unrelated single-argument callbacks into one Function1 class, and the
 * constructor-fixed stateIndex picks which one runs. invoke is the only entry point. It sends the
 * failure indices to handleFailure, sends 12 and 15 to isMappedType and 13, 25 and 26 to
 * getArrayType, and handles every other index inline. Each branch casts capturedValue and p1 to
 * the types that branch expects, so a mismatched pairing fails with ClassCastException. Both
 * fields are immutable vals, so one instance always runs the same branch.
 */
package unnamed

import kotlinx.coroutines.cancel
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Single-argument function whose behaviour is selected by [stateIndex];
 * [capturedValue] holds the object the selected behaviour works on.
 */
class SwitchedFunction(
    val capturedValue: Any?,
    val stateIndex: Int,
): LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Reacts to a failure or cancellation cause. Branch 0 and the fallback branch act only when
     * receiver is non-null. Branches 2, 3, 4, 6, 7 and 9 release their captured resource even when
     * receiver is null. Through invoke, index 10 lands in the fallback branch.
     */
    fun handleFailure(receiver: Throwable?) {
        when(stateIndex) {
            0 -> {
                receiver?.run {
                    // Runs only inside receiver?.run, so a null cause leaves the captured context
                    // untouched.
                    val bet: Bet = capturedValue as Bet
                    bet.context.cancel(null)
                }
            }
            2 -> {
                // Non-null cast: a null capturedValue throws here instead of being skipped.
                val connections: EventConnections = capturedValue as EventConnections
                connections.close()
            }
            3 -> {
                // This cast is nullable, so a null capturedValue is tolerated and close is simply
                // not called.
                val connections: GameConnections? = capturedValue as GameConnections?
                connections?.close()
            }
            4 -> {
                // Cast twice: the value must be a GameEvent and also a CancellableGameEvent, or
                // the second cast throws.
                val event: GameEvent = capturedValue as GameEvent
                (event as CancellableGameEvent).cancel()
            }
            6 -> {
                // Same pattern as the other release branches, but this resource is released
                // through dispose.
                val connections: SessionConnections = capturedValue as SessionConnections
                connections.dispose()
            }
            7 -> {
                // Releases the captured transfer resources with a null argument, regardless of
                // receiver.
                val connections: TransferConnections = capturedValue as TransferConnections
                connections.release(null)
            }
            9 -> {
                // Cast through PlayerHandle to Base64Player, and the cause is handed on, possibly
                // as null.
                val player: Base64Player = capturedValue as PlayerHandle as Base64Player
                player.onFailure(receiver)
            }
            else -> {
                // Reached for index 10 and any other index not listed above when called directly.
                // The throwable is wrapped as a failure result, and the captured continuation is
                // resumed with it.
                receiver?.run {
                    val natsConnections: NatsConnections = capturedValue as NatsConnections
                    val deferred = natsConnections.continuation
                    val cause = FailureResults.createFailure(this)
                    deferred.resumeWith(cause)
                }
            }
        }
    }

    /**
     * The result type depends on the branch. Side-effect branches return Unit; 11, 12, 14, 15 and
     * 19 return Boolean; the rest return a built or looked-up object, possibly null. Any index
     * without its own case, including negative ones, falls to the final branch, which treats
     * capturedValue as a DeserializedPackage.
     */
    override fun invoke(p1: Any?): Any? {
        return when(stateIndex) {
            // Forwards to handleFailure, so p1 must be a Throwable or null.
            0, 2, 3, 4, 6, 7, 9, 10 -> {
                handleFailure(p1 as Throwable?)
                Unit
            }
            1 -> {
                val nnn: Bet = p1 as Bet
                // computeIfAbsent creates the installed-plugins map on first use, so later puts
                // always have a map to write to.
                val jxxM: AttributeMap = nnn.attributes.computeIfAbsent(
                    PluginAttributes.installedPlugins,
                    AttributeMapFactory.instance,
                ) as AttributeMap
                val qwu = nnn.config
                val conv: ClientPlugin = capturedValue as ClientPlugin
                // The !! throws NullPointerException when no configuration is registered under
                // this plugin's key.
                val gop = qwu.pluginConfigurations[conv.key]!!
                // The order matters: the configuration is prepared first, then installed on the
                // Bet, and only then recorded under the plugin key.
                val value: Any? = conv.prepare(gop as Function1<Any?, Any?>)
                conv.install(value, nnn)
                jxxM.put(conv.key, value)
                Unit
            }
            5 -> {
                val xxx: ResponseValidatorConfig = p1 as ResponseValidatorConfig
                val stubLambda: ClientSettings = capturedValue as ClientSettings

                // Copies the expectSuccess flag from the captured settings before adding a default
                // validator to the list.
                xxx.expectSuccess = stubLambda.expectSuccess
                val stub = DefaultResponseValidator(null)
                xxx.responseValidators.add(stub)
                Unit
            }
            8 -> {
                // toByte keeps only the low 8 bits. For example, 300 (0x12C) becomes 0x2C, which
                // is 44.
                val byte = (p1 as Number).toByte()
                val stringBuilder = capturedValue as StringBuilder

                // Appends to the shared captured builder, so repeated calls build one continuous
                // hex string.
                stringBuilder.append(ByteFormatter.toHex(byte))
                Unit
            }
            11 -> {
                // Compared with ==, so equals is used and two nulls count as equal.
                val typeParameterUpperBound = p1 as TypeElement?
                val typeParameter = capturedValue as TypeElement?
                typeParameterUpperBound == typeParameter
            }
            // Indices 12 and 15 share isMappedType, which branches on stateIndex again to tell
            // them apart.
            12, 15 -> {
                isMappedType(p1 as FunctionModel)
            }
            // Indices 13, 25 and 26 share getArrayType. Index 26 reaches its else branch and
            // returns capturedValue, ignoring the module.
            13, 25, 26 -> {
                getArrayType(p1 as ModuleModel)
            }
            14 -> {
                val it = p1 as Method
                // Accepts non-synthetic methods. For an enum class it also rejects the no-argument
                // values() and valueOf(String).
                it.isSynthetic == false && (
                        (capturedValue as JavaClassModel).isEnum() == false ||
                                ((it.name == "values" && it.parameterTypes.isEmpty()) || (it.name == "valueOf" && it.parameterTypes.contentEquals(
                                    arrayOf(String::class.java)
                                ))) == false
                        )
            }
            16 -> {
                val otbMatching = p1 as QualifiedName
                val hlnt = (capturedValue as PackageStates)
                // Keeps only entries whose package equals the name or, when the name is not root,
                // is its direct parent.
                val m = hlnt.valuesByPackage.filterKeys {
                    otbMatching == it ||
                            (otbMatching.isRoot() == false && otbMatching.parent() == it) }
                if (m.isEmpty()) {
                    null
                } else {
                    // the entry whose package is the closest parent wins
                    val pair = m.minByOrNull {
                        // The candidate with the shortest tail string wins. On a tie, minByOrNull
                        // returns the first such entry in the map's iteration order.
                        val o = NameUtils.tail(
                            it.key,
                            otbMatching
                        )
                        o.asString().length
                    }
                    // m is non-empty here, so pair is never null. The ?. only satisfies the
                    // nullable type of minByOrNull.
                    pair?.value
                }
            }
            17 -> {
                val nm = p1 as JavaAnnotationModel
                val rrr = capturedValue as LazyAnnotationsOwner
                // Annotation mapping is delegated entirely, using the owner's context and
                // settings.
                AnnotationMapper.mapAnnotation(
                    rrr.context,
                    nm,
                    rrr.settings,
                )
            }
            18 -> {
                val key = p1 as TypeParameterModel
                val rrr = capturedValue as TypeParameterResolverImpl

                // A key that is not one of this resolver's parameters gives null, and the branch
                // returns null.
                val idx = rrr.typeParameterIndices[key] as Int?
                if(idx == null) {
                    null
                } else {
                    // The parameter's position is offset by indexOffset. For example, an offset of
                    // 2 and an index of 1 give position 3.
                    val cx = LazyTypeParameter(
                        ResolutionUtils.withAnnotations(
                            ResolverContext(
                                rrr.context.components as ResolverComponents,
                                rrr,
                                rrr.context.defaultQualifiers as DefaultQualifiersProvider,
                            ),
                            rrr.containingDeclaration.annotations()
                        ),
                        key,
                        rrr.indexOffset + idx,
                        rrr.containingDeclaration
                    )
                    cx
                }
            }
            19 -> {
                val nnn = p1 as JavaMethodModel
                val filterMethodInfo = capturedValue as MemberFilter

                // If the captured filter rejects the method, the result is false without any
                // further checks.
                if (filterMethodInfo.filter.invoke(nnn) as Boolean) {
                    val methodI = nnn.member() as Method
                    val declaringClass = methodI.declaringClass

                    // interface methods that only redeclare java.lang.Object members are skipped
                    val isObjectMethod = if (declaringClass.isInterface) {
                        // Only toString and hashCode with no parameters, or equals whose parameter
                        // type resolves to java.lang.Object, count as Object methods.
                        when (nnn.name().asString()) {
                            "toString" -> (nnn.valueParameters() as ArrayList<*>).isEmpty()
                            "hashCode" -> (nnn.valueParameters() as ArrayList<*>).isEmpty()
                            "equals" -> {
                                val parameter = ListUtils.elementOrNull(nnn.valueParameters()) as JavaValueParameterModel?
                                val classifierType = parameter?.type as? JavaClassifierTypeModel
                                // A parameter that is missing or not a classifier type means this
                                // equals is not the Object one.
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = (classifierType as ClassifierTypeBase).classifier
                                    classifier is ReflectJavaClassModel &&
                                            (classifier as JavaClassModel).fqName()?.asString() == "java.lang.Object"
                                }
                            }
                            else -> false
                        }
                    } else {
                        false
                    }
                    // Inverted: the method is accepted unless it was found to redeclare an Object
                    // member.
                    !isObjectMethod
                } else {
                    false
                }
            }
            20 -> {
                val annCont: LazyClassModel = capturedValue as LazyClassModel
                // Builds a member scope for the captured class. The fourth argument is true
                // exactly when an additional supertype is present; p1 is ignored.
                ClassMemberScope(
                    annCont.context,
                    annCont,
                    annCont.jClass,
                    annCont.additionalSupertype != null,
                    annCont.mainScope,
                )
            }
            21 -> {
                val nnn = p1 as SignatureBuilder
                capturedValue as BuiltInsCustomizer
                // Records a return type of Spliterator with two notNull qualifiers; p1 must be a
                // SignatureBuilder.
                nnn.returns(
                    BuiltInsCustomizer.javaClassName("Spliterator"),
                    arrayOf<TypeQualifiers>(
                        QualifierPresets.notNull,
                        QualifierPresets.notNull
                    )
                )
                Unit
            }
            22 -> {
                val argt = p1 as FunctionModel
                // The captured parameter's index selects the matching parameter of the given
                // function. Too few parameters throws IndexOutOfBoundsException.
                val idx: ValueParameterImpl = capturedValue as ValueParameterModel as ValueParameterImpl
                (argt.valueParameters()[idx.index] as VariableModel).type
            }
            23 -> {
                val lmbdCtx: KotlinBinaryClass = p1 as KotlinBinaryClass
                val backendContext: BinaryClassAnnotationLoader = capturedValue as BinaryClassAnnotationLoader

                val reflectedModuleProperties = HashMap<Any, Any>()
                val reflectedStaticMethods = HashMap<Any, Any>()
                val reflectedStaticFields = HashMap<Any, Any>()

                // The visitor receives the first two maps. The LoadedAnnotations returned below
                // wraps all three.
                val qq = MemberAnnotationVisitor(
                    backendContext,
                    reflectedModuleProperties,
                    reflectedStaticMethods
                )

                (lmbdCtx as ReflectBinaryClass).klass.let { klass ->

                    klass.declaredMethods.forEach { method ->
                        val mi = IdentifierName.identifier(method.name)
                        // Builds a method descriptor: each parameter's descriptor is concatenated
                        // inside parentheses, followed by the return type's descriptor.
                        val ms = "(${method.parameterTypes.fold("") { acc, e -> acc + ReflectClassIds.descriptorOf(e) } })${ReflectClassIds.descriptorOf(method.returnType)}"
                        // Every method gets a visitor before its annotations are fed in, and
                        // visitEnd closes it afterwards.
                        val mcb = qq.visitMethod(mi, ms)
                        method.declaredAnnotations.forEach { ann ->
                            val aiiacti = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(ann))
                            // A null visitor means the annotation is not wanted, so its arguments
                            // are not processed.
                            val ai = mcb.visitAnnotation(ReflectClassIds.classIdOf(aiiacti), AnnotationSource(ann))
                            ai?.let {
                                AnnotationArguments.process(it, ann, aiiacti)
                            }
                        }
                        // Parameter annotations use the parameter index exactly as reflection
                        // reports it for methods.
                        method.parameterAnnotations.forEachIndexed { pidx, pas ->
                            pas.forEach { pa ->
                                val a = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(pa))
                                val visitor = mcb.visitParameterAnnotation(pidx, ReflectClassIds.classIdOf(a), AnnotationSource(pa))
                                visitor?.let {
                                    AnnotationArguments.process(it, pa, a)
                                }
                            }
                        }
                        mcb.visitEnd()
                    }

                    klass.declaredConstructors.forEach { constructor ->
                        val mi = ReservedNames.constructorName
                        // Constructors always end in V, since they have no return value.
                        val ms = "(${constructor.parameterTypes.fold("") { acc, e -> acc + ReflectClassIds.descriptorOf(e) } })V"
                        val mcb = qq.visitMethod(mi, ms)
                        constructor.declaredAnnotations.forEach { ann ->
                            val aiiacti = ClassMappings.javaClassOf(
                                ClassMappings.annotationClassOf(ann)
                            )
                            val ai = mcb.visitAnnotation(ReflectClassIds.classIdOf(aiiacti), AnnotationSource(ann))
                            ai?.let {
                                AnnotationArguments.process(it, ann, aiiacti)
                            }
                        }
                        constructor.parameterAnnotations.takeIf { it.isNotEmpty() }?.let { pas ->
                            // synthetic leading parameters carry no annotations, so indices are shifted
                            val v = constructor.parameterTypes.size - pas.size
                            pas.forEachIndexed { pidx, pas ->
                                pas.forEach { pa ->
                                    val a = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(pa))
                                    val visitor = mcb.visitParameterAnnotation(pidx + v, ReflectClassIds.classIdOf(a), AnnotationSource(pa))
                                    visitor?.let {
                                        AnnotationArguments.process(it, pa, a)
                                    }
                                }
                            }
                        }
                        mcb.visitEnd()
                    }

                    klass.declaredFields.forEach { field ->
                        val fi = IdentifierName.identifier(field.name)
                        val fs = ReflectClassIds.descriptorOf(field.type)
                        // The field signature is the key under which the collected annotations are
                        // stored.
                        val fcb = MemberSignatures.fieldSignature(fi.asString(), fs)
                        val pl = ArrayList<Any?>()
                        field.declaredAnnotations.forEach { ann ->
                            val aiiacti = ClassMappings.javaClassOf(
                                ClassMappings.annotationClassOf(ann)
                            )
                            // Fields have no member visitor: annotations are loaded straight into
                            // pl through the loader.
                            val ai = qq.loader.loadAnnotation(ReflectClassIds.classIdOf(aiiacti), AnnotationSource(ann), pl)
                            ai?.let {
                                AnnotationArguments.process(it, ann, aiiacti)
                            }
                        }
                        // Fields with no collected annotations leave no entry in
                        // memberAnnotations.
                        if (pl.isNotEmpty()) {
                            qq.memberAnnotations[fcb] = pl
                        }
                    }
                }

                LoadedAnnotations(
                    reflectedModuleProperties,
                    reflectedStaticMethods,
                    reflectedStaticFields
                )
            }
            24 -> {
                // Appends p1 to the captured list and returns Unit.
                capturedValue.let { it as CollectingList }.add(p1)
                Unit
            }
            27 -> {
                val rra = p1 as QualifiedName
                val chished = capturedValue as PackageFragmentProviderImpl

                // An unknown package gives null. A found one is initialized with the provider's
                // components before it is returned.
                val wrapper = chished.findPackage(rra)

                wrapper?.let {
                    wrapper.initialize(chished.components)
                    wrapper
                }
            }
            28 -> {
                val wqq: ClassLookupKey = p1 as ClassLookupKey
                val as_ = capturedValue as ClassResolver
                val y = ClassResolver.skippedClassIds
                val wyog = wqq.classId
                val cc = as_.components

                // The first factory that returns a class wins, and return exits invoke immediately
                // with it.
                for (ra in cc.classFactories) {
                    val r = ra.createClass(wyog)
                    if (r != null) {
                        return r
                    }
                }

                // Skipped class ids always resolve to null.
                if (!y.contains(wyog)) {
                    // Class data already carried by the lookup key is preferred; the finder is
                    // consulted only when the key has none.
                    val backParent = wqq.classData ?: cc.classDataFinder.findClassData(wyog)
                    if(backParent == null) {
                        return null
                    }

                    val backEv = backParent.nameResolver
                    val backEvR = backParent.classProto
                    val backPR = backParent.metadataVersion
                    val backParFR = backParent.sourceElement
                    val cEntry = wyog.outerClassId()
                    // Top-level classes get a new context from a package fragment. Nested classes
                    // reuse the context of their deserialized outer class.
                    val sett = if(cEntry == null) {
                        val mod = wyog.packageFqName()
                        val z = NameUtils.packageFragments(cc.packageFragmentProvider, mod)
                            .firstOrNull {
                                // Takes the first fragment that is not a DeserializedPackage or
                                // whose scope lists the class's short name. If no fragment
                                // qualifies, the result is null.
                                it !is DeserializedPackage || (it.memberScope() as DeserializedScope).classNames().contains(wyog.shortClassName())
                            } ?: return null
                        as_.components.createContext(
                            z,
                            backEv,
                            ProtoTypeTable(backEvR.typeTable),
                            VersionRequirements.create(backEvR.versionRequirementTable),
                            backPR,
                            null,
                        )
                    } else {
                        val s = as_.deserializeClass(
                            cEntry,
                            null
                        ) as? DeserializedClassModel ?: return null

                        // The outer class must list this short name among its nested classes, or
                        // the lookup gives null.
                        if (!s.memberScope().classNames().contains(wyog.shortClassName())) {
                            return null
                        }
                        s.context
                    }

                    // Assembled from the chosen context plus the proto, name resolver, metadata
                    // version and source element.
                    DeserializedClassModel(
                        sett,
                        backEvR,
                        backEv,
                        backPR,
                        backParFR
                    )
                } else null
            }
            else -> {
                (capturedValue as DeserializedPackage).source ?: SourceElementModel.NO_SOURCE
            }
        }
    }

    /**
     * Index 12 tests the function's containing class against the mutable-class mappings, and only
     * for DECLARATION kinds. Every other index ignores the argument and tests the captured
     * classifier against the platform class map.
     */
    fun isMappedType(a: FunctionModel): Boolean = when(stateIndex) {
            12 -> {
                if (a.kind() == DeclarationKind.DECLARATION) {
                    val d = a.containingDeclaration() as ClassDescriptorModel
                    MutabilityMappings.mutableClasses.containsKey(DescriptorNames.fqNameUnsafe(d))
                } else {
                    false
                }
            }
            else -> {
                val c = (capturedValue as ClassifierModel)
                PlatformClassMap.mappedClasses.containsKey(ResolutionUtils.fqNameOf(c))
            }
    }

    /**
     * Index 13 builds an invariant array of the captured built-ins' string type, and 25 builds the
     * captured primitive kind's type. Both use the given module's built-ins; any other index
     * returns capturedValue as a type.
     */
    fun getArrayType(h: ModuleModel): KotlinTypeModel = when(stateIndex) {
        13 -> {
            val x = capturedValue as BuiltInsModel
            h.builtIns().arrayType(
                x.stringType(),
                TypeVariance.INVARIANT
            )
        }
        25 -> {
            val p = capturedValue as PrimitiveKind
            h.builtIns().primitiveType(p)
        }
        else -> capturedValue as KotlinTypeModel
    }
}
