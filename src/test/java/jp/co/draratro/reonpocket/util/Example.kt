package jp.co.draratro.reonpocket.util

/**
 * Example: checks a local and a device revision, then compares them.
 */
fun main(args: Array<String>) {
    val (local, device) = args
    val valid = listOf(local, device).map {
        FirmwareVersionCompareUtil.isValidFirm(it).also { isValid -> println("$it valid: $isValid") }
    }
    if (valid.all { it }) {
        println(FirmwareVersionCompareUtil.compareFirmRevision(local, device))
    }
}
