/*
 * Shows the details of one category in a grid and opens the pager for the tapped entry. The
 * category id comes from the string saved under my_category_id, and the activity's isHajj flag
 * chooses whether Hajj or Omra details are read from the database. The fragment also drives the
 * activity's floating menu: it is hidden at once, shown with animation 300 ms later, then hidden
 * when the grid scrolls down and shown when it scrolls up. Theme helpers are created lazily and
 * shared between the adapter and the grid.
 */
package com.melvolio.hajj.kitab;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.hajj.db.EntityHajjDetails;
import com.melvolio.hajj.db.HajjDao;
import com.melvolio.hajj.db.HajjDb;
import com.utils.Utils;

import java.util.ArrayList;

public class GridViewFragment extends Fragment implements AdapterView.OnItemClickListener {

    private GridViewAdapter gridViewAdapter;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;
    /**
     * Index of the first visible cell at the last scroll callback, used to tell which way the grid
     * is scrolling.
     */
    private int mPreviousVisibleItem;
    private Handler handler;
    private Runnable showMenuTask;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The query runs synchronously here, before the view is inflated.
        HajjDao dao = HajjDb.Companion.getReferences(requireContext()).getHajjDao();
        String cateId = Utils.getString(getActivity(), "my_category_id");
        ArrayList<EntityHajjDetails> childList;
        if (KitabulHajjActivity.instance.isHajj() == true) {
            childList = (ArrayList<EntityHajjDetails>) dao.getHajjDetailsByCategoryId(cateId);
        } else {
            childList = (ArrayList<EntityHajjDetails>) dao.getOmraDetailsByCategoryId(cateId);
        }

        View view = inflater.inflate(R.layout.haz_grid_layout, container, false);
        GridView gridView = view.findViewById(R.id.gridView);
        gridViewAdapter = new GridViewAdapter(getActivity(), childList, getColorModel(), getDrawableUtils());
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setBackgroundColor(getColorModel().getBackgroundColorInt());

        // Hidden without animation first, so the delayed show can slide it in.
        KitabulHajjActivity.instance.fabMenu.hideMenu(false);
        handler = new Handler();
        showMenuTask = () -> {
            KitabulHajjActivity.instance.fabMenu.showMenu(true);
            // The slide animations are set after the first show, so they apply to later show and
            // hide calls.
            KitabulHajjActivity.instance.fabMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
            KitabulHajjActivity.instance.fabMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom));
        };
        handler.postDelayed(showMenuTask, 300L);

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, the first visible index going from 0 to 3 hides the menu, going
                // from 3 to 1 shows it, and an unchanged index leaves it as it is.
                if (firstVisibleItem > mPreviousVisibleItem) {
                    KitabulHajjActivity.instance.fabMenu.hideMenu(true);
                } else if (firstVisibleItem < mPreviousVisibleItem) {
                    KitabulHajjActivity.instance.fabMenu.showMenu(true);
                }
                mPreviousVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        // Reads the id that the adapter placed in the title view's tag, so the clicked cell must
        // come from GridViewAdapter's layout.
        String id = v.findViewById(R.id.tvGridBase).getTag().toString();
        KitabulHajjActivity.instance.loadViewPagerFragment(Utils.getString(getActivity(), "my_category_id"), id);
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Cancels a show that is still pending, so it does not run against a destroyed view.
            handler.removeCallbacks(showMenuTask);
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every visible cell so it is redrawn for the new configuration.
        gridViewAdapter.notifyDataSetChanged();
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();

        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(requireContext());

        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }
}
