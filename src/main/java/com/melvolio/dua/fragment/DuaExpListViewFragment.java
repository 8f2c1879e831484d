/*
 * Fragment that shows an expandable dua list. It inflates dua_exp_layout, then copies the category
 * headers and the child map out of the DuaDataModel stored under the "duaList" argument into its
 * own fields. It hides the list's group indicator. A click listener can be set through a setter
 * and is kept in a field.
 */
package com.melvolio.dua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.melvolio.dua.listener.DuaExpandableClickInterface;
import com.melvolio.model.CategoryItem;
import com.melvolio.model.DuaItem;
import com.melvolio.namajtime.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DuaExpListViewFragment extends Fragment {

    private ArrayList<CategoryItem> listDataHeader;
    private HashMap<String, ArrayList<DuaItem>> listDataChild;
    private DuaExpandableClickInterface clickInterface;


    /**
     * Rebuilds the fields only when a "duaList" argument exists; otherwise they keep their earlier
     * values, which start as null. The new list and map are shallow copies, so later changes to
     * the model's collections do not reach them, though the item objects are shared.
     */
    private void prepareDuaListData() {
        if (getArguments() != null) {
            if (getArguments().getSerializable("duaList") != null) {
                listDataHeader = new ArrayList<>();
                listDataChild = new HashMap<>();

                DuaDataModel dataModel = (DuaDataModel) getArguments().getSerializable("duaList");
                if (dataModel != null) {
                    listDataHeader.addAll(dataModel.listDataHeader);
                    listDataChild.putAll(dataModel.getListDataChild());
                }

            }
        }

    }

    /**
     * The framework needs an empty public constructor to re-create the fragment, so data has to
     * arrive through arguments.
     */
    public DuaExpListViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dua_exp_layout, container, false);

        // Runs on every view creation, so a re-created view refills the fields from the same
        // arguments.
        prepareDuaListData();


        ExpandableListView expListView = view.findViewById(R.id.expListView);
        // A transparent color drawable replaces the default expand/collapse arrow, which hides it.
        expListView.setGroupIndicator(getResources().getDrawable(android.R.color.transparent));

        return view;

    }



    /**
     * Keeps one listener; a second call replaces the first.
     */
    public void setOnDataChangeListener(DuaExpandableClickInterface clickInterface){
        this.clickInterface = clickInterface;
    }



}
