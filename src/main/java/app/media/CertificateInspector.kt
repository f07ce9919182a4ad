/*
 * Reads the running app's first signing certificate from the package manager and turns a few of
 * its X.509 fields into a string map. getSigningCertificate returns the certificate or null, and
 * certificateToMap needs a non-null one.
 */
package app.media

import android.content.Context
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object CertificateInspector {
    fun getSigningCertificate(context: Context): X509Certificate? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first signature is used. A missing array gives null bytes and an empty one
            // fails on get(0); either way the exception is caught and null is returned.
            val certBytes = packageInfo.signatures?.get(0)?.toByteArray()
            CertificateFactory.getInstance("X.509").generateCertificate(
                ByteArrayInputStream(certBytes)
            ) as X509Certificate
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    }

    fun certificateToMap(cert: X509Certificate): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            // "alias" is filled from the issuer principal, so it and "issuer" both describe the
            // issuer. If a step fails, the keys set before it stay in the map.
            map["alias"] = cert.issuerX500Principal.name
            map["notBefore"] = cert.notBefore.toString()
            map["notAfter"] = cert.notAfter.toString()
            map["issuer"] = cert.issuerDN.name
            map["subjectDN"] = cert.subjectDN.name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
