/*
 * Shows a match as a status source: both team badges as thumbnails through the shared image
 * loader, and a title naming the two teams. Binding also makes the whole row open the game's
 * detail screen.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.View;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Game;

public class MatchHolder extends StatusItemHolder {
    Game match;
    HttpImageView homeImage;
    HttpImageView awayImage;
    HttpImageRequest imageLoader;

    public MatchHolder(Context context, HttpImageRequest imageLoader, View view) {
        super(context, view);
        this.homeImage = (HttpImageView) view.findViewById(R.id.home_logo);
        this.awayImage = (HttpImageView) view.findViewById(R.id.away_logo);
        this.imageLoader = imageLoader;
    }

    public void bindMatch(Game match) {
        this.match = match;
        this.homeImage.loadThumbnail(match.getHost().getBadge(), this.imageLoader);
        this.awayImage.loadThumbnail(match.getGuest().getBadge(), this.imageLoader);
        // For a host named Reds and a guest named Blues, the title reads "Reds vs Blues".
        this.titleText.setText(match.getHost().getName() + " vs " + match.getGuest().getName());
        this.container.setOnClickListener(new MatchClickListener(this, match));
    }
}
