package com.brimevo.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings

/**
 * 紧急退出密码输入框
 * 使用数字密码键盘，内容以密码形式遮盖显示
 */
internal class EmergencyPasswordAnimatedContent(
    private val emergencyPassword: MutableState<String>,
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
    private val forceMaxVolume: MutableState<Boolean>,
    private val forceMaxVibration: MutableState<Boolean>,
    private val forceFlashlight: MutableState<Boolean>,
    private val flashlightStrobeMode: MutableState<Boolean>,
    private val forceMaxPerformance: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>
) {
    // Draws the emergency exit password field inside an animated visibility block.
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // The keys passed to remember are the state holders themselves, not their values. Typing
        // does not rebuild the handler as long as the same holders are passed in. The
        // number-password keyboard is only a hint to the input method, so no digit check happens
        // here.
        OutlinedTextField(
            value = getEmergencyPassword(emergencyPassword),
            onValueChange = remember(emergencyPassword, enabled, onConfigChange, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch) {
                // The argument order differs from updateConfig: emergencyPassword comes first, and
                // it is absent from its usual slot after allowEmergencyExit.
                ForcedRunConfigCardEmergencyPasswordChange(emergencyPassword, onConfigChange, enabled, mode, startTime, endTime, activeDays, countdownMinutes, accessStartTime, accessEndTime, accessDays, blockSystemUI, blockBackButton, blockHomeButton, showCountdown, allowEmergencyExit, forceMaxVolume, forceMaxVibration, forceFlashlight, flashlightStrobeMode, forceMaxPerformance, forceMuteMode, forceBlockVolumeKeys, forceBlockPowerKey, forceBlackScreen, forceScreenRotation, forceBlockTouch)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            readOnly = false,
            label = { Text(Strings.emergencyPasswordLabel) },
            placeholder = { Text(Strings.emergencyPasswordPlaceholder) },
            singleLine = false,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            isError = false
        )
    }
}
