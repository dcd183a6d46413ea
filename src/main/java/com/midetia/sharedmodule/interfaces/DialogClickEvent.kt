/*
 * Callback that receives the ButtonClick value for a dialog event.
 */
package com.midetia.sharedmodule.interfaces

import com.midetia.sharedmodule.utils.ButtonClick

interface DialogClickEvent {
    fun OnClickEvent(id: ButtonClick)
}
