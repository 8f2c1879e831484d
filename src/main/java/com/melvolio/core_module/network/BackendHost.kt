package com.melvolio.core_module.network

import android.content.Context
import com.android.volley.toolbox.HurlStack
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one setting that points the app's web backend at another server: the system property
 * `backend.url` (for example `-Dbackend.url=http://127.0.0.1:8089`). Unset, every URL stays as the
 * code has it. Set, a URL on one of the backend's hosts (those under `.example`) becomes
 * `<backend.url>/<host>/<path>?<query>`, so one server answers for every host.
 */
object BackendHost {
    const val PROPERTY = "backend.url"
    private const val BACKEND_DOMAIN = ".example"

    private fun base(): String? {
        val value = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
        return value?.takeIf { it.isNotEmpty() }
    }

    /** The URL the app should call for [url]: the same one unless the setting is on. */
    @JvmStatic
    fun url(url: String): String {
        val base = base() ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        if (!parsed.host.endsWith(BACKEND_DOMAIN)) return url
        val rest = url.substringAfter("://").substringAfter(parsed.host).let {
            // Keep what follows the host (path and query), without an explicit port.
            if (it.startsWith(":")) it.dropWhile { c -> c != '/' && c != '?' } else it
        }
        return base + "/" + parsed.host + (if (rest.startsWith("?")) "/$rest" else rest)
    }

    /** Rewrites each request of an OkHttp client the way [url] does. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val target = url(request.url.toString())
        if (target == request.url.toString()) chain.proceed(request)
        else chain.proceed(request.newBuilder().url(target.toHttpUrl()).build())
    }

    /** A Volley network stack whose requests go where [url] sends them. */
    @JvmStatic
    fun volleyStack(): HurlStack = HurlStack { url(it) }

    /** Started with the app: Glide fetches each URL (a String, Uri or URL) where [url] sends it. */
    @JvmStatic
    fun routeGlide(context: Context) {
        Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factories: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
                val http = HttpGlideUrlLoader()
                return object : ModelLoader<GlideUrl, InputStream> by http {
                    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                        http.buildLoadData(GlideUrl(url(model.toStringUrl()), Headers { model.headers }), width, height, options)
                }
            }

            override fun teardown() {}
        })
    }
}
