/*
 * Uploads a byte array as a JPEG object to Alibaba Cloud OSS with temporary STS credentials and
 * reports the outcome through UploadCallback. Each upload builds a new client from
 * AppState.stsBean. createClient also sets the endpoint and bucket fields, and the put request
 * reads bucket afterwards, so the client has to be created first. Any exception from putObject
 * ends in onFailure, and onSuccess receives the file URL only after putObject has returned.
 */
package app.media

import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.ellerix.main.App
import app.audio.AppState
import java.util.UUID

class OssUploader {

    private var endpoint = ""
    private var bucket = ""
    private val cdnBaseUrl = "https://static-files.oss.example/"
    private val fileBaseUrl = "https://static-files.oss.example/"

    private fun createClient(): OSSClient {
        // STS服务器密钥，仅供参考，以实际OSS配置为准。
        // 从STS服务获取的临时访问密钥（AccessKey ID 和AccessKey Secret）。
        val accessKeyId: String? = AppState.stsBean?.accessKeyId
        // 从STS服务获取的临时访问密钥（AccessKey ID和AccessKey Secret）。
        val accessKeySecret: String? = AppState.stsBean?.accessKeySecret
        // 从STS服务获取的安全令牌（SecurityToken）。
        val securityToken: String? = AppState.stsBean?.securityToken
        // A null stsBean leaves endpoint and bucket as empty strings instead of failing at this
        // point.
        endpoint =  AppState.stsBean?.endpoint ?: ""
        bucket = AppState.stsBean?.bucket ?: ""
        val credentialProvider = OSSStsTokenCredentialProvider(
            accessKeyId,
            accessKeySecret,
            securityToken
        )
        val conf = ClientConfiguration.getDefaultConf()
        // 3 * 60 * 1000 = 180,000 ms, three minutes, for both the connection and the socket
        // timeouts.
        conf.connectionTimeout = 3 * 60 * 1000 // 连接超时
        conf.socketTimeout = 3 * 60 * 1000 // socket超时
        return OSSClient(App.getContext(), endpoint, credentialProvider, conf)
    }

    suspend fun upload(bs: ByteArray, callback: UploadCallback) {
        // 创建指定STS服务地址下的临时访问密钥（AccessKey ID和AccessKey Secret）。
        val ossClient: OSSClient = createClient()
        // 构造上传请求。
        var uploadFormat = "jpeg"
        Logger.d("上传${"oss"}的类型是${uploadFormat}")
        // Names take the form android/<current millis>_<first 8 chars of a random
        // UUID>_origin_0.jpeg; the UUID prefix separates uploads made in the same millisecond.
        val fileName = "android/${System.currentTimeMillis()}_${UUID.randomUUID().toString().substring(0,8)}_origin_0.$uploadFormat"
        Logger.d("上传${"oss"}的类型是$uploadFormat  文件名是${fileName}")
        val put = PutObjectRequest(bucket, fileName, bs)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
        }
        // Stays null on every failure path, which keeps onSuccess from also running after
        // onFailure.
        var targetName: String? = null
        try {
            val putResult = ossClient.putObject(put)
            targetName = "$fileBaseUrl${fileName}"
            Logger.d("上传OSS成功回调  --${putResult.requestId},targetName = $targetName")
            // onSuccess is invoked after the catch blocks below, so an exception thrown inside it
            // does not lead to onFailure.
        } catch (e: ClientException) {
            // 客户端异常，例如网络异常等。
            e.printStackTrace()
            callback.onFailure()
        } catch (e: ServiceException) {
            // 服务端异常。
            Log.e("ErrorCode", e.errorCode)
            Log.e("RequestId", e.requestId)
            Log.e("HostId", e.hostId)
            Log.e("RawMessage", e.rawMessage)
            callback.onFailure()
        }catch (e:Exception) {
            callback.onFailure()
        }
        targetName?.let { callback.onSuccess(it) }

    }


    /**
     * onSuccess is a suspend function, so the suspending upload can call it directly; each upload
     * calls at most one of the two methods.
     */
    interface UploadCallback {
        suspend fun onSuccess(targetName: String)
        fun onFailure()
    }

}
