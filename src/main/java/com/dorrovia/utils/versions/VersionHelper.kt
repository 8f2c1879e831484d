/*
 * Reads and writes three JSON version lists, each parsed into Versions with Gson: one bundled as
 * an asset, one from the server and one saved locally. The server and saved lists are read through
 * getString under their own keys, with the asset JSON passed as the default, so before anything is
 * stored both come back with the asset's contents. saveServerVersions stores a string as given.
 * The two updateSavedVersions overloads load the saved list, upsert one entry by name, then write
 * the whole list back and log it.
 */
package com.dorrovia.utils.versions

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.dorrovia.tos.quran.model.versions.VersionData
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.utils.Utils

class VersionHelper {
    companion object {

        /**
         * Reads the bundled versions JSON text on each call; the other reads use it as their
         * default, and saveServerVersions stores it when given null.
         */
        private fun assetVersionsStr(context: Context): String {
            // assets/json_files/versions.json
            return Utils.loadFromAsset(context, "json_files/versions.json")
        }

        private fun defaultVersionStr(context: Context): String {
            return assetVersionsStr(context)
        }

        fun getAssetVersions(context: Context): Versions {
            val versionStr = assetVersionsStr(context)
            return Gson().fromJson(versionStr, Versions::class.java)
        }

        /**
         * Each call parses a fresh Versions object, so changes to it stay local until they are
         * serialized and stored, as updateSavedVersions does.
         */
        fun getSavedVersions(context: Context): Versions {
            val versionStr =
                com.dorrovia.tos.quran.necessary.Utils.getString(
                    context,
                    "KEY_SAVED_VERSIONS",
                    defaultVersionStr(context)
                )
            return Gson().fromJson(versionStr, Versions::class.java)
        }

        fun getServerVersions(context: Context): Versions {
            val versionStr =
                com.dorrovia.tos.quran.necessary.Utils.getString(
                    context,
                    "KEY_SERVER_VERSIONS",
                    defaultVersionStr(context)
                )
            return Gson().fromJson(versionStr, Versions::class.java)
        }

        /**
         * A null argument stores the asset JSON instead of leaving the key as it was; a non-null
         * string is stored without being parsed here.
         */
        fun saveServerVersions(context: Context, versionsStr: String?) {
            com.dorrovia.tos.quran.necessary.Utils.putString(
                context,
                "KEY_SERVER_VERSIONS",
                versionsStr ?: defaultVersionStr(context)
            )
        }

        /**
         * Upserts the given entry into the saved list, matching on name.
         */
        fun updateSavedVersions(
            context: Context,
            versionData: VersionData
        ) {
            val versions = getSavedVersions(context)

            // When data is null nothing changes, yet the list is still serialized and stored
            // below. Otherwise, with saved names [a, b], updating b replaces it in place at index
            // 1, while updating c appends it at index 2.
            versions.data?.run {
                if (find { it.name == versionData.name } == null) {
                    add(versionData)
                } else {
                    // Every entry with the matching name is replaced, so duplicate names all
                    // receive the same new object; assigning by index keeps the list size
                    // unchanged while iterating.
                    forEachIndexed { index, vData ->
                        if (vData.name == versionData.name) {
                            this[index] = versionData
                        }
                    }
                }
            }
            // The whole list is written back under KEY_SAVED_VERSIONS, not just the changed entry.
            val versionsStr = Gson().toJson(versions)
            com.dorrovia.tos.quran.necessary.Utils.putString(
                context,
                "KEY_SAVED_VERSIONS",
                versionsStr
            )
            Log.d("DREG_VERSION", "versionsStr: $versionsStr")
        }

        /**
         * Same upsert as the overload above, but the entry is built here from tableName and
         * updatedVersion and matched against tableName.
         */
        fun updateSavedVersions(
            context: Context,
            tableName: String,
            updatedVersion: String
        ) {
            val versionData = VersionData(null, tableName, updatedVersion, true)
            val versions = getSavedVersions(context)

            versions.data?.run {
                if (find { it.name == tableName } == null) {
                    add(versionData)
                } else {
                    forEachIndexed { index, vData ->
                        if (vData.name == tableName) {
                            this[index] = versionData
                        }
                    }
                }
            }
            val versionsStr = Gson().toJson(versions)
            com.dorrovia.tos.quran.necessary.Utils.putString(
                context,
                "KEY_SAVED_VERSIONS",
                versionsStr
            )
            Log.d("DREG_VERSION", "versionsStr: $versionsStr")
        }


    }
}
