/*
 * Lists the alarms that the engine's Store emits, binding each one to a row through RowHolder.
 * Flipping a row's switch edits that alarm through IAlarmsManager. Each emission from the Store
 * replaces the whole adapter content. The subscription lasts until onDestroy disposes it.
 */
package com.melvolio.alarm.alarm.presenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melvolio.alarm.R
import com.melvolio.alarm.alarm.configuration.Store
import com.melvolio.alarm.alarm.configuration.globalInject
import com.melvolio.alarm.alarm.interfaces.IAlarmsManager
import com.melvolio.alarm.alarm.model.AlarmValue
import com.melvolio.alarm.alarm.util.safelySubscribe
import com.melvolio.alarm.databinding.AlarmListActivityBinding
import com.melvolio.alarm.databinding.AlarmListFragmentBinding
import com.melvolio.alarm.databinding.AlarmListRowClassicBinding
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import io.reactivex.rxjava3.disposables.Disposable

/** The set alarms from the engine's store, one row each; a row's switch turns its alarm on or off. */
class AlarmsListActivity : AppCompatActivityLib() {
    private val dynamicThemeHandler: DynamicThemeHandler by globalInject(DynamicThemeHandler::class.java)
    private val store: Store by globalInject(Store::class.java)
    private val alarms: IAlarmsManager by globalInject(IAlarmsManager::class.java)
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the views inflated below pick it up. This
        // class name maps to AppTheme.
        setTheme(dynamicThemeHandler.getIdForName(AlarmsListActivity::class.java.name))
        super.onCreate(savedInstanceState)
        val binding = AlarmListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.appBar)
        binding.appBar.tvTitle.setText(R.string.alarmlist_title)

        // Passing true attaches the fragment layout to the container at once, so the list and the
        // hidden fab live in this activity's layout.
        val list = AlarmListFragmentBinding.inflate(layoutInflater, binding.mainFragmentContainer, true)
        // Alarms are set from the prayer rows; this screen only shows and toggles them.
        list.fab.visibility = View.GONE
        val adapter = object : ArrayAdapter<AlarmValue>(this, 0) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row gives back its holder from its tag. A newly inflated row stores
                // its holder in the tag for later reuse.
                val holder = convertView?.tag as? RowHolder
                    ?: RowHolder(AlarmListRowClassicBinding.inflate(layoutInflater, parent, false))
                        .also { it.binding.root.tag = it }
                val alarm = getItem(position)!!
                // The alarm is looked up by id when the switch flips. If it no longer exists, the
                // toggle does nothing.
                holder.bind(alarm) { enabled -> alarms.getAlarm(alarm.id)?.edit { it.copy(isEnabled = enabled) } }
                return holder.binding.root
            }
        }
        list.listFragmentList.adapter = adapter
        // The alarms subject is a BehaviorSubject, so it replays the current list at once and the
        // adapter fills on subscribe.
        subscription = store.alarms().safelySubscribe({
            adapter.clear()
            adapter.addAll(it)
        }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }
}
