/*
 * Stores experimental feature definitions and their on/off flags in one private SharedPreferences
 * file. The feature list is kept as Gson JSON under a single key, and each feature's flag is kept
 * as a boolean under its own key. Callers register features with addAsExperimentalFeature and then
 * read or toggle them.
 */
package com.melvolio.core_module.experimental

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ExperimentalFeatures(context: Context) {
    companion object {
        private const val TAG = "ExperimentalFeatures"

        private const val KEY_EXPERIMENTAL_FEATURE_LIST = "key_experimental_feature_list"
    }

    private val sp: SharedPreferences =
        context.getSharedPreferences("experimental_features", Context.MODE_PRIVATE)

    /**
     * Returns enabledByDefault until a value has been written for this key.
     */
    fun isExperimental(feature: ExFeature) = sp.getBoolean(feature.key, feature.enabledByDefault)

    fun shouldUseExperimental(feature: ExFeature, use: Boolean) {
        sp.edit().putBoolean(feature.key, use).apply()
    }

    fun getAllExperimentalFeatures(): List<ExFeature> = run {
        // When nothing is stored, the default "[]" parses to an empty list.
        val string = sp.getString(KEY_EXPERIMENTAL_FEATURE_LIST, "[]")
        val gson = Gson()
        val type: Type = object : TypeToken<List<ExFeature>>() {}.type
        return@run try {
            gson.fromJson<List<ExFeature>>(string, type)
        } catch (e: Exception) {
            Log.d(TAG, "e: $e")
            emptyList()
        }

    }

    /**
     * The whole list is rewritten each time, and apply() saves it asynchronously.
     */
    private fun updateFeatureList(features: List<ExFeature>) {
        val string = Gson().toJson(features, object : TypeToken<List<ExFeature>>() {}.type)

        sp.edit().putString(KEY_EXPERIMENTAL_FEATURE_LIST, string).apply()
    }

    fun addAsExperimentalFeature(exFeature: ExFeature, force: Boolean = false) {

        val features = getAllExperimentalFeatures().toMutableList()
        val isExperimentalFeature = features.any { it.key == exFeature.key }

        // A forced add replaces the existing entry and moves it to the end. For example, adding a
        // with [a, b] stored gives [b, a].
        if (force) {
            features.removeAll { it.key == exFeature.key }
            features.add(exFeature)
            updateFeatureList(features)
        } else {
            // Without force, an existing key keeps its stored definition and nothing is written.
            if (!isExperimentalFeature) {
                features.add(exFeature)
                updateFeatureList(features)
            }
        }
    }
}
