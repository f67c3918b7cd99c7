/*
 * Holds the root URL and extra headers set by init, and sends url-encoded form posts over
 * HttpURLConnection, returning the text of the answer's body.
 */
package com.galravex.gamesdk.network.base.common

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Keeps the backend's root url and headers and posts forms to it.
 */
object HttpRequestManager {
    private var rootUrl = ""
    private var headers: Map<String, String> = emptyMap()

    @JvmStatic
    fun init(url: String, headers: Map<String, String>) {
        rootUrl = url
        this.headers = headers
    }

    /** Posts the form to the path under the root url and returns the body of the answer. */
    @JvmStatic
    fun post(path: String, form: Map<String, String?>): String {
        // Keys and values are UTF-8 url-encoded and a null value is sent empty, so {"a": "x y",
        // "b": null} becomes "a=x+y&b=".
        val body = form.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value ?: "", "UTF-8")
        }
        val connection = URL(rootUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Set after Content-Type, so an init header of that name overrides it.
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            connection.outputStream.use { it.write(body.toByteArray()) }
            // For error statuses, HttpURLConnection throws when the input stream is read, so
            // callers get an exception rather than the body.
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
