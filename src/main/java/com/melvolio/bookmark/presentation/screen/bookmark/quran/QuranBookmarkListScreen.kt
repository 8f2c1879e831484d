/*
 * Shows the Quran verses saved under one bookmark tag, grouped into one card per sura. A launched
 * effect reads the tag's bookmark strings, matches each to a sura row from the Quran database and
 * groups the results by sura id into composable state. The scaffold's top bar counts that state,
 * and its body shows either an empty-folder message or a lazy list of QuranGroupCard items. A card
 * with one verse navigates straight away; a card with several expands into a four-column grid of
 * VerseGridItem cells, and each cell navigates with the tag, sura id and verse id.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.quran

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorrovia.tos.quran.databases.SuraModel
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.composable.ui.component.ThemeCard
import com.melvolio.core_module.equalsIgnore
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.tafsirmodule.util.FontsUtils

/**
 * Every navigation callback receives the tag that was passed in, not the display label, so the
 * details screen can look the bookmarks up under the same tag.
 */
@Composable
fun QuranBookmarkListScreen(
    tagName: String,
    onGoToQuranBookmarkDetailsScreen: (String, Int, Int) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val colors : ColorDrawableComponents = rememberColorDrawableComponents()

    // Only the display text changes: when the tag equals the escaped literal and the UI is not in
    // Bangla, the English label "Read Later" is shown instead. Every lookup and every callback
    // still uses the raw tagName.
    val tagNameDisplay = remember(tagName) {
        if (tagName == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac" && !isBanglaLanguage())
            "Read Later"
        else
            tagName
    }

    // Starts empty, so the empty-folder view is what shows until the effect below has loaded data,
    // and also when nothing matched.
    var groupedBookmark by remember { mutableStateOf<Map<Int, List<QuranBookmarkModel>>>(emptyMap()) }

    // Wrapping the accessor in lazy inside remember means it is built only when the effect first
    // reads .value, and that one instance is reused across recompositions for the same context.
    val quranDbAccess =  remember(context) {
        lazy { HafiziQuranDbAccessor(context) }
    }


    // Keyed on tagName, so it runs again whenever the screen gets a different tag. If getSuras
    // returns null, the state is not written and the earlier result stays on screen.
    LaunchedEffect(tagName) {
        // Load bookmarks
        val suraModels = quranDbAccess.value.getSuras()
        if (suraModels != null) {
            val bookmarksList = BookmarkManager.getValuesByTag(
                context,
                tagName,
                CategoryType.QURAN
            )

            // Each stored value is read as "suraId:verseId"; for example "2:255" splits into "2"
            // and "255". Entries whose sura id matches no sura row are dropped by mapNotNull.
            val resultList = bookmarksList.mapNotNull { bookmarkString ->
                val split = bookmarkString.split(":")
                val suraIdVal = split[0]
                val ayatIdVal = split[1]

                // Compares the sura's numeric id as text with equalsIgnore against the stored id
                // text, so "2" matches the sura whose id is 2.
                val suraModel = suraModels.find{it.id.toString().equalsIgnore(suraIdVal)}

                suraModel?.toQuranBookmarkModel(ayatIdVal.toInt())
            }

            // Grouping operation
            val grouped = resultList.groupBy { it.suraId }
            // groupBy keeps groups in the order each sura first appears in the bookmark list, and
            // keeps verse order within a group. For example, "2:255", "1:1", "2:10" becomes
            // {2=[255,10], 1=[1]}.
            groupedBookmark = grouped
        }
    }


    Scaffold(topBar =
        {
            val count = remember(groupedBookmark){
                // Total number of verses across all groups, recomputed only when the grouped map
                // changes; the example above gives 3.
                groupedBookmark.values.sumOf { it.size }
            }
            SimpleTopBar(colors,tagNameDisplay,countText(count),onBack)
        }
    ) {
        // Covers three cases: before loading finishes, when the tag has no bookmarks, and when no
        // bookmark matched a sura.
        if(groupedBookmark.isEmpty()){
            Box(
                modifier = Modifier
                    .background(colors.bgColor)
                    .padding(it) // Scaffold's safe padding
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ){
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Image(
                        painter = painterResource(R.drawable.ic_vector_folder),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        colorFilter = ColorFilter.tint(
                            colors.textColorBold.copy(alpha = .7f)
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    FontWiseText(
                        text = if(isBanglaLanguage()) "\u098f\u0987 \u09ab\u09cb\u09b2\u09cd\u09a1\u09be\u09b0\u09c7 \u0995\u09cb\u09a8 \u0986\u09af\u09bc\u09be\u09a4 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964" else "No verses found in this folder.",
                        textSize = 16f,
                        textColor = colors.textColorLight,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Medium,

                    )
                }
            }
            // Leaves the Scaffold content lambda early, so the list below is only built when there
            // is at least one group.
            return@Scaffold
        }
        val layoutPadding = LocalLayoutDirection.current

        // The scaffold's bottom inset is left out here and added to the list's contentPadding
        // instead. Items can then scroll through that area, while the last item can still be
        // scrolled clear of it.
        val modifier =
            Modifier
                .background(colors.bgColor)
                .padding(
                    PaddingValues(
                        start = it.calculateStartPadding(layoutPadding),
                        top = it.calculateTopPadding(),
                        end = it.calculateEndPadding(layoutPadding),
                        bottom = 0.dp, // handle inside list
                    )
                )
                .padding(horizontal = 16.dp)
                .fillMaxSize()

        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(top = 14.dp, bottom = it.calculateBottomPadding() + 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ){
            // The map is copied into a list of keys because items needs a list; the keys keep the
            // first-appearance order from groupBy.
            val listKeys = groupedBookmark.keys.toList()
            items(listKeys) { suraId: Int ->
                val group = groupedBookmark[suraId] ?: return@items
                QuranGroupCard(
                    tagName = tagName,
                    components = colors,
                    bookmarkList = group,
                    onVerseClick = onGoToQuranBookmarkDetailsScreen
                )
            }
        }
    }
}

@Composable
internal fun QuranGroupCard(
    tagName: String,
    components: ColorDrawableComponents,
    bookmarkList: List<QuranBookmarkModel>,
    onVerseClick: (String, Int, Int) -> Unit
) {

    // The first bookmark supplies the sura name, number, Arabic name and Makki flag for the card
    // header. Groups made by groupBy are never empty, so first() has an element.
    val bookMark = bookmarkList.first()

    val isMultiple = bookmarkList.size > 1
    var isExpanded by remember { mutableStateOf(false) }

    // The arrow icon is rotated 270 degrees while collapsed and 90 while expanded, and it animates
    // between the two when the card is toggled. It is only drawn for multi-verse cards.
    val arrowRotation by animateFloatAsState(targetValue = if (isExpanded) 90f else 270f)

    val shape = remember{ RoundedCornerShape(12.dp) }

    val source = remember{ MutableInteractionSource() }
    ThemeCard(
        isLightTheme = components.isLightTheme,
        modifier = Modifier.fillMaxWidth(),
        cardColor = if(isMultiple) components.bgColorMiddle2 else components.bgColor,
        shadowColor = components.textColorHighlighted,
        shape = shape,
    ) {
        // clip comes before clickable so the ripple is cut to the card's 12dp rounded corners; the
        // ripple is 50% opaque on light themes and 20% on dark ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickable(
                    interactionSource = source,
                    indication = ripple(
                        color = components.textColorHighlighted.copy(
                            alpha = if (components.isLightTheme) 0.5f else 0.2f
                        )
                    )
                ) {
                    // A single-verse card opens that verse directly. A multi-verse card only
                    // toggles isExpanded, and the verses are then opened from the grid.
                    if(!isMultiple)
                    onVerseClick.invoke(
                        tagName, bookMark.suraId, bookMark.verseId
                    )else
                        isExpanded = !isExpanded
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Box(
                        modifier = Modifier
                            .size(48.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        // Sura number shown inside the flower badge, using Bangla digits when the
                        // UI is in Bangla.
                        val number = remember(bookMark.suraId) {
                            val s = bookMark.suraId
                            if (isBanglaLanguage())
                                s.toBanglaNumber
                            else
                                s.toString()
                        }

                        Image(
                            painter = painterResource(R.drawable.ic_number_bg_flower),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            colorFilter = ColorFilter.tint(
                                components.textColorColorful
                            )
                        )

                        FontWiseText(
                            text = number,
                            textSize = 16f,
                            textColor = components.textColor,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    // Mid
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            FontWiseText(
                                text = bookMark.suraName.orEmpty(),
                                textSize = 16f,
                                textColor = components.textColorColorfulBold
                            )

                            Spacer(modifier = Modifier.width(8.dp))


                            val verseIsMakki = remember(bookMark.suraId) {
                                bookMark.isMakki
                            }
                            // An isMakki value of 1 picks the Makkah icon; any other value,
                            // including 0, picks the Madinah icon.
                            val makkiImageVector =
                                remember(verseIsMakki, bookMark.suraId) {
                                    when (verseIsMakki) {
                                        1 -> R.drawable.ic_makkah
                                        else -> R.drawable.ic_madinah
                                    }
                                }

                            Image(
                                painter = painterResource(makkiImageVector),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                        //Meaning
                        val meaning =
                                if (isMultiple)
                                    // A multi-verse card shows how many verses it holds,
                                    // localized. A single-verse card shows the sura meaning, the
                                    // localized word for verse and the verse number, with a null
                                    // meaning shown as empty text.
                                    if (isBanglaLanguage()) bookmarkList.size.toBanglaNumber + " \u099f\u09bf \u0986\u09df\u09be\u09a4 \u09b8\u09c7\u09ad \u0995\u09b0\u09be \u0986\u099b\u09c7" else bookmarkList.size.toString() + " verses have been saved"
                                else
                                    (bookMark.suraMeaning.orEmpty()) + " - ${Constants.localizedString.verse}: ${if (isBanglaLanguage()) bookMark.verseId.toBanglaNumber else bookMark.verseId.toString()}"

                        FontWiseText(
                            text = meaning,
                            textSize = 11f,
                            textColor = components.textColorBold,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    // end
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Arabic sura name is drawn with the Arabic typeface taken from
                        // FontsUtils for the current context.
                        FontWiseText(
                            text = AnnotatedString(bookMark.suraNameArabic.orEmpty()),
                            textSize = 24f,
                            textColor = components.textColor,
                            fontWeight = FontWeight.Normal,
                            typeface = FontsUtils.run { LocalContext.current.arabicFont }
                        )
                        // Arrow
                        if (isMultiple) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Icon(
                                arrowBack,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .rotate(arrowRotation)
                                    .padding(start = 8.dp),
                                tint = components.textColorColorful
                            )
                        }
                    }
                }

                // Expanded
                AnimatedVisibility(visible = isExpanded) {
                    // The expanded area has a half-transparent page background, which sets it
                    // apart from the multi-verse card colour.
                    val modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(components.bgColor.copy(alpha = 0.5f))
                            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Splits the verses into rows of four. For example, 10 verses give rows of
                        // 4, 4 and 2.
                        val chunkedList = bookmarkList.chunked(4)
                        chunkedList.forEach { rowBookmarks ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                rowBookmarks.forEach { bookmark ->
                                    VerseGridItem(
                                        modifier = Modifier.weight(1f),
                                        verseId = bookmark.verseId,
                                        components = components,
                                    ) {
                                        onVerseClick.invoke(
                                            tagName, bookmark.suraId, bookmark.verseId
                                        )
                                    }
                                }

                                // Fills each short row with weighted spacers. In a row of 2
                                // verses, 2 spacers are added, so each cell keeps a quarter of the
                                // width instead of stretching across.
                                val weightsNeeded = 4 - rowBookmarks.size
                                repeat(weightsNeeded) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }

                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }
}


/**
 * One tappable verse-number cell in the expanded grid. The caller's modifier (a weight in the grid
 * row) is applied first, so the cell's width is set by its parent.
 */
@Composable
private fun VerseGridItem(
    modifier: Modifier = Modifier,
    verseId: Int,
    components: ColorDrawableComponents,
    onClick: () -> Unit
) {
    val source = remember{ MutableInteractionSource() }

    // Clip and background come before clickable so the ripple keeps the 8dp rounded shape. The
    // vertical padding comes after clickable, so the padded area is part of the tap target.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .background(
                components.textColorColorful.copy(alpha = 0.1f),
                RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = source,
                indication = ripple(
                    color = components.textColorColorful.copy(alpha = 0.3f)
                )
            ) {
                onClick()
            }
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Verse number text, re-created only when verseId changes, with Bangla digits when the UI
        // is in Bangla.
        val verseNumber = remember(verseId) {
            if (isBanglaLanguage())
                verseId.toBanglaNumber
            else
                verseId.toString()
        }

        FontWiseText(
            text = verseNumber,
            textSize = 14f,
            textColor = components.textColorColorfulBold,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds the list's row model from a sura row, copying its id, names, meaning and Makki flag and
 * adding the bookmarked verse id.
 */
private fun SuraModel.toQuranBookmarkModel(verseId: Int): QuranBookmarkModel {
    return QuranBookmarkModel(
        suraId = id,
        suraName = suraName,
        suraNameArabic = suraNameArabic,
        suraMeaning = suraMeaning,
        verseId = verseId,
        isMakki = isMakki
    )
}

/**
 * Top-bar count label. Bangla uses Utils.getBanglaNumber with one fixed suffix for every count.
 * English uses "Verses" only when the count is above 1, so 0 and 1 both read "Verse", as in "0
 * Verse" and "1 Verse".
 */
private fun countText(itemCount: Int): String {
    return if (isBanglaLanguage()) {
        Utils.getBanglaNumber(itemCount) + "\u099f\u09bf \u0986\u09df\u09be\u09a4"
    } else {
        "$itemCount ${if (itemCount > 1) "Verses" else "Verse"}"
    }
}
