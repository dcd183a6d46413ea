package com.evtetro.sdk.plugins.places.autocomplete.ui;

import com.evtetro.sdk.plugins.places.autocomplete.model.AutocompleteItem;

/** Told which row of the search results was tapped. */
public interface ResultClickCallback {
  void onClick(AutocompleteItem item);
}
