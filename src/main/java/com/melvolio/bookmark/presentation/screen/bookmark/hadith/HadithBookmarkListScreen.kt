/*
 * Renders the list of hadith bookmarks saved under one tag, with a top bar that shows the tag name
 * and a localized count. The screen asks the view model for the hadiths matching the tag and keeps
 * the result in local state. It recomputes that result whenever the tag or the view model's hadith
 * map changes. Each row is drawn by a private card composable that shows the book, chapter,
 * optional title and hadith number, with fonts chosen per script. Tapping a card passes the whole
 * displayed list and the tapped id to the caller's navigation callback.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.hadith

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.muslim_bangla.core.util.text.converter.spanConverter
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.bookmark.hadith.viewmodel.HadithBookmarkViewModel
import com.melvolio.core_module.core.util.font.CustomFontProvider
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.hadith_module.getTypefaceFromFile
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.isUrduHadithBook
import com.melvolio.hadith_module.getUrduTextSizeProportion
import com.melvolio.tafsirmodule.util.FontsUtils

/**
 * Screen entry point. The caller supplies navigation callbacks, and the view model defaults to the
 * one scoped by viewModel(). The list is local Compose state filled by getHadithsByTag, so a fresh
 * composition starts with an empty list until the effect below runs.
 */
@Composable
fun HadithBookmarkListScreen(
    tagName: String,
    viewModel: HadithBookmarkViewModel = viewModel(),
    onGoToHadithDetailsScreen: (List<Row>, currentHadithId: Int) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val components = rememberColorDrawableComponents()
    val uiState by viewModel.uiState.collectAsState()
    // Held in remember with no key, so the only thing that updates it is the LaunchedEffect
    // assignment.
    var hadithList by remember { mutableStateOf<List<Row>>(emptyList()) }

    // Only the displayed title is replaced, and only when the tag equals this fixed string and the
    // UI is not Bangla. getHadithsByTag still receives the original tagName.
    val displayTagName = if (tagName == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac" && !isBanglaLanguage()) {
        "Read Later"
    } else {
        tagName
    }

    // Keyed on both the tag and uiState.allHadithMap, so a change to the view model's map re-runs
    // the lookup. A bookmark added or removed elsewhere then refreshes the list and the count.
    LaunchedEffect(tagName, uiState.allHadithMap) {
        hadithList = viewModel.getHadithsByTag(context, tagName)
    }

    Scaffold(
        topBar = {
            SimpleTopBar(
                colors = components,
                titleText = displayTagName,
                titleCountText = hadithCountText(hadithList.size),
                onBackClick = onBack
            )
        }
    ) { padding ->
        val layoutDirection = LocalLayoutDirection.current
        // Only start, top and end scaffold padding go on the column. Bottom padding is applied
        // separately in each branch, so the list can scroll under the bottom inset while its last
        // item still clears it.
        Column(
            modifier = Modifier
                .background(components.bgColor)
                .padding(
                    PaddingValues(
                        start = padding.calculateStartPadding(layoutDirection),
                        top = padding.calculateTopPadding(),
                        end = padding.calculateEndPadding(layoutDirection),
                    )
                )
                .fillMaxSize()
        ) {
            // This branch also shows briefly on first composition, before the effect has filled
            // the list.
            if (hadithList.isEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(PaddingValues(bottom = padding.calculateBottomPadding()))
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_hadith),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                        )
                        Spacer(Modifier.height(16.dp))
                        FontWiseText(
                            text = "\u0995\u09cb\u09a8 \u09b9\u09be\u09a6\u09c0\u09b8 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964",
                            textSize = 16f,
                            textColor = components.textColorLight,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(bottom = padding.calculateBottomPadding() + 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(hadithList) { hadith ->
                        HadithCard(
                            components = components,
                            row = hadith
                        ) {
                            // A row with a null id ignores the tap. Otherwise the full current
                            // list goes along with the id, so the details screen gets every
                            // bookmarked hadith of this tag.
                            hadith.id?.let {
                                onGoToHadithDetailsScreen(hadithList, it)
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws one bookmarked hadith as a clickable card. The card stacks the optional Arabic book title,
 * the localized book title, the optional Arabic chapter title, the translated chapter title, an
 * optional hadith title and a tinted badge with the hadith number. Theme colors come from the
 * passed components.
 */
@Composable
private fun HadithCard(
    components: ColorDrawableComponents,
    row: Row,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and the ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp, RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = components.bgRippleColor),
                onClick = onClick,
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = components.bgColor)
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            val context = LocalContext.current

            // Picks titleEn when willShowBanglaHadithKitab is true and englishTitle otherwise. A
            // null book yields null, which the text below turns into an empty string.
            val bookTitle = if (context.willShowBanglaHadithKitab) {
                row.book?.titleEn
            } else {
                row.book?.englishTitle
            }

            // Drawn only when the book has an Arabic title, right-aligned in the Arabic font from
            // FontsUtils.
            val arabicTitle = row.book?.titleAr
            if (arabicTitle != null) {
                FontWiseText(
                    text = AnnotatedString(arabicTitle),
                    textSize = 18f,
                    textColor = components.textColorColorful,
                    textAlign = TextAlign.Right,
                    typeface = FontsUtils.run { context.arabicFont },
                    fontWeight = FontWeight.Medium,
                )
            }
            // Rendered even when the title is null, so the card layout stays the same height.
            FontWiseText(
                text = bookTitle ?: "",
                textSize = 16f,
                textColor = components.textColorColorful,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(8.dp))

            val arabicChapterTitle = row.chapter?.titleAr
            if (arabicChapterTitle != null) {
                // The chapter text is parsed as HTML, wrapped in a SpannableStringBuilder and
                // passed through spanConverter so its markup survives. It is capped to one
                // ellipsized line.
                FontWiseText(
                    text = (SpannableStringBuilder(Utils.fromHtml(arabicChapterTitle))).spanConverter(),
                    textSize = 18f,
                    textColor = components.textColorLight,
                    textAlign = TextAlign.Right,
                    typeface = FontsUtils.run { context.arabicFont },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Always built and rendered, unlike the Arabic chapter title, and converted through
            // the same HTML-to-span path.
            val chapterTitle = (SpannableStringBuilder(Utils.fromHtml(row.chapter?.title))).spanConverter()

            // Urdu books use the Nastaliq font with a scaled text size
            var chapterTypeface: Typeface? = null
            var chapterTextSize = 18f
            // Urdu translations get a text size of 18 scaled by getUrduTextSizeProportion() and the
            // Nastaliq font. All others get the Bangla typeface at 18.
            if (isUrduHadithBook(row.book?.translationType)) {
                chapterTextSize = 18f * getUrduTextSizeProportion()
                // The typeface is set from inside the callback. If the callback is never invoked,
                // chapterTypeface stays null for Urdu books.
                context.getTypefaceFromFile("NotoNastaliqUrdu.ttf") {
                    chapterTypeface = it
                }
            } else {
                chapterTypeface = CustomFontProvider.banglaTypeface(context)
            }

            FontWiseText(
                text = chapterTitle,
                textSize = chapterTextSize,
                textColor = components.textColorLight,
                typeface = chapterTypeface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.height(16.dp))

            // Shown only when the title is non-null and not blank. The spacer lives inside the
            // let, so a missing title leaves no extra gap.
            row.title?.takeIf { it.isNotBlank() }?.let { text ->
                FontWiseText(
                    text = (SpannableStringBuilder(Utils.fromHtml(text))).spanConverter(),
                    textSize = 15f,
                    textColor = components.textColor,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(6.dp))
            }

            // concatHadithNumber takes packed ARGB ints rather than Compose colors, so the theme
            // colors go through toArgb(). Its spanned result is converted like the other texts.
            val hadithNumber = (SpannableStringBuilder(
                    row.concatHadithNumber(
                        context,
                        components.bgColor.toArgb(),
                        components.textColor.toArgb()
                    )
                )).spanConverter()

            // The badge background is the text color at 10% alpha, and the number text uses the
            // same color at 80% alpha, so the badge follows the theme in light and dark schemes.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = components.textColor.copy(alpha = 0.1f),
            ) {
                FontWiseText(
                    text = hadithNumber,
                    textSize = 12f,
                    textColor = components.textColor.copy(alpha = 0.8f),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * Builds the count shown next to the title in the top bar. The Bangla check comes first, so a
 * Bangla UI always gets Bangla digits from toBanglaNumber plus the fixed suffix. For example, 3
 * items in English gives "3 Hadith".
 */
private fun hadithCountText(itemCount: Int) =
    when {
        isBanglaLanguage() -> "${itemCount.toBanglaNumber}টি হাদীস"
        // A count of 1 or 0 falls to the else branch, which produces the same format, so 0 gives
        // "0 Hadith".
        itemCount > 1 -> "$itemCount Hadith"
        else -> "$itemCount Hadith"
    }
