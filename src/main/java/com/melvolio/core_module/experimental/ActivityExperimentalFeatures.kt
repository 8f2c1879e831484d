/*
 * Shows a screen listing the experimental features that ExperimentalFeatures has stored, with one
 * row per feature holding a localized title and a switch. onCreate inflates the binding, styles
 * the toolbar from colorModel and then attaches the adapter. The adapter reads the feature list
 * once, when it is created. The switch and a tap on the row both write the same per-feature
 * preference through that one ExperimentalFeatures instance.
 */
package com.melvolio.core_module.experimental

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.databinding.ActivityExperimentalFeatureBinding
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.switchButtonBg

class ActivityExperimentalFeatures : BaseActivity() {
    private lateinit var binding: ActivityExperimentalFeatureBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExperimentalFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // The Bangla-language title is chosen when isBanglaLanguage() is true; otherwise the
        // English text is used.
        binding.toolbarTitle.text = if (isBanglaLanguage()) "\u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be\u09ae\u09c2\u09b2\u0995 \u09ab\u09bf\u099a\u09be\u09b0" else "Experimental Features"
        binding.rvFeatures.apply {
            setBackgroundColor(colorModel.backgroundColorInt)
            adapter = RvAdapter(this@ActivityExperimentalFeatures)
        }.also {
            it.adapter?.notifyDataSetChanged()
        }
    }

    private fun setupActionBar() {
        with(binding) {
            // The toolbar is set as the support action bar before supportActionBar is read, so the
            // home-arrow settings below apply to it.
            setSupportActionBar(appBar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The custom arrow is only set when the drawable helper returns a non-null
                // drawable; otherwise the default up indicator stays.
                drawableUtils.getToolbarLeftArrow(activity, colorModel)?.also {
                    setHomeAsUpIndicator(it)
                }
            }
            // Tapping the up arrow behaves the same as the system back action.
            appBar.setNavigationOnClickListener { onBackPressed() }

            // Initial Colors
            colorModel.also {
                appBar.setBackgroundColor(it.toolbarColorInt)
                toolbarTitle.setTextColor(it.toolbarTitleColorInt)
            }
        }
    }

    /**
     * An inner class, so it can reach the activity's members. Each instance builds its own
     * ExperimentalFeatures store.
     */
    inner class RvAdapter(context: Context) : RecyclerView.Adapter<ViewHolder>() {

        private val experimentalFeatures = ExperimentalFeatures(context)
        /**
         * This is a snapshot taken at construction. notifyDataSetChanged rebinds the rows from it
         * and reads the on/off states again, but it does not reload the list itself.
         */
        private var features: List<ExFeature> = experimentalFeatures.getAllExperimentalFeatures()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_experimental_feature, parent, false)
            )
        }


        override fun getItemCount() = features.size


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val feature: ExFeature = features[position]
            holder.tvFeature.text = Utils.getLocalizationOf(context, feature.localizedTitleKey)
            holder.switch.apply {
                // Detach the listener of a previously bound item before restoring the state
                setOnCheckedChangeListener(null)
                // The checked state comes from the stored preference, or from enabledByDefault
                // when nothing has been saved yet.
                isChecked = experimentalFeatures.isExperimental(feature)
                setOnCheckedChangeListener { button, value ->
                    experimentalFeatures.shouldUseExperimental(feature, value)
                }
            }
            // A tap anywhere on the row flips the stored value. For example, a feature stored as
            // true is saved as false.
            holder.layoutExperimental.setOnClickListener {
                val isExperimental: Boolean = experimentalFeatures.isExperimental(feature)
                experimentalFeatures.shouldUseExperimental(feature, !isExperimental)
                // A full rebind is needed so that the switch, which only reflects state when
                // bound, shows the flipped value.
                notifyDataSetChanged()
            }


        }

    }

    /**
     * The views are looked up once per holder, and the theme colors are applied once in init, so
     * binding only sets text and state.
     */
    inner class ViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFeature = itemView.findViewById<TextView>(R.id.tvName)
        val switch = itemView.findViewById<SwitchCompat>(R.id.switchWidget)
        val layoutExperimental = itemView.findViewById<View>(R.id.layoutExperimental)

        init {
            itemView.setBackgroundColor(colorModel.backgroundColorInt)
            layoutExperimental.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt
            )
            tvFeature.setTextColor(colorModel.backgroundTitleColorInt)
            // The switch is styled by the activity-level switchButtonBg extension.
            this@ActivityExperimentalFeatures.switchButtonBg(switch)
        }
    }
}
