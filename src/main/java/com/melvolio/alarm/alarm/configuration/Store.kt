package com.melvolio.alarm.alarm.configuration

import com.melvolio.alarm.alarm.model.AlarmValue
import com.melvolio.alarm.alarm.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The engine's shared state: the list of alarms, the next one due, each (re)scheduling and the
 * alarms that fire.
 */
class Store {
    /** An alarm that was scheduled to ring at [time] (epoch millis). */
    data class ScheduledAlarm(val alarm: AlarmValue, val time: Long)

    /** The next alarm due and when. */
    data class Next(val alarm: AlarmValue, val time: Long)

    sealed class Event {
        data class AlarmFired(val alarm: AlarmValue) : Event()
        data class AlarmDismissed(val id: Int) : Event()
    }

    private val alarms = BehaviorSubject.createDefault<List<AlarmValue>>(emptyList())
    private val next = BehaviorSubject.createDefault<Optional<Next>>(Optional.absent())
    private val sets = PublishSubject.create<ScheduledAlarm>()
    private val events = PublishSubject.create<Event>()

    fun alarms(): Observable<List<AlarmValue>> = alarms
    fun next(): Observable<Optional<Next>> = next
    fun sets(): Observable<ScheduledAlarm> = sets
    fun events(): Observable<Event> = events

    fun alarmsSubject() = alarms
    fun nextSubject() = next
    fun setsSubject() = sets
    fun eventsSubject() = events
}
