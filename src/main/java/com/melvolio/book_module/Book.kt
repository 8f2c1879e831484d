/*
 * Holds one book's ids, display fields and last read time as mutable properties; only title has no
 * default value.
 */
package com.melvolio.book_module

/**
 * JvmOverloads gives Java callers constructors that omit trailing parameters which have defaults.
 */
data class Book @JvmOverloads constructor(
    var id: Int = -1, var actualId: Int = -1, var tableName: String? = null, var title: String, var author: String? = null,
    var authorId: Int = -1,
    var catId: Int? = -1,
    var downloadUrl: String? = null,var thumbnail: String? = null,
    var hasSubBooks: Boolean = false,
    var lastReadTime: Long? = null
) {
    // Empty book with zeroed ids and a blank title
    constructor() : this(0, 0, null, "", null, 0, 0, null, null, false, null)
}
