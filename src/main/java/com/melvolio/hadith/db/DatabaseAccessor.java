/*
 * Reads hadith categories, books, hadiths and their book references from a local SQLite database
 * and maps the rows into Tags, Hadith and HadithRef objects. initDB must run first, because every
 * query goes through the static rdb handle that it opens and shares. Category and book lists come
 * straight from the tags and refs tables. Hadith lists come from joins filtered by book or
 * category, optionally narrowed by a LIKE search. Each hadith row is mapped by one of two row
 * readers, then getHadithRef runs a second query per hadith to attach its references, and errors
 * are caught and printed rather than thrown.
 */
package com.melvolio.hadith.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.HadithRef;
import com.melvolio.hadith.model.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so the whole process shares one database handle and one helper.
 */
public class DatabaseAccessor {

    /**
     * Set by initDB and null before that; a query run earlier throws inside its try, so list
     * methods return null and getHadithByID returns an empty Hadith.
     */
    private static SQLiteDatabase rdb;
    /**
     * Built from the given Context on each initDB call; a second call replaces both fields.
     */
    private static DatabaseHelper databaseHelper;

    public static void initDB(Context mContext) {

        databaseHelper = new DatabaseHelper(mContext);
        rdb = databaseHelper.getReadableDatabase();

    }

    /**
     * Returns active categories (status=1) in id order, each as a Tags holding only id and title.
     * If isCancel is true, the loop stops after the first moveToNext and the list stays empty; if
     * the query fails, the result stays null.
     */
    public static ArrayList<Tags> getAllHadithCategoryItems(boolean isCancel) {
        ArrayList<Tags> hadithCategoryList = null;
        try {

            Cursor cursor = rdb.rawQuery("SELECT * FROM tags WHERE status=1 ORDER BY id ASC", null);
            hadithCategoryList = new ArrayList<Tags>();

            while (cursor.moveToNext() && !isCancel) {
                Tags hadithTags = new Tags();
                hadithTags.setCatId(cursor.getString(cursor.getColumnIndex("id")));
                hadithTags.setTitle(cursor.getString(cursor.getColumnIndex("title")));

                hadithCategoryList.add(hadithTags);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hadithCategoryList;
    }

    /**
     * Same mapping as the category list but over the refs table, so each Tags here carries a book
     * id in its catId field.
     */
    public static ArrayList<Tags> getAllHadithBookItems(boolean isCancel) {
        ArrayList<Tags> hadithBookList = null;
        try {

            Cursor cursor = rdb.rawQuery("SELECT * FROM refs WHERE status=1 ORDER BY id ASC", null);
            hadithBookList = new ArrayList<Tags>();

            while (cursor.moveToNext() && !isCancel) {
                Tags tags = new Tags();

                tags.setCatId(cursor.getString(cursor.getColumnIndex("id")));
                tags.setTitle(cursor.getString(cursor.getColumnIndex("title")));

                hadithBookList.add(tags);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hadithBookList;
    }

    /**
     * Lists the active hadiths of one book, ordered by hadith id. Because of the join with
     * hadith_tag, a hadith with two tags yields two rows, one per category_id, and so two Hadith
     * objects.
     */
    public static ArrayList<Hadith> getAllHadithByRefId(String ref_id, boolean isCancel) {
        ArrayList<Hadith> hadithDetailsItems = null;

        try {

            // ref_id is joined into the SQL text as is, so it must be a numeric string; an empty
            // value breaks the syntax, the exception is caught and null is returned.
            String refQuery = "SELECT * FROM (SELECT R.title as book_name," +
                    "H.status as hadith_status, H.id as hadith_id," +
                    "Ht.tag_id as category_id," +
                    "ref_id," +
                    "title_bangla," +
                    "title_arabic," +
                    "title_english," +
                    "explanation " +
                    "from refs R " +
                    "INNER JOIN hadith_ref Hr on R.id=Hr.ref_id " +
                    "INNER Join hadiths H on H.id=Hr.hadith_id " +
                    "INNER JOIN hadith_tag Ht on H.id=Ht.hadith_id " +
                    "Where ref_id=" + ref_id + " AND hadith_status=1) ORDER BY hadith_id ASC;";


            Cursor cursor = rdb.rawQuery(refQuery, null);
            hadithDetailsItems = new ArrayList<Hadith>();

            while (cursor.moveToNext() && !isCancel) {
                Hadith hadith = new Hadith();
                Getting_hadith_details(cursor, hadith);
                // References come from a second query per row; a null hadith_id passes an empty
                // id, which makes that query fail and leaves the reference list empty.
                hadith.setHadithRefs(getHadithRef(cursor.isNull(cursor.getColumnIndex("hadith_id")) ? "" : cursor.getString(cursor.getColumnIndex("hadith_id"))));
                hadithDetailsItems.add(hadith);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hadithDetailsItems;
    }

    /**
     * Search variant of the book listing: it matches searchKey anywhere in title_bangla only and
     * has no ORDER BY, so SQLite decides the row order.
     */
    public static ArrayList<Hadith> getAllHadithByRefId(String ref_id, String searchKey, boolean isCancel) {
        ArrayList<Hadith> hadithDetailsItems = null;

        try {

            String refQuery = "SELECT * FROM (SELECT R.title as book_name, " +
                    "H.status as hadith_status, H.id as hadith_id, " +
                    "Ht.tag_id as category_id, " +
                    "ref_id, " +
                    "title_bangla, " +
                    "title_arabic, " +
                    "title_english," +
                    "explanation " +
                    "from refs R " +
                    "INNER JOIN hadith_ref Hr on R.id=Hr.ref_id " +
                    "INNER Join hadiths H on H.id=Hr.hadith_id " +
                    "INNER JOIN hadith_tag Ht on H.id=Ht.hadith_id " +
                    "Where ref_id=" + ref_id + " AND hadith_status=1 AND title_bangla like ?)";

            // The key is bound as a parameter wrapped in wildcards, for example "fast" becomes
            // "%fast%"; any % or _ in the key also acts as a wildcard.
            Cursor cursor = rdb.rawQuery(refQuery, new String[]{"%" + searchKey + "%"});

            hadithDetailsItems = new ArrayList<Hadith>();

            while (cursor.moveToNext() && !isCancel) {
                Hadith hadith = new Hadith();
                Getting_hadith_details(cursor, hadith);
                hadith.setHadithRefs(getHadithRef(cursor.isNull(cursor.getColumnIndex("hadith_id")) ? "" : cursor.getString(cursor.getColumnIndex("hadith_id"))));
                hadithDetailsItems.add(hadith);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hadithDetailsItems;
    }

    /**
     * Returns every book reference of one hadith, joining hadith_ref to refs for the book title.
     * The result is never null: on failure the rows read so far are returned.
     */
    private static List<HadithRef> getHadithRef(String hadith_id) {
        List<HadithRef> hadithRefs = new ArrayList<>();
        try {
            String query = "Select hadith_id,ref_id,title,reference_number from hadith_ref INNER JOIN refs R On ref_id=R.id where hadith_id=" + hadith_id;

            Cursor cursor = rdb.rawQuery(query, null);
            hadithRefs = new ArrayList<HadithRef>();

            while (cursor.moveToNext()) {

                HadithRef hadithRef = new HadithRef();
                // setId receives the hadith id, not the reference id; a NULL column becomes 0.
                hadithRef.setId(Integer.valueOf(cursor.isNull(cursor.getColumnIndex("hadith_id")) ? "0" : cursor.getString(cursor.getColumnIndex("hadith_id"))));
                hadithRef.setTitle((cursor.isNull(cursor.getColumnIndex("title")) ? "" : cursor.getString(cursor.getColumnIndex("title"))));
                // reference_number is trimmed before parsing, so " 12 " becomes 12; a non-numeric
                // value throws NumberFormatException, and the catch ends the loop.
                hadithRef.setReferenceNumber(Integer.valueOf((cursor.isNull(cursor.getColumnIndex("reference_number")) ? "0" : cursor.getString(cursor.getColumnIndex("reference_number")).trim())));
                hadithRefs.add(hadithRef);
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("jdoe", "Error -> " + e.getMessage());
            e.printStackTrace();
        }

        return hadithRefs;
    }

    /**
     * Lists the active hadiths linked to one tag. The subquery pairs each hadith with each of its
     * tags, and the outer filter keeps only the rows for categoryId.
     */
    public static ArrayList<Hadith> getAllHadithByCategoryId(String categoryId, boolean isCancel) {
        ArrayList<Hadith> ten = null;
        try {
            String query = "SELECT * FROM " +
                    " (SELECT tags.id as tag_id, tags.title as tag_title, " +
                    "hadiths.id, hadiths.title_bangla, hadiths.title_english, hadiths.title_arabic, hadiths.explanation, hadiths.status FROM hadiths " +
                    " INNER JOIN hadith_tag ON hadiths.id = hadith_tag.hadith_id " +
                    " INNER JOIN tags ON tags.id = hadith_tag.tag_id " +
                    " WHERE hadith_tag.tag_id = tags.id) " +
                    " WHERE " +
                    " tag_id=? " +
                    " AND " +
                    " status=1 ";
            Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(categoryId)});

            ten = new ArrayList<Hadith>();
            while (cursor.moveToNext() && !isCancel) {
                // Row mapping and the per-hadith reference query both happen in
                // getHadithDetailsItem.
                ten.add(getHadithDetailsItem(cursor));
            }
            cursor.close();
        } catch (Exception exception) {

            Log.e("Exception IN ReadHadith", " " + exception.getMessage());
            exception.printStackTrace();
        }

        return ten;
    }

    /**
     * Returns an empty Hadith, not null, when no active row has this id or the query fails; if
     * several rows matched, the last one would be kept.
     */
    public static Hadith getHadithByID(String id) {
        Hadith hadithDetailsItem = new Hadith();
        try {
            String query = "SELECT * FROM hadiths WHERE status=1 AND id = ?";
            Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(id)});
            while (cursor.moveToNext()) {
                hadithDetailsItem = getHadithDetailsItem(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hadithDetailsItem;
    }


    /**
     * Search within one category: the same pattern is bound four times so the key can match the
     * Bangla, English or Arabic title or the explanation. The bind values must follow the order of
     * the ? marks: categoryId first, then the four patterns.
     */
    public static ArrayList<Hadith> getAllHadithByCategoryId(String categoryId, String searchKey, boolean isCancel) {
        ArrayList<Hadith> searchHadith = null;
        try {
            String query = "SELECT * FROM " +
                    " (SELECT tags.id as tag_id, tags.title as tag_title, " +
                    "hadiths.id, hadiths.title_bangla, hadiths.title_english, hadiths.title_arabic, hadiths.explanation, hadiths.status FROM hadiths " +
                    " INNER JOIN hadith_tag ON hadiths.id = hadith_tag.hadith_id " +
                    " INNER JOIN tags ON tags.id = hadith_tag.tag_id " +
                    " WHERE hadith_tag.tag_id = tags.id) " +
                    " WHERE " +
                    " tag_id=? " +
                    " AND " +
                    " (title_bangla like ? " +
                    " or title_english like ? " +
                    " or explanation like ? " +
                    " or title_arabic like ?) " +
                    " AND " +
                    " status=1 ";
            String pattern = "%" + searchKey + "%";
            Cursor cursor = rdb.rawQuery(query, new String[]{String.valueOf(categoryId), pattern, pattern, pattern, pattern});

            searchHadith = new ArrayList<Hadith>();
            while (cursor.moveToNext() && !isCancel) {
                searchHadith.add(getHadithDetailsItem(cursor));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchHadith;
    }

    /**
     * Get Hadith details from cursor
     */
    private static Hadith getHadithDetailsItem(Cursor cursor) {

        // Expects plain hadiths column names (id, title_*, explanation) plus tag_id; NULL text
        // becomes an empty string and other text is trimmed.
        Hadith hadith = new Hadith();
        hadith.setId(cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getString(cursor.getColumnIndex("id")));
        hadith.setCatId(cursor.isNull(cursor.getColumnIndex("tag_id")) ? "" : cursor.getString(cursor.getColumnIndex("tag_id")));

        hadith.setTitleBangla(cursor.isNull(cursor.getColumnIndex("title_bangla")) ? "" : cursor.getString(cursor.getColumnIndex("title_bangla")).trim());
        hadith.setTitleEnglish(cursor.isNull(cursor.getColumnIndex("title_english")) ? "" : cursor.getString(cursor.getColumnIndex("title_english")).trim());
        hadith.setTitleArabic(cursor.isNull(cursor.getColumnIndex("title_arabic")) ? "" : cursor.getString(cursor.getColumnIndex("title_arabic")).trim());
        hadith.setExplanation(cursor.isNull(cursor.getColumnIndex("explanation")) ? "" : cursor.getString(cursor.getColumnIndex("explanation")).trim());
        int hadith_id = cursor.getColumnIndex("id");
        String strHadithID = cursor.isNull(hadith_id) ? "" : cursor.getString(hadith_id);
        Log.d("HADITH", "hadith_id: " + strHadithID);
        // Each mapped hadith triggers its own reference query, so a list of n hadiths costs n
        // extra queries.
        hadith.setHadithRefs(getHadithRef(strHadithID));

        return hadith;
    }

    /**
     * Row reader for the book queries, whose columns are aliased as hadith_id and category_id.
     * Unlike getHadithDetailsItem, it leaves the references unset, so callers attach them
     * afterwards.
     */
    private static void Getting_hadith_details(Cursor cursor, Hadith hadith) {
        hadith.setId(cursor.isNull(cursor.getColumnIndex("hadith_id")) ? "" : cursor.getString(cursor.getColumnIndex("hadith_id")));

        hadith.setTitleBangla(cursor.isNull(cursor.getColumnIndex("title_bangla")) ? "" : cursor.getString(cursor.getColumnIndex("title_bangla")).trim());
        hadith.setTitleEnglish(cursor.isNull(cursor.getColumnIndex("title_english")) ? "" : cursor.getString(cursor.getColumnIndex("title_english")).trim());
        hadith.setTitleArabic(cursor.isNull(cursor.getColumnIndex("title_arabic")) ? "" : cursor.getString(cursor.getColumnIndex("title_arabic")).trim());
        hadith.setExplanation(cursor.isNull(cursor.getColumnIndex("explanation")) ? "" : cursor.getString(cursor.getColumnIndex("explanation")).trim());

        hadith.setCatId(cursor.isNull(cursor.getColumnIndex("category_id")) ? "" : cursor.getString(cursor.getColumnIndex("category_id")).trim());
    }
}
