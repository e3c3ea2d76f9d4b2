package com.brimevo.core.appmodifier

/** 克隆或保存修改后应用的结果 */
sealed class AppModifyResult {
    abstract val message: String

    data class Success(override val message: String) : AppModifyResult()
    data class Error(override val message: String) : AppModifyResult()
}
