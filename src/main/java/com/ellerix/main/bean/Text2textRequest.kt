package com.ellerix.main.bean

/** The body of the text2text request. */
class Text2textRequest
