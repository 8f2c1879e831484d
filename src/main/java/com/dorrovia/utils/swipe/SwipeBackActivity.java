/*
 * Empty subclass of AppCompatActivityOrientation that adds no behavior of its own.
 */
package com.dorrovia.utils.swipe;

import com.dorrovia.utils.lorsano.AppCompatActivityOrientation;

public class SwipeBackActivity extends AppCompatActivityOrientation {

}
