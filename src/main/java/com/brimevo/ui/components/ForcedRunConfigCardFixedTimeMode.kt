package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 选择固定时段模式并重新生成配置
 */
internal class ForcedRunConfigCardFixedTimeMode(
    private val modeDelegate: MutableState<ForcedRunMode>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabledDelegate: MutableState<Boolean>,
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
) : () -> Unit {
    // Used as a no-argument click callback. Only the mode changes here. Times, days, minutes and
    // access windows from other modes are not cleared, so they are still present if the user
    // switches back.
    override fun invoke() {
        // Store the mode before rebuilding. updateConfig is handed the holders, not snapshots, so
        // reversing these steps would emit a config that still carries the old mode.
        modeDelegate.value = ForcedRunMode.FIXED_TIME
        // All holders go through, so the rebuilt config reflects every current field. Picking
        // FIXED_TIME when it is already selected still writes it and calls onConfigChange again.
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
            forceBlockTouchDelegate = forceBlockTouchDelegate
        )
    }
}
