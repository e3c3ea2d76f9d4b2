package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings

/**
 * 闪烁模式行内容
 */
internal class StrobeModeRowContent(
    private val flashlightStrobeMode: MutableState<Boolean>,
    private val enabled: MutableState<Boolean>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val mode: MutableState<ForcedRunMode>,
    private val startTime: MutableState<String>,
    private val endTime: MutableState<String>,
    private val activeDays: MutableState<List<Int>>,
    private val countdownMinutes: MutableState<Int>,
    private val accessStartTime: MutableState<String>,
    private val accessEndTime: MutableState<String>,
    private val accessDays: MutableState<List<Int>>,
    private val blockSystemUI: MutableState<Boolean>,
    private val blockBackButton: MutableState<Boolean>,
    private val blockHomeButton: MutableState<Boolean>,
    private val showCountdown: MutableState<Boolean>,
    private val allowEmergencyExit: MutableState<Boolean>,
    private val emergencyPassword: MutableState<String>,
    private val forceMaxVolume: MutableState<Boolean>,
    private val forceMaxVibration: MutableState<Boolean>,
    private val forceFlashlight: MutableState<Boolean>,
    private val forceMaxPerformance: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>,
) {
    // Draws the strobe row; called from the flashlight switch's AnimatedVisibility content.
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The 24dp start padding indents this row relative to rows without it.
        // SpaceBetween keeps the switch at the far end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all width left after the switch, so a long
            // description wraps instead of pushing the switch out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = Strings.strobeMode,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The description uses the theme error color so it reads as a warning
                // rather than plain help text.
                Text(
                    text = Strings.strobeModeDesc,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.error
                )
            }
            // The listener is remembered with the state holders themselves as keys, not
            // their values. It is rebuilt only when a holder or the callback is replaced,
            // not when a value changes. The listener must read current values when it
            // fires.
            Switch(
                checked = flashlightStrobeMode.value,
                onCheckedChange = remember(
                    flashlightStrobeMode,
                    enabled,
                    onConfigChange,
                    mode,
                    startTime,
                    endTime,
                    activeDays,
                    countdownMinutes,
                    accessStartTime,
                    accessEndTime,
                    accessDays,
                    blockSystemUI,
                    blockBackButton,
                    blockHomeButton,
                    showCountdown,
                    allowEmergencyExit,
                    emergencyPassword,
                    forceMaxVolume,
                    forceMaxVibration,
                    forceFlashlight,
                    forceMaxPerformance,
                    forceMuteMode,
                    forceBlockVolumeKeys,
                    forceBlockPowerKey,
                    forceBlackScreen,
                    forceScreenRotation,
                    forceBlockTouch,
                ) {
                    // Arguments are positional. onConfigChange comes second here but third
                    // in this class's own parameters, so the order must follow the
                    // listener's constructor rather than this one.
                    ForcedRunConfigCardStrobeLambda(
                        flashlightStrobeMode,
                        onConfigChange,
                        enabled,
                        mode,
                        startTime,
                        endTime,
                        activeDays,
                        countdownMinutes,
                        accessStartTime,
                        accessEndTime,
                        accessDays,
                        blockSystemUI,
                        blockBackButton,
                        blockHomeButton,
                        showCountdown,
                        allowEmergencyExit,
                        emergencyPassword,
                        forceMaxVolume,
                        forceMaxVibration,
                        forceFlashlight,
                        forceMaxPerformance,
                        forceMuteMode,
                        forceBlockVolumeKeys,
                        forceBlockPowerKey,
                        forceBlackScreen,
                        forceScreenRotation,
                        forceBlockTouch,
                    )
                }
            )
        }
    }
}
