package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The flow a collecting job's body collects into its collector (the R8-merged collector classes:
 * ResumableBranchLambda, UiStateBinder, RepositoryCallLambda...): `repository.collect(collector)`.
 */
typealias Repository = Flow<Any?>

/** The screens' action flows, collected while the view is started. */
typealias ActionSource = Flow<Any?>

/**
 * The flow a lifecycle-bound job hands to its inner collecting block (SendMode, RouteCommand,
 * RepositoryCallLambda...), collected while the owner is at least the given state.
 */
typealias Session = Flow<Any?>
