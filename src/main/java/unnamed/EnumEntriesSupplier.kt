/*
 * Computes one of three values, picked by start. For 0 it maps each enum-constant field of owner's
 * class info by name, in fields() order. For 1 it collects the names of the class's declared
 * classes that pass InnerClassFilter, mapped through InnerClassNameMapper. For any other value it
 * joins owner's own and other names. invoke is the entry point and hands both set cases to
 * getEnumEntries.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.functions.Function0

class EnumEntriesSupplier(
   @JvmField val owner: EnumOwner,
   @JvmField val start: Int
) : LambdaBase(0), Function0<Any?> {

   override fun invoke(): Any? {
      when (start) {
         0 -> {
            val iterable = (owner.classInfo as ClassInfo).fields() as Iterable<*>
            val list = ArrayList<Any?>()
            for (o in iterable) {
               if ((o as FieldInfo).field.isEnumConstant) {
                  list.add(o)
               }
            }
            val capacity = MapCapacity.of(CollectionSizes.sizeOrDefault(list, 10))
            // The capacity from MapCapacity.of is raised to at least 16. A repeated name keeps the
            // last field, at the position where that name was first inserted.
            val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
            for (o in list) {
               map[(o as FieldInfo).name()] = o
            }
            return map
         }
         1 -> return getEnumEntries()
         else -> return getEnumEntries()
      }
   }

   fun getEnumEntries(): Set<*> {
      val owner = this.owner
      when (start) {
         1 -> {
            val declaredClasses = (owner.classInfo as ClassInfo).klass.declaredClasses
            return SetConversions.toSet(
               SequenceOps.toList(
                  SequenceOps.map(
                     SequenceOps.filter(
                        ArraySequences.asSequence(declaredClasses),
                        InnerClassFilter.INSTANCE
                     ),
                     InnerClassNameMapper.INSTANCE
                  )
               )
            )
         }
         else -> return SetOps.plus(owner.ownNames(), owner.otherNames())
      }
   }
}
