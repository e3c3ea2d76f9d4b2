/*
 * Copies an EditState with bgmEnabled set to the captured flag.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateBgmEnabled(private val enabled: Boolean) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(bgmEnabled = enabled)
}
