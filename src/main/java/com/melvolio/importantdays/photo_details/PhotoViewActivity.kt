/*
 * Hosts the full-screen photo viewer. It reads image and theme options from the launching intent,
 * builds the theme colours lazily, and hands everything to PhotoFullPopupWindow, which loads and
 * styles the image in this activity's views. It also makes the system bars transparent, hides only
 * the navigation bar, and ties swipe-back progress to a circular indicator. Back presses and the
 * close button both go through finishActivityWithoutCrash, which drops repeated calls made before
 * the main looper handles its next message.
 */
package com.melvolio.importantdays.photo_details

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.statusNavBarHeight
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.transparentStatus
import com.melvolio.core_module.whenBackPressed
import com.melvolio.databinding.ActivityPopupPhotoFullBinding
import com.melvolio.core_module.ImageUtils
import com.utils.Keys
import com.utils.swipe.SwipeBackLayout
import kotlin.math.roundToInt

class PhotoViewActivity : AppCompatActivityOrientation() {

    private val activity by lazy {
        this
    }

    private val binding by lazy {
        ActivityPopupPhotoFullBinding.inflate(layoutInflater)
    }

    private val colorUtils by lazy {
        ColorUtils()
    }

    /**
     * The !! throws if initColorModel returns null; isLightTheme and isStatusLightTheme both read
     * this model, so touching either one initialises it.
     */
    private val colorModel by lazy {
        colorUtils.initColorModel(this)!!
    }

    private val drawableUtils by lazy {
        DrawableUtils()
    }

    private val imageUtils by lazy {
        ImageUtils()
    }

    private val isLightTheme by lazy {
        colorUtils.willBeLight(colorModel.backgroundColorInt)
    }

    private val isStatusLightTheme by lazy {
        colorUtils.willBeLight(colorModel.statusBarColorInt)
    }

    private val mDecorView by lazy {
        window.decorView
    }

    /**
     * Set while a finish is under way, so repeated back or close taps in the same main-thread turn
     * call finish only once.
     */
    private var backPressedInProgress = false
    private var willShowActualImage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before PhotoFullPopupWindow is created, because its
        // properties call findViewById on this activity.
        setContentView(binding.root)

        // When an extra is absent, its default stays: not a file, an empty path, and no theme
        // name.
        var isFromFile = false
        var imgPath = ""
        var themeName: String? = null

        if (intent.extras != null) {
            if (intent.extras!!.containsKey(Keys.IS_FROM_FILE)) {
                isFromFile = intent.extras!!.getBoolean(Keys.IS_FROM_FILE)
            }
            if (intent.extras!!.containsKey(Keys.IMAGE_PATH)) {
                imgPath = intent.extras!!.getString(Keys.IMAGE_PATH) ?: ""
            }
            if (intent.extras!!.containsKey(Keys.WILL_SHOW_ACTUAL_IMAGE)) {
                willShowActualImage = intent.extras!!.getBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE)
            }
            if (intent.extras!!.containsKey(Constants.KEY_THEME_NAME)) {
                themeName = intent.extras!!.getString(Constants.KEY_THEME_NAME)
            }
        }

        val swipeBackLayout = findViewById<SwipeBackLayout>(R.id.swipe_layout)
        swipeBackLayout.setEnableFlingBack(false)

        // Maps swipe progress onto the indicator's range; for example, progress 0.25 with a max of
        // 100 gives 25.
        swipeBackLayout.setOnSwipeBackListener { progress, _ ->

            binding.ibProgressBar.progress = (progress * binding.ibProgressBar.max).roundToInt()
        }

        // The instance is not stored; its init block registers the click listener and the Glide
        // target that do all the work.
        PhotoFullPopupWindow(
            activity = activity,
            ibProgressBar = binding.ibProgressBar,
            imgPath = imgPath,
            isFromFile = isFromFile,
            willShowActualImage = willShowActualImage,
            themeName = themeName,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            imageUtils = imageUtils,
            isLightTheme = isLightTheme
        )

        transparentStatus(this)
        hideNavigationBarOnly()
        // The reported bar heights size the two spacer views, which are kept transparent.
        statusNavBarHeight { statusBarHeight, navBarHeight ->

            binding.statusBarBackground.layoutParams.height = statusBarHeight
            binding.navBarBackground.layoutParams.height = navBarHeight

            binding.statusBarBackground.setBackgroundColor(Color.TRANSPARENT)
            binding.navBarBackground.setBackgroundColor(Color.TRANSPARENT)
        }
        whenBackPressed {

            finishActivityWithoutCrash()
        }
    }

    fun finishActivityWithoutCrash() {

        // The reset is posted to the main looper, so it runs only after the current message,
        // including the finish call, has been handled.
        if (backPressedInProgress) return
        backPressedInProgress = true

        finishActivity()

        Handler(Looper.getMainLooper()).post {
            backPressedInProgress = false
        }
    }

    private fun finishActivity() {
        // Proceed with normal animation
        finish()
        // Called right after finish so that the shrink animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.shrink_in, R.anim.shrink_out)
    }

    private fun hideNavigationBarOnly() {
        // Lets content draw under the system bars; the spacer heights set in onCreate account for
        // that.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowInsetsControllerCompat(window, window.decorView)

        // Hide nav bar only
        controller.hide(WindowInsetsCompat.Type.navigationBars())

        // Allow transient swipe to show it
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
