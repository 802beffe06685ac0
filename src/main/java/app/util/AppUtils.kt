/*
 * Gathers unrelated helpers in one class: a one-time initializer, a constructor that closes open
 * screens, callbacks for profile install results, module version checks and a menu presenter that
 * never acts, plus static helpers for emoji-aware deletion, ID and phone validation, payment JSON
 * parsing, blocking HTTP calls and package signature checks. The two request helpers share one
 * flow: check for an active network, open an HTTPS connection carrying the session's Authorization
 * header, read the body only on status 200, and store the final status in Global.selectedPlaceId.
 * The signature check first decides which trusted digests are allowed, then compares the package's
 * single certificate against them. dpToPx and both request helpers read Global.appContext, so it
 * must be set before they run.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.emoji2.text.EmojiSpan
import android.view.inputmethod.InputConnection as EmojiTextInputConnection
import app.material.MaterialStyleables
import app.material.StyleChecks
import app.menu.MenuBuilder
import app.menu.MenuPresenterCallback
import B2.FormState
import api.ApiMode
import http.HttpMethod
import app.profile.ProfileInstallerCallback
import app.remote.ModuleLoaderCallbacks
import app.remote.ModuleResolver
import app.remote.ModuleStatus
import app.shape.FixedCornerSize
import app.shape.ShapeAppearance
import app.text2.ApiDateUtils
import app.text2.CameraHelper
import app.view.SubMenuPopup
import com.google.android.gms.internal.clearcut.a0_2 as ApiResponse
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import net.fensalix.fensalix.general.Global
import net.fensalix.fensalix.patient.dashboard.AccountDetailsActivity
import net.fensalix.fensalix.patient.dashboard.CancelMyAdmissionActivity
import net.fensalix.fensalix.patient.dashboard.DashboardActivity
import net.fensalix.fensalix.patient.dashboard.MyAdmissionsActivity
import net.fensalix.fensalix.patient.main.PatientMainActivity
import net.fensalix.fensalix.patient.reservation.ClinicDoctorsActivity
import net.fensalix.fensalix.patient.reservation.DoctorProfileActivity
import net.fensalix.fensalix.patient.reservation.DoctorsActivity
import net.fensalix.fensalix.patient.reservation.ExpertisesActivity
import net.fensalix.fensalix.patient.reservation.PostACommentActivity
import net.fensalix.fensalix.patient.reservation.VisitFeesActivity
import net.fensalix.fensalix.patient.wallet.IncreaseInCreditActivity
import net.fensalix.fensalix.patient.wallet.TransactionsActivity
import net.fensalix.fensalix.patient.wallet.WithdrawFromWalletActivity
import net.fensalix.fensalix.service_provider.ActivityDashboardSecretary
import net.fensalix.fensalix.service_provider.ActivityDashboardSpClinic
import org.json.JSONException
import org.json.JSONObject

class AppUtils : ModuleResolver, ProfileInstallerCallback, MenuPresenterCallback {

    /**
     * Does nothing with the menu; together with canHandle returning false, this presenter never
     * takes a menu.
     */
    override fun onAction(menu: MenuBuilder, flag: Boolean) {}
    override fun canHandle(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Asks the package manager for the package's signing certificates; a packageName that is not
     * installed makes getPackageInfo throw NameNotFoundException, which passes to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Maps a profile installer result code to its label and logs it; a code outside the listed
     * ones, such as 9, gets an empty message.
     */
    override fun onInstallResult(code: Int, cause: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the baseline-not-found, IO and parse results log at error level with the cause
        // attached; the cast needs cause to be a Throwable or null, and any other Serializable
        // makes it fail.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, cause as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    fun isEmptyText(sequence: CharSequence): Boolean {
        return false
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Compares the local version with the remote one: result 0 when both are 0, -1 when the remote
     * is lower, otherwise 1. Local 3 and remote 2 give -1; local 0 and remote 5 give 1; local 4
     * and remote 4 give 1.
     */
    override fun resolveStatus(context: Context, moduleName: String, callbacks: ModuleLoaderCallbacks): ModuleStatus {
        val status = ModuleStatus()
        status.state = callbacks.getLocalVersion(context, moduleName)
        status.remoteVersion = callbacks.getRemoteVersion(context, moduleName, true)
        if (status.state == 0 && status.remoteVersion == 0) {
            status.result = 0
        } else if (status.remoteVersion < status.state) {
            status.result = -1
        } else {
            status.result = 1
        }
        return status
    }

    companion object {
        /**
         * Null until init first runs, then holds the instance init created; it is a public var, so
         * callers can also replace it.
         */
        var instance: AppUtils? = null

        // Validates the calendar item style attributes; the values read are not kept.
        fun createCalendarItemStyle(context: Context, styleResId: Int): AppUtils {
            // A style id of 0 is rejected before any attribute is read.
            StyleChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array: TypedArray = context.obtainStyledAttributes(styleResId, MaterialStyleables.calendarItem)
            // The styleable indices are read in the order 0, 2, 1, 3 so each lands in the Rect's
            // left, top, right, bottom slot; an attribute that is not set counts as 0.
            val insetLeft = array.getDimensionPixelOffset(0, 0)
            val insetTop = array.getDimensionPixelOffset(2, 0)
            val insetRight = array.getDimensionPixelOffset(1, 0)
            val insetBottom = array.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            StyleChecks.getColorStateList(context, array, 4)
            StyleChecks.getColorStateList(context, array, 9)
            StyleChecks.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            ShapeAppearance.builder(
                context,
                array.getResourceId(5, 0),
                array.getResourceId(6, 0),
                FixedCornerSize(0)
            ).build()
            // Recycling ends all access to the array, so every read must come before this line;
            // the insets already live in the Rect.
            array.recycle()
            val style = AppUtils(0)
            // The checks run on the copied Rect values, so a negative inset still fails after the
            // array is gone.
            StyleChecks.checkNonNegative(insets.left)
            StyleChecks.checkNonNegative(insets.top)
            StyleChecks.checkNonNegative(insets.right)
            StyleChecks.checkNonNegative(insets.bottom)
            return style
        }

        /**
         * Converts dp to whole pixels with the application's display metrics and rounds to the
         * nearest pixel; at density 2.0, 16.5 dp gives 33.
         */
        @JvmStatic
        fun dpToPx(value: Float): Int {
            return Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value,
                    Global.appContext.resources.displayMetrics
                )
            )
        }

        /**
         * The null check and creation both happen under the class lock, so only the first caller
         * initializes AdmissionsAdapter and creates the instance; later or concurrent calls do
         * nothing more.
         */
        @JvmStatic
        fun init(context: Context) {
            CameraHelper.checkNotNull(context)
            synchronized(AppUtils::class.java) {
                if (instance == null) {
                    AdmissionsAdapter.initialize(context)
                    instance = AppUtils(0)
                    context.applicationContext
                }
            }
        }

        /**
         * Deletes the text around a collapsed cursor, widened to cover every EmojiSpan it touches,
         * so an emoji goes as a whole. It returns false and changes nothing for a null editable,
         * negative counts, a missing or non-collapsed selection, or when no EmojiSpan lies in
         * range; it returns true only after deleting.
         */
        fun deleteSpansAtSelection(
            connection: EmojiTextInputConnection,
            editable: Editable?,
            before: Int,
            after: Int,
            fullMode: Boolean
        ): Boolean {
            if (editable == null || before < 0 || after < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            // In full mode, before and after count code points, so a surrogate pair counts as one;
            // a broken pair makes either search return -1 and the method gives up.
            if (fullMode) {
                selectionStart = findIndexBackward(
                    editable, selectionStart, Math.max(before, 0)
                )
                selectionEnd = findIndexForward(
                    editable, selectionEnd, Math.max(after, 0)
                )
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // Otherwise they count chars, clamped to the text bounds: a cursor at 4 with
                // before 1 and after 0 gives the range 3 to 4.
                selectionStart = Math.max(selectionStart - before, 0)
                selectionEnd = Math.min(selectionEnd + after, editable.length)
            }
            val spans = editable.getSpans(
                selectionStart,
                selectionEnd, EmojiSpan::class.java
            )
            if (spans != null && spans.size > 0) {
                // Each span pulls the range out to its own bounds; in the example, a span over 2
                // to 4 widens 3..4 to 2..4, so the whole emoji is deleted.
                for (span in spans) {
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    selectionStart = Math.min(start, selectionStart)
                    selectionEnd = Math.max(end, selectionEnd)
                }
                // Clamped again so the delete range never leaves the text.
                selectionStart = Math.max(selectionStart, 0)
                selectionEnd = Math.min(selectionEnd, editable.length)
                // The delete sits inside a batch edit so the input method sees it as one change.
                connection.beginBatchEdit()
                editable.delete(selectionStart, selectionEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        // Index that lies the given number of code points before [from], or -1 on a broken surrogate pair.
        private fun findIndexBackward(text: CharSequence, from: Int, codePoints: Int): Int {
            var index = from
            var remaining = codePoints
            var waitingHighSurrogate = false
            val length = text.length
            // A start outside the text or a negative count gives -1.
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            while (true) {
                if (remaining == 0) {
                    return index
                }
                // Walks left one char at a time; a low surrogate waits for the high one before it,
                // and only the completed pair uses up a code point. For "a" plus one pair (length
                // 3), from 3 with count 1: index 2 is low, index 1 is high, the count reaches 0,
                // result 1.
                index--
                if (index < 0) {
                    // Running past the start is allowed and yields 0, unless half a pair is still
                    // waiting.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate met with no low one after it is a broken pair.
                    return -1
                } else {
                    waitingHighSurrogate = true
                }
            }
        }

        // Index that lies the given number of code points after [from], or -1 on a broken surrogate pair.
        private fun findIndexForward(text: CharSequence, from: Int, codePoints: Int): Int {
            var index = from
            var remaining = codePoints
            var waitingLowSurrogate = false
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            // Mirrors the backward search while walking right: a high surrogate waits for the low
            // one after it. For the same text from 1 with count 1: index 1 is high, index 2 is
            // low, the count reaches 0, result 3.
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // Reaching the end returns the length, unless a high surrogate is still
                    // waiting.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    waitingLowSurrogate = false
                    remaining--
                    index++
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate with no high one before it is a broken pair.
                    return -1
                } else {
                    index++
                    waitingLowSurrogate = true
                }
            }
        }

        /**
         * Accepts only 10 chars. The first nine digits are weighted 10 down to 2, summed and taken
         * mod 11; a remainder below 2 must equal the last digit, otherwise 11 minus it must. For
         * "1234567891" the sum is 210 and 210 mod 11 is 1, which matches the last digit, so the
         * code is valid. A non-digit in a checked position makes toInt throw NumberFormatException
         * rather than return false.
         */
        @JvmStatic
        fun isValidNationalCode(code: String): Boolean {
            if (code.length == 10) {
                val digits = code.toCharArray()
                var sum = 0
                var mul = 10
                for (i in 0..8) {
                    sum += digits[i].toString().toInt() * mul
                    mul--
                }
                val control = sum % 11
                return if (control in 0..1) {
                    control.toLong() == digits[9].toString().toLong()
                } else {
                    (11 - control).toLong() == digits[9].toString().toLong()
                }
            }
            return false
        }

        /**
         * Non-numeric input returns false; otherwise the input needs exactly 11 chars and a value
         * from 9000000000 to 9999999999, so "09123456789" passes while "9123456789" fails on
         * length.
         */
        @JvmStatic
        fun isValidMobileNumber(mobileNumber: String): Boolean {
            val value = mobileNumber.toLongOrNull() ?: return false
            return if (mobileNumber.length == 11) {
                value in 9000000000..9999999999
            } else {
                false
            }
        }

        /**
         * With hasOuter, the input is a wrapper whose "_factor" holds the inner JSON as a string
         * and whose "factorId" gives the timestamp; without it, the inner "ID" does. Every
         * JSONException is printed and swallowed, so the caller gets a partly filled FormState,
         * not an error.
         */
        @JvmStatic
        fun parseFactor(factor: String, hasOuter: Boolean): FormState {
            val record = FormState()
            var factor = factor
            if (hasOuter) {
                try {
                    val jObj = JSONObject(factor)
                    factor = jObj.getString("_factor")
                    record.timestamp = jObj.getLong("factorId")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            try {
                val jObj = JSONObject(factor)
                record.selected = jObj.getBoolean("PayByCredit")
                record.text = jObj.getString("Sum")
                if (!hasOuter) {
                    record.timestamp = jObj.getLong("ID")
                }
                // PaymentData is itself a JSON string; if it fails, only note stays unset and the
                // fields read above are kept.
                try {
                    val jPaymentData = JSONObject(jObj.getString("PaymentData"))
                    record.note = jPaymentData.getString("ActionAddress")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return record
        }

        /**
         * Makes a blocking request to the host built from mode and returns the status code, plus
         * the body only on 200. With no active network it skips the request and reports code -1
         * with a null body.
         */
        @JvmStatic
        fun sendRequest(method: HttpMethod, apiURL: String, mode: ApiMode): ApiResponse {
            val apiResponse = ApiResponse()
            val NO_CONNECTION = -1
            val connectionState = (Global.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
            val hasConnection = if (connectionState == null) {
                // Set here and again at the end, so Global.selectedPlaceId always ends up equal to
                // the returned code.
                Global.selectedPlaceId = NO_CONNECTION
                false
            } else {
                true
            }
            if (hasConnection) {
                var connection: HttpURLConnection? = null
                try {
                    val url =
                        URL("https://" + mode + ".clinicportal.example/" + apiURL)
                            .openConnection() as HttpURLConnection
                    connection = url
                    // The header value is the session's hint and message joined by one space.
                    url.setRequestProperty(
                        "Authorization",
                        Global.sessionState.hint + " " + Global.sessionState.message
                    )
                    url.requestMethod = method.toString()
                    // Both timeouts are 15 seconds; a timeout shows up as an exception caught
                    // below.
                    url.readTimeout = 15000
                    url.connectTimeout = 15000
                    // Reading responseCode sends the request, so every setter must come before it;
                    // method and headers can't change once the connection is made.
                    apiResponse.code = url.responseCode
                    if (apiResponse.code == 200) {
                        val br = BufferedReader(InputStreamReader(url.inputStream))
                        val response = StringBuffer()
                        try {
                            var inputLine: String?
                            while (br.readLine().also { inputLine = it } != null) {
                                // readLine drops line breaks, so a multi-line body comes back
                                // joined into one line.
                                response.append(inputLine)
                            }
                        } finally {
                            br.close()
                        }
                        apiResponse.body = response.toString()
                    } else {
                        apiResponse.body = null
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // The connection is released whether or not the request succeeded.
                    connection?.disconnect()
                }
            } else {
                apiResponse.code = NO_CONNECTION
                apiResponse.body = null
            }
            Global.selectedPlaceId = apiResponse.code
            return apiResponse
        }

        /**
         * Follows the same flow as sendRequest, but also writes body as UTF-8 JSON before the
         * status is read.
         */
        @JvmStatic
        fun sendRequestWithBody(
            method: HttpMethod,
            apiURL: String,
            body: String?,
            mode: ApiMode
        ): ApiResponse {
            val apiResponse = ApiResponse()
            val NO_CONNECTION = -1
            val connectionState = (Global.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
            val hasConnection = if (connectionState == null) {
                Global.selectedPlaceId = NO_CONNECTION
                false
            } else {
                true
            }
            if (hasConnection) {
                var connection: HttpURLConnection? = null
                try {
                    val urlConnection =
                        URL("https://" + mode + ".clinicportal.example/" + apiURL)
                            .openConnection() as HttpURLConnection
                    connection = urlConnection
                    urlConnection.setRequestProperty(
                        "Authorization",
                        Global.sessionState.hint + " " + Global.sessionState.message
                    )
                    urlConnection.requestMethod = method.toString()
                    urlConnection.readTimeout = 15000
                    urlConnection.connectTimeout = 15000
                    // Output must be enabled before outputStream is requested; the two JSON
                    // headers declare the format in both directions.
                    urlConnection.doInput = true
                    urlConnection.doOutput = true
                    urlConnection.useCaches = false
                    urlConnection.setRequestProperty("Content-Type", "application/json")
                    urlConnection.setRequestProperty("Accept", "application/json")
                    val outputStream: OutputStream = urlConnection.outputStream
                    val wr = BufferedWriter(
                        OutputStreamWriter(
                            outputStream,
                            "UTF-8"
                        )
                    )
                    // The writer and stream close even if writing fails, and before responseCode
                    // is read, so the whole body is sent first.
                    try {
                        wr.write(body)
                        wr.flush()
                    } finally {
                        wr.close()
                        outputStream.close()
                    }
                    apiResponse.code = urlConnection.responseCode
                    if (apiResponse.code == 200) {
                        val streamReader = BufferedReader(
                            InputStreamReader(
                                urlConnection.inputStream
                            )
                        )
                        val responseStrBuilder = StringBuilder("")
                        var line = streamReader.readLine()
                        while (line != null) {
                            responseStrBuilder.append(line)
                            line = streamReader.readLine()
                        }
                        streamReader.close()
                        apiResponse.body = responseStrBuilder.toString()
                    } else {
                        apiResponse.body = null
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    connection?.disconnect()
                }
            } else {
                apiResponse.code = NO_CONNECTION
                apiResponse.body = null
            }
            Global.selectedPlaceId = apiResponse.code
            return apiResponse
        }

        /**
         * Returns the first known signature that matches the digest of the package's single
         * certificate. Null signatures give null; any count other than one logs a warning and
         * gives null.
         */
        fun findMatchingSignature(
            packageInfo: PackageInfo,
            vararg knownSignatures: KnownSignature
        ): KnownSignature? {
            val signatures = packageInfo.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w(
                        "GoogleSignatureVerifier",
                        "Package has more than one signature."
                    )
                    return null
                }
                val digest = SignatureDigest(packageInfo.signatures[0].toByteArray())
                for (i in knownSignatures.indices) {
                    // The known entry's equals is called with the digest, so KnownSignature
                    // decides what counts as a match.
                    if (knownSignatures[i].equals(digest)) {
                        return knownSignatures[i]
                    }
                }
            }
            return null
        }

        /**
         * For the two listed package names, the bits of 129 in applicationInfo.flags choose the
         * pool: any set bit allows every trusted signature, while none, or a missing
         * applicationInfo, allows only the first. Other packages always use the full list. A null
         * package or null signatures gives false.
         */
        fun isGooglePackageValid(packageInfo: PackageInfo?): Boolean {
            var matchAny = true
            if (packageInfo != null) {
                if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                    val applicationInfo = packageInfo.applicationInfo
                    matchAny =
                        applicationInfo != null && (applicationInfo.flags and 129) != 0
                }
            }
            // Checked after the flag lookup; that lookup already skips a null packageInfo, so
            // reaching here with null is still safe to reject.
            if (packageInfo == null || packageInfo.signatures == null) {
                return false
            }
            return if (matchAny) {
                findMatchingSignature(packageInfo, *KnownSignatures.trustedSignatures) != null
            } else {
                findMatchingSignature(packageInfo, KnownSignatures.trustedSignatures[0]) != null
            }
        }
    }

    constructor() {}
    /**
     * Builds a SubMenuPopup for the view on API 30 and above, and an ApiDateUtils on older
     * versions.
     */
    constructor(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            SubMenuPopup(view)
        } else {
            ApiDateUtils(view)
        }
    }

    // Closes the open dashboard, reservation and wallet screens; the patient main screen only when asked.
    constructor(finishActivities: Boolean) {
        // Each finish has its own try, so a screen that is not open or fails to finish does not
        // stop the screens after it.
        try {
            ActivityDashboardSpClinic.current.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            ActivityDashboardSecretary.current.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The patient main screen closes only when finishActivities is true; every other screen
        // listed closes either way.
        if (finishActivities) {
            try {
                PatientMainActivity.activeInstance?.finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        try {
            DashboardActivity.currentInstance.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            CancelMyAdmissionActivity.currentInstance.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            MyAdmissionsActivity.currentInstance.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            AccountDetailsActivity.currentInstance.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            ExpertisesActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            DoctorsActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            ClinicDoctorsActivity.activeInstance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            DoctorProfileActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            PostACommentActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            VisitFeesActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            IncreaseInCreditActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            TransactionsActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            WithdrawFromWalletActivity.instance?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Ignores the tag; init and createCalendarItemStyle use it as a plain constructor.
     */
    constructor(tag: Int) {}
}
