/*
 * For a sample bean, updates each bean image and posts its index with status 1, then splits the
 * list into groups, queues each group on a TaskRunner and waits until all finish.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import app.media.TaskRunner
import app.events2.ImageRequestBuilder

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.config.AiConfig

import kotlinx.coroutines.coroutineScope

private suspend fun AiMakerViewModel.runGroups(
    taskRun: suspend (index: Int) -> Unit,
    bean: CreateVideoBean,
    list: List<MakerImageBean>
) = coroutineScope {

    // Parallelism comes from the config, and the runner is bound to this coroutineScope.
    val taskRunner = TaskRunner(AiConfig.config.parallelTaskNumber(), this@coroutineScope, taskRun)
    //有样图时，更新每张图片并通知结果
    bean.images.forEachIndexed { index, it ->
        if (bean.isSample) {
            updateImage(it.imagePath, index)
            ui {
                postIndexResult(index)
            }
            return@forEachIndexed
        }

    }

    //分任务
    val taskGroup = ImageRequestBuilder.split(list, AiConfig.config.useTaskNumber())
    // The group count comes from useTaskNumber in the config.
    Logger.log("taskGroup = $taskGroup")
    //各组任务同时进行
    taskGroup.forEachIndexed { index, l ->
        val srcList = list.map {
            "${bean.videoPath}image_$it.png"
        }
        // Each group's split position is the index passed to processGroup.
        taskRunner.add(index) {
            processGroup(l, bean, index)
        }
    }

    taskRunner.await()


}
