/*
 * Declares an empty class with no properties or behavior.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.article

class ArticleBookmarkEvent
