package com.brimevo.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun AboutScreen(onBack: () -> Unit) {
}
