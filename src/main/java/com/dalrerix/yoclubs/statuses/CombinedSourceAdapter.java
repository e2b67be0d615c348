/*
 * Merges three child adapters (clubs, games, trainings) into one sectioned list for
 * PinnedSectionListView, with a header row before each section. Every position method maps a flat
 * position the same way: position 0 is the club header, the next C rows are clubs, then the game
 * header, G games, the training header and T trainings, where C, G and T are the child counts.
 * Header rows get view type 1 and are built here. Other rows are passed to the matching child
 * adapter with the index inside that section.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.club.ClubCardAdapter;
import com.dalrerix.yoclubs.game.GameAdapter;
import com.dalrerix.yoclubs.training.TrainingAdapter;

import java.util.List;

class CombinedSourceAdapter extends BaseAdapter implements com.hb.views.PinnedSectionListView.PinnedSectionListAdapter {
    ClubCardAdapter clubAdapter;
    GameAdapter gameAdapter;
    TrainingAdapter trainingAdapter;
    Context context;

    /**
     * Counts are always read back through the child adapters, so the section layout follows
     * whatever lists are handed to them here.
     */
    public CombinedSourceAdapter(Context context, List clubs, List games,
            List trainings) {
        this.context = context;
        ApplicationEx app = (ApplicationEx) context.getApplicationContext();
        this.clubAdapter = new ClubCardAdapter(app);
        this.gameAdapter = new GameAdapter(app);
        this.trainingAdapter = new TrainingAdapter(app);
        clubAdapter.setItems(clubs);
        gameAdapter.setGames(games);
        trainingAdapter.setItems(trainings);

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks header rows. h1 is the position measured from the game header, so it is 0
        // there and 1 + G at the training header. Example with C = 2 and G = 3: position 3 gives
        // h1 = 0 (game header), and position 7 gives h1 = 4 and 4 - 4 = 0 (training header).
        int type = 0;
        if (position == 0) {
            type = 1;
        } else {
            int h1 = position - (1 + clubAdapter.getCount());
            if (h1 == 0 || h1 - (1 + gameAdapter.getCount()) == 0) {
                type = 1;
            }

        }
        return type;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Pins whatever has the value 1, which is the type getItemViewType gives header rows.
        if (position == 1)
            return true;
        return false;
    }

    @Override
    public int getCount() {
        // Three header rows plus every child row, so the headers stay even when a section is
        // empty.
        return 3 + clubAdapter.getCount() + gameAdapter.getCount()
                + trainingAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Header rows return the Integer 0, their offset inside the section, which
        // SourceListFragment's instanceof checks pass over. A position beyond the last training
        // row returns its offset minus one.
        Object target = position;
        if (position == 0) {
            target = position;
        } else if (position - 1 < clubAdapter.getCount()) {
            target = clubAdapter.getItem(position - 1);
        } else {
            position -= clubAdapter.getCount() + 1;
            if (position == 0) {
                target = position;
            } else if (position - 1 < gameAdapter.getCount()) {
                target = gameAdapter.getItem(position - 1);
            } else {
                position -= gameAdapter.getCount() + 1;
                if (position == 0) {
                    target = position;
                } else if (position - 1 < trainingAdapter.getCount()) {
                    target = trainingAdapter.getItem(position - 1);
                } else {
                    target = position - 1;
                }
            }
        }

        return target;
    }

    private View buildHeader(String title, View convertView, ViewGroup parent) {
        HeaderHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A recycled row is reused only if it was built as a header. A row from a child adapter
        // carries another tag, so a fresh list_header is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof HeaderHolder)) {
            holder = null;
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        if (holder == null) {
            convertView = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        }
        holder.setTitle(title);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Offsets are removed section by section, as in getItem. A position beyond the last
        // training row matches no branch and returns convertView unchanged.
        View view = convertView;
        if (position == 0) {
            view = buildHeader("我的俱乐部", convertView, parent);
            return view;
        } else if (position - 1 < clubAdapter.getCount()) {
            view = this.clubAdapter.getView(position - 1, convertView, parent);
        } else {
            position -= clubAdapter.getCount() + 1;
            if (position == 0) {
                view = buildHeader("我的比赛", convertView, parent);
                return view;
            } else if (position - 1 < gameAdapter.getCount()) {
                view = this.gameAdapter.getView(position - 1, convertView,
                        parent);
            } else {
                position -= gameAdapter.getCount() + 1;
                if (position == 0) {
                    view = buildHeader("我的训练", convertView, parent);
                    return view;
                } else if (position - 1 < trainingAdapter.getCount()) {
                    view = trainingAdapter.getView(position - 1, convertView,
                            parent);
                }
            }
        }
        return view;
    }
}
