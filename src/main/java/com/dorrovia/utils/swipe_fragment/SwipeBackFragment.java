/*
 * Empty Fragment subclass that adds no members or overrides to Fragment.
 */
package com.dorrovia.utils.swipe_fragment;

import androidx.fragment.app.Fragment;

public class SwipeBackFragment extends Fragment {

}
