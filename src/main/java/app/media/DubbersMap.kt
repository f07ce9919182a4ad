package app.media

import com.ellerix.main.bean.DubbersInfoModel

/** The dubbers offered for each language, by language id: every language offers all of [AppConfig.dubbers]. */
fun AppConfig.dubbersMap(): Map<String, List<DubbersInfoModel>> =
    languages.associate { it.id to dubbers }
