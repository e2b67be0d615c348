/*
 * Opens a club, game or training detail screen by id. Each method asks the application's service
 * manager to load the item and passes a callback that shows a loading dialog and starts the
 * matching screen when the item arrives.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;

import com.dalrerix.yoclubs.ApplicationEx;

public class DetailNavigator {
    public static void openClub(Context context, String clubId) {
        // The application object must be ApplicationEx, or this cast fails.
        ApplicationEx app = (ApplicationEx) context.getApplicationContext();
        ClubOpenCallback callback = new ClubOpenCallback(context);
        app.getServiceManager().loadClub(clubId, false, callback);
    }

    public static void openGame(Context context, String gameId) {
        ApplicationEx app = (ApplicationEx) context.getApplicationContext();
        GameOpenCallback callback = new GameOpenCallback(context);
        app.getServiceManager().loadGame(gameId, false, callback);
    }
    
    public static void openTraining(Context context, String trainingId) {
        ApplicationEx app = (ApplicationEx) context.getApplicationContext();
        TrainingOpenCallback callback = new TrainingOpenCallback(context);
        app.getServiceManager().loadTraining(trainingId, false, callback);
    }
}
