/*
 * Type 0 marks the owner loaded when run; every other type resets its web view.
 */
package unnamed

class DeferredActionRunnable internal constructor(
	private val owner: SocialLoginWebView,
	type: Int
) : Runnable {
	private val type: Int

	init {
		this.type = type
	}

	override fun run() {
		when (type) {
			0 -> {
				owner.loaded = true
			}
			else -> {
				owner.resetWebView()
			}
		}
	}

}
