/*
 * Reads, writes and removes typed values in the app's default SharedPreferences. Every helper
 * obtains that store through the private getSharedPreferences, so all keys share one file. Setters
 * call apply, which updates memory at once and writes to disk asynchronously. The @JvmOverloads
 * getters give Java callers overloads for the default arguments. The (context, key, ...) wrappers
 * at the end delegate to the Context extensions, under @JvmName names that avoid JVM signature
 * clashes.
 */
package com.melvolio.core_module

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

fun Context.setPrefValue(key: String, value: String?) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    // A null value removes the key, since SharedPreferences treats putString with null like
    // remove.
    editor.putString(key, value)
    editor.apply()
}

/**
 * Returns defValue only when the key is absent; a key stored as another type makes getString throw
 * ClassCastException.
 */
@JvmOverloads
fun Context.getStringPrefValue(key: String, defValue: String? = ""): String? {
    val sharedPreferences = getSharedPreferences()
    return sharedPreferences.getString(key, defValue)
}

fun Context.setPrefValue(key: String, value: Int) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    editor.putInt(key, value)
    editor.apply()
}

@JvmOverloads
fun Context.getIntPrefValue(key: String, defValue: Int = 0): Int {
    val sharedPreferences = getSharedPreferences()
    return sharedPreferences.getInt(key, defValue)
}

fun Context.setPrefValue(key: String, value: Long) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    editor.putLong(key, value)
    editor.apply()
}

@JvmOverloads
fun Context.getLongPrefValue(key: String, defValue: Long = 0L): Long {
    val sharedPreferences = getSharedPreferences()
    return sharedPreferences.getLong(key, defValue)
}

fun Context.setPrefValue(key: String, value: Float) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    editor.putFloat(key, value)
    editor.apply()
}

@JvmOverloads
fun Context.getFloatPrefValue(key: String, defValue: Float = 0.0f): Float {
    val sharedPreferences = getSharedPreferences()
    return sharedPreferences.getFloat(key, defValue)
}

/**
 * Separates an absent key from a stored 0.0f: it returns null unless the key exists, so the 0.0f
 * default passed to getFloat is never used.
 */
fun Context.getFloatPrefValueNullable(key: String): Float? {
    val sharedPreferences = getSharedPreferences()
    return if (sharedPreferences.contains(key)) {
        sharedPreferences.getFloat(key, 0.0f)
    } else null
}

fun Context.setPrefValue(key: String, value: Boolean) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    editor.putBoolean(key, value)
    editor.apply()
}

@JvmOverloads
fun Context.getBooleanPrefValue(key: String, defValue: Boolean = false): Boolean {
    val sharedPreferences = getSharedPreferences()
    return sharedPreferences.getBoolean(key, defValue)
}

/**
 * The extension above compiles to a static getBooleanPrefValue(Context, String, boolean), the same
 * JVM signature as this function, so this one needs a distinct name.
 */
@JvmName("getBooleanPrefValueWithContext")
fun getBooleanPrefValue(context: Context, key: String, defValue: Boolean = false): Boolean =
    context.getBooleanPrefValue(key, defValue)

fun Context.removePrefValue(key: String) {
    val sharedPreferences = getSharedPreferences()
    val editor = sharedPreferences.edit()
    editor.remove(key)
    editor.apply()
}

/**
 * Every Context of the app resolves the same default file, so callers may pass any of them.
 */
private fun Context.getSharedPreferences(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(this)
}

// The same preference helpers in the plain form that callers use as fun(context, key, ...).
@JvmName("getStringPrefValueWithContext")
fun getStringPrefValue(context: Context, key: String, defValue: String = ""): String =
    context.getStringPrefValue(key, defValue) ?: defValue

/**
 * The Int and Float wrappers need no null fallback, because getInt and getFloat return non-null
 * values.
 */
@JvmName("getIntPrefValueWithContext")
fun getIntPrefValue(context: Context, key: String, defValue: Int = 0): Int =
    context.getIntPrefValue(key, defValue)

@JvmName("getFloatPrefValueWithContext")
fun getFloatPrefValue(context: Context, key: String, defValue: Float = 0.0f): Float =
    context.getFloatPrefValue(key, defValue)

/**
 * All five setters share one JVM name and stay distinct by parameter type, for example (Context,
 * String, int) versus (Context, String, long).
 */
@JvmName("setPrefValueWithContext")
fun setPrefValue(context: Context, key: String, value: String?) = context.setPrefValue(key, value)

@JvmName("setPrefValueWithContext")
fun setPrefValue(context: Context, key: String, value: Int) = context.setPrefValue(key, value)

@JvmName("setPrefValueWithContext")
fun setPrefValue(context: Context, key: String, value: Long) = context.setPrefValue(key, value)

@JvmName("setPrefValueWithContext")
fun setPrefValue(context: Context, key: String, value: Float) = context.setPrefValue(key, value)

@JvmName("setPrefValueWithContext")
fun setPrefValue(context: Context, key: String, value: Boolean) = context.setPrefValue(key, value)
