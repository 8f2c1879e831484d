/*
 * Shows a guided tour of spotlight overlays one step at a time on an activity. showAppTour merges
 * per-step data with shared styling into full models. The private show then walks the list's
 * iterator: it scrolls the step's attached view, shows a spotlight, and that spotlight's listener
 * calls show again with the same iterator. Module-level handler and runnable hold the current
 * step's pending auto-dismiss, which each show call cancels first. onComplete runs once the
 * iterator is exhausted.
 */
package com.melvolio.core_module.app_tour

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.melvolio.core_module.Utils
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.spotlight.SpotlightConfig
import com.melvolio.core_module.spotlight.SpotlightView

/**
 * Evaluated once when the file's top-level state is initialised, so later calls only return the
 * cached result.
 */
private val isAppTourSupported = isLollipop()

fun isAppTourSupported(): Boolean {
    return isAppTourSupported
}

fun Activity.showAppTour(
    appTourModelMiniList: List<AppTourModelMini>,
    appTourModelConst: AppTourModelConst,
    onComplete: (() -> Unit)? = null
) {
    // Title, description, type, anchor and scroll params come from each mini step, while colours
    // and sizes come from appTourModelConst, so every step shares one styling. The id keeps its
    // random default.
    val appTourModelList = appTourModelMiniList.map {
        AppTourModel(
            title = it.title,
            description = it.description,
            textColor = appTourModelConst.textColor,
            lineColor = appTourModelConst.lineColor,
            maskColor = appTourModelConst.maskColor,
            titleSize = appTourModelConst.titleSize,
            descriptionSize = appTourModelConst.descriptionSize,
            type = it.type,
            anchorView = it.anchorView,
            rvParams = it.rvParams,
            nsvParams = it.nsvParams
        )
    }
    appTourModelList.show(this) {
        onComplete?.invoke()
    }
}

fun List<AppTourModel>.show(
    activity: Activity,
    onComplete: () -> Unit
) {
    show(activity, this.iterator(), onComplete)
}

/**
 * Shared by every tour, so only one pending auto-dismiss is tracked at a time.
 */
private var appTourHandler: Handler? = null
private var appTourRunnable: Runnable? = null
private fun show(
    activity: Activity,
    iterator: Iterator<AppTourModel>,
    onComplete: () -> Unit
) {
    // Cancels the previous step's timer so it cannot fire after the tour has already moved on.
    if (appTourHandler != null && appTourRunnable != null) {
        appTourHandler!!.removeCallbacks(appTourRunnable!!)
    }
    if (iterator.hasNext()) {
        try {
            val tour = iterator.next()
            // Scrolling is requested before the spotlight is built, so the anchor can be brought
            // into place first.
            tour.onCompleteScroll {
                // The listener re-enters show with the same iterator, so each callback advances
                // exactly one step.
                val spotlightView = tour.getSpotlight(activity)
                    .setListener { show(activity, iterator, onComplete) }
                    .show()
                // Dismiss the spotlight automatically after 5 seconds
                appTourHandler = Handler(Looper.getMainLooper())
                appTourRunnable = Runnable {
                    try {
                        spotlightView.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                appTourHandler!!.postDelayed(appTourRunnable!!, 5000)
            }
        } catch (e: Exception) {
            // A failing step stops the tour here: nothing calls show again, and onComplete is not
            // invoked.
            e.printStackTrace()
        }
    } else onComplete()
}

fun AppTourModel.onCompleteScroll(onComplete: () -> Unit) {
    // scrollToPosition yields Unit when rvParams and rv are present, so the elvis branch runs only
    // when that chain is null. A step with both params therefore scrolls only the rvParams target.
    rvParams?.rv?.scrollToPosition(rvParams.scrollToPos)
        ?: (nsvParams?.nsv?.run {
            if (nsvParams.canSmoothScroll)
                // Scrolls vertically only; the x offset is always 0.
                smoothScrollTo(0, nsvParams.scrollToPos)
            else
                scrollTo(0, nsvParams.scrollToPos)
            Log.d("APP_TOUR", "scrollToPos: ${nsvParams.scrollToPos}")
        })
    // Runs right after the scroll request, without waiting for a smooth scroll to finish.
    onComplete()
}

/**
 * Returns the unshown builder so the caller can attach a listener before calling show.
 */
private fun AppTourModel.getSpotlight(activity: Activity): SpotlightView.Builder {
    val config = SpotlightConfig().apply {
        introAnimationDuration = 300L
        lineAnimationDuration = 200L
        fadingTextDuration = 200L
        isRevealAnimationEnabled = true
        isPerformClick = true
        headingTvColor = textColor
        headingTvSize = titleSize
        headingTvText = title
        subHeadingTvColor = textColor
        subHeadingTvSize = descriptionSize
        subHeadingTvText = description
        typeface = Utils.getBanglaFont(activity)
        maskColor = this@getSpotlight.maskColor
        lineAndArcColor = lineColor
        isDismissOnTouch = true
        isDismissOnBackpress = true
        spotlightType = type
    }
    return SpotlightView.Builder(activity)
        .setConfiguration(config)
        .usageId(id)
        .target(anchorView)
}
