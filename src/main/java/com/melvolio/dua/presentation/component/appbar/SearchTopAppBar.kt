/*
 * Shows a top app bar that works as a search field, with a back button, a single-line text input
 * and a clear button. The caller holds the query: the field shows searchQuery and sends every edit
 * through onSearchQueryChange, and the clear button sends an empty string through the same
 * callback. The field takes focus when it first appears, and the keyboard's search key hides the
 * software keyboard.
 */
package com.melvolio.dua.presentation.component.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The text is not stored here, so a typed character appears only after the caller passes it back
 * as searchQuery. The default placeholder picks Bangla or English text when the call is made.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SearchTopAppBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onCloseSearch: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = if (isBanglaLanguage()) "দু'আ খুঁজুন..." else "Search duas..."
) {
    val colors = DuaTheme.colors
    // This may be null when no software keyboard controller is available, so the search action
    // calls hide() with a safe call.
    val focusManager = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the object attached to the text
    // field is the same one that is asked for focus.
    val focusRequester = remember { FocusRequester() }

    // Request focus only once when search appears
    LaunchedEffect(Unit) {
        // The effect runs after the first composition, so the focusRequester modifier is already
        // attached to the field by the time focus is requested.
        focusRequester.requestFocus()
    }
    // Every content slot uses the theme text color on the theme background, so the icons, title
    // and field match.
    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onCloseSearch) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = if (isBanglaLanguage()) "পেছনে যান" else "Back",
                    tint = colors.textColor
                )
            }
        },
        title = {
            BasicTextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                enabled = true,
                readOnly = false,
                textStyle = DuaTheme.typography.bodyLarge.copy(color = colors.textColor),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = { focusManager?.hide() }),
                singleLine = true,
                cursorBrush = SolidColor(colors.textColor),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder sits in the same Box as the field, drawn at half alpha.
                        // It disappears as soon as the query has at least one character.
                        if (searchQuery.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = colors.textColor.copy(alpha = 0.5f),
                                style = DuaTheme.typography.bodyLarge
                            )
                        }
                        // decorationBox must call innerTextField exactly once, or the editable
                        // text is not shown.
                        innerTextField()
                    }
                }
            )
        },
        actions = {
            AnimatedVisibility(visible = searchQuery.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                // The lambda is rebuilt only when the caller passes a new callback. Clearing makes
                // searchQuery empty, which also fades this button out.
                val stableClear = remember(onSearchQueryChange) { { onSearchQueryChange("") } }
                IconButton(onClick = stableClear) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = if (isBanglaLanguage()) "মুছুন" else "Clear",
                        tint = colors.textColor
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.bgColor,
            titleContentColor = colors.textColor,
            navigationIconContentColor = colors.textColor,
            actionIconContentColor = colors.textColor
        )
    )
}
