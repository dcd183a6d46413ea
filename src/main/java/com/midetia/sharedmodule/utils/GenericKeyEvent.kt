package com.midetia.sharedmodule.utils

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Moves back through a row of single-character EditText fields, such as OTP boxes, when delete is
 * pressed in an empty box. previousView may be null only for the first field, which the firstView
 * check keeps out of the branch.
 */
class GenericKeyEvent(
    private val firstView: EditText,
    private val currentView: EditText,
    private val previousView: EditText?
) : View.OnKeyListener {


    // On delete in an empty field, clear the previous field and move focus back to it
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is handled so that one press acts once and not again on key up. A field
        // that still has text is left to delete its own character as normal.
        return if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.id != firstView.id && currentView.text.isEmpty()) {
            // Can throw only if a field other than firstView is given no previousView.
            previousView!!.text = null
            previousView.requestFocus()
            true
        } else false
    }

}
