/*
 * Binds one status into a feed row. The constructor finds the row's views and wraps the match,
 * single-image and user sections in their own holders once, so later binds only swap content and
 * visibility. bind shows exactly one of the three sections as the status source, then fills the
 * pictures grid and the text. The grid is rebuilt only when the picture count changes, so a row
 * reused for a status with the same count keeps its image views.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.Game;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.text.TextFormatter;

import java.util.List;

public class StatusViewHolder {
    /**
     * Count of image views now in the grid. No real count equals -1, so the first bindPictures
     * call always builds the grid.
     */
    long pictureCount = -1;
    LinearLayout imageLayout;
    LinearLayout matchLayout;
    LinearLayout userLayout;
    SingleImageHolder imageHolder;
    MatchHolder matchHolder;
    UserHolder userHolder;
    TextView contentText;
    GridLayout picturesGrid;
    Context context;
    ApplicationEx app;
    private int displayMode = 0;

    public StatusViewHolder(Context context, View view) {
        // The application object supplies the image loader shared by the section holders and the
        // pictures grid.
        this.app = (ApplicationEx) context.getApplicationContext();
        this.context = context;
        this.imageLayout = (LinearLayout) view.findViewById(R.id.image_teams);
        this.matchLayout = (LinearLayout) view.findViewById(R.id.match_result);
        this.userLayout = (LinearLayout) view.findViewById(R.id.status_user);
        this.contentText = (TextView) view.findViewById(R.id.status_content);
        this.picturesGrid = (GridLayout) view.findViewById(R.id.status_pictures);
        this.imageHolder = new SingleImageHolder(context, app.getImageLoader(), this.imageLayout);
        this.matchHolder = new MatchHolder(context, app.getImageLoader(), this.matchLayout);
        this.userHolder = new UserHolder(context, app.getImageLoader(), this.userLayout);
    }

    /**
     * displayMode is forwarded to the chosen holder's bindTime. The checks run match, then
     * training, then club, so a status with both a match and a club shows only the match.
     */
    public void bind(Status status, Game match, Training training, Club club, int displayMode) {
        this.displayMode = displayMode;
        // Show the match, the training or club, or else the posting user as the status source.
        if (match != null) {
            this.matchLayout.setVisibility(View.VISIBLE);
            this.imageLayout.setVisibility(View.GONE);
            this.userLayout.setVisibility(View.GONE);
            this.matchHolder.bindMatch(match);
            this.matchHolder.bindUser(status.getUser());
            this.matchHolder.bindTime(status.getCreatedAt(), displayMode);
        } else if (training != null) {
            this.matchLayout.setVisibility(View.GONE);
            this.imageLayout.setVisibility(View.VISIBLE);
            this.userLayout.setVisibility(View.GONE);
            this.imageHolder.bindTraining(training);
            this.imageHolder.bindUser(status.getUser());
            this.imageHolder.bindTime(status.getCreatedAt(), displayMode);
        } else if (club != null) {
            this.matchLayout.setVisibility(View.GONE);
            this.imageLayout.setVisibility(View.VISIBLE);
            this.userLayout.setVisibility(View.GONE);
            this.imageHolder.bindClub(club);
            this.imageHolder.bindUser(status.getUser());
            this.imageHolder.bindTime(status.getCreatedAt(), displayMode);
        } else {
            // With no match, training or club, the posting user's section is the source. The other
            // two sections are hidden so a reused row shows nothing stale from them.
            this.matchLayout.setVisibility(View.GONE);
            this.imageLayout.setVisibility(View.GONE);
            this.userLayout.setVisibility(View.VISIBLE);
            this.userHolder.bindUser(status.getUser());
            this.userHolder.bindTime(status.getCreatedAt(), displayMode);
        }
        bindPictures(status.getPictures());
        // Null or empty text hides the content view instead of showing a blank line.
        if (TextUtils.isEmpty(status.getText())) {
            this.contentText.setVisibility(View.GONE);
        } else {
            this.contentText.setText(TextFormatter.formatContent(this.context, status));
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting a movement method makes a TextView focusable, so focus is turned off again
            // to keep the row itself focusable and clickable.
            this.contentText.setFocusable(false);
        }
    }

    public void bind(Status status, Game match, Training training, Club club) {
        bind(status, match, training, club, 0);
    }

    public void bindPictures(List pics) {
        // An empty list hides the grid but keeps pictureCount, so the image views stay for the
        // next status with the same count.
        if (pics == null || pics.size() == 0) {
            this.picturesGrid.setVisibility(View.GONE);
            return;
        }
        int newPicCount = pics.size();
        // The grid is only rebuilt when the number of pictures changes.
        if (newPicCount != this.pictureCount) {
            this.pictureCount = newPicCount;
            this.picturesGrid.removeAllViews();
            int rowCount;
            int columnCount;
            int layoutId;
            // Layouts by count: 1 picture gets a 1x1 grid with the single-image layout; 2, 3 and 4
            // get 1x2, 1x3 and 2x2; 5 or 6 get 2 rows of 3; 7 or more get 3 rows of 3. Every count
            // above 1 uses the multi-image layout.
            if (newPicCount == 1) {
                columnCount = 1;
                rowCount = 1;
                layoutId = 0;
            } else if (newPicCount == 2) {
                columnCount = 2;
                rowCount = 1;
                layoutId = 1;
            } else if (newPicCount == 3) {
                columnCount = 3;
                layoutId = 1;
                rowCount = 1;
            } else if (newPicCount == 4) {
                rowCount = 2;
                columnCount = 2;
                layoutId = 1;
            } else if (newPicCount <= 6) {
                columnCount = 3;
                rowCount = 2;
                layoutId = 1;
            } else {
                columnCount = 3;
                rowCount = 3;
                layoutId = 1;
            }
            this.picturesGrid.setRowCount(rowCount);
            this.picturesGrid.setColumnCount(columnCount);
            Log.v("StatusViewHolder", String.format("rowCount: %d, columCount: %d", rowCount, columnCount));
            // One image view is added per picture; for example, 5 pictures give five views in a
            // grid of 3 columns and 2 rows.
            for (int iPicture = 0; iPicture < newPicCount; iPicture++) {
                HttpImageView imgView;
                if (layoutId == 0) {
                    imgView = (HttpImageView) LayoutInflater.from(this.app).inflate(R.layout.single_image, this.picturesGrid, false);
                } else {
                    imgView = (HttpImageView) LayoutInflater.from(this.app).inflate(R.layout.multi_image, this.picturesGrid, false);
                }
                this.picturesGrid.addView(imgView);
            }
        }
        // This runs on every bind, whether or not the grid was rebuilt. Each view gets its
        // picture's thumbnail and a click listener that carries the whole list and its own index.
        for (int iPicture = 0; iPicture < newPicCount; iPicture++) {
            HttpImageView imgView = (HttpImageView) this.picturesGrid.getChildAt(iPicture);
            imgView.loadThumbnail((String) pics.get(iPicture), this.app.getImageLoader());
            imgView.setOnClickListener(new PhotoClickListener(this, pics, iPicture));
        }
        this.picturesGrid.setVisibility(View.VISIBLE);
    }
}
