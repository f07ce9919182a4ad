package https

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** TLS settings that app.net.HttpClientFactory hands to OkHttpClient.Builder. */
interface HttpsConfig {
    fun sslSocketFactory(): SSLSocketFactory
    fun trustManager(): X509TrustManager
    fun hostnameVerifier(): HostnameVerifier
}
