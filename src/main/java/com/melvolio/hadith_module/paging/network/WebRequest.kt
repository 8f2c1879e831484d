/*
 * Declares the Retrofit endpoints that the paging data sources call for hadith books, chapters,
 * sections, hadith lists, rabi lists, text search and the topic-wise hierarchy. Each method is a
 * suspend function that Retrofit turns into one GET request against its base URL, converting the
 * body into the named response type. Path segments come from @Path arguments and every other
 * argument becomes a query parameter, with page numbers passed as strings. Both hierarchies are
 * walked top-down: a book id selects chapters or categories, which then select sections or
 * sub-categories and finally hadiths.
 */
package com.melvolio.hadith_module.paging.network

import com.melvolio.hadith_module.books.model.HadithBookResponse
import com.melvolio.hadith_module.chapters.model.HadithChapterResponse
import com.melvolio.hadith_module.ci_sections.model.HadithSectionResponse
import com.melvolio.hadith_module.hadiths.model.HadithNewSearchResponse
import com.melvolio.hadith_module.hadiths.model.HadithResponse
import com.melvolio.hadith_module.rabi.model.RabiListResponse
import com.melvolio.hadith_module.topicwise.books.model.HadithTopicBookResponse
import com.melvolio.hadith_module.topicwise.categories.model.HadithTopicCategoryResponse
import com.melvolio.hadith_module.topicwise.hadiths.model.HadithTopicResponse
import com.melvolio.hadith_module.topicwise.sub_categories.model.HadithTopicSubCategoryResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers get an implementation from a Retrofit instance; because every method suspends, calls
 * must run inside a coroutine, and HTTP or parsing failures surface as thrown exceptions rather
 * than as a null result.
 */
interface WebRequest {

    @GET("books")
    suspend fun getHadithBookList(
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithBookResponse


    /**
     * The book id fills the {book_id} segment, so bookId "5" requests book/5/chapters with the
     * paging parameters appended as a query string; Retrofit URL-encodes path values.
     */
    @GET("book/{book_id}/chapters")
    suspend fun getHadithChapterList(
        @Path("book_id") bookId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithChapterResponse


    @GET("book/{book_id}/chapter/{chapter_id}/titles")
    suspend fun getHadithSectionList(
        @Path("book_id") bookId: String,
        @Path("chapter_id") chapterId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithSectionResponse


    /**
     * Needs all three ids from the levels above; the title_id segment is filled from sectionId, so
     * what the callers call a section is a title in the URL.
     */
    @GET("book/{book_id}/chapter/{chapter_id}/title/{title_id}/hadiths")
    suspend fun getHadithListWthSection(
        @Path("book_id") bookId: String,
        @Path("chapter_id") chapterId: String,
        @Path("title_id") sectionId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithResponse

    /**
     * Same as the section variant but scoped to a chapter only; leaving audio at its default sends
     * audio=true, because Kotlin fills in the default before Retrofit builds the query.
     */
    @GET("book/{book_id}/chapter/{chapter_id}/hadiths")
    suspend fun getHadithList(
        @Path("book_id") bookId: String,
        @Path("chapter_id") chapterId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithResponse


    /**
     * Two overloads share the hadiths endpoint and differ only in whether a book parameter is
     * sent; with rabiId "12" and bookId "3" the query starts rabis=12&book=3.
     */
    @GET("hadiths")
    suspend fun getHadithListForRabi(
        @Query("rabis") rabiId: String,
        @Query("book") bookId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithResponse

    /**
     * Kotlin picks this overload when no bookId is passed, so no book parameter reaches the query.
     */
    @GET("hadiths")
    suspend fun getHadithListForRabi(
        @Query("rabis") rabiId: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithResponse


    /**
     * The q parameter carries the search text for the rabi list, which is paged like the other
     * lists.
     */
    @GET("rabis")
    suspend fun getRabiList(
        @Query("q") query: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): RabiListResponse

    /**
     * Text search uses the singular hadith path and returns its own HadithNewSearchResponse shape
     * rather than HadithResponse.
     */
    @GET("hadith")
    suspend fun getQueryHadithList(
        @Query("query") query: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithNewSearchResponse


    @GET("topic-books")
    suspend fun getHadithTopicBookList(
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithTopicBookResponse


    /**
     * The category, sub-category and topic-hadith calls send direction but no order parameter,
     * unlike the book-based calls and the topic-book list.
     */
    @GET("topic-book/{book_id}/categories")
    suspend fun getHadithTopicCategoryList(
        @Path("book_id") bookId: String,
        @Query("page") pageNumber: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithTopicCategoryResponse


    /**
     * Category search is not scoped to a topic book; it sends only the q text and paging
     * parameters, yet shares the response type of the book-scoped category list.
     */
    @GET("topic-categories")
    suspend fun getHadithTopicCategoryListFromSearch(
        @Query("q") searchQuery: String,
        @Query("page") pageNumber: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithTopicCategoryResponse


    @GET("topic-book/{book_id}/category/{category_id}/sub_categories")
    suspend fun getHadithTopicSubCategoryList(
        @Path("book_id") bookId: String,
        @Path("category_id") categoryId: String,
        @Query("page") pageNumber: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
    ): HadithTopicSubCategoryResponse


    /**
     * The deepest topic-wise level needs the book, category and sub-category ids together.
     */
    @GET("topic-book/{book_id}/category/{category_id}/sub_category/{sub_category_id}/hadiths")
    suspend fun getHadithTopicListWthSection(
        @Path("book_id") bookId: String,
        @Path("category_id") categoryId: String,
        @Path("sub_category_id") subCategoryId: String,
        @Query("page") pageNumber: String,
        @Query("direction") direction: String,
        @Query("show_in") showIn: String,
        @Query("audio") audio: Boolean = true
    ): HadithTopicResponse

}
