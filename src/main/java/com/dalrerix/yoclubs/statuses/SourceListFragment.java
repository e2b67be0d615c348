/*
 * Lets the user pick what a status is about: the account's clubs and up to 10 games and 10
 * trainings, shown under section headers through CombinedSourceAdapter. Tapping a club, game or
 * training sets an OK result carrying "type" and "id" and finishes the activity. The type strings
 * are the same ones bindTargetView matches. Tapping a header row does nothing.
 */
package com.dalrerix.yoclubs.statuses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.ui.BaseListFragment;

import java.util.List;

public class SourceListFragment extends BaseListFragment implements
        AdapterView.OnItemClickListener {
    private ApplicationEx app;
    private List clubs;
    private List trainings;
    private List games;

    private CombinedSourceAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_source_list, container,
                false);
    }

    /**
     * The lists are read once, when the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (ApplicationEx) this.getActivity().getApplication();
        clubs = app.getServiceManager().getClubs();
        games = app.getServiceManager().getGames();
        // Keeps only the first 10 games. subList gives a view onto the service manager's list, not
        // a copy.
        if (games.size() > 10) {
            games = games.subList(0, 10);
        }
        trainings = app.getServiceManager().getTrainings();
        if (trainings.size() > 10) {
            trainings = trainings.subList(0, 10);
        }

        adapter = new CombinedSourceAdapter(this.getActivity(), clubs, games,
                trainings);

        setAdapter(adapter);

        setOnItemClickListener(this);
        this.getActivity().setTitle("选择动态来源");
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Header rows give an Integer, which matches none of the branches below.
        Object v = adapter.getItem(position);
        if (v instanceof AccountClub) {
            AccountClub club = (AccountClub) v;

            Intent intent = new Intent();
            intent.putExtra("type", "club");
            intent.putExtra("id", club.getClubId());
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();

        } else if (v instanceof AccountGame) {
            AccountGame game = (AccountGame) v;

            Intent intent = new Intent();
            intent.putExtra("type", "game");
            intent.putExtra("id", game.getGameId());
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        } else if (v instanceof AccountTraining) {
            AccountTraining training = (AccountTraining) v;

            Intent intent = new Intent();
            intent.putExtra("type", "training");
            intent.putExtra("id", training.getTrainingId());
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        }

    }
}
