/*
 * Closed base for playback strategies, Serializable so instances fit in Bundle extras.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

import java.io.Serializable

sealed class PlayingStrategy : Serializable
