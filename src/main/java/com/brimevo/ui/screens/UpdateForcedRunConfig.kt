/*
 * Returns a copy of the EditState holding the captured forcedRunConfig, with all other fields
 * carried over unchanged.
 */
package com.brimevo.ui.screens

import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.ui.viewmodel.EditState

internal class UpdateForcedRunConfig(private val config: ForcedRunConfig) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(forcedRunConfig = config)
}
