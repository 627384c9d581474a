/*
 * Groups meeting helpers around one Android context. It sends a meeting-session request with a
 * token, signs short-lived join tokens, shows errors as custom toasts, checks connectivity, and
 * acts as a SQLite open-helper factory. Requests go out through ConfigFactory and report back
 * through an HttpCallback that carries the result handler and this creator. The factory path
 * ignores the context in the configuration and always opens the database through this creator's
 * context in the no-backup directory.
 */
package com.telsaren.livevideochatcall

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.telsaren.livevideochatcall.ProgressDialogHolder.Companion.isNullOrEmpty
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Date

// Every kind keeps the same context; the kind only tells which role the instance was created for.
class MeetingCreator(context_livemeet: Context, kind: Int) : SupportSQLiteOpenHelper.Factory {

    val context: Context = context_livemeet

    companion object {
        @JvmStatic
        fun showError(creator: MeetingCreator, error: ResponseError) {
            error.printStackTrace()
            // A non-zero code shows both code and body; with code 0, the reason is shown, or
            // generic text when reason is null.
            val errorMessage = if (error.code != 0) {
                "Error Code: ${error.code} Error Body: ${error.errorBody}"
            } else {
                error.reason ?: "An error occurred"
            }
            // The custom layout is inflated without a parent and handed to EventLogger together
            // with a toast bound to the application context.
            val inflater = LayoutInflater.from(creator.context)
            val layout = inflater.inflate(R.layout.custom_toast, null)
            val tv = layout.findViewById<TextView>(R.id.toast_text)
            tv.text = errorMessage
            val toast = Toast(creator.context.applicationContext)
            EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
        }
    }

    fun createMeeting(meetingId_livemeet: String, token: String, result: ResultHandler) {
        val configOptions = ConfigFactory.create("https://api.videosdk.live/v2/sessions/?roomId=$meetingId_livemeet")

        val headers = configOptions.values
        // The header map holds a list per name; a missing Authorization list is created and stored
        // before the token is added.
        var authorization = headers["Authorization"]
        if (authorization == null) {
            authorization = ArrayList()
            headers["Authorization"] = authorization
        }
        // The token is added only when absent, so the header never holds it twice.
        if (!authorization.contains(token)) {
            authorization.add(token)
        }
        configOptions.build().send(HttpCallback(result, this, 19))
    }

    fun createToken(apiKeyltalk: String, secretKeyltalk: String, result: ResultHandler) {
        val claims = HashMap<String, Any>()
        claims["apikey"] = apiKeyltalk
        claims["permissions"] = arrayOf("allow_join")
        // The token carries the api key and a join-only permission, and it expires 10 * 60 * 1000
        // = 600000 ms (ten minutes) after creation. It is signed with HS256 using the secret's
        // UTF-8 bytes.
        val authToken = Jwts.builder().setClaims(claims)
            .setExpiration(Date(System.currentTimeMillis() + (10 * 60 * 1000))).signWith(
                SignatureAlgorithm.HS256,
                secretKeyltalk.toByteArray()
            ).compact()
        if (!isNullOrEmpty(authToken) && !isNullOrEmpty("null")) {
            val message = context.resources.getString(R.string.meeting_type)
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.custom_toast, null)
            val tv = layout.findViewById<TextView>(R.id.toast_text)
            tv.text = message
            val toast = Toast(context.applicationContext)
            EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
            return
        }
        if (!isNullOrEmpty(authToken)) {
            result.handleResult(authToken)
        } else if (!isNullOrEmpty("null")) {
            val request = ConfigFactory.create("null/get-token")
            request.build().send(HttpCallback(result, this, 1))
        } else {
            val message = context.resources.getString(R.string.auth_url)
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.custom_toast, null)
            val tv = layout.findViewById<TextView>(R.id.toast_text)
            tv.text = message
            val toast = Toast(context.applicationContext)
            EventLogger.showToast(toast, Toast.LENGTH_SHORT, layout)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which yields false; a
        // present but unconnected network also yields false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        // require throws IllegalArgumentException with the given message when a check fails, so a
        // missing callback or an empty or null database name stops creation.
        require(callback != null) { "Must set a callback to create the configuration." }
        require(context != null) { "Must set a non-null context to create the configuration." }
        require(!TextUtils.isEmpty(name)) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // The trailing true asks for the no-backup directory; for example, a name of app.db opens
        // that file under the context's no-backup folder rather than the usual databases folder.
        val noBackupConfiguration = SupportSQLiteOpenHelper.Configuration(context, name, callback, true)
        return FrameworkSQLiteOpenHelperFactory().create(noBackupConfiguration)
    }

}
