package com.brimevo.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun BuildApkDialog(app: com.brimevo.data.model.WebApp, onDismiss: () -> Unit) {
}
