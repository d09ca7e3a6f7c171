package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ActorScope

/**
 * The body of SingleSlotSender's actor: every value it receives becomes the value of the sender's
 * LiveData, in the order received.
 */
class ActorBody(
    private val sender: SingleSlotSender,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ActorScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ActorScope<Any?>) {
        for (value in scope.channel) {
            sender.channel.value = value
        }
    }
}
