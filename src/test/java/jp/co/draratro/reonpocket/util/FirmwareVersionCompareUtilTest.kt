/*
 * Tests FirmwareVersionCompareUtil: which revision strings count as valid, what each comparison
 * returns, and that a malformed second revision writes an error line to standard error and then
 * throws NullPointerException. The last test swaps System.err for a capture stream and restores it
 * afterwards.
 */
package jp.co.draratro.reonpocket.util

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import jp.co.draratro.reonpocket.util.FirmwareVersionCompareUtil.CompareResult
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FirmwareVersionCompareUtilTest {

    @Test
    fun isValidFirm() {
        assertTrue(FirmwareVersionCompareUtil.isValidFirm("1.2.3"))
        // Wrong part counts, empty parts, letters and the empty string must all be rejected; the
        // revision is the assertion message, so a failure names the case.
        for (revision in listOf("1.2", "1..3", ".1.2", "1.a.3", "1.2.3.4", "")) {
            assertFalse(FirmwareVersionCompareUtil.isValidFirm(revision), revision)
        }
    }

    @Test
    fun compareFirmRevision() {
        val compare = FirmwareVersionCompareUtil::compareFirmRevision
        // Revisions differing only in the third part are expected to be SAME.
        assertEquals(CompareResult.SAME, compare("1.2.0", "1.2.9"))
        assertEquals(CompareResult.FIRM_UPDATE, compare("2.0.0", "1.9.9"))
        assertEquals(CompareResult.FIRM_UPDATE, compare("1.3.0", "1.2.9"))
        assertEquals(CompareResult.APP_UPDATE, compare("1.9.9", "2.0.0"))
        assertEquals(CompareResult.APP_UPDATE, compare("1.2.3", "1.3.0"))
    }

    @Test
    fun compareFirmRevisionLogsThenThrowsOnFormatError() {
        val err = System.err
        val captured = ByteArrayOutputStream()
        // Autoflush makes the error line reach the buffer before it is checked.
        System.setErr(PrintStream(captured, true))
        try {
            assertFailsWith<NullPointerException> {
                FirmwareVersionCompareUtil.compareFirmRevision("1.2.0", "x.2.0")
            }
        } finally {
            // Restoring in finally keeps real stderr for later tests, even when the assertion
            // fails.
            System.setErr(err)
        }
        assertTrue(captured.toString().contains("device firmware reversion's format error"))
    }
}
