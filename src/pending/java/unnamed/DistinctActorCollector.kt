package unnamed

import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.consumeEach

internal suspend fun DistinctActorCollector(scope: ActorScope<Any?>, parent: DistinctFlowOwner) {
    // Forwards only values that differ from the last forwarded one
    scope.channel.consumeEach { v -> if (parent.owner.lastValue != v) {
        // Recorded before emitting, so a value whose emit fails is still treated as already
        // forwarded.
        parent.owner.lastValue = v
        parent.owner.collector.emit((v)) } }
}
