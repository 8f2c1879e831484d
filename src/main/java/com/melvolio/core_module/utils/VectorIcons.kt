/*
 * Builds two 24 dp icons, a diagonal cross and a plus sign, as Compose ImageVectors. Each is drawn
 * by one black-filled closed path on a 24 by 24 viewport. Both are custom getters, so every read
 * runs the builder again and returns a new ImageVector.
 */
package com.melvolio.core_module.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object VectorIcons {

    val close: ImageVector
        get() {
            return ImageVector.Builder(
                name = "Close",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).addPath(
                pathData = PathBuilder().apply {
                    // Twelve vertices: each arm tip is a pair of corners 1.41 apart on both axes,
                    // and the four inner points sit 1.41 from the centre (12,12), giving arms
                    // about 2 units thick.
                    moveTo(x = 19f, y = 6.41f)
                    lineTo(x = 17.59f, y = 5f)
                    lineTo(x = 12f, y = 10.59f)
                    lineTo(x = 6.41f, y = 5f)
                    lineTo(x = 5f, y = 6.41f)
                    lineTo(x = 10.59f, y = 12f)
                    lineTo(x = 5f, y = 17.59f)
                    lineTo(x = 6.41f, y = 19f)
                    lineTo(x = 12f, y = 13.41f)
                    lineTo(x = 17.59f, y = 19f)
                    lineTo(x = 19f, y = 17.59f)
                    lineTo(x = 13.41f, y = 12f)
                    close()
                }.nodes, fill = SolidColor(Color.Black)
            ).build()
        }

    val add: ImageVector
        get() {
            return ImageVector.Builder(
                name = "Add",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).addPath(
                pathData = PathBuilder().apply {
                    // Horizontal and vertical steps change one coordinate at a time, tracing a
                    // plus whose bars are 2 units thick (11 to 13) and span 5 to 19.
                    moveTo(x = 19f, y = 13f)
                    horizontalLineTo(x = 13f)
                    verticalLineTo(y = 19f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 13f)
                    horizontalLineTo(x = 5f)
                    verticalLineTo(y = 11f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 5f)
                    horizontalLineTo(x = 13f)
                    verticalLineTo(y = 11f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 13f)
                    close()
                }.nodes, fill = SolidColor(Color.Black)
            ).build()

        }

}
