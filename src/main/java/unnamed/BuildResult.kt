package unnamed

/**
 * A crash report's session, as Transformer3's builder (its second use) builds it and copies it
 * back. The field names are the ones that builder reads: baseMatrix is the generator,
 * inverseMatrix the identifier, tempMatrix the start time, pathMatrix the end time, invertMatrix
 * whether it crashed, bounds the app, pointBuffer the user, scaleBuffer the OS, offsetBuffer the
 * device, matrixBuffer the events and pointArray the generator type.
 */
class BuildResult(
    @JvmField val baseMatrix: String?,
    @JvmField val inverseMatrix: String?,
    @JvmField val tempMatrix: Long?,
    @JvmField val pathMatrix: Long?,
    @JvmField val invertMatrix: Boolean?,
    @JvmField val bounds: SessionApp?,
    @JvmField val pointBuffer: SessionUser?,
    @JvmField val scaleBuffer: SessionOs?,
    @JvmField val offsetBuffer: SessionDevice?,
    @JvmField val matrixBuffer: SessionEvents?,
    @JvmField val pointArray: Int?,
) : CrashReportSession()

/** The session's app (its builder only passes it on). */
abstract class SessionApp

/** The session's user. */
abstract class SessionUser

/** The session's operating system. */
abstract class SessionOs

/** The session's device. */
abstract class SessionDevice

/** The session's events. */
abstract class SessionEvents
