package com.ellerix.main.activity.aimaker

import android.graphics.BitmapFactory
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.events2.ActionType
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.ui.binding.FormPageBinding
import app.maker.calcImageCoinTotal
import app.voice.CharactersListDialog
import app.voice.ShotsEditDialog
import app.voice.ScreenRatioDialog
import app.voice.VoiceoverDialog
import app.dialog2.ChoiceDialog
import com.angcyo.tablayout.DslTabLayout
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.main.App
import com.ellerix.main.AppLauncher
import com.ellerix.main.R
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.StandInAppTest
import com.ellerix.main.activity.CreateListActivity
import com.ellerix.main.activity.CreatingVideoActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.role.CharacterAnalysisActivity
import com.ellerix.main.activity.role.ConsistencyRoleActivity
import com.ellerix.main.fragment.maker.HomeBgmFragment
import com.ellerix.main.viewmodel.IntegralViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The job "an AI story becomes a video": a story typed into the input that Home's
 * "AI shorts" entry opens goes through character analysis, the role screen and creating to the
 * editor, which opens with the project's scenes; the project is saved and the coins are spent. A
 * paid redraw whose picture fails gives its coins back.
 */
@RunWith(RobolectricTestRunner::class)
class StoryToVideoTest : StandInAppTest() {

    companion object {
        private val SENTENCES = listOf(
            "Anna walked into the dark forest.", "She found a small red fox.",
            "The fox led Anna to a hidden lake.", "They watched the stars together.", "At dawn they walked home."
        )
    }

    private lateinit var main: MainActivity

    @Test
    fun aTypedStoryBecomesAProjectWithOneSceneForEachSentence() {
        val input = storyInput()
        val form = input.binding
        val coins = form.tvCoin.text.toString().toInt()
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        // the style after "Auto" in the row, and 16:9 from the ratio dialog
        form.rvStyles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_video_style_image).performClick()
        form.moreOpSize.performClick()
        AppLauncher.idle(500)
        val ratios = input.supportFragmentManager.fragments.filterIsInstance<ScreenRatioDialog<*>>().single()
        ratios.vb.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ratios.vb.tvApply.performClick()
        // each of the voice picker's tabs lists voices (after its "no voice" entry); the first tab's second voice is picked
        form.moreOpVoice.performClick()
        AppLauncher.idle(1500)
        val picker = input.supportFragmentManager.fragments.filterIsInstance<VoiceoverDialog>().single()
        for (i in picker.vb.tabLayout.childCount - 1 downTo 0) { picker.vb.tabLayout.getChildAt(i).performClick(); AppLauncher.idle(300); assertTrue("tab $i", picker.voiceItems.size > 1) }
        picker.vb.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val voice = picker.voiceAdapter.getSelectedItem()!!
        picker.vb.tvSubmit.performClick()
        assertEquals(voice.show_name, form.tvVoiceName.text.toString())
        // Home's mark at each change of the creation's state
        val marks = mutableListOf<Int>()
        App.instance.appViewModel.createState.observeForever { marks.add(main.findViewById<View>(R.id.viewCreateBg).visibility) }
        val (editor, cost) = create(form)

        val bean = editor.getCreateVideoBean()
        assertEquals(SENTENCES, bean.scenes.map { it.titles.single() })
        assertEquals("modern_style", bean.videoStyle?.style)
        assertEquals(ScreenType.getScreenType("16:9"), bean.screen)
        assertEquals(voice.id, bean.voicesId)
        bean.scenes.forEachIndexed { i, scene ->
            // the voice file and its timings were made from this scene's sentence
            assertTrue(File(bean.audioFiles[i]).length() > 44)
            assertTrue(File(bean.videoPath, "audio_$i.config").readText().contains("\"characters\":[\"" + SENTENCES[i][0]))
            assertTrue(File(scene.image.imagePath).isFile)
        }
        // the creating screen draws the first three pictures, the editor the rest; each is the stand-in's picture
        val count = editor.findViewById<TextView>(R.id.imageCountText)
        AppLauncher.waitUntil { count.text.endsWith("(5/5)") }
        assertTrue(count.text.toString(), count.text.endsWith("(5/5)"))
        bean.images.forEach { assertTrue(it.isSuccess()); assertEquals(128, BitmapFactory.decodeFile(it.imagePath).width) }
        assertEquals(coins - cost, UserInfoStore.getPoints())
        // the style's music, a file the project plays; Home marked the creation running, then done
        assertTrue(bean.bgmPath, File(bean.bgmPath).isFile)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), marks)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivCreateStatus).visibility)

        // the creation opened one editor (the one create() took), not a second on top of it
        val later = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(0, later.count { it.component?.className == AiMakerActivity::class.java.name })

        // Home's list of the jobs made on this device
        main.findViewById<View>(R.id.ivCreateList).performClick()
        val list = AppLauncher.startedOrNull(CreateListActivity::class.java)!!
        assertTrue(AppLauncher.texts(list.get()).contains(bean.fileName))
        // the list spans the screen, and its row's title shows in the row's third of it
        val rows = (list.get() as CreateListActivity).binding.recyclerView
        val title = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle)
        assertTrue(title.isShown && rows.width == rows.rootView.width && title.width >= rows.width / 6)
        // the list, once closed, has cleared Home's done mark
        list.pause().stop().destroy()
        AppLauncher.idle(500)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivCreateStatus).visibility)
    }

    @Test
    fun aPastedStoryReachesTheEditorWithEveryScenesPicture() {
        // Paste story, consistent characters off
        pastedStoryToEditor(consistent = false, phone = "pasted-story")
    }

    @Test
    fun aPastedStoryWithConsistentCharactersReachesTheEditorWithEveryScenesPicture() {
        // Paste story, consistent characters on: the coins taken are the role screen's Start cost
        val (taken, cost) = pastedStoryToEditor(consistent = true, phone = "pasted-consistent-story")
        assertEquals(cost, taken)
    }

    @Test
    fun aPastedStorysRoleScreenAddsAndRemovesItsCharacters() {
        // Paste story, consistent characters on: the role screen's cards are the pasted story's characters
        val roles = roleScreen(pastedStoryInput(consistent = true, phone = "pasted-roles")) as ConsistencyRoleActivity
        val cards = roles.binding.rvRoles.adapter!!
        val characters = roles.createVideoBean.characters!!
        val story = characters.toList()
        val tom = story.single { it.name == "Tom" }

        // a character added (the add item, the list's last card) joins them; Tom removed leaves them
        pick(roles, cards.itemCount - 1, name = "Max")
        assertEquals(story.size + 1, characters.size)
        val max = characters.last()
        remove(roles, story.indexOf(tom))
        assertEquals(story - tom + max, characters)
        // another added, then removed (the card before the add item): Max stays
        pick(roles, cards.itemCount - 1, name = "Zoe")
        remove(roles, cards.itemCount - 2)
        assertEquals(story - tom + max, characters)

        // every card picked but the first (Max was as it was added; the story's last is now the second): Start waits for
        // the first, and is enabled once it is removed
        pick(roles, 1)
        assertFalse(roles.binding.tvStart.isEnabled)
        remove(roles, 0)
        assertTrue(roles.binding.tvStart.isEnabled)
    }

    @Test
    fun aCharacterSheetKeepsItsLibraryWhenItsNextPageIsEmpty() {
        // Paste story, consistent characters on: a card's sheet lists the library; loading more past its end keeps it
        val roles = roleScreen(pastedStoryInput(consistent = true, phone = "library-more")) as ConsistencyRoleActivity
        roles.binding.rvRoles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLauncher.idle(1000)
        val sheet = roles.supportFragmentManager.fragments.filterIsInstance<CharactersListDialog<*>>().single()
        val list = sheet.vb.rvList
        AppLauncher.waitUntil(20) { list.adapter!!.itemCount > 0 }
        val shown = list.adapter!!.itemCount
        assertTrue(shown > 0)
        sheet.vb.refreshLayout.autoLoadMore()
        AppLauncher.waitUntil(10) { list.adapter!!.itemCount != shown }
        assertEquals(shown, list.adapter!!.itemCount)
    }

    @Test
    fun anEmptyStoryIsRefused() {
        val form = storyInput().binding
        form.etText.setText("")
        assertFalse(form.btnSubmit.isEnabled)
        form.btnSubmit.performClick()
        assertNull(AppLauncher.startedOrNull(waitMillis = 2_000))
    }

    @Test
    fun theMusicSheetOpenWhenTheInputIsRecreatedCloses() {
        main = mainScreen()
        main.findViewById<View>(R.id.btnCreateVideo).performClick()
        val input = AppLauncher.startedOrNull(AiCreateInputActivity::class.java)!!
        (input.get() as AiCreateInputActivity).binding.moreOpBgm.performClick()
        AppLauncher.idle(500)
        // a rotation: the system makes the sheet anew, with no bean handed to it
        input.recreate()
        AppLauncher.idle(1500)
        assertTrue((input.get() as AiCreateInputActivity).supportFragmentManager.fragments.none { it is HomeBgmFragment })
    }

    @Test
    fun aRedrawWhosePictureFailsGivesItsCoinsBack() {
        val form = storyInput().binding
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        val editor = create(form).first
        val image = editor.getCreateVideoBean().images[0]
        val shown = editor.findViewById<TextView>(R.id.tvCoinCount)
        val coins = UserInfoStore.getPoints()

        // scene 1 redrawn (shot editing, its picture tab) with the description cleared: the server draws nothing without a prompt
        editor.imageFragment.requireView().findViewById<RecyclerView>(R.id.rvImage).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        AppLauncher.idle(1500)
        val shots = editor.supportFragmentManager.fragments.filterIsInstance<ShotsEditDialog>().single().dialog!!.window!!.decorView
        shots.findViewById<DslTabLayout>(R.id.dslTabLayout).getChildAt(1).performClick()
        AppLauncher.idle(1000)
        shots.findViewById<View>(R.id.btnCreateImage).performClick()
        AppLauncher.idle(1000)
        val redraw = ShadowDialog.getLatestDialog().window!!.decorView
        val price = Regex("\\d+").findAll(redraw.findViewById<TextView>(R.id.tvApply).text).last().value.toInt()
        redraw.findViewById<EditText>(R.id.etInput).setText("")
        redraw.findViewById<View>(R.id.tvApply).performClick()

        // the coins shown go down by the price, and come back (the stand-in's total after the refund) once the picture failed
        val seen = mutableSetOf<String>()
        val end = System.currentTimeMillis() + 30_000
        do { AppLauncher.idle(50); seen.add(shown.text.toString()) } while (!(image.isFail() && UserInfoStore.getPoints() == coins) && System.currentTimeMillis() < end)
        assertTrue(seen.toString(), seen.contains("${coins - price}"))
        assertTrue(image.isFail())
        assertEquals(coins, UserInfoStore.getPoints())
        assertEquals("$coins", shown.text.toString())
    }

    @Test
    fun aCreationLeftBeforeItEndsGivesItsCoinsBack() {
        val form = storyInput().binding
        val coins = form.tvCoin.text.toString().toInt()
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        start(form)
        // the creating screen is left at once (back, then the dialog's leave), and the system destroys it
        val creating = AppLauncher.startedOrNull(CreatingAutoStyleCreateVideoActivity::class.java, settleMillis = 0)!!
        assertTrue(UserInfoStore.getPoints() < coins)
        creating.get().onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        creating.pause().stop().destroy()

        // the main screen's next start gives the coins back at the stand-in; the start after it shows them
        // (on a loaded machine a balance asked for before the refund, the splash's, may land after it)
        mainScreen()
        (1..150).firstOrNull { AppLauncher.idle(200); UserInfoStore.getPoints() == coins }
        val home = mainScreen()
        (1..50).firstOrNull { AppLauncher.idle(200); home.findViewById<TextView>(R.id.tvCoin).text.toString() == "$coins" }
        assertEquals(coins, UserInfoStore.getPoints())
        assertEquals("$coins", home.findViewById<TextView>(R.id.tvCoin).text.toString())
    }

    @Test
    fun aDynamicStoryGetsAClipForEachScene() {
        // a phone of its own: the guest account and its coins go with the device, and this story spends most of them
        val (form, coins) = dynamicStoryInput("dynamic-story")
        // a typed story of four scenes (the creating screen draws three pictures, the editor the fourth), one of them quoting
        form.etText.setText(SENTENCES.take(4).joinToString(" ").replace("a small", "a \"small\""))
        val (editor, cost) = create(form)
        val scenes = editor.getCreateVideoBean().scenes

        // each scene's clip job is made and polled at the stand-in, and its clip saved in the project
        val end = System.currentTimeMillis() + 90_000
        while (scenes.any { it.videoState != I2VVideoState.SUCCESS } && System.currentTimeMillis() < end) AppLauncher.idle(500)
        assertEquals(4, scenes.size)
        scenes.forEach { assertTrue(it.videoState.toString(), it.isVideo == true && File(it.videoPath!!).isFile) }
        assertTrue(scenes.single { "\"small\"" in it.titles.single() }.image.isSuccess())
        assertEquals("${coins - cost}", editor.findViewById<TextView>(R.id.tvCoinCount).text.toString())
    }

    @Test
    fun aFailedClipRetriedFromItsFailureBarIsMadeAndChargedOnce() {
        // a phone of its own, as above; a typed story of four scenes
        val (form, coins) = dynamicStoryInput("retried-clip")
        form.etText.setText(SENTENCES.take(4).joinToString(" "))
        val cost = start(form)
        assertTrue(AppLauncher.started() is CreatingAutoStyleCreateVideoActivity)
        // as the editor opens, its preview paused and its seek bar dragged to the end: the preview stands on the last scene, whose clip
        // is saved last; that clip can't be saved the first time: a directory stands where its file goes
        val editor = AppLauncher.startedOrNull(AiMakerActivity::class.java, waitMillis = 120_000, settleMillis = 0)!!.get() as AiMakerActivity
        editor.playbackController!!.pause()
        val seek = editor.binding.seekBar
        shadowOf(seek).onSeekBarChangeListener.run { onStartTrackingTouch(seek); onProgressChanged(seek, 100, true); onStopTrackingTouch(seek) }
        val index = editor.getPlayerPosition()!!
        val scene = editor.getCreateVideoBean().scenes[index]
        val clip = File(editor.getCreateVideoBean().videoPath, "video/video_$index.mp4").apply { mkdirs() }

        // the clip failed: its coins come back and the failure bar shows
        var end = System.currentTimeMillis() + 90_000
        while (!(editor.binding.llVideoFail.isShown && scene.coinLogs == "") && System.currentTimeMillis() < end) AppLauncher.idle(500)
        AppLauncher.idle(1000)
        val refunded = UserInfoStore.getPoints()
        assertEquals(I2VVideoState.ERROR, scene.videoState)
        assertTrue(editor.binding.llVideoFail.isShown && refunded > coins - cost)
        // the directory gone, the bar's Try it: the clip is made and saved, and its price taken once
        clip.delete()
        editor.binding.btnVideoTryit.performClick()
        end = System.currentTimeMillis() + 60_000
        while (!(scene.videoState == I2VVideoState.SUCCESS && scene.isVideo == true) && System.currentTimeMillis() < end) AppLauncher.idle(500)
        AppLauncher.idle(2000)
        assertTrue(scene.videoState.toString(), scene.isVideo == true && File(scene.videoPath!!).isFile)
        assertEquals(refunded - AiMakerConfigCache.getImage2videoPrice(), UserInfoStore.getPoints())
        assertEquals("${UserInfoStore.getPoints()}", editor.findViewById<TextView>(R.id.tvCoinCount).text.toString())
    }

    @Test
    fun aCatmanStoryReachesTheEditorWithItsScenes() {
        // a phone of its own, so that this creation's coins come from its own guest account
        val form = storyInput("catman-story").binding
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        // the Catman style, after "Auto" and Modern in the row
        form.rvStyles.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_video_style_image).performClick()
        val bean = create(form).first.getCreateVideoBean()
        assertEquals("catman_style", bean.videoStyle?.style)
        assertEquals(SENTENCES, bean.scenes.map { it.titles.single() })
    }

    @Test
    fun consistentCharactersAreChargedTheAppsPrice() {
        // a phone of its own, whose guest coins pay for consistent characters
        val form = storyInput("consistent-story").binding
        val coins = form.tvCoin.text.toString().toInt()
        form.swConsistent.isChecked = true
        form.etText.setText(SENTENCES.joinToString(" "))
        val (editor, cost) = create(form)

        // the role screens' price rule for the story (10 a scene with consistent characters), and what was spent
        assertEquals(editor.getCreateVideoBean().calcImageCoinTotal(), cost)
        assertEquals(coins - cost, UserInfoStore.getPoints())
    }

    @Test
    fun aFailedCreationRetriedReachesTheEditor() {
        // a phone of its own, so that this creation's coins come from its own guest account
        val form = storyInput("retried-story").binding
        form.swConsistent.isChecked = false
        form.etText.setText(SENTENCES.joinToString(" "))
        start(form)
        // the server out of reach (the setting at a closed port) once the creating screen has its storyboard,
        // before its pictures and voices: the failure dialog shows
        val creating = AppLauncher.startedOrNull(CreatingAutoStyleCreateVideoActivity::class.java, settleMillis = 0)!!.get() as CreatingAutoStyleCreateVideoActivity
        (1..1500).firstOrNull { AppLauncher.idle(0); !creating.createVideoBean.autoCreateScences.isNullOrEmpty() }
        System.setProperty("ellerix.server", "http://127.0.0.1:1/")
        (1..300).firstOrNull { AppLauncher.idle(100); (ShadowDialog.getLatestDialog() as? ChoiceDialog)?.isShowing == true }
        val failed = ShadowDialog.getLatestDialog() as ChoiceDialog
        assertTrue(failed.isShowing)
        // the server back, Retry: the same story's project opens in the editor
        System.setProperty("ellerix.server", server.url())
        failed.findViewById<View>(R.id.btnPrimary).performClick()
        val editor = AppLauncher.started(AiMakerActivity::class.java, waitMillis = 120_000) as AiMakerActivity
        assertEquals(SENTENCES, editor.getCreateVideoBean().scenes.map { it.titles.single() })
    }

    /**
     * Paste story on the phone [phone], consistent characters [consistent], seven sentences naming Tom and Lily: the character
     * screen, the role screen's Start, creating, and the editor, whose seven scenes' files are the stand-in's 128 px picture,
     * with the count (7/7). The coins taken, and the Start button's cost.
     */
    private fun pastedStoryToEditor(consistent: Boolean, phone: String): Pair<Int, Int> {
        val form = pastedStoryInput(consistent, phone)
        val coins = form.tvCoin.text.toString().toInt()
        val cost = start(form)
        assertEquals(CreatingVideoActivity::class.java, AppLauncher.started().javaClass)
        val editor = AppLauncher.started(waitMillis = 120_000) as AiMakerActivity
        val count = editor.findViewById<TextView>(R.id.imageCountText)
        AppLauncher.waitUntil { count.text.endsWith("(7/7)") }
        // each scene's own file is the stand-in's 128 px picture, not the screen-sized placeholder the creating screen wrote
        assertEquals(List(7) { 128 }, editor.getCreateVideoBean().images.map { BitmapFactory.decodeFile(it.imagePath).width })
        assertTrue(count.text.toString(), count.text.endsWith("(7/7)"))
        return coins - UserInfoStore.getPoints() to cost
    }

    /** [storyInput] on the phone [phone], Paste story, consistent characters [consistent], seven sentences naming Tom and Lily: the form. */
    private fun pastedStoryInput(consistent: Boolean, phone: String): FormPageBinding {
        val input = storyInput(phone)
        input.findViewById<View>(R.id.radioGeneral).performClick()
        val form = input.binding
        form.swConsistent.isChecked = consistent
        form.etText.setText("One day Tom called Lily. They met at the old bridge. The river was quiet. They shared some bread. A duck swam by. It began to snow. They walked home together.")
        return form
    }

    /** Submit, then the role screen's Start: the editor that creating opens, and the Start button's cost. */
    private fun create(form: FormPageBinding): Pair<AiMakerActivity, Int> {
        val cost = start(form)
        assertTrue(AppLauncher.started() is CreatingAutoStyleCreateVideoActivity)
        return AppLauncher.started(waitMillis = 120_000) as AiMakerActivity to cost
    }

    /** Submit, then tap the role screen's Start once it is enabled: the Start button's cost. */
    private fun start(form: FormPageBinding): Int {
        val roles = roleScreen(form)
        val start = roles.findViewById<TextView>(R.id.tvStart)
        if (form.swConsistent.isChecked) {
            // the consistent role screen's Start waits for each character (the list ends with the add item) to get a picture
            assertTrue(roles is ConsistencyRoleActivity)
            for (i in 0 until (roles as ConsistencyRoleActivity).binding.rvRoles.adapter!!.itemCount - 1) {
                assertFalse(start.isEnabled)
                pick(roles, i)
            }
        }
        AppLauncher.waitUntil(20) { start.isEnabled }
        assertTrue(start.isEnabled)
        val cost = Regex("\\d+").findAll(start.text).last().value.toInt()
        start.performClick()
        return cost
    }

    /** Submit: the role screen that character analysis opens. */
    private fun roleScreen(form: FormPageBinding): BaseActivity<*> {
        form.btnSubmit.performClick()
        assertTrue(AppLauncher.started() is CharacterAnalysisActivity)
        return AppLauncher.started() as BaseActivity<*>
    }

    /**
     * The consistent role screen's card at [position] tapped, and its sheet's Apply taking the first template of the library
     * once it has loaded. The add item's new character is named [name], and its library, filtered by an age it lists no
     * template for, is widened to the age filter's first entry, All, as a person would.
     */
    private fun pick(roles: ConsistencyRoleActivity, position: Int, name: String? = null) {
        roles.binding.rvRoles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppLauncher.idle(1000)
        val sheet = roles.supportFragmentManager.fragments.filterIsInstance<CharactersListDialog<*>>().single()
        if (name != null) {
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) sheet.vb.age.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
            AppLauncher.idle()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
                .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        AppLauncher.waitUntil(20) { sheet.vb.rvList.adapter!!.itemCount > 0 }
        name?.let { sheet.vb.tilName.setText(it) }
        sheet.vb.tvSelected.performClick()
        AppLauncher.waitUntil(20) { !sheet.isAdded }
    }

    /** The consistent role screen's card at [position] removed: its menu's Delete, and the dialog's confirm. */
    private fun remove(roles: ConsistencyRoleActivity, position: Int) {
        roles.binding.rvRoles.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivMore).performClick()
        AppLauncher.idle(300)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.primaryAction).performClick()
        AppLauncher.idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        AppLauncher.idle(500)
    }

    /**
     * [storyInput] on the phone [phone], with 80 coins more, as a watched rewarded ad gives them (a typed story with
     * Dynamic video on costs 150), Dynamic video on and consistent characters off: the form, and the coins it starts from.
     */
    private fun dynamicStoryInput(phone: String): Pair<FormPageBinding, Int> {
        val form = storyInput(phone).binding
        var rewarded = false
        ViewModelProvider(main)[IntegralViewModel::class.java].reportIntegral(ActionType.AD_WATCH_GET_COIN, 80, true) { rewarded = true }
        (1..100).firstOrNull { AppLauncher.idle(200); rewarded }
        form.swConsistent.isChecked = false
        form.swAvd.isChecked = true
        return form to UserInfoStore.getPoints()
    }

    /** The start (a returning user, whose guest coin account the main screen sets up, on the phone [phone] when given), then Home's "AI shorts" entry. */
    private fun storyInput(phone: String? = null): AiCreateInputActivity {
        phone?.let { Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, it) }
        main = mainScreen()
        main.findViewById<View>(R.id.btnCreateVideo).performClick()
        return AppLauncher.started() as AiCreateInputActivity
    }
}
