/*
 * Wraps a single LoaderState, set once at construction and never reassigned.
 */
package unnamed

class StateHolder3 {

	val state : LoaderState

    constructor(state: LoaderState) {
		this.state = state
	}
}
