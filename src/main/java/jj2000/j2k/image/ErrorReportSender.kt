/*
 * Reads stored error reports from the instrument report directory once the feature check
 * completes, and uploads them in one batch. Files are filtered by name, loaded into
 * ErrorReportData, kept only when they have both a message and a timestamp, sorted, and capped
 * before sending. A successful response then clears each kept report.
 */
package jj2000.j2k.image

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.io.FilenameFilter

class ErrorReportSender : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        // Nothing is read or sent unless the feature is enabled, automatic event logging is on and
        // data processing is not restricted.
        if (enabled && FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
            val reportDir = InstrumentUtility.getInstrumentReportDir()
            val validReports = ArrayList<ErrorReportData>()

            // A missing directory yields an empty array, so no reports are kept and sendReports is
            // still called with an empty JSONArray.
            val reports: Array<File> = if ((reportDir == null)) arrayOf() else reportDir.listFiles(
                FilenameFilter { _, name ->
                    name.matches(Regex(String.format("^%s[0-9]+.json$", InstrumentUtility.ERROR_REPORT_PREFIX)))
                })

            reports.forEach {
                val report = ErrorReportData(it)
                // Reports lacking either field are skipped and are never cleared here.
                if ((report.errorMessage != null) && (report.timestamp != null)) {
                    validReports.add(report)
                }
            }
            validReports.sortWith(Comparator { first, second -> first.compareTo(second) })

            val reportArray = JSONArray()
            var i = 0
            // At most MAX_REPORT_NUMBER (1000) reports go into the batch, taken from the front of
            // the sorted list.
            while (i < validReports.size && i < MAX_REPORT_NUMBER) {
                reportArray.put(validReports[i])
                i++
            }
            InstrumentUtility.sendReports("error_reports",
                reportArray,
                GraphRequest.Callback { response ->
                    try {
                        if (response.error == null) {
                            val responseJson = response.jsonObject
                            // getBoolean throws JSONException when the key is absent or not a
                            // boolean; the catch below then leaves every report in place.
                            if (responseJson != null && responseJson.getBoolean("success")) {
                                validReports.forEach {
                                    it.clear()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // reports are kept when the response cannot be read
                    }
                })
        }
    }

    companion object {
        private const val MAX_REPORT_NUMBER = 1000

        @JvmField
        val INSTANCE = ErrorReportSender()

        @JvmStatic
        fun appendSubstring(source: String, start: Int, end: Int, builder: StringBuilder, suffix: String) {
            builder.append(source.substring(start, end))
            builder.append(suffix)
        }

        @JvmStatic
        fun multiplyAddSubtract(factor: Int, multiplier: Int, first: Int, second: Int, subtrahend: Int): Int {
            return factor * multiplier + first + second - subtrahend
        }
    }
}
