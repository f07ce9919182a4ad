package app.network2

import app.net.IgnoreStringAdapter
import app.net.SingleToArrayAdapter
import com.squareup.moshi.Moshi

// 注册了自定义适配器的全局 Moshi 实例
val client: Moshi = Moshi.Builder()
    .add(SingleToArrayAdapter.factory)
    .add(IgnoreStringAdapter.factory)
    .build()
