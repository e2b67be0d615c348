/*
 * Shows a training or a club as a status source, with one badge thumbnail and a name.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.View;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.Training;

public class SingleImageHolder extends StatusItemHolder {
    HttpImageView image;
    HttpImageRequest imageLoader;

    public SingleImageHolder(Context context, HttpImageRequest imageLoader, View view) {
        super(context, view);
        this.image = (HttpImageView) view.findViewById(R.id.single_image);
        this.imageLoader = imageLoader;
    }

    public void bindTraining(Training training) {
        this.image.loadThumbnail(training.getClub().getBadge(), this.imageLoader);
        this.titleText.setText(training.getClub().getName());
        // A training shows its club's badge and name, yet clicking the whole row opens the
        // training itself.
        this.container.setOnClickListener(new TrainingClickListener(this, training));
    }

    public void bindClub(Club club) {
        this.image.loadThumbnail(club.getBadge(), this.imageLoader);
        this.titleText.setText(club.getName());
        // For a club, only the badge image takes the click that opens the club's detail screen;
        // the row does not.
        this.image.setOnClickListener(new ClubClickListener(this, club));
    }
}
