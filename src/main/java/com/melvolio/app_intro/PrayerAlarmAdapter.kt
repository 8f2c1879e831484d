/*
 * Shows prayer alarms as themed RecyclerView rows and toggles an alarm when its row is tapped. The
 * adapter passes the shared prayerAlarms list, colors and drawable helper to each holder. The
 * holder looks up its entry by bindingAdapterPosition. A tap flips isAlarmOn on that shared
 * object, swaps the icon at once, then reports the position through onItemClicked.
 */
package com.melvolio.app_intro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutAlarmItemBinding

class PrayerAlarmAdapter(
    var activity: Activity,
    var prayerAlarms: ArrayList<PrayerAlarm>,
    var colorModel: ColorModel,
    var drawableUtils: DrawableUtils,
    val onItemClicked:((Int)->Unit)) : RecyclerView.Adapter<PrayerAlarmAdapter.PrayerAlarmViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PrayerAlarmViewHolder {
            // The row is not attached here because RecyclerView adds it to the parent itself.
            val binding: LayoutAlarmItemBinding = LayoutAlarmItemBinding.inflate(activity.layoutInflater, parent, false)
            return PrayerAlarmViewHolder(activity, binding, binding.root, onItemClicked)
    }

    override fun getItemCount(): Int {
        return prayerAlarms.size
    }

    override fun onBindViewHolder(holder: PrayerAlarmViewHolder, position: Int) {
        // The whole list is passed, and bind picks its entry by the holder's own adapter position.
        holder.bind(prayerAlarms,colorModel, drawableUtils)
    }

    class PrayerAlarmViewHolder(val activity: Activity,
                                val binding: LayoutAlarmItemBinding,
                                itemView: View, val onItemClicked: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

        fun bind(prayerAlarms: ArrayList<PrayerAlarm>, colorModel: ColorModel, drawableUtils: DrawableUtils): LayoutAlarmItemBinding {
            val model= prayerAlarms[bindingAdapterPosition]
            binding.cardView.setCardBackgroundColor(
               colorModel.backgroundColorInt
            )
            binding.rootLayout.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt,
            )

            binding.tvPrayerTitle.apply {
                text = Utils.getLocalizationOf(context, model.key)
                setTextColor(colorModel.backgroundTitleColorInt)
            }

            // The icon is set on every bind because a recycled row may still show another entry's
            // icon.
            binding.ivAlarmOnOff.setImageResource(if (model.isAlarmOn) R.mipmap.ic_alarm_on else R.mipmap.ic_alarm_off)

            itemView.setOnClickListener {
                // This edits the list's own object, so later binds show the new state.
                model.isAlarmOn =!model.isAlarmOn
                binding.ivAlarmOnOff.setImageResource(if (model.isAlarmOn) R.mipmap.ic_alarm_on else R.mipmap.ic_alarm_off)
                onItemClicked(bindingAdapterPosition)
            }
            return binding
        }


    }

}
