/*
 * Shows one of two image groups from a shared layout, chosen by the week_image extra, under a
 * Bengali heading in the themed bold colour. The unused group is set to GONE. The visible group's
 * children are filled one by one by passing each child's view id to KotlinUtils' setImageBitmap
 * extension on that group.
 */
package com.melvolio.hajj.map

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.FragmentMapImageTextBinding
import com.utils.KotlinUtils

/**
 * The Hajj pictures from the downloaded kitab_images: "week_image" 1 shows the days of the Hajj
 * week (7th to 13th Zilhajj), 2 the photos of the rites.
 */
class MapImageTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentMapImageTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val colorModel = ColorUtils().initColorModel(this)!!
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        val images = binding.layoutHajjImage
        // A missing extra defaults to 1, so the week group shows; any other value shows the photo
        // group.
        val week = intent.getIntExtra("week_image", 1) == 1
        images.layoutHazWeek.visibility = if (week) View.VISIBLE else View.GONE
        images.layoutHazImages.visibility = if (week) View.GONE else View.VISIBLE
        images.tvHaz.text = if (week) "হজ্জের সপ্তাহ" else "হজ্জের ছবি"
        images.tvHaz.setTextColor(colorModel.backgroundTitleColorBoldInt)
        val group = if (week) images.layoutHazWeek else images.layoutHazImages
        // with(KotlinUtils) brings its setImageBitmap extension into scope for the ViewGroup.
        with(KotlinUtils) {
            for (i in 0 until group.childCount) group.setImageBitmap(group.getChildAt(i).id)
        }
    }
}
