package com.ellerix.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RoleStateAdapter
import app.audio.UserInfoStore
import app.events2.ActionType
import app.res.ViewIds
import com.ellerix.kidsguard.net.ServerRedirect
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.activity.aimaker.RoleAutoStyleCreateVideoActivity
import com.ellerix.main.activity.role.CharacterAnalysisActivity
import com.ellerix.main.activity.role.CharacterCreateActivity
import com.ellerix.main.activity.role.CharacterCreatingActivity
import com.ellerix.main.bean.ArtStyle
import com.ellerix.main.bean.Role
import com.ellerix.main.fragment.mine.CharactersFragment
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.character.CharacterViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A character made from Home's "Create character" with a typed prompt and a picked image
 * is listed under Mine's characters with the stand-in's result image and the tags the stand-in
 * took from the prompt, and not under a second user's; a delete confirmed there removes the row. The form refuses an empty prompt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CharactersTest : StandInAppTest() {

    @Test
    fun aCharacterFromAPromptAndAPickedImageIsListedWithItsResultImageAndTagsAndADeleteRemovesIt() {
        val main = mainScreen()
        // Mine seen once before (its videos page), then Home's "Create character"
        val tabs = main.findViewById<BottomNavigationView>(ViewIds.bottomNav)
        tabs.selectedItemId = tabs.menu.getItem(3).itemId
        AppLauncher.idle(500)
        tabs.selectedItemId = tabs.menu.getItem(0).itemId
        AppLauncher.idle(500)
        main.findViewById<View>(ViewIds.tvCreateCharacter).performClick()
        val form = AppLauncher.started() as CharacterCreateActivity
        form.findViewById<EditText>(ViewIds.tilName).setText("Tom")
        form.findViewById<EditText>(ViewIds.etText).setText("An old grey cat who sleeps by the fire")

        // the gallery answers with a 600x800 picture; the first upload shows its tip sheet first
        val picked = File(form.cacheDir, "picked.png")
        val picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.BLUE) }
        picked.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        form.findViewById<View>(ViewIds.vvUpload).performClick()
        AppLauncher.idle()
        (form.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById<View>(ViewIds.tvApply).performClick()
        AppLauncher.idle()
        val pick = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        form.findViewById<View>(ViewIds.btnSubmit).performClick()
        AppLauncher.idle()

        val creating = AppLauncher.startedOrNull()!!
        val age = creating.get().findViewById<TextView>(ViewIds.tvAge)
        waitFor { age.text.takeIf { it.isNotEmpty() } }
        // its Edit sheet: the gender tabs' second (female) confirmed; the sheet closes on the answer
        creating.get().findViewById<View>(ViewIds.tvEdit).performClick()
        AppLauncher.idle()
        val edit = (creating.get() as FragmentActivity).supportFragmentManager.fragments.last() as DialogFragment
        edit.dialog!!.findViewById<ViewGroup>(ViewIds.genderSelector).getChildAt(1).performClick()
        edit.dialog!!.findViewById<View>(ViewIds.btnConfirm).performClick()
        waitFor { edit.isAdded.takeIf { !it } }
        creating.get().onBackPressed()
        creating.pause().stop().destroy()

        // Back with the result: Main opens Mine on its characters page
        val characters = waitFor { shown(main.supportFragmentManager).filterIsInstance<CharactersFragment>().firstOrNull()?.takeIf { it.mData.isNotEmpty() } }
        val tom = characters.mData.single()
        assertEquals("Tom", tom.name)
        assertEquals(3, tom.age)      // "old"
        assertEquals(2, tom.gender)   // as edited
        assertEquals(2, tom.type)     // a cat: animal
        assertEquals("An old grey cat who sleeps by the fire", tom.prompt)  // drawn from the picture's prompt: no style slot
        assertTrue(tom.generate_image!!, tom.generate_image!!.startsWith(server.url() + "files/img-"))
        // the picture went to the file store, which serves it back at the address the upload returned
        val uploaded = OkHttpClient.Builder().addInterceptor(ServerRedirect()).build()
            .newCall(Request.Builder().url(tom.image!!).build()).execute().use { it.body!!.bytes() }
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size, size)
        assertEquals(600 to 800, size.outWidth to size.outHeight)

        // a second user (a fresh install's own guest) finds no character under Mine; then back on the first install
        val token = UserInfoStore.getToken()
        UserInfoStore.clearPrefs()
        val other = mainScreen().apply { mineTabSelected = true }
        other.findViewById<BottomNavigationView>(ViewIds.bottomNav).let { it.selectedItemId = it.menu.getItem(3).itemId }
        val theirs = waitFor { shown(other.supportFragmentManager).filterIsInstance<CharactersFragment>().firstOrNull() }
        waitFor { theirs.requireView().findViewById<View>(ViewIds.rvVideo).takeIf { it.visibility == View.GONE } }
        assertTrue(theirs.mData.isEmpty())
        UserInfoStore.setToken(token)

        // its menu's delete, confirmed, removes the row
        val list = characters.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.rvVideo)
        assertTrue(list.isShown)
        list.getChildAt(0).findViewById<View>(ViewIds.layout).performClick()
        AppLauncher.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(ViewIds.primaryAction).performClick()
        AppLauncher.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btnConfirm).performClick()
        waitFor { characters.mData.isEmpty().takeIf { it } }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun charactersFromTypedDescriptionsAreDrawnFromTheirDescriptionAndStyle() {
        val main = mainScreen()
        val made = listOf("A little girl with a red kite", "A tall knight in silver armour").map { description ->
            main.findViewById<View>(ViewIds.tvCreateCharacter).performClick()
            val form = AppLauncher.started() as CharacterCreateActivity
            form.findViewById<EditText>(ViewIds.tilName).setText("Ann")
            form.findViewById<EditText>(ViewIds.etText).setText(description)
            form.findViewById<View>(ViewIds.btnSubmit).performClick()
            val creating = AppLauncher.started() as FragmentActivity
            val role = waitFor { ViewModelProvider(creating)[CharacterViewModel::class.java].templateResult.value }
            // the prompt sent to draw it holds the typed description and the chosen style's prompt
            val prompt = role.prompt!!
            assertTrue(prompt, prompt.contains(description) && prompt.contains(ArtStyle.getStylePrompt(creating.intent.getStringExtra("style")).trim()))
            role.generate_image
        }
        assertNotEquals(made[0], made[1])
    }

    @Test
    fun aCharacterIsCreatedWithTheGenderOfItsDescription() {
        mainScreen().findViewById<View>(ViewIds.tvCreateCharacter).performClick()
        val form = AppLauncher.started() as CharacterCreateActivity
        form.findViewById<EditText>(ViewIds.tilName).setText("Ann")
        form.findViewById<EditText>(ViewIds.etText).setText("A little girl with a red kite")
        form.findViewById<View>(ViewIds.btnSubmit).performClick()
        val creating = AppLauncher.started() as FragmentActivity
        val role = waitFor { ViewModelProvider(creating)[CharacterViewModel::class.java].templateResult.value }
        assertEquals(2, role.gender)   // female, as the description's tag says
    }

    @Test
    fun aVlogForARoleAndTypedTextSpendsItsCoinsAndReachesTheEditorWithTheTextsScenes() {
        val main = mainScreen()
        // the vlog's 180 coins more, as a watched rewarded ad gives them (the ads stand-in never fills; the
        // device's coin account, shared by this class's tests, may have paid for their characters)
        var rewarded = false
        ViewModelProvider(main)[IntegralViewModel::class.java].reportIntegral(ActionType.AD_WATCH_GET_COIN, 180, true) { rewarded = true }
        waitFor { rewarded.takeIf { it } }
        main.findViewById<View>(ViewIds.btnCreateVlog).performClick()
        val vlog = AppLauncher.started()
        val roles = vlog.findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.rvRoles)
        waitFor { roles.adapter!!.itemCount.takeIf { it > 0 } }
        vlog.findViewById<EditText>(ViewIds.etText).append("The cat finds a lost kite. She runs with it across the hill. At sunset she gives it back.")
        val coins = UserInfoStore.getPoints()
        vlog.findViewById<View>(ViewIds.btnSubmit).performClick()

        val creating = AppLauncher.started()
        val editor = waitFor(60_000) { shadowOf(creating.application).nextStartedActivity }
        assertEquals(AiMakerActivity::class.java.name, editor.component!!.className)
        assertEquals(coins - 180, UserInfoStore.getPoints())
        val scenes = editor.getParcelableExtra<CreateVideoBean>("createVideoBean")!!.subtitles
        assertEquals(3, scenes.size)
        assertEquals("She runs with it across the hill.", scenes[1])
    }

    @Test
    fun aStorysCharactersAreDrawnOnItsRoleScreen() {
        // Home's "AI shorts", its first mode (AI story), consistent characters off: the role screen draws the analysed characters
        val roles = roleScreen()
        // its first character's picture is drawn (the stand-in's) and its card stops loading
        val picture = waitFor { BitmapFactory.decodeFile(roles.createVideoBean.videoPath + "role_0.png") }
        assertEquals(128, picture.width)
        waitFor { roles.binding.rvRoles.getChildAt(0).findViewById<View>(ViewIds.ID_LOADING_ICON).takeIf { !it.isShown } }
    }

    @Test
    fun aDrawnCharacterCardOffersItsPreview() {
        // the role screen as above: the drawn card shows its preview (where its look is edited)
        val roles = roleScreen()
        val card = waitFor { roles.binding.rvRoles.getChildAt(0)?.takeIf { it.findViewById<View>(ViewIds.ID_LOADED).isShown } }
        assertTrue(card.findViewById<View>(ViewIds.ID_PREVIEW).isShown)
    }

    // Home's "AI shorts" with consistent characters off, a two-sentence story submitted: its role screen
    private fun roleScreen(): RoleAutoStyleCreateVideoActivity {
        mainScreen().findViewById<View>(ViewIds.btnCreateVideo).performClick()
        val form = (AppLauncher.started() as AiCreateInputActivity).binding
        form.swConsistent.isChecked = false
        form.etText.setText("Anna walked into the dark forest. She found a small red fox.")
        form.btnSubmit.performClick()
        assertTrue(AppLauncher.started() is CharacterAnalysisActivity)
        return AppLauncher.started() as RoleAutoStyleCreateVideoActivity
    }

    @Test
    fun anEmptyPromptIsRefused() {
        val form = Robolectric.buildActivity(CharacterCreateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CharacterCreateActivity::class.java).putExtra("HomeRef", true)).setup().get()
        val prompt = form.findViewById<EditText>(ViewIds.etText)
        val create = form.findViewById<View>(ViewIds.btnSubmit)
        form.findViewById<EditText>(ViewIds.tilName).setText("Tom")
        assertFalse(create.isEnabled)
        prompt.setText("A grey cat")
        assertTrue(create.isEnabled)
        prompt.setText("")
        assertFalse(create.isEnabled)
    }

    @Test
    fun aLockedCharacterCardShowsItsLock() {
        // the role screens' card adapter given a locked role, as the screens list them for a user whose free characters are over
        val app = RuntimeEnvironment.getApplication()
        val adapter = RoleStateAdapter(app, listOf(Role(0, "role", false, Role.RoleLoadState.LOCK)), true)
        val card = adapter.createViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0)
        adapter.bindViewHolder(card, 0)
        assertEquals(View.VISIBLE, card.lockOverlay.visibility)
    }

    private fun <T> waitFor(millis: Long = 20_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { what()?.let { return it }; AppLauncher.idle(200) }
        error("not reached in ${millis / 1000} s")
    }

    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
