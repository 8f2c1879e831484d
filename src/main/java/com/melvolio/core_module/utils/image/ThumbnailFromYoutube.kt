/*
 * Pulls an 11-character video ID out of a YouTube link and builds thumbnail URLs from it.
 * getYoutubeVideoId parses the URL, reduces the host with normalizeHost, picks a candidate ID
 * based on the host and path shape, and then checks it against the ID pattern. The thumbnail
 * functions put that ID into the hqdefault and maxresdefault templates. Any unknown link shape or
 * any parse exception gives null.
 */
package com.melvolio.core_module.utils.image

import android.net.Uri

private const val YT_THUMB_HQ = "https://img.youtube.com/vi/%s/hqdefault.jpg"
private const val YT_THUMB_MAXRES = "https://img.youtube.com/vi/%s/maxresdefault.jpg"

private val YT_VIDEO_ID_REGEX = Regex("^[a-zA-Z0-9_\\-]{11}$")

private val YT_HOSTS = setOf(
    "youtube.com",
    "m.youtube.com",
    "youtube-nocookie.com",
    "youtube.googleapis.com"
)

private val YT_SHORT_HOSTS = setOf("youtu.be")

private val YT_PATH_PREFIXES = setOf("live", "embed", "shorts", "v", "e")

private fun normalizeHost(raw: String): String {
    val noWww = raw.removePrefix("www.")
    val dot = noWww.indexOf('.')
    if (dot in 2..3) {
        val possibleRoot = noWww.substring(dot + 1)
        if (possibleRoot in YT_HOSTS || possibleRoot in YT_SHORT_HOSTS) {
            return possibleRoot
        }
    }
    return noWww
}

/**
 * Extracts the YouTube video ID from a YouTube URL.
 *
 * @param videoUrl The URL to extract the video ID from.
 * @return The 11-character video ID or null if invalid.
 */
fun getYoutubeVideoId(videoUrl: String?): String? {
    if (videoUrl.isNullOrBlank()) return null

    return try {
        val uri = Uri.parse(videoUrl.trim())
        val host = uri.host ?: return null
        val rootHost = normalizeHost(host)
        val segments = uri.pathSegments
        val candidate: String? = when {
            rootHost in YT_SHORT_HOSTS -> {
                segments.firstOrNull()
            }

            rootHost in YT_HOSTS -> {
                when {
                    // Watch links such as /watch?v=ID are checked before any path shape.
                    uri.getQueryParameter("v") != null -> {
                        uri.getQueryParameter("v")
                    }

                    segments.firstOrNull() == "attribution_link" -> {
                        // The u parameter holds a path with its own query string, which is parsed
                        // under youtube.com so that its v value can be read.
                        uri.getQueryParameter("u")?.let { encoded ->
                            // Parse the nested path against the YouTube host to extract v=
                            Uri.parse("https://youtube.com$encoded").getQueryParameter("v")
                        }
                    }

                    segments.size >= 2 && segments[0] in YT_PATH_PREFIXES -> {
                        // Paths such as /embed/ID or /shorts/ID
                        segments[1]
                    }

                    else -> null
                }
            }

            else -> null
        }
        // Only exactly 11 letters, digits, underscores or hyphens pass, so longer segments or
        // extra characters give null.
        candidate?.takeIf { it.matches(YT_VIDEO_ID_REGEX) }
    } catch (_: Exception) {
        null
    }
}

fun getYoutubeThumbnail(videoUrl: String?): YoutubeThumbnail? {
    val id = getYoutubeVideoId(videoUrl) ?: return null
    return YoutubeThumbnail(
        maxRes = YT_THUMB_MAXRES.format(id),
        hq = YT_THUMB_HQ.format(id)
    )
}

/**
 * Returns only the maxres URL, which is built without any check that the image exists.
 */
fun getThumbnailFromYoutube(videoUrl: String?): String? {
    return getYoutubeThumbnail(videoUrl)?.maxRes
}
