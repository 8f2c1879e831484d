/*
 * Links word-by-word entries onto verses through UpdateWithWordByWord.linkWithWords, which needs
 * the database's context, so this is a TafsirDatabaseImpl extension.
 */
package com.melvolio.tafsirmodule.data.db

import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseWord
import com.melvolio.tafsirmodule.data.usecase.UpdateWithWordByWord

suspend fun TafsirDatabaseImpl.getVerseWithoutLinkingLinkWordByWordAsync(
    verses : MutableList<Verse>, wordByWords : List<VerseWord>
) = UpdateWithWordByWord.linkWithWords(context,verses,wordByWords)
