/*
 * Saves one ConsumeInfo through the DAO, then passes its consumeId to the callback on the main
 * thread, with an empty string when the id is null.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.db.simple.db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ellerix.main.db.simple.ConsumeInfo

class InsertConsumeInfoCoroutine(
    private val info: ConsumeInfo,
    private val function: (String) -> Unit
) {


    suspend operator fun invoke() {
        db.consumeInfoDao().insert(info)
        withContext(Dispatchers.Main) {
            function(info.consumeId ?: "")
        }
    }

}
