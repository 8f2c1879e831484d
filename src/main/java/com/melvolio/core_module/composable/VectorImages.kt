/*
 * Defines shared vector icons as top-level values. Each is an ImageVector assembled from path
 * commands and cached by a Kotlin lazy delegate, whose default synchronized mode builds it once
 * even when several threads read it first. Every icon uses a 24 by 24 viewport drawn at 24 dp by
 * default, so one path unit is one dp until the icon is sized otherwise. Most icons are black
 * fills whose holes come from subpaths wound against the outer outline under the default non-zero
 * fill rule. The donate icon is made of stroked lines instead, and the last value only forwards an
 * icon from VectorIcons.
 */
package com.melvolio.core_module.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.utils.VectorIcons

// Shared icons built in code with ImageVector.Builder, each created lazily on first use.

public val downloadIcon: ImageVector by lazy {
    // The named arguments here and the positional ones in later icons set the same four values in
    // the same order: default width, default height, viewport width, viewport height.
    ImageVector.Builder(
        name = "Download",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Black is only the base colour of the fill; a tint applied at draw time, as Compose's
        // Icon does, recolours it.
        path(fill = SolidColor(Color.Black)) {
            // The arrow spans y 4 to 16 and the tray y 15 to 20, but at y 15 the arrow is only 11
            // to 13 wide while the tray walls sit at 6 to 8 and 16 to 18. The two subpaths
            // therefore never overlap, and both fill whichever way they wind.
            moveTo(12f, 16f); lineTo(7f, 11f); lineTo(8.4f, 9.55f); lineTo(11f, 12.15f); lineTo(11f, 4f); lineTo(13f, 4f); lineTo(13f, 12.15f); lineTo(15.6f, 9.55f); lineTo(17f, 11f); close()
            moveTo(6f, 20f); lineTo(6f, 15f); lineTo(8f, 15f); lineTo(8f, 18f); lineTo(16f, 18f); lineTo(16f, 15f); lineTo(18f, 15f); lineTo(18f, 20f); close()
        }
    }.build()
}

public val cloudDownloadIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "CloudDownload",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(6.5f, 20f); curveTo(4.98f, 20f, 3.69f, 19.47f, 2.61f, 18.43f); curveTo(1.54f, 17.38f, 1f, 16.09f, 1f, 14.58f); curveTo(1f, 13.28f, 1.39f, 12.12f, 2.17f, 11.1f); curveTo(2.95f, 10.08f, 3.97f, 9.43f, 5.25f, 9.15f); curveTo(5.67f, 7.62f, 6.5f, 6.38f, 7.75f, 5.43f); curveTo(9f, 4.48f, 10.42f, 4f, 12f, 4f); curveTo(13.95f, 4f, 15.6f, 4.68f, 16.96f, 6.04f); curveTo(18.32f, 7.4f, 19f, 9.05f, 19f, 11f); curveTo(20.15f, 11.13f, 21.1f, 11.63f, 21.86f, 12.5f); curveTo(22.62f, 13.37f, 23f, 14.37f, 23f, 15.5f); curveTo(23f, 16.75f, 22.56f, 17.81f, 21.69f, 18.69f); curveTo(20.81f, 19.56f, 19.75f, 20f, 18.5f, 20f); close()
            // The arrow winds opposite to the cloud outline, so under the non-zero rule it is cut
            // out of the cloud rather than filled on top of it.
            moveTo(12f, 17f); lineTo(16f, 13f); lineTo(14.6f, 11.6f); lineTo(13f, 13.2f); lineTo(13f, 8f); lineTo(11f, 8f); lineTo(11f, 13.2f); lineTo(9.4f, 11.6f); lineTo(8f, 13f); close()
        }
    }.build()
}

public val googleIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Google",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // This is one subpath: the last curve ends at (21.79, 11.84), and close() draws the short
        // segment back to the start at (21.35, 11.1).
        path(fill = SolidColor(Color.Black)) {
            // All points lie within the 24-unit viewport; anything past the edge would be
            // clipped.
            moveTo(21.35f, 11.1f); horizontalLineTo(12f); verticalLineTo(13.83f); horizontalLineTo(18.69f); curveTo(18.38f, 15.45f, 17.44f, 16.83f, 16.09f, 17.75f); curveTo(14.94f, 18.5f, 13.56f, 18.93f, 12f, 18.93f); curveTo(8.69f, 18.93f, 5.89f, 16.71f, 4.94f, 13.73f); curveTo(4.68f, 12.96f, 4.54f, 12.14f, 4.54f, 11.3f); curveTo(4.54f, 10.46f, 4.68f, 9.64f, 4.94f, 8.87f); curveTo(5.89f, 5.89f, 8.69f, 3.67f, 12f, 3.67f); curveTo(13.8f, 3.67f, 15.41f, 4.29f, 16.68f, 5.5f); lineTo(18.89f, 3.29f); curveTo(17.01f, 1.54f, 14.66f, 0.5f, 12f, 0.5f); curveTo(6.98f, 0.5f, 2.69f, 3.12f, 1.04f, 6.89f); curveTo(0.36f, 8.25f, 0f, 9.75f, 0f, 11.3f); curveTo(0f, 12.85f, 0.36f, 14.35f, 1.04f, 15.71f); curveTo(2.69f, 19.48f, 6.98f, 22.1f, 12f, 22.1f); curveTo(14.82f, 22.1f, 17.24f, 21.32f, 19.11f, 19.86f); curveTo(21.04f, 18.39f, 22f, 16.2f, 22f, 13.69f); curveTo(22f, 13.05f, 21.93f, 12.43f, 21.79f, 11.84f); close()
        }
    }.build()
}

val arrowBack: ImageVector by lazy {
    ImageVector.Builder("ArrowBack", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // Relative steps from (17.77, 3.77) reach (16, 2), (6, 12), (16, 22), (17.77, 20.23)
            // and (9.54, 12), a chevron 1.77 units thick whose point sits at x 6.
            moveTo(17.77f, 3.77f); lineToRelative(-1.77f, -1.77f); lineToRelative(-10f, 10f); lineToRelative(10f, 10f); lineToRelative(1.77f, -1.77f); lineToRelative(-8.23f, -8.23f); close()
        }
    }.build()
}

val ArticleIcon: ImageVector by lazy {
    ImageVector.Builder("Article", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(19f, 3f); horizontalLineTo(5f); curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f); verticalLineTo(19f); curveTo(3f, 20.1f, 3.9f, 21f, 5f, 21f); horizontalLineTo(19f); curveTo(20.1f, 21f, 21f, 20.1f, 21f, 19f); verticalLineTo(5f); curveTo(21f, 3.9f, 20.1f, 3f, 19f, 3f); close()
            // The outer rounded square runs left along the top and down the left side, while each
            // bar runs the other way. The winding under the bars cancels to zero, so they show as
            // cut-out lines.
            moveTo(14f, 17f); horizontalLineTo(7f); verticalLineTo(15f); horizontalLineTo(14f); verticalLineTo(17f); close()
            moveTo(17f, 13f); horizontalLineTo(7f); verticalLineTo(11f); horizontalLineTo(17f); verticalLineTo(13f); close()
            moveTo(17f, 9f); horizontalLineTo(7f); verticalLineTo(7f); horizontalLineTo(17f); verticalLineTo(9f); close()
        }
    }.build()
}

val BlogIcon: ImageVector by lazy {
    ImageVector.Builder("Blog", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // Four cubic curves approximate a circle of radius about 2.3 centred near (6.18,
            // 17.95).
            moveTo(6.18f, 15.64f); curveTo(7.45f, 15.64f, 8.48f, 16.68f, 8.48f, 17.95f); curveTo(8.48f, 19.22f, 7.45f, 20.25f, 6.18f, 20.25f); curveTo(4.91f, 20.25f, 3.87f, 19.22f, 3.87f, 17.95f); curveTo(3.87f, 16.68f, 4.91f, 15.64f, 6.18f, 15.64f); close()
            // Each band after the dot is closed along the left edge at x 4 and is about 2.6 units
            // thick, bounded by two curves of different radius.
            moveTo(4f, 4.44f); verticalLineTo(7.07f); curveTo(10.84f, 7.07f, 16.44f, 12.68f, 16.44f, 19.5f); horizontalLineTo(19.07f); curveTo(19.07f, 11.21f, 12.29f, 4.44f, 4f, 4.44f); close()
            moveTo(4f, 9.71f); verticalLineTo(12.33f); curveTo(7.92f, 12.33f, 11.11f, 15.52f, 11.11f, 19.44f); horizontalLineTo(13.73f); curveTo(13.73f, 14.06f, 9.38f, 9.71f, 4f, 9.71f); close()
        }
    }.build()
}

val MasailIcon: ImageVector by lazy {
    ImageVector.Builder("Masail", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // The lower chevron and the upper diamond are separate subpaths about 2.5 units apart
            // vertically, for example (4.62, 12.81) below (4.63, 10.27), so neither cuts into the
            // other.
            moveTo(11.99f, 18.54f); lineTo(4.62f, 12.81f); lineTo(3f, 14.07f); lineTo(12f, 21f); lineTo(21f, 14.07f); lineTo(19.37f, 12.8f); lineTo(11.99f, 18.54f); close()
            moveTo(12f, 16f); lineTo(19.36f, 10.27f); lineTo(21f, 9f); lineTo(12f, 2f); lineTo(3f, 9f); lineTo(4.63f, 10.27f); lineTo(12f, 16f); close()
        }
    }.build()
}

val QuranIcon: ImageVector by lazy {
    ImageVector.Builder("Quran", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(21f, 5f); curveTo(19.89f, 4.65f, 18.67f, 4.5f, 17.5f, 4.5f); curveTo(15.55f, 4.5f, 13.45f, 4.9f, 12f, 6f); curveTo(10.55f, 4.9f, 8.45f, 4.5f, 6.5f, 4.5f); curveTo(4.55f, 4.5f, 2.45f, 4.9f, 1f, 6f); verticalLineTo(20.65f); curveTo(1f, 20.9f, 1.25f, 21.15f, 1.5f, 21.15f); curveTo(1.6f, 21.15f, 1.65f, 21.1f, 1.75f, 21.1f); curveTo(3.1f, 20.45f, 5.05f, 20f, 6.5f, 20f); curveTo(8.45f, 20f, 10.55f, 20.4f, 12f, 21.5f); curveTo(13.35f, 20.65f, 15.8f, 20f, 17.5f, 20f); curveTo(19.15f, 20f, 20.85f, 20.3f, 22.25f, 21.05f); curveTo(22.35f, 21.1f, 22.4f, 21.1f, 22.5f, 21.1f); curveTo(22.75f, 21.1f, 23f, 20.85f, 23f, 20.6f); verticalLineTo(6f); curveTo(22.4f, 5.55f, 21.75f, 5.25f, 21f, 5f); close()
            // This right-hand outline winds against the outer shape, so it becomes a hole while
            // the left half, from x 1 to 12, stays solid.
            moveTo(21f, 18.5f); curveTo(19.9f, 18.15f, 18.7f, 18f, 17.5f, 18f); curveTo(15.8f, 18f, 13.35f, 18.65f, 12f, 19.5f); verticalLineTo(8f); curveTo(13.35f, 7.15f, 15.8f, 6.5f, 17.5f, 6.5f); curveTo(18.7f, 6.5f, 19.9f, 6.65f, 21f, 7f); verticalLineTo(18.5f); close()
        }
    }.build()
}

val HadithIcon: ImageVector by lazy {
    ImageVector.Builder("Hadith", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(18f, 2f); horizontalLineTo(6f); curveTo(4.9f, 2f, 4f, 2.9f, 4f, 4f); verticalLineTo(20f); curveTo(4f, 21.1f, 4.9f, 22f, 6f, 22f); horizontalLineTo(18f); curveTo(19.1f, 22f, 20f, 21.1f, 20f, 20f); verticalLineTo(4f); curveTo(20f, 2.9f, 19.1f, 2f, 18f, 2f); close()
            // The ribbon from x 6 to 11 winds against the outer rounded rectangle, so it is cut
            // out, with its notch rising from y 12 to 10.5 at x 8.5.
            moveTo(6f, 4f); horizontalLineTo(11f); verticalLineTo(12f); lineTo(8.5f, 10.5f); lineTo(6f, 12f); verticalLineTo(4f); close()
        }
    }.build()
}

val BookIcon: ImageVector by lazy {
    ImageVector.Builder("Book", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(18f, 2f); horizontalLineTo(6f); curveTo(4.9f, 2f, 4f, 2.9f, 4f, 4f); verticalLineTo(20f); curveTo(4f, 21.1f, 4.9f, 22f, 6f, 22f); horizontalLineTo(18f); curveTo(19.1f, 22f, 20f, 21.1f, 20f, 20f); verticalLineTo(4f); curveTo(20f, 2.9f, 19.1f, 2f, 18f, 2f); close()
            // This inner rectangle winds against the outer one and hollows it to a 2-unit frame.
            // The three bars that follow lie inside the hollow, where winding has returned to
            // zero, so they are filled again.
            moveTo(18f, 20f); horizontalLineTo(6f); verticalLineTo(4f); horizontalLineTo(18f); verticalLineTo(20f); close()
            moveTo(8f, 6f); horizontalLineTo(16f); verticalLineTo(8f); horizontalLineTo(8f); verticalLineTo(6f); close()
            moveTo(8f, 10f); horizontalLineTo(16f); verticalLineTo(12f); horizontalLineTo(8f); verticalLineTo(10f); close()
            moveTo(8f, 14f); horizontalLineTo(13f); verticalLineTo(16f); horizontalLineTo(8f); verticalLineTo(14f); close()
        }
    }.build()
}

val LectureIcon: ImageVector by lazy {
    ImageVector.Builder("Lecture", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // One closed outline traces both earcups and the band; the band is the ring between
            // radius 9 and radius 7 about (12, 12).
            moveTo(12f, 3f); curveTo(7.03f, 3f, 3f, 7.03f, 3f, 12f); verticalLineTo(18f); curveTo(3f, 19.1f, 3.9f, 20f, 5f, 20f); horizontalLineTo(6f); curveTo(7.1f, 20f, 8f, 19.1f, 8f, 18f); verticalLineTo(15f); curveTo(8f, 13.9f, 7.1f, 13f, 6f, 13f); horizontalLineTo(5f); verticalLineTo(12f); curveTo(5f, 8.13f, 8.13f, 5f, 12f, 5f); curveTo(15.87f, 5f, 19f, 8.13f, 19f, 12f); verticalLineTo(13f); horizontalLineTo(18f); curveTo(16.9f, 13f, 16f, 13.9f, 16f, 15f); verticalLineTo(18f); curveTo(16f, 19.1f, 16.9f, 20f, 18f, 20f); horizontalLineTo(19f); curveTo(20.1f, 20f, 21f, 19.1f, 21f, 18f); verticalLineTo(12f); curveTo(21f, 7.03f, 16.97f, 3f, 12f, 3f); close()
        }
    }.build()
}

val BookmarkIcon: ImageVector by lazy {
    ImageVector.Builder("Bookmark", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // The bottom edge rises from (5, 21) to (12, 18) and drops back to (19, 21), forming
            // the notch.
            moveTo(17f, 3f); horizontalLineTo(7f); curveTo(5.9f, 3f, 5f, 3.9f, 5f, 5f); verticalLineTo(21f); lineTo(12f, 18f); lineTo(19f, 21f); verticalLineTo(5f); curveTo(19f, 3.9f, 18.1f, 3f, 17f, 3f); close()
        }
    }.build()
}

val BookmarkBorderIcon: ImageVector by lazy {
    ImageVector.Builder("BookmarkBorder", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(17f, 3f); horizontalLineTo(7f); curveTo(5.9f, 3f, 5f, 3.9f, 5f, 5f); verticalLineTo(21f); lineTo(12f, 18f); lineTo(19f, 21f); verticalLineTo(5f); curveTo(19f, 3.9f, 18.1f, 3f, 17f, 3f); close()
            // The first subpath repeats the filled bookmark, and this one winds against it,
            // leaving only a border about 2 units wide.
            moveTo(17f, 18f); lineTo(12f, 15.82f); lineTo(7f, 18f); verticalLineTo(5f); horizontalLineTo(17f); verticalLineTo(18f); close()
        }
    }.build()
}

val arrowForward: ImageVector by lazy {
    ImageVector.Builder("ArrowForward", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // This mirrors arrowBack across x = 12: each x here is 24 minus the matching point
            // there, so 17.77 becomes 6.23 and 9.54 becomes 14.46.
            moveTo(6.23f, 20.23f); lineTo(8f, 22f); lineTo(18f, 12f); lineTo(8f, 2f); lineTo(6.23f, 3.77f); lineTo(14.46f, 12f); close()
        }
    }.build()
}

val refresh: ImageVector by lazy {
    ImageVector.Builder("Refresh", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            // The outer curve sweeps round to (19.73, 14) and returns along an inner circle of
            // radius 6. The final steps, from (16.22, 7.78) to (13, 11), across to (20, 11) and up
            // to (20, 4), form the arrowhead before closing at the start.
            moveTo(17.65f, 6.35f); curveTo(16.2f, 4.9f, 14.21f, 4f, 12f, 4f); curveTo(7.58f, 4f, 4.01f, 7.58f, 4.01f, 12f); curveTo(4.01f, 16.42f, 7.58f, 20f, 12f, 20f); curveTo(15.73f, 20f, 18.84f, 17.45f, 19.73f, 14f); horizontalLineTo(17.65f); curveTo(16.83f, 16.33f, 14.61f, 18f, 12f, 18f); curveTo(8.69f, 18f, 6f, 15.31f, 6f, 12f); curveTo(6f, 8.69f, 8.69f, 6f, 12f, 6f); curveTo(13.66f, 6f, 15.14f, 6.69f, 16.22f, 7.78f); lineTo(13f, 11f); horizontalLineTo(20f); verticalLineTo(4f); lineTo(17.65f, 6.35f); close()
        }
    }.build()
}

val donate: ImageVector by lazy {
    ImageVector.Builder("Donate", 24.dp, 24.dp, 24f, 24f).apply {
        // These paths are stroke only, with no fill, so their lines can stay open. A width of 2 is
        // 2 dp at default size, and round caps reach 1 unit past each end.
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
            // Traced, this goes right by 2 to (13, 14), then up a radius-2 arc to (13, 10); its
            // 4-unit chord equals the diameter, so the arc is a half circle either way. It then
            // runs left to (10, 10), curves briefly to (8.6, 10.6) and draws a line to (3, 16).
            moveTo(11f, 14f); horizontalLineToRelative(2f); arcToRelative(2f, 2f, 0f, true, false, 0f, -4f); horizontalLineToRelative(-3f); curveToRelative(-0.6f, 0f, -1.1f, 0.2f, -1.4f, 0.6f); lineTo(3f, 16f)
        }
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
            // A fresh path has no current point, so this relative move starts at the origin and
            // lands at (7, 20). The steps then reach (8.6, 18.6), (10, 18), (14, 18), (16.8, 16.8)
            // and (21.4, 12.4), and the arc ends near (18.65, 9.49) before a last line to about
            // (14.45, 13.39).
            moveToRelative(7f, 20f); lineToRelative(1.6f, -1.4f); curveToRelative(0.3f, -0.4f, 0.8f, -0.6f, 1.4f, -0.6f); horizontalLineToRelative(4f); curveToRelative(1.1f, 0f, 2.1f, -0.4f, 2.8f, -1.2f); lineToRelative(4.6f, -4.4f); arcToRelative(2f, 2f, 0f, false, false, -2.75f, -2.91f); lineToRelative(-4.2f, 3.9f)
        }
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
            // This relative move also starts from the origin, giving a diagonal from (2, 15) to
            // (8, 21).
            moveToRelative(2f, 15f); lineToRelative(6f, 6f)
        }
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
            // This shape is closed: a curve to (21, 5.8), two arcs through (16, 4) to (11, 5.8), a
            // curve to (12.5, 8.6), a line to (16, 12), then close() back to (19.5, 8.5).
            moveTo(19.5f, 8.5f); curveToRelative(0.7f, -0.7f, 1.5f, -1.6f, 1.5f, -2.7f); arcToRelative(2.73f, 2.73f, 0f, false, false, -5f, -1.8f); arcToRelative(2.78f, 2.78f, 0f, false, false, -5f, 1.8f); curveToRelative(0f, 1.2f, 0.8f, 2f, 1.5f, 2.8f); lineTo(16f, 12f); close()
        }
    }.build()
}

/**
 * Reads VectorIcons.close on first access and returns that same ImageVector on every later read.
 */
val close: ImageVector by lazy { VectorIcons.close }
