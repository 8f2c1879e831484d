/*
 * Draws a top app bar row with a menu button, a pill-shaped search placeholder and a download
 * button, coloured from DuaTheme.colors. The pill is not a text field: a tap anywhere on it only
 * calls onSearchClick, so opening a real search screen is up to the caller. The placeholder and
 * the accessibility labels switch between Bangla and English through isBanglaLanguage().
 */
package com.melvolio.dua.presentation.component.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The placeholder default is built when the function is called, from the localized duaAndDurood
 * string: Bangla puts the term before the verb and English after it. onDownloadClick defaults to a
 * no-op, so the download button still shows but does nothing unless a handler is passed.
 */
@Composable
fun DuaSearchPillBar(
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit,
    onSearchClick: () -> Unit,
    onDownloadClick: () -> Unit = {},
    placeholder: String = if (isBanglaLanguage()) "${Constants.localizedString.featureDua.duaAndDurood} খুঁজুন" else "Search ${Constants.localizedString.featureDua.duaAndDurood}"
) {
    // Read once so the bar, both buttons and the pill all share the same palette.
    val c = DuaTheme.colors
    // background comes before statusBarsPadding, so the bar colour fills the area behind the
    // status bar while the content sits below it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(c.bgColor)
            .statusBarsPadding()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Menu
        IconButton(
            onClick = onMenuClick,
            modifier = Modifier.size(40.dp)
        ) {
            // The label is localized here because the button has no visible text.
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = if (isBanglaLanguage()) "মেনু খুলুন" else "Open menu",
                tint = c.textColor
            )
        }

        // The pill that follows is the only weighted child, so it takes the leftover width. On a
        // 360dp-wide screen that is 360 − 24 padding − 80 for the buttons − 16 for the spacers =
        // 240dp.
        Spacer(Modifier.width(8.dp))

        // Pill search field (clickable)
        Surface(
            modifier = Modifier
                .weight(1f)
                .height(46.dp)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(50),
                    ambientColor = c.textColor,
                    spotColor = c.textColor
                )
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onSearchClick),
            shape = RoundedCornerShape(50),
            color = c.bgColor,
            tonalElevation = 2.dp // 👈 Light hebe, heavy nai
        ) {
            // The inner row is padded 16dp on each side, which keeps the icon and text clear of
            // the fully rounded 50% ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null because the placeholder text next to it already says
                // what the pill does.
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = c.textColorLight
                )
                Spacer(Modifier.width(10.dp))
                // The text is centred only in the space after the 18dp icon and the 10dp spacer,
                // so it sits slightly right of the pill's centre. softWrap false with one line
                // makes a long placeholder end in an ellipsis instead of overflowing the 46dp
                // height.
                Text(
                    text = placeholder,
                    modifier = Modifier.weight(1f),
                    color = c.textColorLight,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = DuaTheme.typography.bodyMedium
                )
            }
        }

        // This matches the 8dp gap on the menu side, so the pill keeps equal margins.
        Spacer(Modifier.width(8.dp))

        // Download
        IconButton(
            onClick = onDownloadClick,
            modifier = Modifier.size(40.dp)
        ) {
            // The label is localized the same way as the menu button's.
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = if (isBanglaLanguage()) "ডাউনলোড করুন" else "Download",
                tint = c.textColor
            )
        }
    }
}
