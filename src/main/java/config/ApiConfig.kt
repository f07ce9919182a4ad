package config

/**
 * Fixed values of the app's account and shop requests.
 */
object ApiConfig {
    /** Host of the account API (/app/v2/...) that Api.init gives every Retrofit client. */
    fun baseUrl(): String = "https://api.vendor.example/"

    /** iCart app key sent with orders; a placeholder like the other keys of the tree. */
    fun getAppKey(): String = "YOUR_ICART_APP_KEY"

    /** Sign-in provider names as the server knows them. */
    fun providerGoogle(): String = "google"

    fun providerApple(): String = "apple"

    /** Channel of the verification code mail. */
    fun emailChannel(): String = "email"
}
