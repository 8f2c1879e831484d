/*
 * Holds one version entry: a nullable id, a name, a value and a status flag.
 */
package com.dorrovia.tos.quran.model.versions

class VersionData(
    val id: Int?,
    val name: String,
    val value: String,
    val status: Boolean
)
