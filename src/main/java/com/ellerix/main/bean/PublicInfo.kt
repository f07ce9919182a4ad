/*
 * Holds a mutable first-run time string and a uuid, both non-null.
 */
package com.ellerix.main.bean

data class PublicInfo(
    var first_run_time : String,
    var uuid : String
) {
}
