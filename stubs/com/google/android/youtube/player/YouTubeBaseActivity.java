// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), which was never published
// to a Maven registry. The player service is not available here: the base activity is a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
