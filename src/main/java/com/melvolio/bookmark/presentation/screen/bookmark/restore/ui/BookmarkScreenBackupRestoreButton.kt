/*
 * Renders the bookmark screen's backup and restore control, picking one of two branches from
 * uiState.isDataLoading on each recomposition. While loading, a small spinner and a status text in
 * Bangla or English sit inside BookmarkBackupRestoreButton. Otherwise context, colors, the view
 * model and the nullable navigator go to BookmarkBackupRestoreView.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.restore.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.screen.bookmark.main.BookMarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.main.state.BookmarkUiState
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

@Composable
fun BookmarkScreenBackupRestoreButton(
    context: Context,
    colors: ColorDrawableComponents,
    uiState: BookmarkUiState,
    bookMarkViewModel: BookMarkViewModel,
    navigator: BookmarkModuleNavigator?
) {
    // The view model and navigator are only passed in the else branch, so the loading branch never
    // hands them to the button it draws.
    if (uiState.isDataLoading) {
        // While data is loading, show a progress indicator inside the button
        BookmarkBackupRestoreButton(colors) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 20 dp spinner with a 2 dp stroke keeps the row about as tall as the text
                // beside it.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colors.textColorHighlighted,
                    strokeWidth = 2.dp
                )
                // The language is checked again on each composition, and the text shares
                // textColorHighlighted with the spinner.
                FontWiseText(
                    if (isBanglaLanguage()) "ব্যাকআপ ও রিস্টোর হচ্ছে…" else "Backup & restore in progress…",
                    textSize = 14f, textColor = colors.textColorHighlighted,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
        }
    } else {
        // The navigator may be null here and is passed on unchanged.
        BookmarkBackupRestoreView(context, colors, bookMarkViewModel, navigator)
    }
}
