package com.brimevo.ui.components

import androidx.compose.runtime.MutableState
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode

/**
 * 手电筒开关回调：写入新状态后，用全部当前状态重新生成配置并回传。
 */
internal class ForcedRunConfigCardFlashlightLambda(
    private val forceFlashlight: MutableState<Boolean>,
    private val onConfigChange: (ForcedRunConfig) -> Unit,
    private val enabled: MutableState<Boolean>,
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
    private val flashlightStrobeMode: MutableState<Boolean>,
    private val forceMaxPerformance: MutableState<Boolean>,
    private val forceMuteMode: MutableState<Boolean>,
    private val forceBlockVolumeKeys: MutableState<Boolean>,
    private val forceBlockPowerKey: MutableState<Boolean>,
    private val forceBlackScreen: MutableState<Boolean>,
    private val forceScreenRotation: MutableState<Boolean>,
    private val forceBlockTouch: MutableState<Boolean>,
) : (Boolean) -> Unit {
    // Called with the new checked value. Nothing here compares it with the current state, so
    // passing the same value again still sends a freshly built config to onConfigChange.
    override fun invoke(checked: Boolean) {
        // This must run before updateConfig. The same forceFlashlight state object is passed
        // below, so the rebuilt config reads the value just written rather than the previous one.
        setForceFlashlight(forceFlashlight, checked)
        // Arguments are positional and many share a type, so a swapped pair of Boolean states
        // would still compile. Keep this order matching updateConfig's parameters.
        updateConfig(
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
            flashlightStrobeMode,
            forceMaxPerformance,
            forceMuteMode,
            forceBlockVolumeKeys,
            forceBlockPowerKey,
            forceBlackScreen,
            forceScreenRotation,
            forceBlockTouch
        )
    }
}
