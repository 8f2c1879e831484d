package com.melvolio.tafsirmodule.util.quranPlayer

import android.net.Uri
import android.os.Build
import androidx.media3.common.MediaItem

/**
 * Key under which the strategy is stored in the media metadata extras; writers and this reader
 * must use the same key.
 */
private const val PLAYING_STRATEGY = "playingStrategy"

/**
 * Extension function to retrieve the playing strategy from a MediaItem's metadata.
 *
 * This function checks the SDK version to determine the appropriate method for retrieving the
 * serializable extra data. If the SDK version is 33 or higher, it uses the type-safe method
 * to get the extra data; otherwise, it uses the deprecated method.
 *
 * @return [PlayingStrategy]? The playing strategy stored in the MediaItem's metadata, or null if not available.
 */
fun MediaItem?.getStrategy(): PlayingStrategy? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Returns null when the item, its metadata, its extras or the key is missing.
        this?.mediaMetadata?.extras?.getSerializable(PLAYING_STRATEGY, PlayingStrategy::class.java)
    } else {
        // Nullable cast, so a missing key gives null rather than throwing; a value of another type
        // still throws.
        this?.mediaMetadata?.extras?.getSerializable(PLAYING_STRATEGY) as PlayingStrategy?
    }
}

/**
 * Function to return the artwork URI for the media player.
 *
 * @return [Uri] The artwork URI.
 */
internal fun getArtWork() =
    Uri.parse(
        "https://player.example/assets/img/artwork-round.png",
    )
