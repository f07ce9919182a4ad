/*
 * Declares an empty class with no fields or members.
 */
package com.ellerix.main.bean

class Parameters
