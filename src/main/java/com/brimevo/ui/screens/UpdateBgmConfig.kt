/*
 * Turns an EditState into a copy carrying the captured bgmConfig, leaving every other field
 * untouched.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.BgmConfig
import com.brimevo.ui.viewmodel.EditState

internal class UpdateBgmConfig(private val config: BgmConfig) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(bgmConfig = config)
}
