package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * Callback for the show-countdown switch. It holds the state of every forced-run field, so a
 * single toggle can rebuild the full config from all of them rather than just the one that
 * changed.
 */
internal class ForcedRunConfigCardShowCountdownToggle(
    private val showCountdownDelegate: MutableState<Boolean>,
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
    private val allowEmergencyExitDelegate: MutableState<Boolean>,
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
        // This is written before updateConfig runs because the same state object is passed in and
        // read there. Swapping the two lines would publish the previous toggle value.
        showCountdownDelegate.value = checked
        // The arguments are positional and mostly Boolean states, so a swapped pair still
        // compiles. Keep this order matching updateConfig's parameters.
        updateConfig(onConfigChange, enabledDelegate, modeDelegate, startTimeDelegate, endTimeDelegate, activeDaysDelegate, countdownMinutesDelegate, accessStartTimeDelegate, accessEndTimeDelegate, accessDaysDelegate, blockSystemUIDelegate, blockBackButtonDelegate, blockHomeButtonDelegate, showCountdownDelegate, allowEmergencyExitDelegate, emergencyPasswordDelegate, forceMaxVolumeDelegate, forceMaxVibrationDelegate, forceFlashlightDelegate, flashlightStrobeModeDelegate, forceMaxPerformanceDelegate, forceMuteModeDelegate, forceBlockVolumeKeysDelegate, forceBlockPowerKeyDelegate, forceBlackScreenDelegate, forceScreenRotationDelegate, forceBlockTouchDelegate)
    }
}
