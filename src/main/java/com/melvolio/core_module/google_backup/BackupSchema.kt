/*
 * Pairs a schema version number with the backup's data as a Gson JsonObject.
 */
package com.melvolio.core_module.google_backup

import com.google.gson.JsonObject

data class BackupSchema(val schema_version : Int, val data : JsonObject)
