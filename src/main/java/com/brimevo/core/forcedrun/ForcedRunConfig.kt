package com.brimevo.core.forcedrun

/**
 * 强制运行配置。星期用 1（周一）到 7（周日）表示，时间为 "HH:mm"。
 */
data class ForcedRunConfig(
    val enabled: Boolean = false,
    val mode: ForcedRunMode = ForcedRunMode.FIXED_TIME,
    // 固定时段
    val startTime: String = "08:00",
    val endTime: String = "12:00",
    val activeDays: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7),
    // 倒计时
    val countdownMinutes: Int = 60,
    // 访问控制
    val accessStartTime: String = "08:00",
    val accessEndTime: String = "22:00",
    val accessDays: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7),
    // 系统控制
    val blockSystemUI: Boolean = false,
    val blockBackButton: Boolean = false,
    val blockHomeButton: Boolean = false,
    val showCountdown: Boolean = true,
    val allowEmergencyExit: Boolean = false,
    val emergencyPassword: String = "",
    // 强制行为 - 系统级
    val forceMaxVolume: Boolean = false,
    val forceMaxVibration: Boolean = false,
    val forceFlashlight: Boolean = false,
    val flashlightStrobeMode: Boolean = false,
    val forceMaxPerformance: Boolean = false,
    // 强制行为 - Kiosk
    val forceMuteMode: Boolean = false,
    val forceBlockVolumeKeys: Boolean = false,
    val forceBlockPowerKey: Boolean = false,
    val forceBlackScreen: Boolean = false,
    val forceScreenRotation: Boolean = false,
    val forceBlockTouch: Boolean = false
)
