package app.refresh

import pc.VideoListViewModel
import events.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object EventTracker {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    private val started: AtomicBoolean = AtomicBoolean(false)

    fun track() {
        // only the first call sets up the consumer and receiver; later calls do nothing.
        if (started.compareAndSet(false, true)) {
            // one slot is enough, since pending lets at most one signal wait here.
            val effectChannel = Channel<Unit>(1)

            // first step, consume the queued signals.
            // bursts of events are coalesced, so at most one refresh is queued at a time.
            CoroutineScope(VideoListViewModel.instance.scope()).launch {
                effectChannel.consumeEach {
                    // no more pending state
                    pending.set(false)
                    // pending is cleared before refreshing, so events raised during the refresh
                    // queue another one.
                    EventBus.bus.refresh()
                }
            }

            // second step, register global receiver
            EventBus.bus.register {
                // only the first event since the last refresh queues a signal
                if (pending.compareAndSet(false, true)) {
                    effectChannel.trySend(Unit)
                }
            }
        }
    }

}
