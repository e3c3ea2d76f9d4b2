/*
 * Returns a copy of the EditState with translateConfig replaced by the captured config.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.TranslateConfig
import com.brimevo.ui.viewmodel.EditState

internal class UpdateTranslateConfig(private val config: TranslateConfig) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(translateConfig = config)
}
