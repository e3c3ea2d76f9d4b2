/*
 * Returns a copy of the given EditState whose autoStartConfig is the captured config, with nothing
 * else changed.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.AutoStartConfig
import com.brimevo.ui.viewmodel.EditState

internal class UpdateAutoStartConfig(private val config: AutoStartConfig) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(autoStartConfig = config)
}
