/*
 * Collects one annotation's arguments from visitor callbacks into a map keyed by name. On visitEnd
 * it appends an AnnotationEntry to the shared pending list, unless the storage marks the
 * annotation as skipped. Nested annotations and arrays are handed to their own visitors, which
 * receive this collector. The storage also loads nested annotations and wraps raw values.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class AnnotationCollector(
  storage: AnnotationStorage,
  context: IntermediateClassifier,
  annotationClassId: ClassId,
  pending: MutableList<AnnotationEntry>,
  resultSink: SourceHolder
) : AnnotationVisitor {
  val lookup = storage
  val context = context
  val annotationClassId = annotationClassId
  val pending = pending
  val resultSink = resultSink

  /**
   * Filled only through putArgument, and a second value under the same name replaces the first.
   */
  val arguments = HashMap<Name, ArgumentValue>()

  override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor {
    // The nested annotation gets its own fresh list, which is passed both to loadAnnotation and to
    // the callback visitor.
    val nested = ArrayList<AnnotationEntry>()
    return lookup.loadAnnotation(classId, SourceHolder.NO_SOURCE, nested).let { entry ->
      AnnotationCallbackVisitor(entry, this, name, nested)
    }
  }

  override fun visitConstant(name: Name?, value: TypeName) =
    putArgument(name, ConstantValue(value))

  fun putArgument(name: Name?, value: ArgumentValue) {
    // Arguments without a name are dropped without notice.
    name?.let { arguments[it] = value }
  }

  override fun visitEnum(
    name: Name?,
    enumClassId: ClassId,
    enumEntryName: Name
  ) {
    putArgument(name, EnumEntryValue(enumClassId, enumEntryName))
  }

  override fun visitEnd() {
    val arguments = this.arguments
    // a TARGET annotation whose "value" class is skipped is skipped as well
    val skipAnnotation =
      if (annotationClassId == AnnotationIds.TARGET) {
        when (val value = arguments[Name.identify("value")]) {
          is ConstantValue -> {
            when (val targetValue = value.value) {
              is NormalClassType -> {
                lookup.isSkipped(targetValue.value.classId)
              }
              else -> {
                false
              }
            }
          }
          else -> {
            false
          }
        }
      } else {
        false
      }
    if (skipAnnotation) {
      return
    }
    // This check runs after the TARGET rule, so either a skipped target class or a skipped
    // annotation class ends the visit without adding an entry.
    if (lookup.isSkipped(annotationClassId)) {
      return
    }
    val entry = AnnotationEntry(context.source, arguments, resultSink)
    pending.add(entry)
  }

  override fun visitArray(name: Name?): ArrayAnnotationVisitor =
    ArrayVisitor(lookup, name, this)

  override fun visitValue(value: Any?, name: Name?) =
    putArgument(name, lookup.wrapValue(name, value))
}
