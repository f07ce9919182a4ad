/*
 * Empty class: its instances carry no state and compare by identity.
 */
package com.ellerix.main.bean

class LoginSuccess {

}
