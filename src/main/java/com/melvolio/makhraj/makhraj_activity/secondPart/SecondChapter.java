/*
 * Shows a menu of four chapter buttons and opens JojomActivity for whichever is tapped, giving
 * each its own chapter key and heading text. onCreate inflates the layout, then loadTheme copies
 * the colour model into int fields that initToolbar and the later colour calls read, so loadTheme
 * has to run first. The colour model and its helper objects are created lazily on first use and
 * cached in fields. onResume reports the screen to Firebase Analytics, and onCreate ends by
 * requesting a banner ad.
 */
package com.melvolio.makhraj.makhraj_activity.secondPart;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.utils.Utils;

public class SecondChapter extends AppCompatActivityLib implements View.OnClickListener {
	private TextView btnJojom, btnKolkolah, btnTashdid, btnOazibGhunna;
	/**
	 * Request code passed to startActivityForResult by every case in onClick, so all four launches
	 * return under the same code, 434.
	 */
	private int INTENT_BACK_PRESSED_AD = 434;

	private ColorModel colorModel;
	/**
	 * Set only in loadTheme; until then they hold Java's default 0, which as an ARGB colour int is
	 * fully transparent.
	 */
	private int toolbarColor, toolbarTitleColor, backgroundColor, iconColor, textColor;
	private DrawableUtils drawableUtils;
	private ColorUtils colorUtils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_second_chapter_layout);
		// Has to follow setContentView and precede initToolbar and the setTextColor and
		// setBackgroundColor calls below, since those read the colour fields this fills.
		loadTheme();

		initToolbar();

		btnJojom = findViewById(R.id.btnJojom);
		btnKolkolah = findViewById(R.id.btnKolkolah);
		btnTashdid = findViewById(R.id.btnTashdid);
		btnOazibGhunna = findViewById(R.id.btnOazibGhunna);

		// Each button's text as inflated from the layout is fed back through
		// Utils.setMyBanglaText, so what ends up shown depends on the layout's initial string.
		Utils.setMyBanglaText(this, btnJojom, btnJojom.getText().toString());
		Utils.setMyBanglaText(this, btnKolkolah, btnKolkolah.getText().toString());
		Utils.setMyBanglaText(this, btnTashdid, btnTashdid.getText().toString());
		Utils.setMyBanglaText(this, btnOazibGhunna, btnOazibGhunna.getText().toString());

		// One listener serves all four buttons; onClick tells them apart by view id.
		btnJojom.setOnClickListener(this);
		btnKolkolah.setOnClickListener(this);
		btnTashdid.setOnClickListener(this);
		btnOazibGhunna.setOnClickListener(this);

		//color changed
		btnJojom.setTextColor(textColor);
		btnKolkolah.setTextColor(textColor);
		btnTashdid.setTextColor(textColor);
		btnOazibGhunna.setTextColor(textColor);

		findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
		findViewById(R.id.card_viewJojom).setBackgroundColor(backgroundColor);
		findViewById(R.id.card_viewKolkolah).setBackgroundColor(backgroundColor);
		findViewById(R.id.card_viewTashdid).setBackgroundColor(backgroundColor);
		findViewById(R.id.card_viewOazibGhunna).setBackgroundColor(backgroundColor);
		findViewById(R.id.card_viewJojom).setBackgroundColor(backgroundColor);

		//for ads
		com.utils.Utils.showBannerAd(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Makhraj", null);
	}

	private void initToolbar() {
		Toolbar toolbar = findViewById(R.id.app_bar);
		toolbar.setBackgroundColor(toolbarColor);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null; in that case the title and up-arrow setup is
		// skipped, but the navigation listener and title TextView below are still configured.
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);

			Drawable homeDrawable = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
			// If no themed arrow is returned, the action bar keeps its default up indicator.
			if (homeDrawable != null)
				actionBar.setHomeAsUpIndicator(homeDrawable);
		}
		// Taps on the toolbar arrow take the same path as the system back action.
		toolbar.setNavigationOnClickListener(view -> onBackPressed());

		TextView toolbarTitle = findViewById(R.id.tvTitle);
		toolbarTitle.setTextColor(toolbarTitleColor);
		toolbarTitle.setText(R.string.m_2nd_chapter_title);
	}

	/**
	 * Created on first call and reused for the activity's lifetime.
	 */
	private DrawableUtils getDrawableUtils() {
		if (drawableUtils == null)
			drawableUtils = new DrawableUtils();
		return drawableUtils;
	}


	@Override
	public void onClick(View v) {
		// Every case sends the same three extras to JojomActivity: a chapter key ("ch_11",
		// "ch_12", "ch_13" or "oyazib_ghunna"), a heading text, and the button's current text as
		// chapter_name. An id outside these four matches no case and does nothing.
		switch (v.getId()) {
			case R.id.btnJojom:
				// The heading here and in the next two cases is a fixed escaped string literal
				// written into the code.
				startActivityForResult(new Intent(this, JojomActivity.class)
						.putExtra("chapter", "ch_11")
						.putExtra("titleText", "\u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u09b9\u09b0\u09ab\u0964 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u098f\u0995\u09a4\u09cd\u09b0\u09c7 \u098f\u0995\u09ac\u09be\u09b0 \u09aa\u09dc\u09be \u09af\u09be\u09df\u0964 \u09af\u09c7\u09ae\u09a8,")
						.putExtra("chapter_name", btnJojom.getText().toString()), INTENT_BACK_PRESSED_AD);
				break;
			case R.id.btnKolkolah:
				startActivityForResult(new Intent(this, JojomActivity.class)
						.putExtra("chapter", "ch_12")
						.putExtra("titleText", "\u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u09b0 \u09b9\u09b0\u09ab \u09eb\u099f\u09bf\u0964 \u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u09b0 \u0985\u09b0\u09cd\u09a5 \u09a7\u09be\u0995\u09cd\u0995\u09be \u09a6\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0964 \u0642 \u0637 \u0628 \u062c \u062f \u098f\u0987 \u09aa\u09be\u0981\u099a \u09b9\u09b0\u09ab\u09c7 \u099c\u09af\u09ae \u09b9\u0987\u09b2\u09c7 \u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be\u09b9\u09cd\u200c \u0995\u09b0\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df, \u0985\u09b0\u09cd\u09a5\u09be\u09ce \u09a7\u09be\u0995\u09cd\u0995\u09be \u09a6\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df\u0964 \u09af\u09c7\u09ae\u09a8,")
						.putExtra("chapter_name", btnKolkolah.getText().toString()), INTENT_BACK_PRESSED_AD);
				break;
			case R.id.btnTashdid:
				startActivityForResult(new Intent(this, JojomActivity.class)
						.putExtra("chapter", "ch_13")
						.putExtra("titleText", "\u09a4\u09be\u09b6\u09a6\u09c0\u09a6\u0993\u09df\u09be\u09b2\u09be \u09b9\u09b0\u09ab \u09a6\u09c1\u0987\u09ac\u09be\u09b0 \u09aa\u09dc\u09be \u09af\u09be\u09df\u0964 \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u099c\u09af\u09ae\u09c7\u09b0 \u09ae\u09a4\u0964 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09df\u09ac\u09be\u09b0 \u09a8\u09bf\u099c \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7\u0964 \u09af\u09c7\u09ae\u09a8,")
						.putExtra("chapter_name", btnTashdid.getText().toString()), INTENT_BACK_PRESSED_AD);
				break;
			case R.id.btnOazibGhunna:
				// Unlike the other cases, this heading is read from a string resource when the
				// button is tapped.
				String string = getResources().getString(R.string.oyazib_ghunna_instruction);
				startActivityForResult(new Intent(this, JojomActivity.class)
						.putExtra("chapter", "oyazib_ghunna")
						.putExtra("titleText", string)
						.putExtra("chapter_name", btnOazibGhunna.getText().toString()), INTENT_BACK_PRESSED_AD);
				break;

		}
	}

	private ColorUtils getColorUtils() {
		if (colorUtils == null)
			colorUtils = new ColorUtils();
		return colorUtils;
	}

	/**
	 * The first call builds the model through initColorModel(this); loadTheme calls this getter
	 * several times, and every call after the first returns the cached instance.
	 */
	private ColorModel getColorModel() {
		if (colorModel == null)
			colorModel = getColorUtils().initColorModel(this);
		return colorModel;
	}

	private void loadTheme() {
		// Status and navigation bar colours are applied before the colour fields are read.
		new StatusNavigation(this).setStatusNavigationColor(null, null);
		KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());
		// Reads each colour once into a field so later code uses plain ints; for example,
		// textColor comes from the bold background-title colour and is applied to all four
		// buttons.
		toolbarColor = getColorModel().getToolbarColorInt();
		toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
		backgroundColor = getColorModel().getBackgroundColorInt();
		textColor = getColorModel().getBackgroundTitleColorBoldInt();
		iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
	}

}
