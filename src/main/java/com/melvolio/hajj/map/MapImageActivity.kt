/*
 * Shows one PNG from the Hajj download folder beneath a themed toolbar. onCreate applies the
 * ColorUtils colour model to the toolbar, the title, the back arrow and the root background. It
 * hides the sync icon and closes the screen on the navigation tap. It then decodes the named file
 * straight into the image view.
 */
package com.melvolio.hajj.map

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.AppBarBinding
import com.utils.Keys

/**
 * One Hajj map or photo from the downloaded Hajj folder: Constants.HAJJ_FOLDER + the
 * Keys.IMAGE_NAME extra + ".png", under the "title" extra.
 */
class MapImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_image)
        // The !! makes a null colour model crash here, and every colour set below reads from this
        // model.
        val colorModel = ColorUtils().initColorModel(this)!!
        val appBar = AppBarBinding.bind(findViewById(R.id.app_bar))
        setSupportActionBar(appBar.appBar)
        supportActionBar?.apply {
            // The stock action-bar title is hidden because the title is shown in the binding's
            // tvTitle instead.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            DrawableUtils().getToolbarLeftArrow(this@MapImageActivity, colorModel)?.let { setHomeAsUpIndicator(it) }
        }
        appBar.appBar.setNavigationOnClickListener { finish() }
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        appBar.tvTitle.text = intent.getStringExtra("title")
        appBar.ivSync.visibility = View.GONE
        findViewById<View>(R.id.mapImageRoot).setBackgroundColor(colorModel.backgroundColorInt)

        // decodeFile returns null when the file is absent, which leaves the image view empty; the
        // decoding runs on the main thread.
        val imageName = intent.getStringExtra(Keys.IMAGE_NAME)
        findViewById<AppCompatImageView>(R.id.ivMapImage)
            .setImageBitmap(BitmapFactory.decodeFile(Constants.HAJJ_FOLDER + imageName + ".png"))
    }
}
