package com.evtetro.sdk.plugins.places.autocomplete.ui;

import android.view.View;

import com.evtetro.sdk.plugins.places.autocomplete.model.AutocompleteItem;

/** Click on a suggested-search row: passes the row's item to the callback. */
final class SuggestedClickListener implements View.OnClickListener {

  private final ResultClickCallback clickCallback;
  private final AutocompleteItem item;

  SuggestedClickListener(ResultClickCallback clickCallback, AutocompleteItem item) {
    this.clickCallback = clickCallback;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    clickCallback.onClick(item);
  }
}
