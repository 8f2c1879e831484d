/*
 * Empty subclass of ActivityOrientation that adds no members or overrides.
 */
package com.dorrovia.utils.swipe_fragment;

import com.dorrovia.utils.lorsano.ActivityOrientation;

public class SwipeBackActivity extends ActivityOrientation {

}
