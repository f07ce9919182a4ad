package app.network2

import app.net.IgnoreStringAdapter
import app.net.SingleToArrayAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// 注册了自定义适配器的全局 Moshi 实例
val moshi: Moshi = Moshi.Builder()
    .add(SingleToArrayAdapter.factory)
    .add(IgnoreStringAdapter.factory)
    // Kotlin beans (the adapters Moshi's code generation would write are not in the tree)
    .addLast(KotlinJsonAdapterFactory())
    .build()
