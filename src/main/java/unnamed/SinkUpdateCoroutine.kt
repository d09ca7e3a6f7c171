/*
 * Hands new sink wrappers to the owner and applies its current volume to each.
 */
package unnamed

class SinkUpdateCoroutine(
    private val owner: FragmentHelper,
    private val sinks: List<SinkWrapper>
) {

    fun invokeSuspend() {
        owner.sinkWrappers = sinks
        for (i in sinks) {
            i.volume = owner.volume
        }
    }

}
