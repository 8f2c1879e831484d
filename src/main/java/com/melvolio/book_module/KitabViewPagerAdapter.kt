package com.melvolio.book_module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class KitabViewPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Each tab's fragment is created on first request and cached. Later calls for the same tab
     * return the same instance instead of a new one.
     */
    private lateinit var fragmentOne : Fragment
    private lateinit var fragmentTwo : Fragment
    private lateinit var fragmentThree : Fragment
    private lateinit var fragmentFour : Fragment

    /**
     * The trending setting is read once, when the adapter is built, and it fixes the tab count and
     * order for the adapter's lifetime.
     */
    private val willShowTrendingKitab = fragmentActivity.willShowTrendingKitab

    // 4 tabs when the Trending Kitab tab is shown, otherwise 3 tabs
    private val totalCount = if(willShowTrendingKitab) 4 else 3

    override fun getItemCount(): Int = totalCount

    //Order of tabs (0,1,2,3)
    override fun createFragment(position: Int): Fragment {
       return fragment(position)
    }

    /**
     * Unknown positions fall back to the All Books fragment.
     */
    fun fragment(position: Int) : Fragment{
        if(willShowTrendingKitab){
            return when (position) {
                // "All Books" tab
                0 -> kitabListFragment()
                // "Downloaded Books" tab Offline tab means Downloaded Books
                1 -> kitabListFragmentOffline()
                // "Trending Books" tab
                2 -> kitabListFragmentTrending()
                // "Latest Books" tab
                3 -> kitabListFragmentLatest()
                else -> kitabListFragment()
            }
        }else{
            return when (position) {
                // "All Books" tab
                0 -> kitabListFragment()
                // "Downloaded Books" tab Offline tab means Downloaded Books
                1 -> kitabListFragmentOffline()
                // "Latest Books" tab
                2 -> kitabListFragmentLatest()
                else -> kitabListFragment()
            }
        }
    }

    // Lazy initialization of KitabListFragment
    private fun kitabListFragment(): Fragment {
        if(!::fragmentOne.isInitialized){
            val allKitabFragment = KitabListFragmentNew().apply {
                setWillShowTrendingKitab(false)
            }
            fragmentOne = allKitabFragment
        }
        return fragmentOne
    }

    // Lazy initialization of KitabListFragmentOffline
    private fun kitabListFragmentOffline(): Fragment {
        if(!::fragmentTwo.isInitialized){
            fragmentTwo = KitabListFragmentOffline()
        }
        return fragmentTwo
    }

    // Lazy initialization of KitabListFragment
    private fun kitabListFragmentTrending(): Fragment {
        if(!::fragmentThree.isInitialized){
            val trendingKitabFragment =
                KitabListFragmentNew().apply { setWillShowTrendingKitab(true) }
            fragmentThree = trendingKitabFragment
        }
        return fragmentThree
    }

    // Lazy initialization of KitabListFragment
    private fun kitabListFragmentLatest(): Fragment {
        if(!::fragmentFour.isInitialized){
            val latestKitabFragment = KitabListFragmentNew().apply {
                setWillShowLatestKitab(true)
            }
            fragmentFour = latestKitabFragment
        }
        return fragmentFour
    }
}
