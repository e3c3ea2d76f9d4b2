package com.brimevo.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun EditAppScreen(viewModel: com.brimevo.ui.viewmodel.MainViewModel, onBack: () -> Unit) {
}
