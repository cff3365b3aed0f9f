package com.fentetix.core.presentation.utils

import app.session.AppContainer.AppConfig
import com.fentetix.bolt.domain.enums.Threshold

fun thresholdValue(threshold: Threshold): Int {
    return AppConfig.getAppConfig().getThresholdValue(threshold)
}

// Replace all but the last 3 characters with `X` (dashes are kept) and append the last 3
fun maskQrCode(qrCode: String): String {
    val suffix = qrCode.takeLast(3)
    val prefix = qrCode.dropLast(3)
    val mask  = prefix.map { (if (it == '-') '-' else 'X') }.joinToString("")
    return mask + suffix
}
