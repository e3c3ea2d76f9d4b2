/*
 * Uses a nested copy that sets only splashConfig.skipEnabled to the captured flag.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateSplashSkip(private val enabled: Boolean) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(splashConfig = state.splashConfig.copy(skipEnabled = enabled))
}
