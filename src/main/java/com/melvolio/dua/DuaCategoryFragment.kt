/*
 * Shows the dua categories held by the host DuaActivity and, on a tap, navigates to the
 * sub-category screen with that category's id and title. The first inflated root is kept for the
 * fragment's lifetime, so the adapter is built and attached only on the first load. Every
 * onViewCreated call re-reads the lists from the activity and submits the header list again.
 */
package com.melvolio.dua

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.FragmentDuaCategoryBinding
import com.melvolio.dua.adapter.DuaCategoryAdapter
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuaCategoryFragment : Fragment() {

    private lateinit var binding: FragmentDuaCategoryBinding
    private var mRootView: ViewGroup? = null
    /**
     * True only on the onCreateView call that first stores mRootView; onViewCreated uses it to
     * create the adapter just once.
     */
    private var mIsFirstLoad = false

    var adapter: DuaCategoryAdapter? = null
    var listDataHeader: ArrayList<DuaCategoryItem>? = null
    private var listDataChild: HashMap<String, ArrayList<DuaDetailsItem>>? = null
    private val colorModel: ColorModel? by lazy {
        ColorUtils().initColorModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDuaCategoryBinding.inflate(layoutInflater, container, false)
        // Later calls still inflate a new binding, but they return the stored first root and leave
        // mIsFirstLoad false.
        mIsFirstLoad = if (mRootView == null) {
            mRootView = binding.root
            true
        } else {
            false
        }
        return mRootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mIsFirstLoad) {
            adapter = DuaCategoryAdapter(colorModel!!) { item ->
                val bundle = Bundle().apply {
                    // DuaSubCategoryFragment reads these keys from its arguments and uses the
                    // title, trimmed, to look up the detail entries.
                    putString("dua_category_id", item.id)
                    putString("dua_category_title", item.title)
                }
                findNavController().navigate(
                    R.id.action_fragmentDuaCategory_to_fragmentDuaSubCategory,
                    bundle
                )

            }
            binding.recyclerView.adapter = adapter
        }

        // With any other host both lists stay null, and the adapter is given null.
        if (requireActivity() is DuaActivity) {
            val mainActivity = requireActivity() as DuaActivity
            listDataHeader = mainActivity.listDataHeader
            listDataChild = mainActivity.listDataChild
        }

        // The list is submitted on the Main dispatcher because the adapter drives RecyclerView
        // updates, which must run on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                adapter?.submitList(listDataHeader)
            }
        }
    }
}
