/*
 * Toggles the caller-owned enable-audio flag through a two-way-bound Material Switch.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 启用音频 Switch */
@Composable
internal fun EnableAudioSwitch(enableAudio: MutableState<Boolean>) {
    // Each flip writes the new value straight into the shared state.
    Switch(
        checked = enableAudio.value,
        onCheckedChange = { enableAudio.value = it }
    )
}
