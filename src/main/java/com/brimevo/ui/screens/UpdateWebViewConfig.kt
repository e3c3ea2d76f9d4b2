/*
 * Adapts a config callback: each WebViewConfig passed in goes to MainViewModel.updateEditState as
 * a copy that replaces only webViewConfig.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.WebViewConfig
import com.brimevo.ui.viewmodel.MainViewModel

internal class UpdateWebViewConfig(private val viewModel: MainViewModel) : (WebViewConfig) -> Unit {
    override fun invoke(config: WebViewConfig) {
        viewModel.updateEditState { state -> state.copy(webViewConfig = config) }
    }
}
