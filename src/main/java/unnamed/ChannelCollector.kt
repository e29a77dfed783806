package unnamed

class ChannelCollector : EventEmitter {
	var jobHandle: JobHandle? = null

	val channel: MutableEventFlow = EventFlows.create(0, null, 7)

	val flow = ReadonlyEventFlow(channel)

	suspend fun publish(scope: WorkScope, signal: Signal) {
		// Emit completes before the old job is cancelled and relaunched.
		channel.emit(signal)
		// replace the running collector job with a fresh one
		jobHandle?.cancel(null)
		jobHandle = BaseEncoder.launchJob(scope, null, null, CollectorBlock(this, null), 3)
	}

}
