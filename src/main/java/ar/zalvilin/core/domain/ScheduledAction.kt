package ar.zalvilin.core.domain

import unnamed.RecordingAlarms

/**
 * An action run later by scheduleAfter, chosen by its code. 13 schedules the alarms of the
 * recordings still waiting for their start (RecordingWorker runs it after each recording).
 */
class ScheduledAction(private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            13 -> RecordingAlarms.schedule()
        }
    }
}
