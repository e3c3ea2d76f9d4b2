package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings

/**
 * 强制运行配置 - 主卡片内容
 * 包含开关和详细配置
 */
@Composable
internal fun ForcedRunConfigCardContent(
    enabled: MutableState<Boolean>,
    onConfigChange: (ForcedRunConfig) -> Unit,
    mode: MutableState<ForcedRunMode>,
    startTime: MutableState<String>,
    endTime: MutableState<String>,
    activeDays: MutableState<List<Int>>,
    countdownMinutes: MutableState<Int>,
    accessStartTime: MutableState<String>,
    accessEndTime: MutableState<String>,
    accessDays: MutableState<List<Int>>,
    blockSystemUI: MutableState<Boolean>,
    blockBackButton: MutableState<Boolean>,
    blockHomeButton: MutableState<Boolean>,
    showCountdown: MutableState<Boolean>,
    allowEmergencyExit: MutableState<Boolean>,
    emergencyPassword: MutableState<String>,
    forceMaxVolume: MutableState<Boolean>,
    forceMaxVibration: MutableState<Boolean>,
    forceFlashlight: MutableState<Boolean>,
    flashlightStrobeMode: MutableState<Boolean>,
    forceMaxPerformance: MutableState<Boolean>,
    forceMuteMode: MutableState<Boolean>,
    forceBlockVolumeKeys: MutableState<Boolean>,
    forceBlockPowerKey: MutableState<Boolean>,
    forceBlackScreen: MutableState<Boolean>,
    forceScreenRotation: MutableState<Boolean>,
    forceBlockTouch: MutableState<Boolean>,
    showStartTimePicker: MutableState<Boolean>,
    showEndTimePicker: MutableState<Boolean>,
    showAccessStartTimePicker: MutableState<Boolean>,
    showAccessEndTimePicker: MutableState<Boolean>
) {
    // The top padding separates this content from whatever comes before it in the card.
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 强制运行开关
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes the width the switch leaves, so a long label or hint wraps
            // rather than squeezing the switch.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = Strings.enableForcedRun,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The hint uses the muted colour so it reads as secondary to the label above it.
                Text(
                    text = Strings.forcedRunHint,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Switch(
                checked = enabled.value,
                onCheckedChange = ForcedRunConfigCardEnabledChange(enabled, onConfigChange, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, emergencyPassword, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)
            )
        }
        
        // 强制运行详细配置
        AnimatedVisibility(visible = enabled.value) {
            // The details leave composition once the hide animation ends, so all their values live
            // in the state holders passed down, including the time-picker flags. Hiding and
            // showing the details therefore keeps the user's settings. The details also get
            // enabled and onConfigChange, so they can report their own changes.
            ForcedRunConfigCardDetails(
                activeDays = activeDays,
                enabled = enabled,
                onConfigChange = onConfigChange,
                mode = mode,
                startTime = startTime,
                endTime = endTime,
                countdownMinutes = countdownMinutes,
                accessStartTime = accessStartTime,
                accessEndTime = accessEndTime,
                accessDays = accessDays,
                blockSystemUI = blockSystemUI,
                blockBackButton = blockBackButton,
                blockHomeButton = blockHomeButton,
                showCountdown = showCountdown,
                allowEmergencyExit = allowEmergencyExit,
                emergencyPassword = emergencyPassword,
                forceMaxVolume = forceMaxVolume,
                forceMaxVibration = forceMaxVibration,
                forceFlashlight = forceFlashlight,
                flashlightStrobeMode = flashlightStrobeMode,
                forceMaxPerformance = forceMaxPerformance,
                forceMuteMode = forceMuteMode,
                forceBlockVolumeKeys = forceBlockVolumeKeys,
                forceBlockPowerKey = forceBlockPowerKey,
                forceBlackScreen = forceBlackScreen,
                forceScreenRotation = forceScreenRotation,
                forceBlockTouch = forceBlockTouch,
                showStartTimePicker = showStartTimePicker,
                showEndTimePicker = showEndTimePicker,
                showAccessStartTimePicker = showAccessStartTimePicker,
                showAccessEndTimePicker = showAccessEndTimePicker
            )
        }
    }
}
