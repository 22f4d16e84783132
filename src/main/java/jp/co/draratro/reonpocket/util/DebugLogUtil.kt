package jp.co.draratro.reonpocket.util

/**
 * Debug log util.
 */
object DebugLogUtil {

    /** Writes an error line to standard error. */
    fun e(aMessage: String) {
        System.err.println("E: $aMessage")
    }
}
