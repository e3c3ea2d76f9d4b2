/*
 * Uses a nested copy so that only splashConfig.loopEnabled changes and the rest of splashConfig
 * and EditState carries over.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateSplashLoop(private val enabled: Boolean) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(splashConfig = state.splashConfig.copy(loopEnabled = enabled))
}
