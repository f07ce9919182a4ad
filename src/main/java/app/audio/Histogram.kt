package app.audio

/** Remembers the last video model the user picked, so the picker opens on it next time. */
class Histogram private constructor() {

    fun getLastRecord(): Int = UserInfoStore.getPrefs().getInt("last_model_id", 0)

    fun record(id: Int) {
        UserInfoStore.getPrefs().edit().putInt("last_model_id", id).applyChanges()
    }

    companion object {
        val instance: Histogram by lazy { Histogram() }
    }
}
