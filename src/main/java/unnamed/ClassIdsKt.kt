/*
 * Builds ClassId values by pairing a package from StandardNames with a simple name made from a
 * string or Name, plus a helper that swaps a map's keys and values.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.ClassId

private val JAVA_LANG_PACKAGE: FqName = FqName("java.lang")

/**
 * Resolves to java.lang.annotation.
 */
private val JAVA_LANG_ANNOTATION_PACKAGE: FqName = JAVA_LANG_PACKAGE.child(Name.identifier("annotation"))

fun importAnnotation(className: String): ClassId {
    return ClassId(StandardNames.ANNOTATION_PACKAGE, Name.identifier(className))
}

fun topLevelClassId(className: String): ClassId = ClassId(StandardNames.ROOT_PACKAGE, Name.identifier(className))

/**
 * Only the short name is kept: it gains a U prefix and moves into KOTLIN_PACKAGE, so List from any
 * package becomes UList there.
 */
fun mutableClassId(classId: ClassId): ClassId =
    ClassId(StandardNames.KOTLIN_PACKAGE, Name.identifier("U" + classId.shortClassName.asString()))

/**
 * When two keys share a value, the later entry wins, so the result can hold fewer entries than the
 * input.
 */
fun inverseMap(map: LinkedHashMap<*, *>): LinkedHashMap<Any?, Any?> =
    map.entries.associate { (key, value) -> value to key } as LinkedHashMap<Any?, Any?>

fun kotlinClassId(className: String): ClassId =
    ClassId(StandardNames.KOTLIN_PACKAGE, Name.identifier(className))

fun javaLangClassId(className: String): ClassId =
    ClassId(StandardNames.JAVA_BASE_PACKAGE, Name.identifier(className))

fun nestedClassId(name: Name): ClassId {
    val classId = StandardNames.NESTED_BASE_ID
    // Keeps NESTED_BASE_ID's package and appends its short name to the given one, so Foo with a
    // base short name Bar gives FooBar.
    return ClassId(classId.packageFqName, Name.identifier("${name.asString()}${classId.shortClassName.asString()}"))
}
