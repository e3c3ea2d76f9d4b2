package com.brimevo.core.appmodifier

/** 克隆或保存修改后应用的结果 */
sealed class AppModifyResult {
    data class Success(val message: String) : AppModifyResult()
    data class Error(val message: String) : AppModifyResult()
}
