/*
 * Holds the header data of a compiled class in one of two forms: typed values (a header kind, a
 * metadata version and string arrays) or plain strings. The constructor used sets constructorType,
 * and toString and multifileClassNameOrNull read that flag or the stored kind to choose what to
 * return. Fields are typed Any? or Serializable? so one slot can take either a typed value or a
 * string.
 */
package unnamed

import java.io.Serializable

public class ClassLoaderRef {
    // 1 when built from a header kind and metadata version, 0 when built from plain strings
    public final val constructorType: Int
    /**
     * Holds a ClassHeaderKind from the first constructor or a String from the second;
     * multifileClassNameOrNull compares it by identity, not by equals.
     */
    public final val kind: Any?
    public final val version: Any?
    public final val data1: Serializable?
    public final val data2: Serializable?
    public final val strings: Serializable?
    public final val packageName: String?
    public final val extraFlags: Int
    public final val multifileClassName: String?
    public final val extraString: Any?

    public constructor(
        kind: ClassHeaderKind,
        metadataVersion: HeaderMetadataVersion,
        data1: Array<String>?,
        data2: Array<String>?,
        strings: Array<String>?,
        multifileClassName: String?,
        extraFlags: Int,
        packageName: String?,
        extraString: ByteArray?
    ) {
        this.constructorType = 1
        this.kind = kind
        this.version = metadataVersion
        this.data1 = data1
        this.data2 = data2
        this.strings = strings
        this.multifileClassName = multifileClassName
        this.extraFlags = extraFlags
        this.packageName = packageName
        this.extraString = extraString
    }

    public constructor(
        multifileClassName: String?,
        packageName: String?,
        kind: String?,
        version: String?,
        extraString: HeaderExtra?,
        data1: String?,
        data2: String?,
        strings: String?,
        extraFlags: Int
    ) {
        this.constructorType = 0
        this.kind = kind
        this.version = version
        this.data1 = data1
        this.data2 = data2
        this.strings = strings
        this.packageName = packageName
        this.extraFlags = extraFlags
        this.multifileClassName = multifileClassName
        this.extraString = extraString
    }

    public override fun toString(): String {
        // Only objects from the first constructor print their own text, the kind followed by "
        // version=" and the version; all others fall back to the default Object text.
        when (constructorType) {
            1 -> {
                return "${kind} version=${version}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Gives the multifile class name only when kind is the very MULTIFILE_CLASS_PART constant; any
     * other kind yields null even if a name was stored.
     */
    public fun multifileClassNameOrNull(): String? {
        return if (kind === ClassHeaderKind.MULTIFILE_CLASS_PART) multifileClassName else null
    }
}
