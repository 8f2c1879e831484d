/*
 * Room queries that read category rows and details rows. Every details query filters is_omra to 0
 * for the Hajj methods and to 1 for the Omra methods. The search variants wrap searchKey in %
 * through SQL concatenation, so it matches as a substring of either title or details, and some of
 * them also narrow the results to one cat_id.
 */
package com.melvolio.hajj.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface HajjDao {

    @Query("SELECT * FROM hajj_categories")
    fun getAllHajjCategoriesItems(): List<EntityHajjCategories>

    /**
     * cat_id is compared as text. A null catId makes cat_id=NULL evaluate to null in SQL, so no
     * rows come back.
     */
    @Query("SELECT * FROM details WHERE cat_id=:catId AND is_omra=0")
    fun getHajjDetailsByCategoryId(catId: String?): List<EntityHajjDetails>

    @Query("SELECT * FROM details WHERE cat_id=:catId AND (title LIKE '%'||:searchKey|| '%' OR details LIKE '%'||:searchKey|| '%') AND is_omra=0")
    fun getHajjDetailsByCategoryId(catId: String?, searchKey: String?): List<EntityHajjDetails>

    /**
     * A null searchKey turns the concatenated pattern into NULL, so LIKE matches nothing and the
     * list is empty.
     */
    @Query("SELECT * FROM details WHERE (title LIKE '%'||:searchKey|| '%' OR details LIKE '%'||:searchKey|| '%') AND is_omra=0")
    fun getHajjDetails(searchKey: String?): List<EntityHajjDetails>

    @Query("SELECT * FROM details WHERE cat_id=:catId AND is_omra=1")
    fun getOmraDetailsByCategoryId(catId: String?): List<EntityHajjDetails>

    @Query("SELECT * FROM details WHERE cat_id=:catId AND (title LIKE '%'||:searchKey|| '%' OR details LIKE '%'||:searchKey|| '%') AND is_omra=1")
    fun getOmraDetailsByCategoryId(catId: String?, searchKey: String?): List<EntityHajjDetails>

    @Query("SELECT * FROM details WHERE (title LIKE '%'||:searchKey|| '%' OR details LIKE '%'||:searchKey|| '%') AND is_omra=1")
    fun getOmraDetails(searchKey: String?): List<EntityHajjDetails>
}
