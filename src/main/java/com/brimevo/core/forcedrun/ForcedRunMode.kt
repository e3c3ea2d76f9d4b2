package com.brimevo.core.forcedrun

/**
 * 强制运行模式：固定时段 / 倒计时 / 限时访问
 */
enum class ForcedRunMode {
    FIXED_TIME,
    COUNTDOWN,
    DURATION
}
