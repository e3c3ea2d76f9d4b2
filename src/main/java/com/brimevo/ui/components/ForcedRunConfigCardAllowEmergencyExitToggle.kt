package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Callback for the emergency-exit switch. Like the other field callbacks, it carries every field's
 * state and republishes the whole config on each change.
 */
internal class ForcedRunConfigCardAllowEmergencyExitToggle(
    private val allowEmergencyExitDelegate: MutableState<Boolean>,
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
    private val emergencyPasswordDelegate: MutableState<String>,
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
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // This must be set before updateConfig, which receives this same state object; otherwise
        // onConfigChange gets the old allow-exit value. Turning the switch off leaves
        // emergencyPasswordDelegate untouched, so the stored password is still included in the
        // config.
        allowEmergencyExitDelegate.value = checked
        // Same positional order as the other callbacks. A misplaced Boolean state would silently
        // feed the wrong flag.
        updateConfig(onConfigChange, enabledDelegate, modeDelegate, startTimeDelegate, endTimeDelegate, activeDaysDelegate, countdownMinutesDelegate, accessStartTimeDelegate, accessEndTimeDelegate, accessDaysDelegate, blockSystemUIDelegate, blockBackButtonDelegate, blockHomeButtonDelegate, showCountdownDelegate, allowEmergencyExitDelegate, emergencyPasswordDelegate, forceMaxVolumeDelegate, forceMaxVibrationDelegate, forceFlashlightDelegate, flashlightStrobeModeDelegate, forceMaxPerformanceDelegate, forceMuteModeDelegate, forceBlockVolumeKeysDelegate, forceBlockPowerKeyDelegate, forceBlackScreenDelegate, forceScreenRotationDelegate, forceBlockTouchDelegate)
    }
}
