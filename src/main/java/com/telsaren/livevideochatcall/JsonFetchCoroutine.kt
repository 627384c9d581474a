package com.telsaren.livevideochatcall

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.cancellation.CancellationException

import org.json.JSONObject

/**
 * Sends a GET request to the endpoint's URL and hands the parsed JSON body to [onFetchSuccess],
 * or an error message to [onFetchError] on a non-200 response or any exception raised while fetching.
 */
suspend fun jsonFetchCoroutine(
    endpoint: ApiEndpoint,
    httpHeaders: Map<String, String>,
    onFetchSuccess: suspend (JSONObject) -> Unit,
    onFetchError: suspend (String) -> Unit
) {
    var openedConnection: HttpsURLConnection? = null
    var delivered = false
    try {
        val url: URL = endpoint.url

        // A plain http URL makes this cast throw ClassCastException, which is reported through
        // onFetchError.
        val connection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
        openedConnection = connection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Accept", "application/json")

        // Applied after the default Accept header, so a caller's own "Accept" entry replaces it.
        httpHeaders.forEach { (key, value) ->
            connection.setRequestProperty(key, value)
        }

        // Reading the response code sends the request, so every header has to be set before this
        // line.
        val responseCode = connection.responseCode
        if (responseCode == 200) {
            val responseStream: InputStream = connection.inputStream
            val responseStreamReader = InputStreamReader(responseStream)
            val reader = BufferedReader(responseStreamReader)

            val stringBuilder = StringBuilder()
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    // readLine drops line terminators, so the body is joined without newlines.
                    stringBuilder.append(line)
                }
            } finally {
                reader.close()
                responseStream.close()
            }

            // A body that is not a JSON object, such as an array, throws here and is reported as
            // an error.
            val json = JSONObject(stringBuilder.toString())
            delivered = true
            onFetchSuccess(json)
        } else {
            onFetchError("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        // Exceptions thrown inside onFetchSuccess are rethrown rather than reported through
        // onFetchError.
        if (e is CancellationException || delivered) throw e
        onFetchError(e.message ?: e.toString())
    } finally {
        openedConnection?.disconnect()
    }
}
