/*
 * Rebuilds splashConfig with audioEnabled set in a nested copy, so the other splash settings keep
 * their values.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateSplashAudio(private val enabled: Boolean) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(splashConfig = state.splashConfig.copy(audioEnabled = enabled))
}
