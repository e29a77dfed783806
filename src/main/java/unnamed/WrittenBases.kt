package unnamed

import android.graphics.drawable.Drawable
import java.io.File
import java.util.concurrent.ThreadFactory

// Supertypes and parameter types that first-commit classes name and no file defines (the R8-merged
// bases of member-less classes). Each is written from the one or two first-commit files that name it,
// with only what they call: most of those files add no member, so most of these carry none.

/** AbstractComponent's base. */
abstract class BaseComponent

/**
 * AbstractRandomAccessList's base: a list whose mutability ListFieldMerger reads and clears
 * (`isMutable`), as the protobuf runtime's list base does.
 */
abstract class AbstractItemList<E> : java.util.AbstractList<E>() {
    @JvmField var isMutable: Boolean = true
}

/** ActionHandle's base. */
interface BaseHandle

/** BaseBottomSheet's base. */
abstract class BaseBottomSheetParent

/** ChildMarker's base. */
interface ElementMarker

/** CompletionCallback's base. */
interface BaseCallback

/** DefaultBase's base (DefaultBase is concrete and overrides nothing). */
abstract class BaseImpl

/** DefaultHolder2's base. */
abstract class HolderBase

/** What DefaultInstance2 stands for. */
interface PreferencesResult

/** DefaultVariant's base. */
abstract class VariantBase

/** EmptyImplementation's type. */
interface ImplementationMarker

/** FiveArrayHolder's base: the int array it is built over. */
abstract class IntArrayBase(@JvmField val values: IntArray)

/** MainThreadHandler's base. */
abstract class DispatcherBase

/** MarkerType2's base. */
interface MarkerBase

/** NamedStateHolder's base. */
interface BaseStateHolder

/** NamedThreadExecutor's base: it keeps the thread factory it is given. */
abstract class ThreadFactoryExecutor(@JvmField val threadFactory: ThreadFactory)

/** NamedValue's base. */
abstract class BaseModel

/** NoOpInstruction's type. */
interface Instruction

/** SharedEmpty's and EventWrapper's base. */
abstract class EventBase

/** StateHolder7's base. */
abstract class StateBase

/** TaggedInt's base: the int it is built with. */
abstract class IntBase(@JvmField val intValue: Int)

/** TypedMarker's base. */
interface TypedBase

/** ValueHolder3's type; ClassLookupFunction casts its source to it. */
interface IdSource

/** WindowHolderBase's base (ObserverAdapter makes one too): the kind given. */
open class ResultKind(@JvmField val kind: Int)

/** ConnectionHolder's establisher. */
interface ConnectionEstablisher

/** ContentSource's observed file. */
interface ContentFile

/** EventBuffer's channel parameter. */
interface Channel2

/** ByteArrayBuilderFactory's base. */
interface BuilderFactory

/** TextItem's base. */
abstract class TextItemBase

/** TypedDataItem's data. */
interface ItemData

/** JsonEventHandler's closing data, handed to its handlers beside the payload. */
interface ClosingData

/** FileEntry's base: the file, the file linked to it and its label. */
open class BaseFileEntry(val file: File, val linkedFile: File?, val label: String?)

/** FileStoreBase's base: the store's root directory. */
abstract class DirectoryStore(val rootDir: File)

/** DefaultMessageException's base: an exception with its message and a kind. */
open class BaseMessageException(message: String, val kind: Int) : Exception(message)

/** Resolver's request. */
interface ResolveRequest

/** SelectionSet's element (CompositeFlowCollector sets one as a holder's selection). */
interface SelectionItem

/** TypedValueEntry's value. */
interface ValueData

/** ValueWithFlag's value. */
interface ValueItem

/** KeyValuePair's key type; FcmTokenCallback implements it. */
interface KeyType

/** LogRecord's type; RecentEventPrinter and Router3 walk lists of them. */
interface LogNode

/** ResultCallback2's result. */
interface Result4

/** SourceHolder's source. */
interface FlowTracker

/** DialogHandle's content view. */
interface DialogView

/** TypeInfo's declared field: EnumEntriesSupplier reads its `field` and `name()`. */
interface FieldInfo {
    val field: java.lang.reflect.Field
    fun name(): String
}

/** What DelayedTaskScheduler schedules. */
interface BoundedCache

/** ConsoleLogger's levels, lowest first: it logs a message whose level is at least its minimum (INFO). */
enum class LogLevel2 { DEBUG, INFO, WARN, ERROR }

/** What TaggedWeakReference refers to. */
interface WeakTarget

/** The source CoroutineRunner hands its block (SendSuspendLambda's too). */
interface ObservedSource

/** ConstantsHolder's shared instance. */
class SharedInstance

/** ViewPagerPositionProvider's type (it gives the pager's current item and item count). */
interface ItemPositionProvider

/** ViewPagerPositionProvider's owner. */
interface PagerOwner

/** PositionedItem's type. */
interface PositionedMarker

/** The connection ConnectionMessageHolder (and EventStreamHandler) keeps. */
interface NameTextAttrChanged

/** One platform error of PlatformErrorCollection: the platform errors' own type. */
typealias PlatformError = com.api.core.backend.domain.models.resultModels.PlatformErrorApi

/** PlatformErrorCollection's base: the set of errors it is built over. */
abstract class PlatformErrorsBase(val platformErrors: Set<PlatformError>)

/** RequestContext's target parameter. */
interface RequestTarget

/** RequestContext's type. */
interface RequestHandler

/** ParsedToken's suffix source. */
interface SuffixSource

/** ParsedToken's name source. */
interface NameSource

/** The included layouts' bindings ScreenBinding holds (its demo swipe container and the rotated roots). */
interface IncludedLayoutBinding : androidx.viewbinding.ViewBinding

/** DescriptionViewHolder's adapter (it may be null). */
interface ItemsAdapter

/** ValidTransition's states. */
interface AppStartupState

/** ValidTransition's event. */
interface AppStartupEvent

/** ValidTransition's side effect. */
interface SideEffect

// fileskt2

/** The classifiers NotInstanceFilter leaves out. */
interface ExcludedType

/** NameAndType's base: a member's name and JVM descriptor. */
abstract class MemberDescriptor {
    abstract val name: String
    abstract val desc: String
    abstract fun asString(): String
}

/** What TypeValue wraps: a value with its type. */
interface TypeSource {
    fun getType(): kotlin.reflect.jvm.internal.impl.types.KotlinType
}

/** ShortArrayBuilder's base: a growable primitive array. */
abstract class PrimitiveArrayBuilder {
    abstract val size: Int
    abstract fun ensureCapacity(requiredCapacity: Int)
    abstract fun toArray(): Any
}

/** TypeHolder's base. */
abstract class TypeBase
/** The message handler ChatDataSource and ChatViewModel2 hand to AbstractChatSocketHandler. */
interface SocketHandler

/** The message handler ChatSocketHandler and ChatViewModel6 hand to AbstractChatSocketHandler. */
interface MessageHandler

/** The message handler ChatViewModel3 hands to AbstractChatSocketHandler. */
interface PushDispatcher

/** SelectedAssetHolder's base: the asset it holds. */
abstract class AssetHolderBase {
    abstract val selectedAsset: AssetOption
}

/** SelectedAssetState's base: the asset it holds. */
abstract class AssetStateBase {
    abstract fun getSelectedAsset(): AssetOption
}

/** PackageQueryCompat from API 33, with the package-info flags it is made with. */
class ModernPackageQuery(val flags: android.content.pm.PackageManager.PackageInfoFlags) : PackageQueryCompat()

/** PackageQueryCompat before API 33. */
class LegacyPackageQuery : PackageQueryCompat()

/** What Parker is: it wakes a parked token and parks for a number of nanoseconds. */
interface ParkSupport<T> {
    fun onValue(token: T)
    fun onId(id: Long)
}

/** What ToolbarLogoCallback is: the toolbar logo's load start, failure and result. */
interface LogoLoadListener {
    fun onLogoLoaded(result: Drawable)
    fun onLoadStarted(drawable: Drawable?)
    fun onLoadFailed(drawable: Drawable?)
}

/** What ToolbarLogoSetter is: the logos of its three toolbars. */
interface LogoSetter {
    fun setPrimaryLogo(drawable: Drawable?)
    fun setSecondaryLogo(drawable: Drawable?)
    fun setTertiaryLogo(result: Drawable)
}

/** EventEntry's base. */
abstract class BaseEvent

/** What UnsupportedSerializerWrapper is: a generated serializer (its child serializers) that can be released. */
interface ReleasableSerializer : TypeSerializer {
    fun childSerializers(): Array<TypeSerializer>
    fun release()
}

/** What ClassDescriptorKey is: the type of a class. */
interface TypeProvider {
    fun getType(): kotlin.reflect.jvm.internal.impl.types.KotlinType
}

/** DirectBufferFactory's base: a factory of pooled instances, as many unused as it is made with. */
abstract class BufferFactoryBase(val maxUnusedBufferSize: Int) {
    abstract fun allocate(): Any
    abstract fun reset(instance: Any): Any
    abstract fun validate(instance: Any)
}

/** The message handler ChatViewModel5 and ChatInteractor hand to AbstractChatSocketHandler. */
interface ChatHandler

/** What ClassExpression is besides an expression. */
interface ClassRefOwner

/** What EnumValueHolder is besides an expression. */
interface UserHolder

/** EnumValueHolder's base: the expression base under the name it extends it by. */
typealias UserExpressionBase = BaseExpression

/** InlineClassRepresentation's base: the underlying properties' names and types, and whether it has a name. */
abstract class ClassRepresentation {
    abstract fun getUnderlyingPropertyNamesToTypes(): List<Pair<kotlin.reflect.jvm.internal.impl.name.Name, ExtendedMarker>>
    abstract fun containsPropertyName(name: kotlin.reflect.jvm.internal.impl.name.Name): Boolean
}

/** MapBackedLookup's values. */
interface LookupEntry

/** MapBackedLookup's base: a lookup by type constructor, whether it is on and whether it is empty. */
abstract class LookupTable {
    abstract val enabled: Boolean
    abstract val isEmpty: Boolean
    abstract fun get(key: kotlin.reflect.jvm.internal.impl.types.TypeConstructor): LookupEntry?
}

/** EmptyItemList's base: a store of values by index that can be iterated. */
abstract class IndexedStore<T> : Iterable<T> {
    abstract val size: Int
    abstract fun get(index: Int): T?
    abstract fun set(index: Int, value: T)
}

/** The iterator of EmptyItemList: it has no item. */
class EmptyItemIterator : Iterator<Nothing> {
    override fun hasNext() = false
    override fun next(): Nothing = throw NoSuchElementException()
}

// fileskt3

/**
 * SqliteStatementAdapter's base: a compiled SQL program over the platform's statement (sqlite-framework's
 * FrameworkSQLiteProgram, internal there); the adapter calls none of its members.
 */
abstract class SqlStatement(delegate: android.database.sqlite.SQLiteProgram)

/**
 * SqliteStatementAdapter's writes (the two SupportSQLiteStatement calls it keeps): an update or
 * delete, giving the rows changed, and an insert, giving the new row's id.
 */
interface StatementOps {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
/** AnnotationTable's base: what kotlin-reflect's annotation loader keeps of one class file (its member annotations and constants). */
abstract class AnnotationsContainerBase

/** The permission checker DelegatingListener hands its calls on to: the first commit's PermissionChecker (its four members). */
typealias PermissionListener = PermissionChecker

// javamisc
/** TargetAdapter's base: it hands it nothing and calls none of its members. */
abstract class BaseTargetAdapter

// fkb
/**
 * What JvmAnnotationStates holds for each of kotlin-reflect's enhanced-type annotation names
 * (kotlin-reflect's package-private EnhancedTypeAnnotations): the name it matches; it is built
 * with the name and nothing reads it yet.
 */
class AnnotationStateHolder(val fqNameToMatch: kotlin.reflect.jvm.internal.impl.name.FqName)
