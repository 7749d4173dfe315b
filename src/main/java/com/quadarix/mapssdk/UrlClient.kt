/*
 * Runs the SDK's HTTP traffic through one shared OkHttp client. Most requests are posted to
 * TaskRunner and then enqueued asynchronously. Their bodies come back either as streams or,
 * through an adapter listener, as strings, which may first be cached to a target file. A gateway,
 * parsed from JSON by resolveGateway, is passed to every HttpRequest.buildRequest and supplies the
 * session token for pings. The client is built lazily from the current network options and dropped
 * whenever the options change. A network interceptor turns error statuses into 206, and file
 * writes and stream-to-string reads share one lock.
 */
package com.quadarix.mapssdk

import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A singleton, so the client, gateway and options below are shared by every caller in the process.
 */
internal object UrlClient {
    const val TAG = "cx"

    /**
     * Serializes saveToFile and readStreamAsString, so only one file write or string read runs at
     * a time across all requests.
     */
    private val lock = Any()
    /**
     * Null until resolveGateway succeeds; requests sent before that pass null to buildRequest, and
     * pings go out without a session token.
     */
    private var gateway: MPGateway? = null
    /**
     * Null means the next getHttpClient call builds a fresh client; setNetworkOptions resets it to
     * null.
     */
    private var client: OkHttpClient? = null
    /**
     * Read only while a client is being built, so new options take effect only because
     * setNetworkOptions also clears the client.
     */
    private var networkOptions: MPNetworkOptions? = null

    /**
     * This interceptor rewrites the server returned response:
     * Any 4xx or 5xx response will instead be rewritten to a
     * 206 response, and the original response code will be added as a header.
     *
     * Callers of `onResponse` must look for the header "Original-response-code" if they wish to know the original response from the server.
     */
    private val responseCodeInterceptor = Interceptor { chain ->
        var response = chain.proceed(chain.request())
        val originalResponseCode = response.code

        // Example: a 404 leaves with code 206 and the header Original-response-code: 404.
        // enqueue's onResponse reads bodies only for 200 and 201, so its listener receives 206 and
        // a null stream.
        if (originalResponseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
            response = response.newBuilder()
                    .addHeader("Original-response-code", originalResponseCode.toString())
                    .code(HttpURLConnection.HTTP_PARTIAL)
                    .build()
        }
        response
    }

    // Creates the client on first use, then returns it
    @Synchronized
    private fun getHttpClient(): OkHttpClient {
        // getHttpClient and setNetworkOptions are both @Synchronized on this object, so a reset
        // cannot interleave with a build.
        if (client == null) {
            val httpClientBuilder = OkHttpClient.Builder()
            if (networkOptions != null) {
                val options = networkOptions!!
                // Options are in milliseconds and widened from Int, so connectTimeoutMilliseconds
                // 15000 gives a 15 s timeout.
                httpClientBuilder
                        .connectTimeout(options.connectTimeoutMilliseconds.toLong(), TimeUnit.MILLISECONDS)
                        .readTimeout(options.readTimeoutMilliseconds.toLong(), TimeUnit.MILLISECONDS)

            } else { // Default timeouts
                httpClientBuilder
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
            }
            // Handle server errors
            httpClientBuilder.networkInterceptors().add(responseCodeInterceptor)

            // The dispatcher limits are set after build(), on the built client's own dispatcher,
            // which is the one its calls use.
            client = httpClientBuilder.build()

            // Override parallel requests per host
            val dispatcher = client!!.dispatcher
            // Changes OkHttp's default limits of 64 total and 5 per host to 50 and 10.
            dispatcher.maxRequests = 50

            dispatcher.maxRequestsPerHost = 10
        }
        return client!!
    }

    /**
     * Create an OkHttpClient.Builder that uses a trust manager that automatically accepts all SSL certificates and hosts.
     * <br></br><br></br>
     * This means that when it is used to create an OkHttpClient, the client will allow hosts with invalid SSl
     * certificates without throwing an exception, and thus allow traffic to the host.
     *
     * @return A builder that automatically accepts all certificates
     */
    private fun buildInsecureClientBuilder(): OkHttpClient.Builder {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts: Array<TrustManager> = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                }

                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })

            // Install the all-trusting trust manager
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            val hostnameVerifier: HostnameVerifier = object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    return true
                }
            }

            builder.hostnameVerifier(hostnameVerifier)
            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Passing null makes the next build fall back to the 60 s defaults.
     */
    @Synchronized
    fun setNetworkOptions(options: MPNetworkOptions?) {
        networkOptions = options
        client = null
        // Next call to getHttpClient; a new client will be created with default or options settings
    }

    /**
     * Only resolveGateway sets this; it is a plain assignment with no lock.
     */
    private fun setGateway(newGateway: MPGateway?) {
        if (dbglog.isDeveloperMode()) dbglog.Log(TAG, "Setting new MPGateway for UrlClient")
        gateway = newGateway
    }

    fun getGateway(): MPGateway? {
        return gateway
    }

    /**
     * Returns 200 when copyStreamToFile yields a file and 404 otherwise. enqueueWithListener
     * reports this code instead of the network code. The Last-Modified value is stamped only when
     * the copy succeeded and the header existed.
     */
    private fun saveToFile(`is`: InputStream?, targetFile: File, timestamp: String?): Int {
        val status: File?
        synchronized(lock) {
            // Write the file first..
            FileManager.getInstance()
            status = FileManager.copyStreamToFile(targetFile, `is`)
            if (status != null && timestamp != null) {
                // Update time-stamp if successful
                FileManager.getInstance()
                FileManager.setFileTimestamp(status, timestamp)
            }
        }
        return if (status != null) HttpURLConnection.HTTP_OK else HttpURLConnection.HTTP_NOT_FOUND
    }

    /**
     * Appends lines without separators, so "a\nb" becomes "ab". A null stream or an IOException
     * gives null, and an empty stream gives "".
     */
    private fun readStreamAsString(stream: InputStream?): String? {
        synchronized(lock) {
            var target: String? = null
            if (stream != null) {
                try {
                    val builder = StringBuilder()
                    val reader = BufferedReader(InputStreamReader(stream))
                    var line: String?
                    while (((reader.readLine().also { line = it }) != null)) {
                        builder.append(line)
                    }
                    stream.close()
                    target = builder.toString()
                } catch (e: IOException) {
                    // Ignored
                }
            }
            return target
        }
    }

    /**
     * Posts to TaskRunner because doPing blocks on a synchronous execute.
     */
    fun ping(url: String?, listener: PingResultListener?) {
        TaskRunner.post(Runnable { doPing(url, listener) })
    }

    /**
     * Blocks the calling thread and copies the body in 4096-byte chunks. It returns null when
     * openStream gives nothing (a non-200 status or an IOException) or when reading fails.
     */
    fun readBytes(r: HttpRequest): ByteArray? {
        val stream = openStream(r) ?: return null
        try {
            val bos = ByteArrayOutputStream()
            val bis = BufferedInputStream(stream, 4096)

            val buffer = ByteArray(4096)
            var numRead = bis.read(buffer)
            while (numRead != -1) {
                bos.write(buffer, 0, numRead)
                numRead = bis.read(buffer)
            }
            bos.flush()
            bos.close()
            // Closing the buffered wrapper also closes the response stream underneath it.
            bis.close()
            return bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            runCatching { stream.close() }
            return null
        }
    }

    // Runs the request asynchronously and hands the (possibly gzip-decoded) body stream to the listener
    private fun enqueue(r: HttpRequest, listener: UrlClientStreamListener?) {
        // The gateway current at this moment is used; a later gateway change does not affect this
        // call.
        val request = r.buildRequest(gateway)
        try {
            FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(request), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    var msg: String? = ""
                    var responseCode: Int = HttpURLConnection.HTTP_NOT_FOUND
                    // The class is matched exactly, so a subclass of UnknownHostException falls
                    // through to the later branches.
                    if (e.javaClass == UnknownHostException::class.java) {
                        responseCode = HttpURLConnection.HTTP_NOT_FOUND
                        msg = "UnknownHostException for " + r.url
                    } else if (e.message?.equals("canceled", ignoreCase = true) == true) {
                        // An expected cancel reports code 0 and logs an empty message; an
                        // unexpected one reports 502.
                        if (r.expectCanceled) {
                            responseCode = 0
                        } else {
                            responseCode = HttpURLConnection.HTTP_BAD_GATEWAY
                            msg = "Unexpected Canceled call: " + r.url
                        }
                    } else if (e.message?.equals("timeout", ignoreCase = true) == true) {
                        // Example: an IOException with the message "timeout" maps to 408. Any
                        // message not matched above maps to 400.
                        responseCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT
                        msg = "Connection timed out : " + r.url
                    } else {
                        responseCode = HttpURLConnection.HTTP_BAD_REQUEST
                        msg = "Unknown error: " + e.message
                    }
                    if (dbglog.isDeveloperMode()) {
                        dbglog.LogW(TAG, msg)
                    }
                    if (listener != null) {
                        listener.onResult(r, null, responseCode, null)
                    }
                }


                @Throws(IOException::class)
                override fun onResponse(call: Call, response: okhttp3.Response) {
                    var inputStream: InputStream? = null
                    var lastModified: String? = null

                    val responseCode: Int = response.code

                    // Only 200 and 201 produce a stream. Every other code, including the
                    // interceptor's 206, reaches the listener with a null stream.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                        val contentEncoding = response.header("Content-Encoding")
                        var body = response.body
                        if (body != null) {
                            inputStream = BufferedInputStream(body.source().inputStream())
                        }

                        // Matches "gzip" anywhere in the header, ignoring case, and wraps the
                        // buffered body in a decompressor.
                        if (contentEncoding != null && contentEncoding.lowercase().contains("gzip")) {
                            // Is GZIP
                            inputStream = GZIPInputStream(inputStream)
                        }

                        // Passed on so saveToFile can stamp the cached file.
                        lastModified = response.header("Last-Modified")
                    }

                    // The body is closed right after this call returns, so the listener must
                    // finish reading the stream inside onResult.
                    listener?.onResult(r, inputStream, responseCode, lastModified)

                    response.body?.close()
                }
            })
        } catch (e: Exception) {
            // Exceptions from building the client or creating or enqueuing the call are reported
            // as 503 with no stream.
            if (dbglog.isDeveloperMode()) dbglog.LogI(TAG, e.message)
            listener?.onResult(r, null, HttpURLConnection.HTTP_UNAVAILABLE, null)
        }
    }

    private fun enqueueWithListener(r: HttpRequest?, listener: UriLoaderListener?) {
        // Adapts the stream callback into a string result. It runs on the OkHttp callback thread,
        // while the body is still open.
        val streamListener: UrlClientStreamListener = UrlClientStreamListener(fun(request: HttpRequest?, inStream: InputStream?, responseCode: Int, lastModified: String?) {
            var responseCode: Int = responseCode
            val isQuadaRix = ("https://" + r!!.url.split("/").toTypedArray()[2]) == "https://api.quadarix.com"

            // Responses to api.quadarix.com that carry appUserRoleIds are not cached to file
            val isServiceCallWithUserRoleIds = (isQuadaRix && r.url.contains("&appUserRoleIds="))
            // Caches only when there is a target file and a body, and the request is not an API
            // call carrying appUserRoleIds.
            val shouldCacheToFile: Boolean = (r.targetFile != null && inStream != null && !isServiceCallWithUserRoleIds)

            if (shouldCacheToFile) {
                // If we have a target file, then we write results to file.
                responseCode = saveToFile(inStream, r.targetFile!!, lastModified)
            }

            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(TAG,
                        "Response from: " + r.url + " ResponseCode : " + responseCode + " WrittenToDisk: " + shouldCacheToFile)
            }
            // When caching, the string is re-read from the file just written. If no file exists
            // there, the result is null.
            val response: String? = if (!shouldCacheToFile) {
                readStreamAsString(inStream)
            } else {
                try {
                    readStreamAsString(FileInputStream(r.targetFile))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
            }

            // The values are copied, and the result is delivered through TaskRunner rather than on
            // the OkHttp thread.
            if (listener != null) {
                val finalMessage = response
                val finalResponseCode = responseCode
                val finalLastModified = lastModified
                TaskRunner.post(Runnable { listener.onResult(r, finalMessage, finalResponseCode, finalLastModified) })
            }
        })

        enqueue(r!!, streamListener)
    }

    /**
     * A synchronous variant that returns a stream only for 200 (201 is not accepted here). The
     * caller owns the stream and must close it to release the response. Any other status closes
     * the response and returns null, as does an IOException.
     */
    private fun openStream(r: HttpRequest?): InputStream? {
        try {
            val request = r!!.buildRequest(gateway)
            val response = FirebasePerfOkHttpClient.execute(getHttpClient().newCall(request))
            if (response.code == HttpURLConnection.HTTP_OK) {
                val contentEncoding = response.header("Content-Encoding")

                var inputStream: InputStream? = response.body?.let { body ->
                    BufferedInputStream(body.source().inputStream())
                }

                inputStream = when {
                    contentEncoding?.lowercase()?.contains("gzip") == true -> {
                        // Is GZIP
                        GZIPInputStream(inputStream)
                    }
                    else -> inputStream
                }

                return inputStream
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    fun resolveGateway(solutionId: String, listener: OnResultReadyListener?) {
        val request: HttpRequest

        val map: MutableMap<String?, String?> = HashMap<String?, String?>(1)
        map["solutionId"] = solutionId

        // Fills {solutionId}; for example, "abc" yields a URL ending in /abc/api.
        val template: URITemplate = URITemplate()
        template.setTemplate("https://api.quadarix.com/{solutionId}/api")
        val url = template.generate(map)

        val requestBuilder = HttpRequest.UrlRequestBuilder(url)
        requestBuilder.url = url
        request = requestBuilder.build()

        load(request, object : UriLoaderListener {
            override fun onResult(r: HttpRequest, result: String?, responseCode: Int, lastModified: String?) {
                if (result != null) {
                    // Malformed JSON gives null, and Gson also returns null for an empty string;
                    // both cases only log a warning.
                    val g: MPGateway? = try { Gson().fromJson(result, MPGateway::class.java) } catch (e: JsonParseException) { null }
                    if (g != null) {
                        setGateway(g)
                        // Stores the gateway, then hands it to GatewayRefresher.refresh together
                        // with a callback that stores it again.
                        GatewayRefresher.refresh(g) { setGateway(g) }
                    }
                    else {
                        if (dbglog.isDeveloperMode()) {
                            dbglog.LogW(TAG, "Error in gateway resolving")
                        }
                    }
                }
                // Called with null whether or not resolution succeeded, so callers learn only that
                // it finished and should read getGateway.
                listener!!.onResultReady(null)
            }
        })
    }

    /**
     * Builds headers by hand instead of using HttpRequest.buildRequest: gzip, the SDK version, and
     * the session token when the gateway has one.
     */
    private fun doPing(url: String?, listener: PingResultListener?) {
        val mpHeaders = Headers.Builder()
        mpHeaders.set("Accept-Encoding", "gzip")
        mpHeaders.set("QuadaRix-SDK-Version", "Android/3.12.1")
        val currentGateway = gateway
        if (currentGateway != null) {
            val sessionToken = currentGateway.sessionToken
            if (sessionToken != null) {
                mpHeaders.set("X-Session-Token", sessionToken)
            }
        }
        val headers = mpHeaders.build()
        val getRequest = Request.Builder().url(url!!).headers(headers).method("GET", null).build()
        getRequest.newBuilder().build()

        try {
            val response = FirebasePerfOkHttpClient.execute(getHttpClient().newCall(getRequest))

            // Measures the time from sending the request to receiving the response headers,
            // whatever the status code. For example, sent at 1000 and received at 1180 gives 180
            // ms.
            val latencyMs = response.receivedResponseAtMillis - response.sentRequestAtMillis

            // The body is never read; closing the response frees the connection.
            response.close()

            // Runs on the TaskRunner thread that ping posted to. An IOException skips this call,
            // so the listener hears only of completed round trips.
            listener!!.onPingResult(latencyMs.toInt()) // Call callback

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A URL that URLUtil rejects, or any method other than GET, DELETE or POST, does nothing and
     * never calls the listener.
     */
    fun load(r: HttpRequest, listener: UriLoaderListener?) {
        if (URLUtil.isValidUrl(r.url)) {
            when (r.method) {
                HttpRequest.HttpMethod.GET, HttpRequest.HttpMethod.DELETE -> {
                    TaskRunner.post(Runnable{ this.enqueueWithListener(r, listener) })
                }

                HttpRequest.HttpMethod.POST -> {
                    TaskRunner.post(Runnable { enqueueWithListener(r, listener) })
                }

                else -> {
                    // Nothing ATM
                }
            }
        }
    }

    /**
     * Same gating as the string variant. Here the listener is called on the OkHttp callback thread
     * and must consume the stream before returning.
     */
    fun load(r: HttpRequest, listener: UrlClientStreamListener?) {
        if (URLUtil.isValidUrl(r.url)) {
            when (r.method) {
                HttpRequest.HttpMethod.GET, HttpRequest.HttpMethod.DELETE -> {
                    TaskRunner.post(Runnable { enqueue(r, listener) })

                }

                HttpRequest.HttpMethod.POST -> {
                    TaskRunner.post(Runnable { enqueue(r, listener) })
                }

                else -> {
                    // Nothing ATM
                }
            }
        }
    }
}
