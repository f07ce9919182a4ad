/*
 * Empty class with no members or behavior.
 */
package com.ellerix.aimaker.test.model

class ScreenTypeBean {
}
