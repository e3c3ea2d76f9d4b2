/*
 * Toggles the caller-owned fill-screen flag through a two-way-bound Material Switch.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 填充屏幕 Switch */
@Composable
internal fun FillScreenSwitch(fillScreen: MutableState<Boolean>) {
    // Each flip writes the new value straight into the shared state.
    Switch(
        checked = fillScreen.value,
        onCheckedChange = { fillScreen.value = it }
    )
}
