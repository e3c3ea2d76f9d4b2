/*
 * Writes start, end and total duration into splashConfig in one nested copy, storing the three
 * values as given with no range check here.
 */
package com.brimevo.ui.screens

import com.brimevo.ui.viewmodel.EditState

internal class UpdateSplashTiming(private val startMs: Long, private val endMs: Long, private val totalDurationMs: Long) : (EditState) -> EditState {
    override fun invoke(state: EditState) = state.copy(splashConfig = state.splashConfig.copy(startMs = startMs, endMs = endMs, totalDurationMs = totalDurationMs))
}
