/*
 * Keeps all bookmarks as one JSON-encoded BookmarkModel in a single preference entry, grouping
 * string values by named tag and CategoryType. Every public call reads that entry afresh through
 * getData, edits the parsed copy and writes it back with saveData, so no state is held between
 * calls. Removed values and tags are moved into deleteTags rather than dropped, and saving a value
 * again takes it back out of there.
 */
package com.melvolio.core_module.server_backup_restore

import android.content.Context
import com.google.gson.Gson

object BookmarkManager {

    private const val PREF_KEY = "bookmark_preference"
    private val gson: Gson = Gson()
    /**
     * Tag created when storage is empty or unreadable; moveTagToDelete refuses to remove it.
     */
    const val DEFAULT_TAG = "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac"
    const val DEFAULT_TAG_ENGLISH = "Read Later"

    // ------------------- Private Helpers -------------------

    private fun getData(context: Context): BookmarkModel {
        // A missing or empty entry, or JSON that Gson fails to parse or parses to null, yields a
        // fresh model holding only the default tag, so callers never get a null model.
        val jsonString = context.getStringPrefValue(PREF_KEY)
        return if (jsonString.isNullOrEmpty()) {
            defaultBookmarkModel()
        } else {
            runCatching { gson.fromJson(jsonString, BookmarkModel::class.java) }
                .getOrNull() ?: defaultBookmarkModel()
        }
    }

    private fun defaultBookmarkModel(): BookmarkModel {
        return BookmarkModel(
            tags = mutableListOf(Tag(DEFAULT_TAG, TagData())),
        )
    }

    fun saveData(context: Context, data: BookmarkModel) {
        context.setPrefValue(PREF_KEY, gson.toJson(data))
    }

    /**
     * Returns the live list inside tagData, so adding to or removing from it edits the model in
     * place; a null list makes every caller report false or empty.
     */
    private fun getCategoryList(tagData: TagData, category: CategoryType): MutableList<String>? {
        return when (category) {
            CategoryType.ARTICLE -> tagData.article
            CategoryType.BLOG -> tagData.blog
            CategoryType.MASAIL -> tagData.masail
            CategoryType.DUA -> tagData.dua
            CategoryType.QURAN -> tagData.quran
            CategoryType.HADITH -> tagData.hadith
            CategoryType.BOOK -> tagData.book
            CategoryType.LECTURE -> tagData.lecture
        }
    }

    /**
     * Appends the new tag to tagList itself, so the caller's model gains it and it is stored with
     * the next saveData.
     */
    private fun findOrCreateTag(tagList: MutableList<Tag>, tagName: String): Tag {
        val tag = tagList.find { it.tagName == tagName }
        return if (tag == null) {
            Tag(tagName, TagData()).also { tagList.add(it) }
        } else {
            tag
        }
    }

    private fun removeValueFromTag(tag: Tag, category: CategoryType, value: String): Boolean {
        val tagData = tag.data ?: return false
        val categoryList = getCategoryList(tagData, category) ?: return false
        return categoryList.remove(value)
    }

    /**
     * Returns true only when the value was absent and got added, which keeps each category list
     * free of duplicates.
     */
    private fun addValueToTag(tag: Tag, category: CategoryType, value: String): Boolean {
        val tagData = tag.data ?: return false
        val categoryList = getCategoryList(tagData, category) ?: return false
        if (!categoryList.contains(value)) {
            categoryList.add(value)
            return true
        }
        return false
    }

    private fun valueExistsInTag(tag: Tag?, category: CategoryType, value: String): Boolean {
        if (tag == null) return false
        val tagData = tag.data ?: return false
        val categoryList = getCategoryList(tagData, category) ?: return false
        return categoryList.contains(value)
    }

    // ------------------- Public API -------------------

    fun addNewTag(context: Context, tagName: String): Boolean {
        val data = getData(context)
        if (data.tags.any { it.tagName == tagName }) return false
        data.tags.add(Tag(tagName, TagData()))
        saveData(context, data)
        return true
    }

    fun moveTagToDelete(context: Context, tagName: String): Boolean {
        val data = getData(context)
        if (tagName == DEFAULT_TAG) return false

        val tagToMove = data.tags.find { it.tagName == tagName } ?: return false
        // The whole tag, values included, is appended to deleteTags before every live tag with
        // that name is removed.
        data.deleteTags.add(tagToMove)
        data.tags.removeAll { it.tagName == tagName }
        saveData(context, data)
        return true
    }

    /**
     * Declared as a Context extension inside the object, so callers need BookmarkManager in scope;
     * it saves the values into the default tag.
     */
    fun Context.transferBookmarksToDefaultTag(
        category: CategoryType,
        values: List<String>
    ): Boolean {
        val targetTag = listOf(DEFAULT_TAG)
        return setOrMoveValuesToTags(this, targetTag, category, values, ActionType.SAVE)
    }

    fun setOrMoveValuesToTags(
        context: Context,
        tagNames: List<String>,
        category: CategoryType,
        values: List<String>,
        actionType: ActionType
    ): Boolean {
        var changed = false
        // Each value runs its own load-modify-save cycle, so three values mean three reads and up
        // to three writes; the result is true if any value changed.
        values.forEach { value ->
            if (setOrMoveValueToTags(context, tagNames, category, value, actionType)) {
                changed = true
            }
        }
        return changed
    }

    fun setOrMoveValueToTags(
        context: Context,
        tagNames: List<String>,
        category: CategoryType,
        value: String,
        actionType: ActionType
    ): Boolean {
        val data = getData(context)
        var changed = false

        when (actionType) {
            ActionType.SAVE -> {
                // A value saved again is first taken out of that tag's entry in deleteTags, then
                // added to the live tag, created if absent. Example: value "12" held in deleteTags
                // tag "A" ends up only in live tag "A".
                tagNames.forEach { tagName ->
                    val deleteTag = data.deleteTags.find { it.tagName == tagName }
                    if (valueExistsInTag(deleteTag, category, value)) {
                        removeValueFromTag(deleteTag!!, category, value)
                        changed = true
                    }

                    val targetTag = findOrCreateTag(data.tags, tagName)
                    if (addValueToTag(targetTag, category, value)) {
                        changed = true
                    }
                }
            }

            ActionType.DELETE -> {
                // A value moves only when the live tag holds it; the matching deleteTags entry is
                // created on demand, and missing tags or values leave storage untouched.
                tagNames.forEach { tagName ->
                    val tag = data.tags.find { it.tagName == tagName }
                    if (valueExistsInTag(tag, category, value)) {
                        removeValueFromTag(tag!!, category, value)
                        val deleteTag = findOrCreateTag(data.deleteTags, tagName)
                        addValueToTag(deleteTag, category, value)
                        changed = true
                    }
                }
            }
        }

        if (changed) saveData(context, data)
        return changed
    }

    @JvmStatic
    fun getAllTags(context: Context): List<String> =
        getData(context).tags.map { it.tagName }

    @JvmStatic
    fun getValuesByTag(context: Context, tagName: String, category: CategoryType): List<String> {
        val tags = getData(context).tags.find { it.tagName == tagName } ?: return emptyList()
        val tagData = tags.data ?: return emptyList()
        // toList hands out a copy, so callers cannot edit the stored lists.
        return getCategoryList(tagData, category)?.toList() ?: emptyList()
    }

    @JvmStatic
    fun isValueBookmarked(context: Context, category: CategoryType, value: String): Boolean {
        val data = getFullData(context)
        // Searches live tags only; a value sitting only in deleteTags counts as not bookmarked.
        return data.tags.any { tag ->
            val tagData = tag.data ?: return@any false
            getCategoryList(tagData, category)?.contains(value) == true
        }
    }

    @JvmStatic
    fun isValueBookmarkedInTag(
        context: Context,
        tagName: String,
        category: CategoryType,
        value: String
    ): Boolean {
        val data = getFullData(context)
        val tag = data.tags.find { it.tagName == tagName }
        return valueExistsInTag(tag, category, value)
    }

    @JvmStatic
    fun getValuesByCategory(context: Context, category: CategoryType): List<String> {
        // Reads storage once for the tag names and again per tag. Example: tag A holds [x, y] and
        // tag B holds [y]; the result is [x, y].
        return getAllTags(context)
            .flatMap { getValuesByTag(context, it, category) }
            .distinct()
    }

    fun getFullData(context: Context): BookmarkModel = getData(context)
}
