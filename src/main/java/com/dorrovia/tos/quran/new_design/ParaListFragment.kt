/*
 * Shows the para list in a ListView and opens the details screen for a tapped row. onViewCreated
 * resets paraList to empty and sets the click handler. Each onResume then calls loadData, which
 * observes the database list while paraList is empty and otherwise reuses the cached list. Either
 * way, a new adapter is built from the stored last-read value minus 2, so returning from details
 * refreshes the highlighted row and lets its pulse play again.
 */
package com.dorrovia.tos.quran.new_design

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.dorrovia.tos.quran.ParaDetailsActivity
import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.quranproject.databinding.FragmentParaListBinding

class ParaListFragment() : Fragment() {

    private var myContext: Context? = null
    private var paraList: MutableList<EntityQuranPara>? = null
    /**
     * Created on first use, which happens in loadData after the view exists.
     */
    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(requireContext()) }
    private lateinit var binding: FragmentParaListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myContext = requireContext()
        // Starting from an empty list makes the first loadData after each view creation take the
        // database branch.
        paraList = ArrayList()

        binding.paraListView.setOnItemClickListener { _, _, i, _ ->
            val paraDetailsIntent = Intent(context, ParaDetailsActivity::class.java)
            // Tapped position 0 opens para 1, which lines up with the adapter's highlight at
            // position lastRead + 1.
            paraDetailsIntent.putExtra("paraID", i + 1)
            startActivity(paraDetailsIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        if (paraList == null || paraList?.isEmpty() == true) {
            binding.progressBarPara.visibility = View.VISIBLE
            // Observing with viewLifecycleOwner ties updates to the view, so emissions after the
            // view is destroyed are not delivered.
            quranDbAccessor.paraList.observe(viewLifecycleOwner){
                binding.progressBarPara.visibility = View.GONE
                // Subtracting 2 puts the scroll target one row above the highlighted row; a stored
                // 5 gives 3, which scrolls to position 3 and highlights position 4.
                val initialIndex = Utils.getInt(context, "Last_Index_Para") - 2
                paraList = it
                val paraListAdapter = ParaListAdapter(
                    requireContext(),
                    paraList!!, initialIndex
                )
                binding.paraListView.adapter = paraListAdapter
                binding.paraListView.setSelection(initialIndex)
            }
        } else {
            val initialIndex = Utils.getInt(context, "Last_Index_Para") - 2
            val paraListAdapter = ParaListAdapter(
                requireContext(),
                paraList!!, initialIndex
            )

            binding.paraListView.adapter = paraListAdapter
            binding.paraListView.setSelection(initialIndex)
        }
    }
}
