/*
 * Sets splashConfig.orientation through a nested copy, so the other splash fields and EditState
 * fields keep their values.
 */
package com.brimevo.ui.screens

import com.brimevo.data.model.SplashOrientation
import com.brimevo.ui.viewmodel.EditState

internal class UpdateSplashOrientation(private val orientation: SplashOrientation) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(splashConfig = state.splashConfig.copy(orientation = orientation))
}
