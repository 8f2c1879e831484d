package com.melvolio.core_module.presentation.components.dialog.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button label contents shared by the download progress dialog.
object `ComposableSingletons$DownloadProgressDialogKt` {

	/**
	 * Each lambda is a fixed button label; two share the same cancel text but stay separate
	 * values.
	 */
	internal val `lambda$_1716436707`: @Composable RowScope.() -> Unit = {
		Text(text = "বাতিল করুন",)
	}

	internal val `lambda$1815301422`: @Composable RowScope.() -> Unit = {
		Text(text = "বাতিল করুন",)
	}

	internal val `lambda$131262682`: @Composable RowScope.() -> Unit = {
		Text(text = "ঠিক আছে",)
	}

	internal val `lambda$_225584980`: @Composable RowScope.() -> Unit = {
		Text(text = "বন্ধ করুন",)
	}
}
