/*
 * Shows the orientation choice as a two-way Switch, where on means landscape and off means
 * portrait.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.data.model.SplashOrientation

/** 屏幕方向 Switch */
@Composable
internal fun OrientationSwitch(orientation: MutableState<SplashOrientation>) {
    // Any value other than LANDSCAPE shows as off, and toggling maps true to LANDSCAPE and false
    // to PORTRAIT.
    Switch(
        checked = orientation.value == SplashOrientation.LANDSCAPE,
        onCheckedChange = {
            orientation.value = if (it) SplashOrientation.LANDSCAPE else SplashOrientation.PORTRAIT
        }
    )
}
