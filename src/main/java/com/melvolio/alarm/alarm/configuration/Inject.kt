/*
 * Builds the alarm engine's Koin module, in which every entry is a single, and starts Koin with
 * it. globalInject resolves types from whichever graph is running, at first use. A single is
 * created when it is first resolved, so the subscribers to the store start listening only then.
 */
@file:JvmName("InjectKt")

package com.melvolio.alarm.alarm.configuration

import android.app.AlarmManager
import android.content.Context
import com.melvolio.alarm.alarm.alert.BackgroundNotifications
import com.melvolio.alarm.alarm.background.AlertServicePusher
import com.melvolio.alarm.alarm.interfaces.IAlarmsManager
import com.melvolio.alarm.alarm.logger.Logger
import com.melvolio.alarm.alarm.model.Alarms
import com.melvolio.alarm.alarm.model.AlarmsScheduler
import com.melvolio.alarm.alarm.model.IAlarmsScheduler
import com.melvolio.alarm.alarm.presenter.DynamicThemeHandler
import com.melvolio.alarm.alarm.presenter.ScheduledReceiver
import com.melvolio.alarm.alarm.presenter.ToastPresenter
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Starts Koin with the alarm engine's graph; a graph that was already started is replaced.
 */
fun Context.startKoin(): Koin {
    // Prefers the application context, so the singles do not hold on to an activity.
    val context = applicationContext ?: this
    val engine = module {
        single { context }
        single { Store() }
        single { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }
        // The get() calls are resolved by type, in the constructor's order: Context, AlarmManager,
        // Store. The bind lets Alarms receive this object as IAlarmsScheduler.
        single { AlarmsScheduler(get(), get(), get(), logger("AlarmsScheduler")) } bind IAlarmsScheduler::class
        // Receives the scheduler through the IAlarmsScheduler bind above; other code resolves this
        // object as IAlarmsManager.
        single { Alarms(get(), get(), get(), logger("Alarms")) } bind IAlarmsManager::class
        single { ScheduledReceiver(get(), get()) }
        single { ToastPresenter(get(), get()) }
        single { AlertServicePusher(get(), get()) }
        single { BackgroundNotifications(get(), get()) }
        single { DynamicThemeHandler() }
    }
    // Starting Koin fails while a graph is already running, so any running graph is stopped first.
    if (GlobalContext.getOrNull() != null) stopKoin()
    return org.koin.core.context.startKoin { modules(engine) }.koin
}

/**
 * The Koin receiver is not used; a plain Logger is built from the tag.
 */
fun Koin.logger(tag: String): Logger = Logger(tag)

private fun logger(tag: String): Logger = Logger(tag)

/** The engine's instance of [clazz] from the started Koin graph, resolved on first use. */
fun <T : Any> globalInject(clazz: Class<T>): Lazy<T> = lazy { GlobalContext.get().get<T>(clazz.kotlin, null, null) }
