/*
 * Builds one TLS socket factory around the platform's default X509 trust manager; both are made
 * lazily on first use and reused after that, and the hostname check is HttpsURLConnection's
 * default.
 */
package https

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The platform's own trust store and hostname check. */
class DefaultHttpsConfig : HttpsConfig {

    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trust store.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val socketFactory: SSLSocketFactory by lazy {
        // The same trust manager goes into the context, so the factory and trustManager() agree.
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }

    override fun sslSocketFactory(): SSLSocketFactory = socketFactory

    override fun trustManager(): X509TrustManager = trustManager

    override fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
