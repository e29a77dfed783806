/*
 * Routes each call of one function object to one of many unrelated bodies chosen by callbackId,
 * casting the captured value and the argument to whatever that body needs. Ids 0, 4, 5, 8 and 14
 * pass a Throwable? to onCompletion, which switches on the same id again. Ids 18 and 19 share
 * toPair, which also reads the id to choose the source of its start time. The fallback branch
 * fills a HandlerRegistry with IndexedHandler objects that wrap this same instance with small
 * indices. A mismatch between id, captured value and argument fails with ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.api.core.backend.domain.models.resultModels.CommonError
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.robot.iq.MainActivityImpl
import kotlin.ranges.IntRange

// One Function1 class for many callbacks: callbackId picks the body and captured holds its captured value.
class DispatchLambda(@JvmField val captured: Any?, @JvmField val callbackId: Int) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Branches that produce a value return it directly; every other branch falls through to the
     * final return of Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when(callbackId) {
            0 -> onCompletion(p0 as Throwable?)

            1 -> {
                // Only the entry's value is used, as a View whose key is looked up in the captured
                // iterable; the map key is ignored.
                val entry = p0 as Map.Entry<*, *>
                return CollectionHelpers.containsItem(captured as Iterable<*>, ViewTags.keyOf(entry.value as View))
            }

            2 -> {
                (captured as ValueSink).accept(p0)
            }

            3 -> {
                // Enum values compare by identity here, so this is true only when the request's
                // loadType is exactly the captured kind.
                return (p0 as LoadRequest).loadType == captured as LoadKind
            }

            4 -> onCompletion(p0 as Throwable?)

            5 -> onCompletion(p0 as Throwable?)

            6 -> {
                // All three states are computed before pendingErrors is cleared, so the snapshot
                // still reflects the errors that are being reset.
                val refresh = p0 as MediatorAccessState
                val r = refresh.computeLoadState(LoadKind.REFRESH)
                val a = refresh.computeLoadState(LoadKind.APPEND)
                val p = refresh.computeLoadState(LoadKind.PREPEND)

                val oldMediator = LoadStatesSnapshot(r, p, a)

                val previousRefresh = oldMediator.refresh
                var previousAppend = oldMediator.append
                var previousPrepend = oldMediator.prepend
                var previousRefreshWasError = false

                val states = refresh.pendingErrors

                // Clears every slot in place, so the MediatorAccessState sees the array emptied.
                for (i in states.indices) {
                    states[i] = null
                }

                // A refresh error suppresses recording of append and prepend errors, but their
                // pending requests are still cleared; with refresh and append both in error, the
                // list gains only REFRESH.
                if (previousRefresh is LoadErrorState) {
                    (captured as MutableList<LoadKind>).add(LoadKind.REFRESH)
                    refresh.setBlockState(LoadKind.REFRESH, BlockState.UNBLOCKED)
                    previousRefreshWasError = true
                }

                if (previousAppend is LoadErrorState) {
                    if (!previousRefreshWasError) {
                        (captured as MutableList<LoadKind>).add(LoadKind.APPEND)
                    }
                    refresh.clearPendingRequest(LoadKind.APPEND)
                }

                if (previousPrepend is LoadErrorState) {
                    if (!previousRefreshWasError) {
                        (captured as MutableList<LoadKind>).add(LoadKind.PREPEND)
                    }
                    refresh.clearPendingRequest(LoadKind.PREPEND)
                }
            }

            7 -> {
                // False when groupIndices is empty; otherwise true as soon as one index falls
                // inside the captured range.
                return (p0 as GroupStash).groupIndices.any { it in captured as IntRange }
            }

            8 -> onCompletion(p0 as Throwable?)

            9 -> {
                EventPayloads.check(p0)
                // The destructured parameter is always null here, so this callback always fails.
                throw NullPointerException()
            }

            10 -> return captured as PrimaryFragment

            11 -> return captured as SecondaryFragment

            12 -> {
                val value = p0 as MacdResult

                val macd = DoubleArray(3)

                // Reads the last position of each output series, indexed by the captured series
                // size minus one; for size 50 each array is read at 49, and coerceAtLeast(0) turns
                // an empty series into index 0 instead of -1.
                macd[0] = value.macd[((captured as MacdIndicator).series.size - 1).coerceAtLeast(0)]
                macd[1] = value.signal[(captured.series.size - 1).coerceAtLeast(0)]
                macd[2] = value.histogram[(captured.series.size - 1).coerceAtLeast(0)]

                return macd
            }

            13 -> {
                (captured as WebContentScreen).setLoading(false)
            }

            14 -> onCompletion(p0 as Throwable?)

            15 -> {
                (captured as LazyDependency).getValue()
            }

            16 -> {
                val e = p0 as TagResponse?
                val e1 = captured as EventDispatcher

                val TAG_ERROR = AppEventType.ONE_SIGNAL_TAG_ERROR

                // A null response, a null body, a missing "errors" key or any exception during
                // parsing all give an empty error code.
                var errorCode = e?.let {
                    return@let try {
                        val jsonElement = JsonCodec.DEFAULT.decode(JsonNodeSerializer.INSTANCE, it.body ?: "") as JsonNode
                        // A body that parses to something other than an object throws via
                        // illegalType, which the catch turns into "".
                        val jsonKeyValue = jsonElement as? JsonObjectNode
                            ?: JsonNodeCasts.illegalType("JsonObject", jsonElement)
                        val errors = jsonKeyValue.get("errors") as JsonNode?
                        val errorsString = errors?.let { node ->
                            node as? JsonArrayNode ?: JsonNodeCasts.illegalType("JsonArray", node)
                        }
                        errorsString?.let { array ->
                            CollectionHelpers.joinToText(array, null, null, null, ErrorTextTransform.INSTANCE, 31)
                        } ?: ""
                    } catch (ignore : Exception) {
                        ""
                    }
                } ?: ""

                // The status code is null when the response itself is null.
                e1.dispatch(TAG_ERROR, TagErrorInfo(errorCode, e?.statusCode))
            }

            17 -> {
                val view = p0 as View
                // Prefers the small label and falls back to the large one when the small label is
                // not VISIBLE; either lookup throws if its view is absent.
                var label = view.findViewById<TextView>(MaterialIds.navigation_bar_item_small_label_view)!!
                if (label.visibility != View.VISIBLE) {
                    label = view.findViewById<View>(MaterialIds.navigation_bar_item_large_label_view)!! as TextView
                }
                return label
            }

            18 -> return toPair(p0 as TimedSample)

            19 -> return toPair(p0 as TimedSample)

            20 -> {
                // The error is handed to ErrorHandlingJob, which runs on the view model's scope
                // with the background dispatcher.
                val error = p0 as CommonError

                val viewModel = captured as ErrorAwareViewModel

                CoroutineLaunchers.launch(
                    viewModel.scope,
                    DispatcherProvider.background,
                    null,
                    ErrorHandlingJob(viewModel, error, null),
                    2
                )
            }

            21 -> {
                (captured as BackAwareFragment).backNavigator.goBack()
            }

            22 -> {
                val btnMode = p0 as KeyedStorage
                // The storage entry is looked up under whatever key the captured owner reports.
                val btnType = (captured as StorageKeyOwner).getKey()
                return btnMode.entries[btnType]
            }

            23 -> {
                val accountEntity = p0 as AccountItem
                val viewModel = (captured as AccountsScreen).viewModel!! as AccountsViewModel
                CoroutineLaunchers.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    AccountSelectionJob(viewModel, accountEntity.account, null),
                    3
                )
            }

            24 -> {
                val transferQueriesState = p0 as ConstraintSetData
                // Only the constraint keyed by the anchor view's id is changed; a missing key or a
                // null entry leaves the set untouched.
                val id = ((captured as AnchoredFragment).binding() as AnchoredBinding).anchorView.id
                val constraints = transferQueriesState.constraints
                if (constraints.containsKey(id)) {
                    val entry = constraints[id] as ConstraintEntry?
                    if (entry != null) {
                        // Resets both links, the margin and the gone margin of the entry's layout
                        // to fixed values.
                        val layout = entry.layout
                        layout.firstLink = -1
                        layout.secondLink = -1
                        layout.linkMargin = 0
                        layout.linkGoneMargin = Int.MIN_VALUE
                    }
                }
            }

            25 -> {
                (captured as ChatHistoryController).historyRepository.handleMessage(p0 as HistoryMessage)
            }

            // A null error shows nothing; the too-large message gets 10 as its format argument,
            // and the resulting text is shown as a short toast.
            26 -> return (captured as JivoChatFragment).let { context ->
                (p0 as MediaError?)?.let {
                    when (it) {
                        is MediaTooLargeError -> context.requireContext()
                        .getString(ChatStrings.media_uploading_too_large, 10)
                        is UnsupportedMediaError -> context.requireContext()
                            .getString(ChatStrings.message_unsupported_media)
                    }
                }?.let {
                    Toast.makeText(context.requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            27 -> {
                val degrees = p0 as RotationLockEvent
                (captured as MainActivityImpl).rotationProvider.controller.updateLock(
                    degrees.locked
                )
            }

            // True when the argument is an instance of the matcher's class; a null argument gives
            // false.
            28 -> return (captured as ClassMatcher).type.isInstance(p0)

            else -> {
                (p0 as HandlerRegistry).apply {
                    // Each payload class maps to a handler wrapping this instance with its own
                    // index, except EmptyPayload, which uses the shared instance.
                    register(ClassMatcher(DefaultPayload::class.java), IndexedHandler(this@DispatchLambda, 0))
                    register(ClassMatcher(TextPayload::class.java), IndexedHandler(this@DispatchLambda, 1))
                    register(ClassMatcher(BinaryPayload::class.java), IndexedHandler(this@DispatchLambda, 2))
                    register(ClassMatcher(StreamPayload::class.java), IndexedHandler(this@DispatchLambda, 3))
                    register(ClassMatcher(EmptyPayload::class.java), SharedHandler.INSTANCE)
                    register(ClassMatcher(ErrorPayload::class.java), IndexedHandler(this@DispatchLambda, 4))

                    fallback = DefaultPayload.FALLBACK
                    // The interceptor is appended, so any interceptors already registered keep
                    // their order.
                    interceptors.add(IndexedHandler(this@DispatchLambda, 5))
                }
            }
        }

        return Unit
    }

    /**
     * Ids 0, 4, 5 and 8 have their own bodies; id 14, and any other id that gets here, takes the
     * session branch.
     */
    fun onCompletion(e: Throwable?) {
        when (callbackId) {
            0 -> {
                // FinalState is published only for a non-null error, but the file's path is always
                // removed from the active set.
                e?.let {
                    (captured as FileDataStore).downstream.publish(
                        FinalState(e)
                    )
                }
                // Removal happens under activeFilesLock so that concurrent stores see a consistent
                // set of active paths.
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove((captured as FileDataStore).storeFile().absolutePath)
                }
            }

            // The target is completed with null whether or not an error occurred.
            4 -> {
                ((captured as PendingCompletion).target as CompletableTarget).complete(null)
            }

            5 -> {
                (captured as CompletionCallback).onDone(null)
            }

            // A normal finish requires the future to be done already, and require throws
            // IllegalArgumentException otherwise; cancellation cancels it with interruption; any
            // other error fails it with its cause when one exists, unwrapping one level.
            8 -> {
                val deferred = captured as JobFuture
                if (e == null) {
                    require(deferred.future.isDone)
                } else if (e is CancellationException) {
                    deferred.future.cancel(true)
                } else {
                    deferred.future.failWith(e.cause ?: e)
                }
            }

            else -> {
                // The session is released before it is stopped.
                val session = captured as RunningSession
                session.release()
                session.stop()
            }
        }
    }

    /**
     * The sample's first component minus a start time is converted to seconds and paired with the
     * unchanged second component; id 18 takes the start from SampleTimeline.startTime and every
     * other id takes it from SampleWindow.windowStart.
     */
    fun toPair(da: TimedSample): Pair<Float?, Float> {
        val sec =
            if (callbackId == 18) TimeScale.toSeconds(da.component1() - ((captured as SampleTimeline).startTime.value as Number).toLong())
            else
                TimeScale.toSeconds(da.component1() - ((captured as SampleWindow).windowStart.value as Number).toLong())

        return Pair(sec, da.component2())
    }
}
