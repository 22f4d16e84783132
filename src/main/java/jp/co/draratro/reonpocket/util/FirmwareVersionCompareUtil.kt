/*
 * Checks firmware revision strings and compares a local revision with a device revision.
 * isValidFirm accepts only digits and dots in exactly three non-empty parts. compareFirmRevision
 * reads each revision's first two parts as major and minor and reports which side is older.
 */
package jp.co.draratro.reonpocket.util

/**
 * Firmware version compare util.
 */
object FirmwareVersionCompareUtil {

    fun isValidFirm(aRevisionNumber: String): Boolean {
        val pattern = "^[0-9.]+$"
        val regex = Regex(pattern)
        val isMatch = regex.matches(aRevisionNumber)
        if (!isMatch) {
            return false
        }
        // For example, "1.2.3" passes, while "1..3" has an empty part and "1.2" has only two
        // parts, so both fail.
        val list = aRevisionNumber.split(".")
        if (list.size != 3 || list.contains("")) {
            return false
        }
        return true
    }

    enum class CompareResult {
        SAME,
        APP_UPDATE,
        FIRM_UPDATE
    }

    fun compareFirmRevision(aLocalRevision: String, aDeviceRevision: String): CompareResult {
        var deviceFirmMajor: Int? = null
        var deviceFirmMinor: Int? = null
        try {
            // Only major and minor are parsed, so a third part never changes the result.
            deviceFirmMajor = aDeviceRevision.split(".")[0].toInt()
            deviceFirmMinor = aDeviceRevision.split(".")[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLogUtil.e("device firmware reversion's format error")
        }
        var compareResult = CompareResult.SAME
        var localFirmMajor: Int? = null
        var localFirmMinor: Int? = null
        try {
            localFirmMajor = aLocalRevision.split(".")[0].toInt()
            localFirmMinor = aLocalRevision.split(".")[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLogUtil.e("local firmware reversion's format error")
        }
        // For example, local "2.1.0" against device "2.0.5" has equal majors and 1 > 0, giving
        // FIRM_UPDATE. The checks below leave that as it is, and equal pairs stay SAME.
        if (localFirmMajor!! > deviceFirmMajor!!) {
            compareResult = CompareResult.FIRM_UPDATE
        } else if (localFirmMajor == deviceFirmMajor && localFirmMinor!! > deviceFirmMinor!!) {
            compareResult = CompareResult.FIRM_UPDATE
        }

        if (localFirmMajor < deviceFirmMajor) {
            compareResult = CompareResult.APP_UPDATE
        } else if (localFirmMajor == deviceFirmMajor && localFirmMinor!! < deviceFirmMinor!!) {
            compareResult = CompareResult.APP_UPDATE
        }
        return compareResult
    }
}
