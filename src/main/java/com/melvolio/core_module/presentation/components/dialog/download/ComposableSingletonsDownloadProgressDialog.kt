/*
 * Holds composable text lambdas used as button contents in the download progress dialog. Each is
 * stored once as a field, so every use shares one instance.
 */
package com.melvolio.core_module.presentation.components.dialog.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button label contents shared by the download progress dialog.
object ComposableSingletonsDownloadProgressDialog {

	internal val cancelLabel: @Composable RowScope.() -> Unit = {
		Text(text = "বাতিল করুন",)
	}

	/**
	 * Renders the same text as cancelLabel but is a separate lambda instance.
	 */
	internal val secondCancelLabel: @Composable RowScope.() -> Unit = {
		Text(text = "বাতিল করুন",)
	}

	internal val okLabel: @Composable RowScope.() -> Unit = {
		Text(text = "ঠিক আছে",)
	}

	internal val closeLabel: @Composable RowScope.() -> Unit = {
		Text(text = "বন্ধ করুন",)
	}
}
