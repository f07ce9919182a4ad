/*
 * Names three creation modes: AutoCreate, General and VLOG.
 */
package com.ellerix.aimaker.test.model

enum class CreateMode {
    AutoCreate,General,VLOG
}
