/*
 * Shows the duas of one category as a list and hands a tapped dua to the host activity. The
 * category id and title come from the fragment arguments, and the title, trimmed, is the key into
 * DuaActivity.listDataChild. Those items go to a DuaItemAdapter, whose click callback passes the
 * category id and the tapped item's id to DuaActivity.loadViewPager. All colours come from one
 * ColorModel, and tapping the header bar navigates back.
 */
package com.melvolio.dua

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.FragmentDuaChildBinding
import com.melvolio.dua.adapter.DuaItemAdapter
import com.melvolio.model.DuaDetailsItem
import com.utils.initRecyclerViewFastScroller
import com.utils.setImageTintColor

class DuaChildFragment : Fragment() {

    private lateinit var binding: FragmentDuaChildBinding
    private val colorModel: ColorModel? by lazy { ColorUtils().initColorModel(requireContext()) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    private var duaCategoryId: String? = null
    private var duaCategoryTitle: String? = null
    /**
     * Stays null when there are no arguments or the host is not a DuaActivity, and then the
     * adapter is given null.
     */
    private var duaDetails: ArrayList<DuaDetailsItem>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDuaChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            duaCategoryId = args.getString("dua_category_id")
            duaCategoryTitle = args.getString("dua_category_title")
            val theActivity = requireActivity()
            if (theActivity is DuaActivity) {
                duaDetails = theActivity.listDataChild?.get(duaCategoryTitle?.trim())
            }

            binding.tvCategory.text = duaCategoryTitle
        }

        // This is the first read of the lazy colorModel, so it is built here, once the fragment
        // has a context.
        val colorModel = this.colorModel!!

        with(binding) {

            layoutCategory.background =
                drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt)

            ivBack.setImageTintColor(colorModel.backgroundTitleColorLightInt)

            tvCategory.setTextColor(colorModel.backgroundTitleColorInt)

            with(recyclerView) {

                // The callback gets an adapter position, which indexes duaDetails; if the item is
                // missing or its id is blank, nothing is opened.
                val theAdapter = DuaItemAdapter(colorModel) {
                    val theActivity = requireActivity()
                    if (theActivity is DuaActivity) {
                        val duaCatId = duaCategoryId
                        val duaSubCatId = duaDetails?.get(it)?.id
                        if (!duaSubCatId.isNullOrBlank()) {
                            theActivity.loadViewPager(duaCatId, duaSubCatId)
                        }
                    }
                }

                adapter = theAdapter
                theAdapter.submitList(duaDetails)

                initRecyclerViewFastScroller(this, requireActivity(), colorModel)

            }

            layoutCategory.setOnClickListener {
                findNavController().navigateUp()
            }

        }
    }
}
