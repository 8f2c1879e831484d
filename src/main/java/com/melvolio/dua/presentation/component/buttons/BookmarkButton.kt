/*
 * Draws bookmark toggles in two forms: a clickable button that animates its tint and size when the
 * bookmarked state changes, and a static indicator icon. Both pick a filled or outlined bookmark
 * glyph from isBookmarked and take their colors from DuaTheme. The button does not hold the state
 * itself, so its icon changes only when the caller passes a new isBookmarked after onClick.
 */
package com.melvolio.dua.presentation.component.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun BookmarkButton(
    isBookmarked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Int = 24
) {
    val colors = DuaTheme.colors
    
    // Animates over 300 ms toward the colorful text color when bookmarked, or the theme icon color
    // otherwise; the one value feeds both the button's content color and the icon tint.
    val iconColor by animateColorAsState(
        targetValue = if (isBookmarked) colors.textColorColorful else colors.iconColor,
        animationSpec = tween(300),
        label = "bookmark_color"
    )
    
    // Grows the icon to 110% when bookmarked, so a default 24 dp icon is drawn at about 26.4 dp.
    val scale by animateFloatAsState(
        targetValue = if (isBookmarked) 1.1f else 1.0f,
        animationSpec = tween(200),
        label = "bookmark_scale"
    )
    
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = iconColor
        )
    ) {
        Icon(
            imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
            contentDescription = if (isBookmarked) "বুকমার্ক সরান" else "বুকমার্ক করুন",
            modifier = Modifier
                .size(size.dp)
                .scale(scale),
            tint = iconColor
        )
    }
}

/**
 * Counterpart to the button with no click handling, no animation and no content description; when
 * not bookmarked it uses the lighter text color rather than the icon color.
 */
@Composable
fun BookmarkIcon(
    isBookmarked: Boolean,
    modifier: Modifier = Modifier,
    size: Int = 16
) {
    val colors = DuaTheme.colors
    
    Icon(
        imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
        contentDescription = null,
        modifier = modifier.size(size.dp),
        tint = if (isBookmarked) colors.textColorColorful else colors.textColorLight
    )
}
