/*
 * Wraps a caller-supplied list of Audio entries as another playing strategy.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import com.melvolio.tafsirmodule.util.mediaPlayer.Audio

data class CustomPlaylist(val audioList:List<Audio>) : PlayingStrategy()
