/*
 * Copies an EditState with translateEnabled set to the captured flag, and nothing else changes.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateTranslateEnabled(private val enabled: Boolean) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(translateEnabled = enabled)
}
