/*
 * Builds a serial descriptor's element data as parallel lists, where index i in each list
 * describes the same element.
 */
package unnamed
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField var annotations: List<Annotation> = emptyList()

    @JvmField val elementNames = ArrayList<String>()

    @JvmField val elementNameSet = HashSet<String>()

    @JvmField val elementDescriptors = ArrayList<SerialDescriptor>()

    @JvmField val elementAnnotations = ArrayList<List<Annotation>>()

    @JvmField val elementOptionals = ArrayList<Boolean>()

    fun addElement(name: String, descriptor: SerialDescriptor, annotations: List<Annotation>) {
        // HashSet.add returns false for a repeated name, so require throws
        // IllegalArgumentException before any list changes, keeping all four lists the same
        // length.
        require(elementNameSet.add(name)) {
            "Element with name '$name' is already registered in ${this.serialName}"
        }
        elementNames.add(name)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        // Elements added here always start as not optional.
        elementOptionals.add(false)
    }

    companion object {
        @JvmStatic
        fun addElement(descriptor: SerialDescriptorBuilder, elementName: String, serialDescriptor: SerialDescriptor) {
            descriptor.addElement(elementName, serialDescriptor, emptyList())
        }
    }
}
