/*
 * Names three kinds of source: assets, a URL or a file.
 */
package com.ellerix.aimaker.test.model

enum class FileType {
    ASSETS, URL, FILE
}
