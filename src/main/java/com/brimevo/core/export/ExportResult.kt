package com.brimevo.core.export

/** 导出项目文件的结果 */
sealed class ExportResult {
    data class Success(val path: String) : ExportResult()
    data class Error(val message: String) : ExportResult()
}
