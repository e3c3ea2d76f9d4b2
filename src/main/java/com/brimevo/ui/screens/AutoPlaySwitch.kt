/*
 * Binds a Material Switch two-way to a caller-owned auto-play flag.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 自动播放 Switch */
@Composable
internal fun AutoPlaySwitch(autoPlay: MutableState<Boolean>) {
    // Reading the state here recomposes the switch whenever the flag changes.
    Switch(
        checked = autoPlay.value,
        onCheckedChange = { autoPlay.value = it }
    )
}
