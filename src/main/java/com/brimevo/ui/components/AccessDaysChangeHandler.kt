package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

// Stores the new access days, then rebuilds the config and passes it to onConfigChange.
internal class AccessDaysChangeHandler(
    private val accessDaysDelegate: MutableState<List<Int>>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabledDelegate: MutableState<Boolean>,
    private val modeDelegate: MutableState<ForcedRunMode>,
    private val startTimeDelegate: MutableState<String>,
    private val endTimeDelegate: MutableState<String>,
    private val activeDaysDelegate: MutableState<List<Int>>,
    private val countdownMinutesDelegate: MutableState<Int>,
    private val accessStartTimeDelegate: MutableState<String>,
    private val accessEndTimeDelegate: MutableState<String>,
    private val blockSystemUIDelegate: MutableState<Boolean>,
    private val blockBackButtonDelegate: MutableState<Boolean>,
    private val blockHomeButtonDelegate: MutableState<Boolean>,
    private val showCountdownDelegate: MutableState<Boolean>,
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
    private val forceBlockTouchDelegate: MutableState<Boolean>,
) : (List<Int>) -> Unit {
    // Implementing (List<Int>) -> Unit lets an instance be passed straight in as a change
    // callback. Each call stores one value and emits one rebuilt config. The list is forwarded as
    // received; empty or repeated days are not filtered here.
    override fun invoke(days: List<Int>) {
        // This must run before updateConfig, which is given this same accessDaysDelegate. Swapping
        // the two calls would emit the previous days while the stored state already held the new
        // ones.
        setAccessDays(accessDaysDelegate, days)
        // All other fields come from their own delegates as they stand now, so untouched settings
        // carry over unchanged. Most arguments share a type, so crossing two names would still
        // compile and silently swap settings.
        updateConfig(
            onConfigChange = onConfigChange,
            enabledDelegate = enabledDelegate,
            modeDelegate = modeDelegate,
            startTimeDelegate = startTimeDelegate,
            endTimeDelegate = endTimeDelegate,
            activeDaysDelegate = activeDaysDelegate,
            countdownMinutesDelegate = countdownMinutesDelegate,
            accessStartTimeDelegate = accessStartTimeDelegate,
            accessEndTimeDelegate = accessEndTimeDelegate,
            accessDaysDelegate = accessDaysDelegate,
            blockSystemUIDelegate = blockSystemUIDelegate,
            blockBackButtonDelegate = blockBackButtonDelegate,
            blockHomeButtonDelegate = blockHomeButtonDelegate,
            showCountdownDelegate = showCountdownDelegate,
            allowEmergencyExitDelegate = allowEmergencyExitDelegate,
            emergencyPasswordDelegate = emergencyPasswordDelegate,
            forceMaxVolumeDelegate = forceMaxVolumeDelegate,
            forceMaxVibrationDelegate = forceMaxVibrationDelegate,
            forceFlashlightDelegate = forceFlashlightDelegate,
            flashlightStrobeModeDelegate = flashlightStrobeModeDelegate,
            forceMaxPerformanceDelegate = forceMaxPerformanceDelegate,
            forceMuteModeDelegate = forceMuteModeDelegate,
            forceBlockVolumeKeysDelegate = forceBlockVolumeKeysDelegate,
            forceBlockPowerKeyDelegate = forceBlockPowerKeyDelegate,
            forceBlackScreenDelegate = forceBlackScreenDelegate,
            forceScreenRotationDelegate = forceScreenRotationDelegate,
            forceBlockTouchDelegate = forceBlockTouchDelegate,
        )
    }
}
