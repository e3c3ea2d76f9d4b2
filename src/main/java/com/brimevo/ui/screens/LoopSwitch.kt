/*
 * Toggles the caller-owned loop flag through a two-way-bound Material Switch.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 循环播放 Switch */
@Composable
internal fun LoopSwitch(loop: MutableState<Boolean>) {
    // Each flip writes the new value straight into the shared state.
    Switch(
        checked = loop.value,
        onCheckedChange = { loop.value = it }
    )
}
