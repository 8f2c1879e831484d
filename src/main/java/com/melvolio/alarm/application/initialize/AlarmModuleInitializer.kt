/*
 * Sets up the alarm module from the Application. It starts Koin, applies the default preferences,
 * and resolves and starts the core components. It then creates the notification channels and
 * attaches logging subscriptions to the store's alarm-list and next-alarm streams. The
 * ToastPresenter obtained here is kept so that enableDisableAlarmToast can reach it later.
 */
package com.melvolio.alarm.application.initialize

import android.app.Application
import android.content.Context

import androidx.preference.PreferenceManager

import com.melvolio.alarm.R
import com.melvolio.alarm.alarm.createNotificationChannels
import com.melvolio.alarm.alarm.alert.BackgroundNotifications
import com.melvolio.alarm.alarm.background.AlertServicePusher
import com.melvolio.alarm.alarm.configuration.logger
import com.melvolio.alarm.alarm.configuration.startKoin
import com.melvolio.alarm.alarm.configuration.Store
import com.melvolio.alarm.alarm.logger.Logger
import com.melvolio.alarm.alarm.model.Alarms
import com.melvolio.alarm.alarm.model.AlarmsScheduler
import com.melvolio.alarm.alarm.presenter.ScheduledReceiver
import com.melvolio.alarm.alarm.presenter.ToastPresenter
import com.melvolio.alarm.alarm.util.safelySubscribe

@OptIn(org.koin.core.annotation.KoinInternal::class)
object AlarmModuleInitializer {
    /**
     * Stays null until init runs, so enableDisableAlarmToast is ignored before then.
     */
    private var toastPresenter: ToastPresenter? = null
    fun init(application: Application) {
        val context: Context = application
        val koin = context.startKoin()
        // Because readAgain is false, the defaults from R.xml.preferences are applied only the
        // first time, and values the user has already changed are left as they are.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false)

        // Create injection graph
        koin.scopeRegistry.rootScope.get<ScheduledReceiver>(ScheduledReceiver::class, null, null).start()
        // Started and stored in toastPresenter, so later toast toggling reaches this same
        // instance.
        koin.scopeRegistry.rootScope.get<ToastPresenter>(ToastPresenter::class, null, null)
            .apply { start() }
            .also { toastPresenter = it }
        // This lookup and the next one are fetched only so that Koin creates the instances during
        // init. The returned objects are discarded.
        koin.scopeRegistry.rootScope.get<AlertServicePusher>(AlertServicePusher::class, null, null)
        koin.scopeRegistry.rootScope.get<BackgroundNotifications>(BackgroundNotifications::class, null, null)
        // Create alarm notification channels
        context.createNotificationChannels()

        // Every log call below checks the level first. A message is written only when its level is
        // at or below logger.logLevel in enum order.
        val logger = koin.logger("Alarms")
        // Start alarms and the scheduler
        if (Logger.LogLevel.DBG <= logger.logLevel) logger.write("Starting alarms", null)
        koin.scopeRegistry.rootScope.get<Alarms>(Alarms::class, null, null).start()
        koin.scopeRegistry.rootScope
            .get<AlarmsScheduler>(AlarmsScheduler::class, null, null)
            .start()

        val store = koin.scopeRegistry.rootScope.get<Store>(Store::class, null, null)

        // Listen for alarm changes, log when they happen
        store
            .alarms()
            .distinctUntilChanged()
            .safelySubscribe(
                {
                    // distinctUntilChanged drops a list that is identical to the previous one.
                    // Each list that passes is logged one alarm per line.
                    for (storedAlarm in it) {
                        if (Logger.LogLevel.DBG <= logger.logLevel)
                            logger.write(storedAlarm.toString(), null)
                    }
                },
                {
                    // The failure is logged only if ERR passes the level check, but the stack
                    // trace is printed either way.
                    if (Logger.LogLevel.ERR <= logger.logLevel)
                        logger.write("Error in alarms observable", it)
                    it.printStackTrace()
                }
            )
        // Listen for next alarm changes, log when they happen
        store
            .next().distinctUntilChanged()
            .safelySubscribe(
                {
                    // Logged only when the next value differs from the previous one, as filtered
                    // by distinctUntilChanged.
                    if (Logger.LogLevel.DBG <= logger.logLevel)
                        logger.write("## Next: $it", null)
                },
                {
                    if (Logger.LogLevel.ERR <= logger.logLevel)
                        logger.write("Error in next observable", it)
                    it.printStackTrace()
                }
            )
    }

    /**
     * Forwards to the ToastPresenter kept by init. Before init it does nothing.
     */
    fun enableDisableAlarmToast(show : Boolean){
        toastPresenter?.enableDisableToast(show)
    }
}
