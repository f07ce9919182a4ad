/*
 * Serves a cached Resources object and renders the subclass's Content inside AppTheme with both
 * system bars turned off. onCreate registers an application-wide callback. Through the observable
 * field, this callback replaces the cache with scaledResources() each time the orientation
 * changes, and onDestroy removes it again. getResources fills an empty cache from the base
 * resources after adjustResources has run on them.
 */
package app.novel.chapter

import androidx.appcompat.app.AppCompatActivity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import compose.theme.AppTheme
import kotlin.properties.Delegates
import common.ActivityHelper
import window.adjustResources
import window.configSystemBar
import window.scaledResources

/**
 * 旋轉方向感知 Activity
 * - 偵測旋轉並重設資源快取
 */
abstract class OrientationAwareActivity : AppCompatActivity() {

	/** 執行 UI 渲染 */
	@Composable
	abstract fun Content()

	/** 旋轉狀態（變化時重設快取） */
	private var currentOrientation by Delegates.observable(-1) { _, old, new ->
		if (old != new) cachedResources = scaledResources()
	}

	/** 快取的資源 */
	private var cachedResources: Resources? = null

	private val configChangeCallback = object : ComponentCallbacks {
		override fun onConfigurationChanged(newConfig: Configuration) {
			// The field starts at -1, so the first orientation reported always counts as a change
			// and rebuilds the cache.
			currentOrientation = newConfig.orientation
		}

		override fun onLowMemory() = Unit
	}

	/** 取得快取資源或建立新的 */
	override fun getResources(): Resources {
		cachedResources?.let { return it }
		val resources = super.getResources()
		adjustResources(resources)
		// The cache holds a configuration context's resources, so later calls skip adjustResources
		// until a rotation resets the cache.
		cachedResources = createConfigurationContext(resources.configuration).resources
		return cachedResources!!
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		application.registerComponentCallbacks(configChangeCallback)
		ActivityHelper.attach(this)
		configSystemBar {
			statusBar = false
			navBar = false
		}
		setContent {
			AppTheme {
				Content()
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The application outlives this activity, so a callback left registered would keep the
		// activity reachable.
		application.unregisterComponentCallbacks(configChangeCallback)
	}
}
