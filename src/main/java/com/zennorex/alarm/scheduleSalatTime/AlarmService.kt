/*
 * Reschedules the prayer-time alarms from a started service. onStartCommand makes sure the
 * notification channel exists, then puts the service in the foreground with a minimal-priority
 * notification. It then reads all prayer items from the database and passes them, together with
 * every salat time from SalatTimeHelper, to SalatAlarmHelper.createAlarm. It stops itself at the
 * end. All of this runs synchronously inside onStartCommand, so the scheduling is finished before
 * stopSelf is called.
 */
package com.zennorex.alarm.scheduleSalatTime

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melvolio.R
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor

class AlarmService : Service() {
	
	private val tag = "SalatTimeScheduler"
	private val alarmNotificationChannel = "SalatAlarm"
	override fun onBind(intent: Intent?): IBinder? {
		return null
	}
	
	override fun onDestroy() {
		super.onDestroy()
		Log.e(tag, "SERVICE DESTROY...")
	}
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		Log.e(tag, "SERVICE RUNNING...")
		
		// The channel must exist before a notification is posted on it on API 26+.
		createNotificationChannel(this@AlarmService)
		
		
		val builder = NotificationCompat.Builder(this, alarmNotificationChannel)
			  .setContentText("Updating Alarm Time…")
			  .setSmallIcon(R.mipmap.ic_notif_small)
			  .setPriority(NotificationCompat.PRIORITY_MIN)
		
		builder.color = ContextCompat.getColor(this, R.color.primaryColor)
		// If startForeground throws, the same notification is posted with id 101 as an ordinary
		// notification instead.
		try {
			startForeground(101, builder.build())
		}catch (e:Exception){
			(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(101,builder.build())
		}
		
		val alarmHelper = SalatAlarmHelper(this)
		val namazItems=getPrayerTimeDbAccessor().getAllNamazItems(context = this)
		alarmHelper.createAlarm(namazItems, SalatTimeHelper(this).getAllSalatTime())
		
		// Stops the service right after the alarms are scheduled.
		stopSelf()
		
		
		return Service.START_STICKY
	}
	
	private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null
	
	/**
	 * Creates the accessor on first use and reuses it for the rest of this service instance's
	 * life.
	 */
	private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor {
		if (prayerTimeDbAccessor == null)
			prayerTimeDbAccessor = PrayerTimeDbAccessor(this)
		return prayerTimeDbAccessor!!
	}
	
	/**
	 * Create the NotificationChannel, only on API 26+
	 */
	private fun createNotificationChannel(context: Context) {
		// Notification channels only exist from API 26, so older versions post without one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return
		}
		
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		val channel = NotificationChannel(
			  alarmNotificationChannel,
			  context.resources.getString(R.string.app_name),
			  NotificationManager.IMPORTANCE_HIGH
		)
		channel.description = context.resources.getString(R.string.channel_desc)
		notificationManager.createNotificationChannel(channel)
	}
}
