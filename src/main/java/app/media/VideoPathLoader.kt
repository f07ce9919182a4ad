/*
 * Fills a missing video path on a CreateVideoBean from the most recently modified file in the app
 * cache directory, which is parsed with fastjson as a CreateVideoBean.
 */
package app.media

import com.ellerix.main.utils.runInBackground
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.App
import java.io.File

object VideoPathLoader {


    fun loadVideoPath(bean: CreateVideoBean) {
        runInBackground {
            // A bean that already has a path is left alone; the assignment happens inside
            // runInBackground, so callers can't assume it is set when loadVideoPath returns.
            if (bean.videoPath.isEmpty()) {
                val dir = File(App.context.cacheDir.absolutePath)
                val files = dir.listFiles()
                // 取缓存目录中最新修改的文件
                if (files != null && files.size > 1) {
                    files.sortWith { o1, o2 -> compareValues(o2.lastModified(), o1.lastModified()) }
                }
                val file = files?.firstOrNull()
                if (file != null) {
                    val string = file.readText()
                    val cachedBean = JSON.parseObject(string, CreateVideoBean::class.java)
                    val videoPath = cachedBean.videoPath;
                    bean.videoPath = videoPath
                }
            }
        }
    }
}
