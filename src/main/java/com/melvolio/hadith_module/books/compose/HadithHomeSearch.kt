/*
 * Builds a search bar for the hadith home screen that shows rotating typed-out hints, suggests
 * matches from saved search history and offers voice input in Bangla or English. The query, the
 * hint text, the two menus' open flags and a snapshot of the history list are held as Compose
 * state inside HadithSearchOutlinedField. Typing filters that snapshot into suggestions shown in
 * an exposed dropdown. Submitting from the keyboard hands the query to the caller, saves it and
 * reloads the snapshot, and deleting a suggestion rewrites the stored history. getLanguage and
 * MyDropdownMenuItem supply the titles and flag rows of the voice-language menu.
 */
package com.melvolio.hadith_module.books.compose

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrovia.utils.helpers.getBitmapFromAsset
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.getBanglaTypeface
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isLightTheme
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.Language
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hadith_module.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HadithSearchOutlinedField(
    modifier: Modifier = Modifier,
    colorModel: ColorModel,
    hints: List<String>,
    searchHistory: SearchHistory,
    onSearchSubmit: (String) -> Unit
) {
    // Shared by the text field, the suggestion filter, the hint animation and the voice callback;
    // clearing it after a search restarts the hint animation.
    val query = remember { mutableStateOf("") }
    val animatedText = remember { mutableStateOf("") }
    var isExpanded by remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    val context = LocalContext.current
    // When no Bangla typeface is returned, fontFamily stays null and the texts below fall back to
    // the default font.
    val banglaTypeface = getBanglaTypeface(context)
    val fontFamily = banglaTypeface?.let { FontFamily(it) }

    // History is read once on first composition and only re-read after a submit or a delete, so
    // suggestions come from this snapshot rather than from storage on every keystroke.
    val historyList = remember { mutableStateOf(searchHistory.getSearchHistoriesDesc().map { it.searchQuery }) }
    // Matching is a case-insensitive substring test, and an empty query gives no suggestions at
    // all; for example, the query "sal" keeps "Salat" and "Wasal" but drops "Sawm".
    val filteredSuggestions by remember(query.value, historyList.value) {
        derivedStateOf {
            if (query.value.isEmpty()) {
                emptyList()
            } else {
                historyList.value.filter { it.contains(query.value, ignoreCase = true) }
            }
        }
    }

    var isMenuExpanded by remember { mutableStateOf(false) }
    // The lambda receives the spoken text, which replaces the query; clearing focus afterwards
    // also triggers the keyboard-hidden effect below.
    val startVoiceSearch = voiceSearchLauncher { spokenText ->
        query.value = spokenText
        isExpanded = spokenText.isNotEmpty() && filteredSuggestions.isNotEmpty()
        focusManager.clearFocus()
    }

    // Keyed on both the query and the hints, so every edit cancels the running loop and starts a
    // new one; a non-empty query or an empty hint list ends the effect at once, leaving
    // animatedText at its last value.
    LaunchedEffect(query.value, hints) {
        if (query.value.isNotEmpty() || hints.isEmpty()) return@LaunchedEffect

        var index = 0
        while (isActive) {
            // index always stays within the list because it is wrapped by the modulo below and
            // starts at zero on every restart.
            val currentHint = hints[index]

            // Type effect
            for (i in 1..currentHint.length) {
                // For the hint "Prayer", six prefixes from "P" to "Prayer" appear 80 ms apart,
                // taking 480 ms before the 1500 ms pause; an empty hint gives an empty range and
                // only the pause.
                animatedText.value = currentHint.substring(0, i)
                delay(80)
            }

            delay(1500)
            // With three hints the order is 0, 1, 2, 0, and so on.
            index = (index + 1) % hints.size
        }
    }



    // Listen for keyboard open/close
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // The keyboard counts as visible whenever the IME inset at the bottom is above zero.
    val isKeyboardVisible = imeInsets.getBottom(density) > 0

    // Runs again each time the visibility flips, including the first composition; on hiding it
    // clears focus and closes the suggestions so the dropdown does not stay open over a page with
    // no keyboard.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            focusManager.clearFocus()
            isExpanded= false
            Log.d("HadithHomeSearch", "!keyboardVisible => dropdownExpanded: $isExpanded")
        }
    }

    Column(modifier = modifier) {
        // onExpandedChange does nothing, so tapping the anchor never toggles the menu; only the
        // explicit writes to isExpanded in the handlers open or close it.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { },
            modifier = Modifier.fillMaxWidth()
        ) {
            // In a dark theme the card, icon background and field use the midpoint between the
            // background and selected colours; in a light theme they use the plain background.
            val isLightTheme = isLightTheme(ColorUtils(), colorModel)
            val buttonColor = getMiddleColor(colorModel.backgroundColorInt, colorModel.backgroundColorSelected2Int)
            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(15.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(if (!isLightTheme) buttonColor else colorModel.backgroundColorInt)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "Search",
                        modifier = Modifier
                            .size(45.dp)
                            .background(Color(if (!isLightTheme) buttonColor else colorModel.backgroundColorInt), shape = CircleShape)
                            .padding(10.dp),
                        tint = Color(colorModel.backgroundTitleColorInt)
                    )


                    // menuAnchor ties the suggestion dropdown's position and width to this field.
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = {
                            query.value = it
                            isExpanded = it.isNotEmpty() && filteredSuggestions.isNotEmpty()
                            Log.d("HadithHomeSearch", "onValueChange => dropdownExpanded: $isExpanded")
                        },
                        modifier = Modifier
                            .weight(1f)
                            .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                isFocused.value = it.isFocused
                            },
                        textStyle = TextStyle(
                            color = Color(colorModel.backgroundTitleColorInt),
                            fontSize = 17.sp,
                            fontFamily = fontFamily,
                            textAlign = TextAlign.Center
                        ),
                        placeholder = {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                // The typed-out hint appears only while the query is empty.
                                Text(
                                    text = if (query.value.isEmpty()) animatedText.value else "",
                                    color = Color(colorModel.backgroundTitleColorLightInt),
                                    fontFamily = fontFamily
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            if (query.value.isNotBlank()) {
                                // The callback gets the query before anything is cleared, and the
                                // query is saved before history is re-read so the new entry is in
                                // the refreshed snapshot.
                                onSearchSubmit(query.value)
                                searchHistory.saveSearchHistory(query.value)
                                historyList.value = searchHistory.getSearchHistoriesDesc().map { it.searchQuery }
                                focusManager.clearFocus()
                                isExpanded = false
                                Log.d("HadithHomeSearch", "onSearch => dropdownExpanded: $isExpanded")

                                // Clearing the query last restarts the hint animation and empties
                                // the suggestion list.
                                query.value = ""
                            }
                        }),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(

                            focusedContainerColor = Color(if (!isLightTheme) buttonColor else colorModel.backgroundColorInt),
                            unfocusedContainerColor = Color(if (!isLightTheme) buttonColor else colorModel.backgroundColorInt),

                            cursorColor = Color(colorModel.backgroundColorfulTitleColorInt),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            focusedLabelColor = Color(colorModel.backgroundHighlightedTitleColorInt),
                            unfocusedLabelColor = Color(colorModel.backgroundTitleColorLightInt)
                        )
                    )

                    Column {
                        // The microphone only opens the language menu; voice input starts once a
                        // language row is chosen.
                        IconButton(onClick = { isMenuExpanded = !isMenuExpanded }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_microphone),
                                contentDescription = "Microphone",
                                modifier = Modifier
                                    .size(45.dp)
                                    .background(Color(colorModel.backgroundColorInt), shape = CircleShape)
                                    .padding(10.dp),
                                tint = Color(colorModel.backgroundColorfulTitleColorInt)
                            )
                        }

                        // Voice search menu

                        DropdownMenu(
                            expanded = isMenuExpanded,
                            onDismissRequest = { isMenuExpanded = false }
                        ) {
                            // Titles come from the configured language list and fall back to a
                            // fixed string when no entry has the code.
                            val titleBn = getLanguage("bn")?.title ?: "Bangla"
                            val titleEn = getLanguage("en")?.title ?: "Bangla"

                            // The Bangla row starts voice input with the "bn-BD" tag and the
                            // English row with "en"; each row closes the menu first.
                            MyDropdownMenuItem(
                                text = titleBn,
                                assetImagePath =  "flags/bn.png",
                                onClick = {
                                    isMenuExpanded = false
                                    startVoiceSearch("bn-BD")
                                }
                            )
                            MyDropdownMenuItem(
                                text =  titleEn,
                                assetImagePath =  "flags/en.png",
                                onClick = {
                                    isMenuExpanded = false
                                    startVoiceSearch("en")
                                }
                            )
                        }
                    }
                }
            }

            // Dropdown menu for search suggestions
            ExposedDropdownMenu(
                expanded = isExpanded && filteredSuggestions.isNotEmpty(),
                onDismissRequest = {
                    isExpanded = false
                    Log.d("HadithHomeSearch", "onDismissRequest => dropdownExpanded: $isExpanded")
                },
                modifier = Modifier.exposedDropdownSize(),
                shape = RoundedCornerShape(15.dp),
                containerColor = Color(colorModel.backgroundColorInt),
                border = BorderStroke(1.dp, Color(colorModel.backgroundColorfulTitleColorInt)),
            ) {
                // The rows follow the order of the history snapshot, filtered by the current
                // query.
                filteredSuggestions.forEach { suggestion ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = suggestion,
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(colorModel.backgroundTitleColorInt),
                                fontFamily = fontFamily,
                                textAlign = TextAlign.Start
                            )
                        },
                        onClick = {
                            query.value = suggestion
                            isExpanded = false
                            Log.d("HadithHomeSearch", "DropdownMenuItem onClick => dropdownExpanded: $isExpanded")
                        },
                        trailingIcon = {
                            IconButton(onClick = {
                                val updatedHistory = searchHistory.getSearchHistoriesDesc()
                                updatedHistory.removeAll { it.searchQuery.equals(suggestion, ignoreCase = true) }
                                with(searchHistory) { updatedHistory.saveSearchHistoriesAtPref() }
                                historyList.value = updatedHistory.map { it.searchQuery }
                                isExpanded = filteredSuggestions.isNotEmpty()
                                Log.d("HadithHomeSearch", "IconButton onClick => dropdownExpanded: $isExpanded")
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = "Delete item",
                                    modifier = Modifier
                                        .size(45.dp)
                                        .background(Color(colorModel.backgroundColorInt), shape = CircleShape)
                                        .padding(10.dp),
                                    tint = Color(colorModel.errorColorInt)
                                )
                            }
                        },
                        contentPadding = PaddingValues(start = 24.dp, top = 8.dp, bottom = 8.dp)
                    )
                }
            }
        }
    }
}
/**
 * Returns the first language whose code equals langCode ignoring case, so "BN" finds the "bn"
 * entry, or null when none matches.
 */
fun getLanguage(langCode: String): Language? =
    Constants.languageArrayList.find { it.langCode.equals(langCode, true) }
/**
 * clickable comes before padding, so the 12 dp padding around the text also responds to taps
 * across the full width.
 */
@Composable
fun MenuItem(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp)
    )
}


/**
 * Builds one voice-language row with the given title and an asset image as the flag; the trailing
 * slot is set to empty content. The flag bitmap comes from getBitmapFromAsset with the context and
 * the given asset path each time the leading icon composes, since no remember wraps that call.
 */
@Composable
fun MyDropdownMenuItem(
    text: String,
    assetImagePath: String,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            )
        },
        onClick = onClick,
        leadingIcon = {
            val context = LocalContext.current

            val bitmap = getBitmapFromAsset(context, assetImagePath)

            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "Flag",
                modifier = Modifier.size(30.dp)
            )
        },
        trailingIcon = { }
    )
}
