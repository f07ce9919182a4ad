package app.billing

/** Connection state of the billing service, as reported by PurchaseService.startConnection. */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    CLOSED,
}
