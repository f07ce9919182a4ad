package app.media

/** The kind of connection NetworkMonitor last saw. */
enum class NetworkType {
    WIFI,
    WAP,
    OFF,
}
