package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Text-change callback for the emergency password field. Each keystroke rebuilds and publishes the
 * whole config.
 */
internal class ForcedRunConfigCardEmergencyPasswordChange(
    private val emergencyPasswordDelegate: MutableState<String>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabledDelegate: MutableState<Boolean>,
    private val modeDelegate: MutableState<ForcedRunMode>,
    private val startTimeDelegate: MutableState<String>,
    private val endTimeDelegate: MutableState<String>,
    private val activeDaysDelegate: MutableState<List<Int>>,
    private val countdownMinutesDelegate: MutableState<Int>,
    private val accessStartTimeDelegate: MutableState<String>,
    private val accessEndTimeDelegate: MutableState<String>,
    private val accessDaysDelegate: MutableState<List<Int>>,
    private val blockSystemUIDelegate: MutableState<Boolean>,
    private val blockBackButtonDelegate: MutableState<Boolean>,
    private val blockHomeButtonDelegate: MutableState<Boolean>,
    private val showCountdownDelegate: MutableState<Boolean>,
    private val allowEmergencyExitDelegate: MutableState<Boolean>,
    private val forceMaxVolumeDelegate: MutableState<Boolean>,
    private val forceMaxVibrationDelegate: MutableState<Boolean>,
    private val forceFlashlightDelegate: MutableState<Boolean>,
    private val flashlightStrobeModeDelegate: MutableState<Boolean>,
    private val forceMaxPerformanceDelegate: MutableState<Boolean>,
    private val forceMuteModeDelegate: MutableState<Boolean>,
    private val forceBlockVolumeKeysDelegate: MutableState<Boolean>,
    private val forceBlockPowerKeyDelegate: MutableState<Boolean>,
    private val forceBlackScreenDelegate: MutableState<Boolean>,
    private val forceScreenRotationDelegate: MutableState<Boolean>,
    private val forceBlockTouchDelegate: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(password: String) {
        // The text is stored as typed, with no trimming or length check, so an empty string passes
        // through as is. It is set first because updateConfig reads this same state object; the
        // reverse order would emit the password without the latest keystroke.
        emergencyPasswordDelegate.value = password
        // onConfigChange fires once per character typed, so typing a 6-character password emits
        // six configs.
        updateConfig(onConfigChange, enabledDelegate, modeDelegate, startTimeDelegate, endTimeDelegate, activeDaysDelegate, countdownMinutesDelegate, accessStartTimeDelegate, accessEndTimeDelegate, accessDaysDelegate, blockSystemUIDelegate, blockBackButtonDelegate, blockHomeButtonDelegate, showCountdownDelegate, allowEmergencyExitDelegate, emergencyPasswordDelegate, forceMaxVolumeDelegate, forceMaxVibrationDelegate, forceFlashlightDelegate, flashlightStrobeModeDelegate, forceMaxPerformanceDelegate, forceMuteModeDelegate, forceBlockVolumeKeysDelegate, forceBlockPowerKeyDelegate, forceBlackScreenDelegate, forceScreenRotationDelegate, forceBlockTouchDelegate)
    }
}
