package app.audio

/** An account change, posted through UserInfoStore.postAccountState to accountUpdates() collectors. */
class AccountState
