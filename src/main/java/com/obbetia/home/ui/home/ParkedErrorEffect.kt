/*
 * Builds the generic "Something went wrong" toast effect each time it is invoked.
 */
package com.obbetia.home.ui.home

private object ParkedErrorEffect : () -> HomeContract.Effect {
    override fun invoke() = HomeContract.Effect.ShowToast("Something went wrong")
}
