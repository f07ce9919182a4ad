/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.ellerix.main.bean

class HomePageSuccess {
}
