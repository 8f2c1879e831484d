/*
 * Shows the detail entries of one category as swipeable pages, opened at a chosen entry and
 * coloured from the app theme. onCreateView hides the host activity's floating menu and reads the
 * entry and category ids from the arguments. It loads the entries through the hajj or omra query,
 * chosen by the activity's isHajj flag, and finds the start page. It then inflates the binding and
 * calls loadTheme before loadHajjData. That order matters because loadTheme fills textColor and
 * toolbarColor, which the pager adapter and the indicator strip read. Colours come from a
 * ColorModel that is created once and cached in the fragment.
 */
package com.melvolio.hajj.kitab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvolio.R
import com.melvolio.adapter.ViewPagerAdapter
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.FragmentKitabulHajjBinding
import com.melvolio.hajj.db.EntityHajjDetails
import com.melvolio.hajj.db.HajjDb

class KitabulHajjFragment : Fragment() {

    private lateinit var binding : FragmentKitabulHajjBinding

    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var toolbarColor: Int = 0
    private var toolbarTitleColor: Int = 0
    private var backgroundColor: Int = 0
    private var iconColor : Int = 0
    private var textColor : Int = 0
    var currentPage = 0

    private lateinit var dataList : List<EntityHajjDetails>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reaches the host through the static KitabulHajjActivity.instance, so that activity must
        // already exist.
        KitabulHajjActivity.instance.fabMenu.close(true)
        KitabulHajjActivity.instance.fabMenu.hideMenu(true)
        KitabulHajjActivity.instance.fabMenu.visibility = View.GONE

        // Both ids default to "1" when the arguments or the key are absent.
        val duaDBID = arguments?.getString("duaDBID") ?: "1"
        val catDBID = arguments?.getString("catDBID") ?: "1"
        val hajjDao = HajjDb.getReferences(requireActivity()).getHajjDao()

        // The query runs synchronously inside onCreateView, before any view exists.
        dataList = if (KitabulHajjActivity.instance.isHajj) hajjDao.getHajjDetailsByCategoryId(catDBID)
        else hajjDao.getOmraDetailsByCategoryId(catDBID)

        // "0" means the first page. Any other id is matched by a linear search on the entry's id
        // as a string. For example, ids [5, 7, 9] with duaDBID "7" give page 1. With no match,
        // currentPage keeps its previous value.
        if (duaDBID == "0") {
            currentPage = 0
        } else {
            for (i in 0 until dataList.size) {
                if (dataList[i].id.toString() == duaDBID) {
                    currentPage = i
                    break
                }
            }
        }


        // Inflate the layout for this fragment
        binding = FragmentKitabulHajjBinding.inflate(requireActivity().layoutInflater,container,false)

        val root = binding.root
        loadTheme()
        loadHajjData()

        return root
    }

    private fun loadHajjData(){
        // The adapter gets a copy of dataList and the textColor set by loadTheme.
        val adapter = ViewPagerAdapter(requireActivity(),textColor,ArrayList(dataList))
        binding.pagerLayout.adapter = adapter

        // This is called after the adapter is attached, so the index refers to loaded pages.
        binding.pagerLayout.setCurrentItem(currentPage)



        binding.pageIndicatorView.setSelectedColor(getColorModel().toolbarTitleColorInt)
        binding.pageIndicatorView.setUnselectedColor(ContextCompat.getColor(requireActivity(), R.color.indicator_color))

        binding.pageIndicatorViewLayout.setBackgroundColor(toolbarColor)
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        // initColorModel must return non-null here, because the result is force-unwrapped.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(requireActivity())!!
        return colorModel!!
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(requireActivity())
        statusNavigation.setStatusNavigationColor(null, null)

        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt


        binding.rootLayout.setBackgroundColor(backgroundColor)
    }
}
