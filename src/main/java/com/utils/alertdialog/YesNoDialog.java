/*
 * Two-button confirmation dialog built through a nested Builder. build() copies the message,
 * button texts, listeners and cancelable flag into a new instance, which creates a Dialog with the
 * PauseDialog style. show() loads theme colors, inflates the layout, colors its background, text
 * and both dividers, fills in any given texts, wires the buttons and displays the dialog. Views
 * exist only after show(), though getDialog() returns the Dialog from construction on.
 */
package com.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;

public class YesNoDialog {
	// constants
	private Context context;
	private String cancel_Text,ok_Text,msgText;
	private boolean cancelable;
	private Dialog dialog;
	private View.OnClickListener onCancelClickListener,onOkClickListener;

	//widgets
	private TextView ok_button,cancel_button,message;
	private View divider1;
	private View divider2;
	// theme
	private ColorUtils colorUtils;
	private ColorModel colorModel;
	private int backgroundColor,textColor;

	public YesNoDialog(final Builder builder){
		this.context = builder.context;
		this.cancel_Text = builder.cancelText;
		this.ok_Text = builder.okText;
		this.msgText = builder.message;
		this.cancelable = builder.cancelable;
		this.onCancelClickListener = builder.onCancelClickListener;
		this.onOkClickListener = builder.onOkClickListener;
		this.dialog = new Dialog(builder.context,R.style.PauseDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * loadTheme must run first. Besides setting the color fields, it creates colorModel, which the
	 * divider colors below read directly and which would otherwise still be null.
	 */
	public void show(){
		// load theme
		loadTheme(context);
		//initialize
		dialog.setContentView(R.layout.yes_no_dialog);
		dialog.setCancelable(cancelable);
		message = (TextView) dialog.findViewById(R.id.text_id);
		cancel_button = (TextView) dialog.findViewById(R.id.cancel_button);
		ok_button = (TextView) dialog.findViewById(R.id.ok_button);
		divider1 = dialog.findViewById(R.id.divider1);
		divider2 = dialog.findViewById(R.id.divider2);
		divider1.setBackgroundColor(colorModel.getMenuSeparatorColorInt());
		divider2.setBackgroundColor(colorModel.getMenuSeparatorColorInt());

		RelativeLayout relativeLayout = dialog.findViewById(R.id.root_layout);
		relativeLayout.setBackgroundColor(backgroundColor);
		message.setTextColor(textColor);
		cancel_button.setTextColor(textColor);
		ok_button.setTextColor(textColor);

		if(msgText!=null){
			message.setText(msgText);
		}

		// Gives the window full width, wrap-content height and a transparent background, so only
		// the layout's own colored root shows.
		if(dialog.getWindow() !=null) {
			dialog.getWindow().setAttributes(getLayoutParams(dialog));
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}

		//listeners setup
		if(cancel_Text!=null){
			cancel_button.setText(cancel_Text);
		}

		if(ok_Text !=null){
			ok_button.setText(ok_Text);
		}
		// Cancel runs its listener and then cancel(), which fires any Dialog cancel listener. OK
		// below uses dismiss(), which does not, so code that watches for cancellation sees only
		// the cancel path.
		cancel_button.setOnClickListener(view -> {
			if(onCancelClickListener!=null){
				onCancelClickListener.onClick(view);
			}
			dialog.cancel();
		});
		ok_button.setOnClickListener(view -> {
			if(onOkClickListener!=null){
				onOkClickListener.onClick(view);
			}
			dialog.dismiss();
		});
		//show
		dialog.show();
	}


	/**
	 * Copies the current window attributes, so only the width and height change.
	 */
	private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		if(dialog.getWindow()!=null) {
			layoutParams.copyFrom(dialog.getWindow().getAttributes());
		}
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		return layoutParams;
	}

	public Dialog getDialog(){
		return dialog;
	}

	/**
	 * Dismisses without triggering a Dialog cancel listener.
	 */
	public void cancel(){
		if(dialog!=null) {
			dialog.dismiss();
		}
	}

	//----------- theme ----------

	private ColorUtils getColorUtils(){
		if(colorUtils==null){
			colorUtils = new ColorUtils();
		}
		return colorUtils;
	}

	/**
	 * The color model is built once per instance, and the colors are read from it again on each
	 * show().
	 */
	private void loadTheme(Context context) {
		if(colorModel ==null) {
			colorModel = getColorUtils().initColorModel(context);
		}
		backgroundColor = colorModel.getBackgroundColorInt();
		textColor = colorModel.getBackgroundTitleColorInt();
	}

	public static class Builder {
		private String cancelText = null;
		private String okText = null;
		private String message = null;
		private boolean cancelable = false;
		private Context context;
		private View.OnClickListener onCancelClickListener;
		private View.OnClickListener onOkClickListener;

		public Builder(Context context) {
			this.context = context;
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

		/**
		 * Sets only the listener, so the button keeps its layout text.
		 */
		public Builder setCancelListener(View.OnClickListener cancelListener){
			this.onCancelClickListener = cancelListener;
			return this;
		}

		/**
		 * Sets the listener and replaces the button text; a null title keeps the layout text.
		 */
		public Builder setCancelListener(String title,View.OnClickListener cancelListener) {
			this.onCancelClickListener = cancelListener;
			this.cancelText = title;
			return this;
		}

		public Builder setOkListener(View.OnClickListener okListener) {
			this.onOkClickListener = okListener;
			return this;
		}

		public Builder setOkListener(String title,View.OnClickListener okListener) {
			this.onOkClickListener = okListener;
			this.okText = title;
			return this;
		}

		public YesNoDialog build() {
			return new YesNoDialog(this);
		}
	}
}
