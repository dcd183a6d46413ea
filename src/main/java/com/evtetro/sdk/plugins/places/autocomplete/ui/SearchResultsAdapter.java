/*
 * Turns a list of AutocompleteItem entries into RecyclerView rows, using a one-line suggestion
 * layout for type 4 items and a richer place layout for all other types. getItemViewType maps type
 * 4 to view type 0 and every other type to 1. onCreateViewHolder inflates the layout that matches
 * the view type, and onBindViewHolder fills it in. Colours come from an optional PlaceOptions and
 * clicks go to an optional ResultClickCallback, and both are read at bind time. The adapter keeps
 * the list it was given, so later changes to that list reach the rows only after a notify call.
 */
package com.evtetro.sdk.plugins.places.autocomplete.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.sdk.plugins.places.R;
import com.evtetro.sdk.plugins.places.autocomplete.model.AutocompleteItem;
import com.evtetro.sdk.plugins.places.autocomplete.model.PlaceOptions;
import com.evtetro.sdk.services.api.autosuggest.model.SuggestedSearchAtlas;

import java.text.DecimalFormat;
import java.util.List;

// Item types: 1 = history, 2 = search result, 3 = favorite, 4 = suggested search
public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null, and then getItemCount reports zero rows, so the direct get(position) calls
   * elsewhere never run on a null list.
   */
  private final List<AutocompleteItem> results;
  /**
   * While null, rows keep the colours defined in their layouts.
   */
  private PlaceOptions placeOptions;
  /**
   * While null, binding attaches no click listener to a row.
   */
  private ResultClickCallback clickCallback;

  public SearchResultsAdapter(List<AutocompleteItem> results) {
    this.results = results;
  }

  /**
   * Notifies a full data change so rows already on screen are rebound with the new colours, not
   * just rows bound later.
   */
  public void setPlaceOptions(PlaceOptions placeOptions) {
    this.placeOptions = placeOptions;
    notifyDataSetChanged();
  }

  /**
   * Makes no notify call, so only rows bound after this call get a listener for the new callback.
   */
  public void setClickCallback(ResultClickCallback callback) {
    this.clickCallback = callback;
  }

  @Override
  public int getItemCount() {
    return results != null ? results.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // History, search result and favorite items all share view type 1 and the place layout, so
    // only two holder classes exist.
    if (results.get(position).getType() == 4)
      return 0;
    else
      return 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.evtetro_search_suggested_item_result, parent, false);
      return new SuggestedViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.evtetro_search_item_search_result, parent, false);
      return new ResultViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Checking the holder class works because the view type, which comes from the item type,
    // decides which holder class was created.
    if (holder instanceof ResultViewHolder) {

      if (clickCallback != null) {
        ((ResultViewHolder) holder).bind(results.get(position), clickCallback);
      }

      if (placeOptions != null) {
        ((ResultViewHolder) holder).backgroundView.setBackgroundColor(placeOptions.resultBackgroundColor());
        ((ResultViewHolder) holder).addressView.setTextColor(placeOptions.addressTextColor());
      }
      // The icon and name colour are chosen by item type; a type outside 1 to 3 leaves both as
      // they were, which on a recycled row means the previous item's.
      if (results.get(position).getType() == 1) {
        ((ResultViewHolder) holder).typeIconView.setImageDrawable(
                ContextCompat.getDrawable(
                        ((ResultViewHolder) holder).itemView.getContext(),
                        R.drawable.evtetro_search_ic_history
                )
        );
        if (placeOptions != null) ((ResultViewHolder) holder).placeNameView.setTextColor(placeOptions.savedPlaceNameTextColor());
      } else if (results.get(position).getType() == 2) {
        ((ResultViewHolder) holder).typeIconView.setImageDrawable(
                ContextCompat.getDrawable(
                        ((ResultViewHolder) holder).itemView.getContext(),
                        R.drawable.evtetro_search_ic_place
                )
        );
        if (placeOptions != null) ((ResultViewHolder) holder).placeNameView.setTextColor(placeOptions.placeNameTextColor());
      } else if (results.get(position).getType() == 3) {
        ((ResultViewHolder) holder).typeIconView.setImageDrawable(
                ContextCompat.getDrawable(
                        ((ResultViewHolder) holder).itemView.getContext(),
                        R.drawable.evtetro_search_ic_favorite
                )
        );
        if (placeOptions != null) ((ResultViewHolder) holder).placeNameView.setTextColor(placeOptions.favoritePlaceNameTextColor());
      }

      // Favorites take their text from getFavoritePlace(), while every other type reads the public
      // fields of getPlace().
      if (results.get(position).getType() != 3) {
        // A missing name or address hides that text view rather than leaving an empty line.
        if (results.get(position).getPlace().placeName != null) {
          ((ResultViewHolder) holder).placeNameView.setVisibility(View.VISIBLE);
          ((ResultViewHolder) holder).placeNameView.setText(results.get(position).getPlace().placeName);
        } else {
          ((ResultViewHolder) holder).placeNameView.setVisibility(View.GONE);
        }

        if (results.get(position).getPlace().placeAddress != null) {
          ((ResultViewHolder) holder).addressView.setVisibility(View.VISIBLE);
          ((ResultViewHolder) holder).addressView.setText(results.get(position).getPlace().placeAddress);
        } else {
          ((ResultViewHolder) holder).addressView.setVisibility(View.GONE);
        }
      } else {
        if (results.get(position).getFavoritePlace().getPlaceName() != null) {
          ((ResultViewHolder) holder).placeNameView.setVisibility(View.VISIBLE);
          ((ResultViewHolder) holder).placeNameView.setText(results.get(position).getFavoritePlace().getPlaceName());
        } else {
          ((ResultViewHolder) holder).placeNameView.setVisibility(View.GONE);
        }

        if (results.get(position).getFavoritePlace().getPlaceAddress() != null) {
          ((ResultViewHolder) holder).addressView.setVisibility(View.VISIBLE);
          ((ResultViewHolder) holder).addressView.setText(results.get(position).getFavoritePlace().getPlaceAddress());
        } else {
          ((ResultViewHolder) holder).addressView.setVisibility(View.GONE);
        }
      }


      // Only search results show a distance, and every other branch sets GONE so a recycled row
      // does not keep an old distance.
      if (results.get(position).getType() == 2) {
        if (placeOptions != null) {
          ((ResultViewHolder) holder).distanceView.setTextColor(placeOptions.distanceTextColor());
        }
        // A null, zero or negative distance hides the view instead of showing a value.
        if (results.get(position).getPlace().distance != null && results.get(position).getPlace().distance > 0) {
          ((ResultViewHolder) holder).distanceView.setVisibility(View.VISIBLE);
          double distance = results.get(position).getPlace().distance;
          // Distances below 1000 are cut to whole metres, so 999.7 shows "999 mtr"; from 1000 up
          // to but not including 10000 they show one decimal place of km, so 2345 shows "2.3 km";
          // from 10000 on they are cut to whole km, so 15678 shows "15 km".
          if (distance < 1000) {
            ((ResultViewHolder) holder).distanceView.setText((int) distance + " mtr");
          } else if (distance < 10000) {
            ((ResultViewHolder) holder).distanceView.setText(new DecimalFormat("#.#").format(distance/1000) + " km");
          } else {
            ((ResultViewHolder) holder).distanceView.setText((int) (distance/1000) + " km");
          }
        } else {
          ((ResultViewHolder) holder).distanceView.setVisibility(View.GONE);
        }
      } else {
        ((ResultViewHolder) holder).distanceView.setVisibility(View.GONE);
      }
    } else {
      // The row text joins keyword, identifier and location with single spaces, in that order.
      SuggestedSearchAtlas suggestion = results.get(position).getSuggestedSearch();
      StringBuilder suggestedSearchName = new StringBuilder(suggestion.keyword)
                                     .append(" ")
                                     .append(suggestion.identifier)
                                     .append(" ")
                                     .append(suggestion.location);
      ((SuggestedViewHolder) holder).nameView.setText(suggestedSearchName);
      // The suggestion name takes the same colour as a search result's place name.
      if (placeOptions != null) {
        ((SuggestedViewHolder) holder).backgroundView.setBackgroundColor(placeOptions.resultBackgroundColor());
        ((SuggestedViewHolder) holder).nameView.setTextColor(placeOptions.placeNameTextColor());
      }

      if (clickCallback != null) {
        ((SuggestedViewHolder) holder).bind(results.get(position), clickCallback);
      }
    }
  }

  /**
   * Looks up its child views once per inflated row, so rebinding a recycled row does not search
   * the view tree again.
   */
  static final class ResultViewHolder extends RecyclerView.ViewHolder {

    private final TextView placeNameView;
    private final TextView addressView;
    private final TextView distanceView;
    private final ImageView typeIconView;
    private final View backgroundView;

    ResultViewHolder(View resultItem) {
      super(resultItem);
      placeNameView = resultItem.findViewById(R.id.tv_place_name);
      addressView = resultItem.findViewById(R.id.tv_address);
      distanceView = resultItem.findViewById(R.id.tv_distance);
      typeIconView = resultItem.findViewById(R.id.iv_search_type);
      backgroundView = resultItem.findViewById(R.id.searchResultBackgroundLayout);
    }

    /**
     * Sets a new listener on each bind, so a tap reports the item now shown in the row rather than
     * the item bound earlier.
     */
    public void bind(AutocompleteItem item, ResultClickCallback clickCallback) {
      itemView.setOnClickListener(new ResultClickListener(clickCallback, item));
    }
  }

  /**
   * Holds the views of the one-line suggestion layout, which has a name and a background but no
   * icon, address or distance.
   */
  static final class SuggestedViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameView;
    private final View backgroundView;

    SuggestedViewHolder(View resultItem) {
      super(resultItem);
      nameView = resultItem.findViewById(R.id.tv_suggested_name);
      backgroundView = resultItem.findViewById(R.id.suggestedResultBackgroundLayout);
    }

    /**
     * Like the place holder's bind, this replaces the row's listener, but with a
     * SuggestedClickListener for suggestion items.
     */
    public void bind(AutocompleteItem item, ResultClickCallback clickCallback) {
      itemView.setOnClickListener(new SuggestedClickListener(clickCallback, item));
    }
  }
}
