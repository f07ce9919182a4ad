package com.ellerix.main.bean

/** The sku list as the server sends it (a JSON array of SkuBean). */
class SkuBeans : ArrayList<SkuBean>()
