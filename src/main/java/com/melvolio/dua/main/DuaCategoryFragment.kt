/*
 * Shows the dua categories taken from the hosting DuaActivity and, when a category is tapped,
 * navigates to the child list with that category's id and title in a bundle. onCreateView inflates
 * the view binding, and onViewCreated then uses it to attach the adapter. The header and child
 * lists are copied from the activity only when the host is a DuaActivity. Under any other host
 * they stay null, and a null list is submitted to the adapter.
 */
package com.melvolio.dua.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melvolio.R
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.FragmentDuaCategoryBinding
import com.melvolio.dua.DuaActivity
import com.melvolio.dua.adapter.DuaCategoryAdapter
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuaCategoryFragment : Fragment() {

    private lateinit var binding: FragmentDuaCategoryBinding
    private var adapter: DuaCategoryAdapter? = null
    private var listDataChild: HashMap<String, ArrayList<DuaDetailsItem>>? = null
    /**
     * Holds the same list object as the activity's listDataHeader, and that object is passed to
     * the adapter as is.
     */
    private var listDataHeader: ArrayList<DuaCategoryItem>? = null

    private val colorModel by lazy { ColorUtils().initColorModel(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDuaCategoryBinding.inflate(
            layoutInflater, container,false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every click builds a new bundle under the keys dua_category_id and dua_category_title,
        // which the destination reads back by those names.
        adapter = DuaCategoryAdapter(colorModel!!) { item: DuaCategoryItem ->
            val bundle = Bundle().apply {
                putString("dua_category_id", item.id)
                putString("dua_category_title", item.title)
            }

            val currentDestination = findNavController().currentDestination
            Log.d("DUA_NAVIGATION", "Current destination: ${currentDestination?.label}")

            // Navigation happens only while the controller is still on fragmentDuaHeader, the
            // destination that owns this action. A second tap after navigation has already moved
            // on is therefore ignored, and navigate is not called with an action the new
            // destination does not have.
            if (currentDestination != null && currentDestination.id == R.id.fragmentDuaHeader) {
                findNavController().navigate(
                    R.id.action_fragmentDuaHeader_to_fragmentDuaChild,
                    bundle
                )
            }
        }
        binding.recyclerView.adapter = adapter

        val activity = requireActivity()
        if (activity is DuaActivity) {
            listDataHeader = activity.listDataHeader
            listDataChild = activity.listDataChild
        }

        // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed first. The list itself is submitted on the main dispatcher.
        lifecycleScope.launch(Dispatchers.IO ){
            withContext(Dispatchers.Main){
                adapter?.submitList(listDataHeader)
            }
        }


    }

}
