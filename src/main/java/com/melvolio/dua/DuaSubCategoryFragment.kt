/*
 * Lists the dua entries of one category and passes a tapped entry's id, with the category id, to
 * DuaActivity.loadViewPager. The category id and title arrive as arguments from
 * DuaCategoryFragment, and the trimmed title selects the entries from the activity's listDataChild
 * map. The colour model sets the header ripple, icon tint and text colour, and tapping the header
 * navigates back up.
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
import com.melvolio.databinding.FragmentDuaSubCategoryBinding
import com.melvolio.dua.adapter.DuaSubCategoryAdapter
import com.melvolio.model.DuaDetailsItem
import com.utils.setImageTintColor

class DuaSubCategoryFragment : Fragment() {

    private lateinit var binding: FragmentDuaSubCategoryBinding

    private var duaCategoryId: String? = null
    private var duaCategoryTitle: String? = null
    private var duaDetails: ArrayList<DuaDetailsItem>? = null

    private val colorModel: ColorModel? by lazy {
        ColorUtils().initColorModel(requireContext())
    }

    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDuaSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the id, title and entries stay null, the header text is left unset,
        // and the adapter receives null.
        arguments?.let {
            duaCategoryId = it.getString("dua_category_id")
            duaCategoryTitle = it.getString("dua_category_title")
            val activity = requireActivity()
            if (activity is DuaActivity) {
                // Sub-category entries are keyed by the trimmed category title
                duaDetails = activity.listDataChild?.get(duaCategoryTitle?.trim())
            }
            binding.tvCategory.text = duaCategoryTitle
        }

        // The !! assertion throws if initColorModel returns null, so the view cannot be built
        // without a colour model.
        val currentColorModel = colorModel!!
        // The ripple uses the normal background colour at rest and the selected colour when
        // pressed.
        binding.layoutCategory.background = drawableUtils.getAdaptiveRippleDrawable(
            currentColorModel.backgroundColorInt,
            currentColorModel.backgroundColorSelectedInt
        )

        binding.ivBack.setImageTintColor(currentColorModel.backgroundTitleColorInt)
        binding.tvCategory.setTextColor(currentColorModel.backgroundTitleColorInt)

        val adapter = DuaSubCategoryAdapter(colorModel!!) { item ->
            (requireActivity() as? DuaActivity)?.loadViewPager(duaCategoryId, item.id)
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(duaDetails)

        // The whole header acts as a back button and pops this destination from the navigation
        // stack.
        binding.layoutCategory.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
