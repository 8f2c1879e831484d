/*
 * Lists the dua detail items that the hosting DuaActivity returns from duaDetailsItems(), with the
 * category header hidden and a fast scroller attached. Tapping a row looks up the item at that
 * position and asks the activity to load its view pager with the item's cat_id and id. The
 * fragment needs a DuaActivity host, because the cast in onViewCreated throws a ClassCastException
 * under any other activity.
 */
package com.melvolio.dua.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.FragmentDuaChildBinding
import com.melvolio.dua.DuaActivity
import com.melvolio.dua.adapter.DuaItemAdapter
import com.melvolio.dua.duaDetailsItems
import com.melvolio.model.DuaDetailsItem
import com.utils.initRecyclerViewFastScroller

class DuaItemFragment : Fragment() {

    private lateinit var binding: FragmentDuaChildBinding
    private var duaDetails: ArrayList<DuaDetailsItem> = ArrayList()

    private val colorModel by lazy { ColorUtils().initColorModel(requireContext()) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       binding = FragmentDuaChildBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as DuaActivity

        duaDetails = activity.duaDetailsItems()
        binding.layoutCategory.visibility = View.GONE
        // The click position indexes duaDetails, which is the same list submitted at the end of
        // this method. Adapter positions therefore map to the same items, for example position 3
        // gives duaDetails[3].cat_id and duaDetails[3].id.
        val adapter = DuaItemAdapter(colorModel!!) { position: Int ->
            val catId = duaDetails[position].cat_id
            val id = duaDetails[position].id
            Log.d("DUA_ITEM", "catId: $catId")
            activity.loadViewPager(catId, id)
        }
        binding.recyclerView.adapter = adapter


        binding.recyclerView.apply {
            initRecyclerViewFastScroller(this, activity, colorModel!!)
        }
        // The list is submitted after the fast scroller is attached to the RecyclerView.
        adapter.submitList(duaDetails)
    }

}
