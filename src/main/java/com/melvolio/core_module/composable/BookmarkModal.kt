/*
 * Shows a dialog where the user chooses the tags under which one item of a given section is
 * bookmarked, and can create or delete tags. BookmarkDialog places BookmarkModalContent in a
 * full-width Dialog. The content reads every tag, and the tags that already hold the item, from
 * BookmarkManager, then keeps the user's picks in local state. Save writes only the difference
 * back through setOrMoveValueToTags and then calls onSaved. Creating or deleting a tag reaches
 * BookmarkManager at once and reloads the tag list, so Cancel does not undo either. CompactTagItem
 * draws each row of the list.
 */
package com.melvolio.core_module.composable

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.composable.ui.component.bookmarks.BookMarkDialogSelectedTagsRow
import com.melvolio.core_module.equalsIgnore
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.utils.VectorIcons
import kotlinx.coroutines.delay

@Composable
private fun BookmarkModalContent(
    model: ColorModel,
    section: CategoryType,
    itemId: String,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    // All BookmarkManager calls below take this context. An empty validationError means no error,
    // and the error text and isError both test for emptiness.
    val context = LocalContext.current
    var showNewTagInput by remember { mutableStateOf(false) }
    var newTagName by remember { mutableStateOf("") }
    var validationError by remember { mutableStateOf("") }
    // Loaded once, on first composition. It is reloaded from storage after every tag is added or
    // deleted, so the list always matches what BookmarkManager holds.
    var allTags by remember { mutableStateOf(BookmarkManager.getAllTags(context)) }
    // Calls getValuesByTag once per tag to find the tags that already contain itemId in this
    // section. It is keyed on itemId only, so later changes to allTags never recompute it, and it
    // stays the baseline that Save compares against.
    val bookmarkedTags = remember(itemId) {
        allTags.filter {
            BookmarkManager.getValuesByTag(context, it, section).contains(itemId)
        }
    }
    // The user's picks start as a copy of the baseline. Toggles, removals and newly created tags
    // change only this local list until Save.
    var selectedTags by remember { mutableStateOf(bookmarkedTags) }

    val focusRequester = remember { FocusRequester() }
    // Runs each time the input is shown or hidden. The 100 ms delay lets the text field, which
    // carries focusRequester, be composed before requestFocus is called, because a FocusRequester
    // that is not yet attached to a node cannot take focus.
    LaunchedEffect(showNewTagInput) {
        if (showNewTagInput) {
            delay(100)
            focusRequester.requestFocus()
        }
    }

    // Shared by both duplicate checks below, and lowercased when it follows a default tag name.
    val duplicateMessage = if (isBanglaLanguage()) "ট্যাগ আগে থেকেই বিদ্যমান আছে" else "Tag already exists"

    // heightIn caps the dialog at 620dp. Together with the weighted list box further down, this
    // makes the tag list shrink and scroll while the header, selected tags and buttons stay
    // visible.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 620.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color(model.backgroundColorInt),
        shadowElevation = 8.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // ── Header ──────────────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(model.toolbarColorInt))
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        FontWiseText(
                            if (isBanglaLanguage()) "বুকমার্ক" else "Bookmark",
                            color = Color(model.toolbarTitleColorInt),
                            fontSize = 20f,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        FontWiseText(
                            if (isBanglaLanguage()) "আপনার পছন্দের ট্যাগ নির্বাচন করুন" else "Select your favorite tags",
                            color = Color(model.toolbarTitleColorInt),
                            fontSize = 12f,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // Closing from the header does the same as Cancel: onDismiss runs and the
                    // selection is not written.
                    IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
                        Icon(
                            imageVector = VectorIcons.close,
                            contentDescription = if (isBanglaLanguage()) "বন্ধ করুন" else "Close",
                            tint = Color(model.toolbarTitleColorInt),
                        )
                    }
                }
            }

            // ── Body ─────────────────────────────────────────────────────────────
            // Body column has NO vertical scroll — only the tag list scrolls
            Column(modifier = Modifier.fillMaxWidth()) {
                // New tag input — sibling of the list
                if (showNewTagInput) {
                    // Shown only while showNewTagInput is true. The close icon in the suffix hides
                    // it again and clears both the typed name and any error.
                    Box(modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp)) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            FontWiseText(
                                text = if (isBanglaLanguage()) "নতুন ট্যাগ তৈরি করুন" else "Create new tag",
                                color = Color(model.backgroundTitleColorBoldInt),
                                fontSize = 14f,
                                fontWeight = FontWeight.Bold,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                // Typing clears validationError, so an error message disappears as
                                // soon as the user edits the name.
                                OutlinedTextField(
                                    value = newTagName,
                                    onValueChange = {
                                        newTagName = it
                                        validationError = ""
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(0.dp)
                                        .focusRequester(focusRequester),
                                    placeholder = {
                                        FontWiseText(
                                            text = if (isBanglaLanguage()) "ট্যাগের নাম লিখুন" else "Enter tag name",
                                            color = Color(model.backgroundTitleColorLightInt),
                                            fontSize = 14f,
                                            fontWeight = FontWeight.Medium,
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                    },
                                    suffix = {
                                        Box(
                                            modifier = Modifier
                                                .size(24.dp)
                                                .clickable { showNewTagInput = false; newTagName = ""; validationError = "" },
                                            contentAlignment = Alignment.CenterEnd,
                                        ) {
                                            Icon(
                                                imageVector = VectorIcons.close,
                                                contentDescription = if (isBanglaLanguage()) "বাতিল" else "Cancel",
                                                modifier = Modifier.size(16.dp),
                                                tint = Color(model.backgroundTitleColorLightInt),
                                            )
                                        }
                                    },
                                    isError = validationError.isNotEmpty(),
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Sentences,
                                        imeAction = ImeAction.Done,
                                    ),
                                    keyboardActions = KeyboardActions(onDone = {
                                        if (newTagName.isNotBlank() &&
                                            !allTags.contains(newTagName) &&
                                            !newTagName.equalsIgnore("পরে প\u09dcব") &&
                                            !newTagName.equalsIgnore("Read Later")
                                        ) {
                                            // On IME Done, a name is accepted only when it is not
                                            // blank, is not already in allTags (List.contains uses
                                            // exact, case-sensitive String equality), and does not
                                            // match either default tag name through equalsIgnore.
                                            // Otherwise the else branch just closes the input and
                                            // shows no error, unlike the add button.
                                            BookmarkManager.addNewTag(context, newTagName)
                                            allTags = BookmarkManager.getAllTags(context)
                                            // The new tag is auto-selected. It is attached to the
                                            // item only when Save is pressed.
                                            selectedTags = selectedTags + newTagName
                                            newTagName = ""
                                            showNewTagInput = false
                                            validationError = ""
                                        } else {
                                            showNewTagInput = false
                                        }
                                    }),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = OutlinedTextFieldDefaults.colors(
                                        focusedBorderColor = borderColor(model),
                                        unfocusedBorderColor = Color(model.menuSeparatorColorInt),
                                        focusedTextColor = Color(model.backgroundTitleColorInt),
                                        unfocusedTextColor = Color(model.backgroundTitleColorInt),
                                        errorBorderColor = Color(model.errorColorInt),
                                        cursorColor = borderColor(model),
                                    ),
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                // The checks run in a fixed order: blank name, then the two
                                // default tag names, then an exact duplicate, and only then the
                                // add. For example, "Work" is rejected when allTags holds "Work",
                                // but "work" passes the contains check and is added.
                                IconButton(
                                    onClick = {
                                        when {
                                            newTagName.isBlank() ->
                                                validationError = if (isBanglaLanguage()) {
                                                    "ট্যাগের নাম খালি হতে পারবে না"
                                                } else {
                                                    "Tag name cannot be empty"
                                                }

                                            // The literal default name is put before the
                                            // lowercased duplicate message. In English this gives
                                            // "Read Later tag already exists".
                                            newTagName.equalsIgnore("পরে প\u09dcব") ->
                                                validationError = "পরে প\u09dcব ${duplicateMessage.lowercase()}"

                                            newTagName.equalsIgnore("Read Later") ->
                                                validationError = "Read Later ${duplicateMessage.lowercase()}"

                                            // This runs after the default name checks, so a
                                            // default name always gets its prefixed message rather
                                            // than the plain one.
                                            allTags.contains(newTagName) ->
                                                validationError = duplicateMessage

                                            else -> {
                                                // Same commit sequence as the IME Done path: store
                                                // the tag, reload allTags, select the new tag, then
                                                // reset and hide the input.
                                                BookmarkManager.addNewTag(context, newTagName)
                                                allTags = BookmarkManager.getAllTags(context)
                                                selectedTags = selectedTags + newTagName
                                                newTagName = ""
                                                showNewTagInput = false
                                                validationError = ""
                                            }
                                        }
                                    },
                                    modifier = Modifier
                                        .size(56.dp)
                                        .background(
                                            Color(model.toolbarColorInt),
                                            RoundedCornerShape(12.dp),
                                        ),
                                ) {
                                    Icon(
                                        imageVector = VectorIcons.add,
                                        contentDescription = if (isBanglaLanguage()) "যোগ" else "Add",
                                        modifier = Modifier.size(32.dp),
                                        tint = Color(model.toolbarTitleColorInt),
                                    )
                                }
                            }
                            // The error message appears only after the add button has found a
                            // problem, and it goes away on the next keystroke.
                            if (validationError.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(6.dp))
                                FontWiseText(
                                    text = validationError,
                                    color = Color(model.errorColorInt),
                                    fontSize = 11f,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                }
                // Header row for the list. The New Tag chip is hidden while the input is open.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    FontWiseText(
                        text = if (isBanglaLanguage()) "সকল ট্যাগ" else "All Tags",
                        color = Color(model.backgroundTitleColorBoldInt),
                        fontSize = 16f,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    if (!showNewTagInput) {
                        Column {
                            Spacer(modifier = Modifier.height(6.dp))
                            // The chip is only composed when showNewTagInput is false, so the
                            // toggle always sets it to true, which also starts the focus effect
                            // above.
                            Row(
                                modifier = Modifier
                                    .background(
                                        Color(model.backgroundColorSelected2Int),
                                        RoundedCornerShape(12.dp),
                                    )
                                    .clickable { showNewTagInput = !showNewTagInput }
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                Icon(
                                    imageVector = VectorIcons.add,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = borderColor(model),
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                FontWiseText(
                                    text = if (isBanglaLanguage()) "নতুন ট্যাগ" else "New Tag",
                                    color = Color(model.backgroundTitleColorBoldInt),
                                    fontSize = 16f,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                }

                // ── Scrollable Tag List — only this scrolls ──
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .padding(horizontal = 6.dp),
                ) {
                        // The enclosing Box uses weight(1f, fill = false). It takes at most the
                        // height left over in the capped dialog but no more than the list needs,
                        // so the LazyColumn is the only part that scrolls.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    Color(model.backgroundColorSelected2Int), RoundedCornerShape(4.dp)
                                )
                                .padding(top = 12.dp),
                            contentPadding = PaddingValues(bottom = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // onToggle adds or removes the tag from the local selection. onDelete
                            // stores the deletion at once, reloads allTags and drops the tag from
                            // the selection. Because bookmarkedTags is not recomputed, deleting a
                            // tag the item already had also puts that tag in the DELETE set on
                            // Save. Only the exact Bangla default literal is marked as not
                            // deletable.
                            items(allTags) { tag ->
                                CompactTagItem(
                                    tagName = tag,
                                    isSelected = selectedTags.contains(tag),
                                    onToggle = {
                                        selectedTags = if (selectedTags.contains(tag))
                                            selectedTags - tag
                                        else
                                            selectedTags + tag
                                    },
                                    onDelete = {
                                        BookmarkManager.moveTagToDelete(context, tag)
                                        allTags = BookmarkManager.getAllTags(context)
                                        selectedTags = selectedTags - tag
                                    },
                                    isDeletable = tag != "পরে প\u09dcব",
                                    model = model
                                )
                            }
                        }


                }

                // Selected tags row
                if (selectedTags.isNotEmpty()) {
                    // This section is composed only when at least one tag is selected. Removing a
                    // chip there changes only the local selection, just like unchecking the row.
                    Spacer(modifier = Modifier.height(10.dp))
                    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
                        Column {
                            Spacer(modifier = Modifier.height(6.dp))
                            FontWiseText(
                                text = if (isBanglaLanguage()) "নির্বাচিত ট্যাগসমূহ:" else "Selected tags:",
                                color = Color(model.backgroundTitleColorBoldInt),
                                fontSize = 12f,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 8.dp),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            BookMarkDialogSelectedTagsRow(
                                selectedTags = selectedTags,
                                colorModel = model,
                                onRemove = { tag -> selectedTags = selectedTags - tag },
                            )
                        }
                    }
                }

                // ── Action Buttons ────────────────────────────────────────────────────
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel writes nothing about the selection, but tags created or deleted while
                    // the dialog was open are already stored.
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f).height(48.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(model.backgroundTitleColorInt),
                        ),
                        border = BorderStroke(1.5.dp, Color(model.menuSeparatorColorInt)),
                    ) {
                        FontWiseText(
                            if (isBanglaLanguage()) "বাতিল" else "Cancel",
                            fontSize = 14f,
                            fontWeight = FontWeight.Medium,
                            color = Color(model.backgroundTitleColorBoldInt),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // Example: bookmarked [A, B] and selected [B, C] give added [C], sent with
                    // SAVE, and removed [A], sent with DELETE. When nothing changed, neither call
                    // is made, but onSaved still runs.
                    Button(
                        onClick = {
                            // Only store the difference against the tags the item already had
                            val addedTags = selectedTags - bookmarkedTags.toSet()
                            val removedTags = bookmarkedTags - selectedTags.toSet()
                            if (addedTags.isNotEmpty()) {
                                // SAVE calls are made before DELETE calls, and each is skipped
                                // when its set is empty.
                                BookmarkManager.setOrMoveValueToTags(
                                    context,
                                    addedTags.toList(),
                                    section,
                                    itemId,
                                    ActionType.SAVE,
                                )
                            }
                            if (removedTags.isNotEmpty()) {
                                BookmarkManager.setOrMoveValueToTags(
                                    context,
                                    removedTags.toList(),
                                    section,
                                    itemId,
                                    ActionType.DELETE,
                                )
                            }
                            onSaved()
                        },
                        modifier = Modifier.weight(1f).height(48.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(model.toolbarColorInt),
                            contentColor = Color(model.toolbarTitleColorInt),
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 2.dp,
                            pressedElevation = 4.dp,
                        ),
                    ) {
                        FontWiseText(
                            if (isBanglaLanguage()) "সংরক্ষণ করুন" else "Save",
                            fontSize = 14f,
                            fontWeight = FontWeight.Bold,
                            color = Color(model.toolbarTitleColorInt),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Public entry point. It wraps the modal content in a Compose Dialog with usePlatformDefaultWidth
 * set to false, so the Surface fills the window width minus its own 16dp horizontal padding.
 * Tapping outside the dialog or pressing back sends onDismissRequest to onDismiss, which is the
 * same path as Cancel and the close icon.
 */
@Composable
fun BookmarkDialog(
    colorModel: ColorModel,
    section: CategoryType,
    itemId: String,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        BookmarkModalContent(
            model = colorModel,
            section = section,
            itemId = itemId,
            onDismiss = onDismiss,
            onSaved = onSaved,
        )
    }
}

/**
 * Draws one tag row. Tapping the card and tapping the checkbox both call onToggle. Selection
 * changes the border, elevation, text color and text weight. When isDeletable is true a delete
 * button is shown; when it is false a "Default Tag" caption appears instead.
 */
@Composable
internal fun CompactTagItem(
    tagName: String,
    isSelected: Boolean,
    onToggle: () -> Unit,
    onDelete: () -> Unit,
    isDeletable: Boolean,
    model: ColorModel,
) {
    // Only the visible label changes: outside Bangla mode, the Bangla default literal is shown as
    // "Read Later". The callbacks still act on the raw tagName that the caller passed in.
    val displayName = if (!isBanglaLanguage() && tagName == "পরে প\u09dcব") "Read Later" else tagName
    // clip comes before clickable, so the click ripple is cut to the rounded 12dp shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onToggle)
            .padding(horizontal = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(model.backgroundColorInt)),
        border = if (isSelected) BorderStroke(1.0f.dp, Color(model.toolbarColorInt)) else null,
        elevation = CardDefaults.cardElevation(defaultElevation = if (isSelected) 1.dp else 0.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox ignores the new value it is given and just calls onToggle, so the
                // caller's selectedTags stays the only source of the checked state.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { onToggle() },
                    colors = CheckboxDefaults.colors(
                        checkedColor = borderColor(model),
                        uncheckedColor = Color(model.backgroundColorfulTitleColorInt),
                        checkmarkColor = Color(model.backgroundColorInt),
                    ),
                )
                Column {
                    FontWiseText(
                        text = displayName,
                        color = Color(
                            if (isSelected) model.backgroundTitleColorBoldInt
                            else model.backgroundTitleColorInt
                        ),
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        fontSize = 16f,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (!isDeletable) {
                        FontWiseText(
                            text = if (isBanglaLanguage()) "ডিফল্ট ট্যাগ" else "Default Tag",
                            color = Color(model.backgroundTitleColorLightInt),
                            fontWeight = FontWeight.Medium,
                            fontSize = 10f,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            if (isDeletable) {
                // Tinted with the error color. Tapping it calls onDelete, which removes the tag
                // from storage right away.
                IconButton(onClick = onDelete, modifier = Modifier.size(32.dp)) {
                    Icon(
                        imageVector = VectorIcons.close,
                        contentDescription = if (isBanglaLanguage()) "মুছুন" else "Clear",
                        modifier = Modifier.size(16.dp),
                        tint = Color(model.errorColorInt),
                    )
                }
            }
        }
    }
}

@Composable
private fun borderWidth(): Dp = 1.5.dp

/**
 * A single accent color, used for the focused text field border, the cursor, the checked checkbox
 * and the New Tag icon tint.
 */
@Composable
private fun borderColor(model: ColorModel) = Color(model.backgroundColorfulTitleColorInt)
