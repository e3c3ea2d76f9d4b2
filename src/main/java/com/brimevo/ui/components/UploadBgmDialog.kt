package com.brimevo.ui.components

import androidx.compose.runtime.Composable
import com.brimevo.data.model.BgmConfig

@Composable
fun UploadBgmDialog(onDismiss: () -> Unit, onUploaded: (BgmConfig) -> Unit) {
}
