package com.brimevo.core.export

/** 创建桌面快捷方式的结果 */
sealed class ShortcutResult {
    object Success : ShortcutResult()
    data class Pending(val message: String) : ShortcutResult()
    data class PermissionRequired(val message: String) : ShortcutResult()
    data class Error(val message: String) : ShortcutResult()
}
