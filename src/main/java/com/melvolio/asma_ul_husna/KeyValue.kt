package com.melvolio.asma_ul_husna

/**
 * One choice of a settings list: key is the language-neutral value kept in preferences, value the
 * label shown for it.
 */
data class KeyValue(val key: String, val value: String?)
