package com.melvolio.notice.notification

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification.MyNotificationViewModel

class ConfigNotificationActivity : AppCompatActivityLib() {
    companion object {
        /**
         * The static field holds the live activity only between onCreate and onDestroy, so readers
         * must expect null at any other time.
         */
        @SuppressLint("StaticFieldLeak")
        var configNotificationActivity: ConfigNotificationActivity? = null
    }
    val viewModel: MyNotificationViewModel by viewModels(factoryProducer = {
        MyNotificationViewModel.Factory(applicationContext)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the field never points at an activity whose base setup has
        // not run.
        configNotificationActivity = this
        setContent {
            // The trailing lambda closes this activity when the screen asks to leave.
            ConfigNotificationScreen(this@ConfigNotificationActivity, viewModel) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy so the companion does not keep a finished activity in memory.
        configNotificationActivity = null
    }
}
