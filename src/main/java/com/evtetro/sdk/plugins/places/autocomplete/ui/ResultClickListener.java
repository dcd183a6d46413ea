package com.evtetro.sdk.plugins.places.autocomplete.ui;

import android.view.View;

import com.evtetro.sdk.plugins.places.autocomplete.model.AutocompleteItem;

/** Click on a history, search-result or favorite row: passes the row's item to the callback. */
final class ResultClickListener implements View.OnClickListener {

  private final ResultClickCallback clickCallback;
  private final AutocompleteItem item;

  ResultClickListener(ResultClickCallback clickCallback, AutocompleteItem item) {
    this.clickCallback = clickCallback;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    clickCallback.onClick(item);
  }
}
