package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

// Stores the new block-home-button flag, then rebuilds the config and passes it to onConfigChange.
internal class BlockHomeButtonChangeHandler(
    private val blockHomeButtonDelegate: MutableState<Boolean>,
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
) : (Boolean) -> Unit {
    // Implementing (Boolean) -> Unit allows an instance to be passed directly as a toggle
    // callback. One call means one stored flag and one onConfigChange, whether or not the new
    // value differs from the old one.
    override fun invoke(checked: Boolean) {
        // This has to happen before updateConfig, which is passed this same
        // blockHomeButtonDelegate. With the order reversed, onConfigChange would get the old
        // home-button flag while the stored state already held the new one.
        setBlockHomeButton(blockHomeButtonDelegate, checked)
        // All other fields are read from their delegates as they stand, so they reach
        // onConfigChange unchanged. Because most arguments are MutableState<Boolean>, a crossed
        // pair would still compile and silently exchange two settings.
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
