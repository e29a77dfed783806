/*
 * Okio sink that passes each write, flush, timeout and close straight to the wrapped sink, so a
 * subclass overrides only the calls it changes.
 */
package unnamed
import okio.Buffer
import okio.Sink

import java.io.IOException

/**
 * Обёртка над [delegate] которая перенаправляет вызовы к нему для последующей кастомизации
 */
internal abstract class ForwardingSink(private val delegate: Sink) : Sink {
	override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

	@Throws(IOException::class)
	override fun flush() = delegate.flush()

	override fun timeout() = delegate.timeout()

	@Throws(IOException::class)
	override fun close() = delegate.close()

	/**
	 * Uses the runtime subclass's simple name, not ForwardingSink, around the delegate's own
	 * string.
	 */
	override fun toString() = this::class.java.simpleName + "(" + delegate.toString() + ")"
}
