/*
 * Adapts a config callback into an edit-state update: each call hands
 * MainViewModel.updateEditState a copy that replaces only apkExportConfig.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.ApkExportConfig
import com.brimevo.ui.viewmodel.MainViewModel

internal class UpdateApkExportConfig(private val viewModel: MainViewModel) : (ApkExportConfig) -> Unit {
    override fun invoke(config: ApkExportConfig) {
        viewModel.updateEditState { state -> state.copy(apkExportConfig = config) }
    }
}
