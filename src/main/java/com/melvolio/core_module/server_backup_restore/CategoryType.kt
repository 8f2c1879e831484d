/*
 * Lists the bookmark categories, each paired with its lowercase string key.
 */
package com.melvolio.core_module.server_backup_restore

enum class CategoryType(val value: String) {
    QURAN("quran"),
    HADITH("hadith"),
    DUA("dua"),
    BOOK("book"),
    MASAIL("masail"),
    ARTICLE("article"),
    BLOG("blog"),
    LECTURE("lecture");

    companion object {
        /**
         * Matching ignores case: "Quran" gives QURAN, and an unknown key gives null.
         */
        fun fromString(value: String): CategoryType? {
            return CategoryType.entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
