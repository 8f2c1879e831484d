/*
 * Serializable pair of a list of dua category headers and a map from string keys to lists of
 * DuaItem. It lets both collections travel together as one value, such as the "duaList" argument
 * that DuaExpListViewFragment reads. Getters and setters hand out and store the same collection
 * objects.
 */
package com.melvolio.dua.fragment;

import com.melvolio.model.CategoryItem;
import com.melvolio.model.DuaItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DuaDataModel implements Serializable {

    /**
     * Public as well as behind a getter; DuaExpListViewFragment reads this field directly.
     */
    public ArrayList<CategoryItem> listDataHeader;
    private HashMap<String, ArrayList<DuaItem>> listDataChild;


    public DuaDataModel(ArrayList<CategoryItem> listDataHeader, HashMap<String, ArrayList<DuaItem>> listDataChild) {
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }


    public HashMap<String, ArrayList<DuaItem>> getListDataChild() {
        return listDataChild;
    }

    public ArrayList<CategoryItem> getListDataHeader() {
        return listDataHeader;
    }

    public void setListDataChild(HashMap<String, ArrayList<DuaItem>> listDataChild) {
        this.listDataChild = listDataChild;
    }

    public void setListDataHeader(ArrayList<CategoryItem> listDataHeader) {
        this.listDataHeader = listDataHeader;
    }
}
