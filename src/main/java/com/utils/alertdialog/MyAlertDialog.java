/*
 * Themed message dialog assembled through a nested Builder. The builder collects the title,
 * message, button texts, listeners, sizes and flags, and build() copies them into a new instance.
 * show() then inflates the layout, applies theme colors from ColorModel, fills and wires the
 * views, and displays the dialog. The Dialog itself is created in the constructor, so getDialog()
 * returns it before show(), but its views exist only after show() sets the content. Both buttons
 * run their optional listener and then cancel the dialog.
 */
package com.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;

public class MyAlertDialog {

	// constants
	private final Context context;
	private final String titleText;
	private final String msgText;
	private final String ok_Text;
	private final String cancel_Text;
	private final boolean cancelable;
	private final CheckBoxListener chekcBoxListener;
	private final View.OnClickListener onCancelClickListener;
	private final View.OnClickListener onClickListener;
	private final Dialog dialog;
	//widgets
	private CheckBox doNotShowButton;
	private TextView ok_button;
	private TextView cancel_button;
	private TextView title;
	private boolean enableMultiLineTitle;
	/**
	 * Sizes are in sp. A value of 16 keeps the layout's size, and any other value overrides it.
	 */
	private int titleTxtSize;
	private int bodyTxtSize;
	private boolean willShowDoNotShowButton;
	private TextView message;
	private ColorUtils colorUtils;
	private ColorModel colorModel;
	private int backgroundColor;
	private int textColor;
	private int iconColor;

	/**
	 * Copies the builder's values and creates the Dialog at once. The no-title request must come
	 * before show() sets the content view, because Dialog rejects window features requested after
	 * content is added.
	 */
	public MyAlertDialog(final Builder builder) {
		this.context = builder.context;
		this.willShowDoNotShowButton = builder.willShowDoNotShowButton;
		this.titleText =builder.title;
		this.ok_Text = builder.okText;
		this.cancel_Text = builder.cancelText;
		this.msgText = builder.message;
		this.cancelable = builder.cancelable;
		this.chekcBoxListener = builder.chekcBoxListener;
		this.onClickListener = builder.onClickListener;
		this.onCancelClickListener = builder.onCancelClickListener;
		this.enableMultiLineTitle = builder.enableMultipleTitle;
		this.titleTxtSize = builder.titleTxtSize;
		this.bodyTxtSize = builder.bodyTxtSize;
		this.dialog = new Dialog(builder.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Theme colors are loaded before any view is touched, since the color fields they set are read
	 * below, and views are looked up only after setContentView. Calling show() again re-inflates
	 * the layout and rewires every listener on the same Dialog.
	 */
	public void show(){
		//theme
		loadTheme(context);
		//initialize
		dialog.setContentView(R.layout.my_dialog_layout);
		title = (TextView) dialog.findViewById(R.id.title_id);
		dialog.setCancelable(cancelable);
		message = (TextView) dialog.findViewById(R.id.text_id);
		ok_button = (TextView) dialog.findViewById(R.id.ok_button);
		cancel_button = (TextView) dialog.findViewById(R.id.cancel_button);
		doNotShowButton = dialog.findViewById(R.id.do_not_show_btn);

		// apply theme colors
		ConstraintLayout rootLayout = dialog.findViewById(R.id.root_layout);
		rootLayout.setBackgroundColor(backgroundColor);

		TextView text = dialog.findViewById(R.id.do_not_show_txt);
		text.setTextColor(textColor);
		title.setTextColor(textColor);
		message.setTextColor(textColor);
		cancel_button.setTextColor(textColor);
		ok_button.setTextColor(textColor);

		ColorStateList colorStateList = ColorStateList.valueOf(iconColor);
		doNotShowButton.setButtonTintList(colorStateList);

		LinearLayout donNotShowLayout = dialog.findViewById(R.id.donNotShowLayout);
		// The do-not-show row is visible by default, because the builder sets this flag to true.
		int donNotShowVisibility = willShowDoNotShowButton ? View.VISIBLE : View.GONE;
		donNotShowLayout.setVisibility(donNotShowVisibility);

		if(!Utils.isEmpty(titleText)){
			title.setVisibility(View.VISIBLE);
			title.setText(titleText);
		}else{
			title.setVisibility(View.GONE);
		}

		// A null message leaves the layout's text in place, and the same holds for null button
		// texts below.
		if(msgText!=null){
			message.setText(msgText);
		}
		// The window is stretched to full width with wrap-content height and given a transparent
		// background, so the root layout's own color shows as the dialog surface.
		if(dialog.getWindow()!=null) {
			dialog.getWindow().setAttributes(getLayoutParams(dialog));
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}

		//listeners setup
		if(ok_Text!=null){
			ok_button.setText(ok_Text);
		}
		// The caller's listener runs first, then cancel(), which also fires any cancel listener
		// set on the Dialog through getDialog().
		ok_button.setOnClickListener(view -> {
			if(onClickListener!=null){
				onClickListener.onClick(view);
			}
			dialog.cancel();
		});

		// The cancel button is made visible only when a text was given; otherwise it keeps the
		// visibility set in the layout.
		if(cancel_Text !=null){
			cancel_button.setVisibility(View.VISIBLE);
			cancel_button.setText(cancel_Text);
		}
		cancel_button.setOnClickListener(view -> {
			if(onCancelClickListener!=null){
				onCancelClickListener.onClick(view);
			}
			dialog.cancel();
		});

		// Example: the builder defaults are 16 for the title and 15 for the body, so by default
		// the title keeps its layout size while the body is set to 15 sp. Setting the body to 16
		// keeps the layout's body size instead.
		if(titleTxtSize!=16){
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleTxtSize);
		}
		if(bodyTxtSize!=16){
			message.setTextSize(TypedValue.COMPLEX_UNIT_SP,bodyTxtSize);
		}

		if(enableMultiLineTitle){
			title.setMaxLines(3);
		}else{
			title.setMaxLines(1);
		}

		doNotShowButton.setOnClickListener(view -> {
			if(chekcBoxListener!=null){
				chekcBoxListener.isChecked(doNotShowButton.isChecked());
			}
		});

		//show
		dialog.show();
	}

	/**
	 * Collects the settings. Texts that are never set stay null, and show() treats null as "keep
	 * the layout text".
	 */
	public static class Builder {
		private String title = null;
		private String okText = null;
		private String cancelText = null;
		private String message = null;
		private boolean cancelable = false;
		private boolean willShowDoNotShowButton = true;
		private Context context;
		private CheckBoxListener chekcBoxListener = null;
		private View.OnClickListener onClickListener;
		private View.OnClickListener onCancelClickListener;
		private boolean enableMultipleTitle = false;
		private int titleTxtSize = 16;
		private int bodyTxtSize = 15;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
		 */
		public Builder setCancelable(Boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder willShowDoNotShowButton(boolean willShowDoNotShowButton){
			this.willShowDoNotShowButton = willShowDoNotShowButton;
			return this;
		}

		public Builder setCheckBoxListener(CheckBoxListener checkBoxListener) {
			this.chekcBoxListener = checkBoxListener;
			return this;
		}

		public Builder setOkListener(View.OnClickListener insertListener) {
			this.onClickListener = insertListener;
			return this;
		}

		/**
		 * Sets both the OK listener and the button text; the one-argument form leaves the text
		 * null.
		 */
		public Builder setOkListener(String title,View.OnClickListener insertListener) {
			this.onClickListener = insertListener;
			this.okText = title;
			return this;
		}

		public Builder setCancelListener(String title,View.OnClickListener cancelListener){
			this.onCancelClickListener = cancelListener;
			this.cancelText = title;
			return this;
		}

		public Builder setTitleTxtSize(int txtSizeSp){
			this.titleTxtSize = txtSizeSp;
			return this;
		}

		public Builder setBodyTxtSize(int txtSizeSp){
			this.bodyTxtSize = txtSizeSp;
			return this;
		}

		public Builder enableMultilineTitle(boolean isEnable){
			this.enableMultipleTitle = isEnable;
			return this;
		}

		public MyAlertDialog build() {
			return new MyAlertDialog(this);
		}
	}

	/**
	 * Starts from the window's current attributes, so only the width and height are overridden.
	 */
	private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		if(dialog.getWindow()!=null){
			layoutParams.copyFrom(dialog.getWindow().getAttributes());
		}
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		return layoutParams;
	}

	public Dialog getDialog(){
		return this.dialog;
	}

	/**
	 * Uses dismiss(), so a cancel listener on the Dialog does not run, unlike the button taps.
	 */
	public void cancel(){
		if(dialog!=null) {
			dialog.dismiss();
		}
	}


	//-------- theme ----------

	private ColorUtils getColorUtils(){
		if(colorUtils==null){
			colorUtils = new ColorUtils();
		}
		return colorUtils;
	}

	/**
	 * The color model is created once per instance and reused; the three colors are read from it
	 * again on each show().
	 */
	private void loadTheme(Context context) {
		if(colorModel ==null) {
			colorModel = getColorUtils().initColorModel(context);
		}
		backgroundColor = colorModel.getBackgroundColorInt();
		textColor = colorModel.getBackgroundTitleColorInt();
		iconColor = colorModel.getBackgroundColorfulTitleColorInt();
	}
}
