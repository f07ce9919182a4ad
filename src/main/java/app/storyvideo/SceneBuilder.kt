/*
 * Rebuilds the scene list of a CreateVideoBean in place, pairing each image with the subtitle at
 * the same index and giving each scene four layered effects: background fill, the image itself,
 * foreground fill and a large effect. Where the effects come from depends on the default config's
 * effect: none means bundled assets, type 0 means a single folder of frame files, and any other
 * type means separate background and foreground folders under the app's files directory. Frame
 * counts for folders are taken from the files found on disk.
 */
package app.storyvideo

import app.media.Logger
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.main.App
import java.io.File

/**
 * 创建场景
 *
 * @param createVideoBean 视频创建Bean
 */
fun createScenes(createVideoBean: CreateVideoBean) {
    // Any exception is caught and dropped, so a failure part way through can leave the scene list
    // empty or only partly filled.
    runCatching {
        val effect = createVideoBean.defaultUseConfig?.effect
        // Clearing first lets this be called again without adding duplicate scenes.
        createVideoBean.scenes.clear()

        Logger.log("images = ${createVideoBean.images.size}")

        // 场景划分
        val imageBeans = createVideoBean.images
        // Scenes are made only for images that have a subtitle at the same index. For example, 5
        // images and 3 subtitles give 3 scenes, built from images 0 to 2.
        imageBeans.forEachIndexed { i, bean ->
            if (createVideoBean.subtitles.size > i) {
                createVideoBean.scenes.add(
                    ImageScene(
                        image = bean,
                        titles = arrayListOf(createVideoBean.subtitles[i]),
                        voices = arrayListOf(0),
                        audioFiles = arrayListOf(""),
                        duration = 0,
                        effects = ArrayList<SceneEffectBean>().apply {
                            // The choice below depends only on whether an effect is configured and
                            // on its type, so every scene in one call gets the same four effects.
                            effect.let {
                                if (createVideoBean.defaultUseConfig?.effect != null) {
                                    if (it!!.type == 0) {
                                        // Both the background and the large effect read this one
                                        // folder for the type 0 layout.
                                        val filePathBG = App.app.filesDir.absolutePath + "/effect/" + it.id + "/"
                                        add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 0))
                                        // The image layer's count is the total number of images,
                                        // not the number of scenes built.
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL, FileType.FILE,
                                                "", createVideoBean.images.size
                                            )
                                        )
                                        add(SceneEffectBean(EffectType.FILL_FG, FileType.FILE, filePathBG, 90))
                                        // Only files whose names start with "frame_" are counted.
                                        // If the folder is missing, list() returns null and the
                                        // count becomes 0.
                                        add(SceneEffectBean(
                                            EffectType.BIG_EFFECT, FileType.FILE, filePathBG,
                                            (File(filePathBG).list()?.count { it.startsWith("frame_") } ?: 0) ,
                                            effectId = it.id
                                        ))
                                    } else {
                                        /** 保存背景和前景的目录路径 */
                                        val filePathBG = App.app.filesDir.absolutePath + "/effect/" + it.id + "/imageBG/"
                                        // Each folder's file count becomes that layer's frame
                                        // count, and a missing folder gives 0.
                                        val filePathFG = App.app.filesDir.absolutePath + "/effect/" + it.id + "/imageFG/"

                                        /** 添加背景填充效果 */
                                        add(SceneEffectBean(EffectType.FILL_BG, FileType.FILE, filePathBG, File(filePathBG).list()?.size ?: 0, effectId = it.id))
                                        /** 将图片添加到视频中 */
                                        add(SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, "", createVideoBean.images.size))
                                        /** 添加前景填充效果 */
                                        add(SceneEffectBean(EffectType.FILL_FG, FileType.FILE, filePathFG, File(filePathFG).list()?.size ?: 0, effectId = it.id))
                                        /** 添加特效 */
                                        add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                                    }
                                } else {
                                    /** 添加背景填充效果 */
                                    add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 90))
                                    /** 将图片添加到视频中 */
                                    add(SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, "", createVideoBean.images.size))
                                    /** 添加前景填充效果 */
                                    add(SceneEffectBean(EffectType.FILL_FG, FileType.ASSETS, "", 90))
                                    /** 添加特效 */
                                    add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                                }
                            }
                        },
                        effectId = effect?.id
                    )
                )
            }
        }

        createVideoBean
    }
}
