package com.midetia.scooternavigation.ui.savedplace

import android.app.Application
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.designsystem.components.navigation.AddPlaceView
import com.peldedex.FragmentActivityHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The add-place form: while it is editable (nothing is being saved), its Save button shows and saves. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddPlaceViewTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FragmentActivityHost).around(compose)

    @Test
    fun saveSavesWhileTheFormIsEditable() {
        var saved = 0
        compose.setContent {
            AddPlaceView(enabled = true, isSaveEnabled = true, savedPlaceTitle = "", savedPlaceType = SavedPlaceType.WORK,
                saveBtnClick = { saved++ }, onTextChange = {}, onPlaceClick = {}, place = null,
                focusRequester = FocusRequester(), onTextClearClick = {})
        }
        compose.onNodeWithText("Save").performClick()
        assertEquals(1, saved)
    }
}
