/*
 * Lists club applications in a ListView, one row per element of the caller's list, with each row
 * bound through a ClubApplicationViewHolder. The constructor reuses the child store named appls
 * when getChild finds one; otherwise it creates that child and marks it as owned, and release
 * detaches only a store created here. The items list is held by reference, so the caller changes
 * it and calls notifyDataSetChanged to redraw.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ModelStore;

import java.util.List;

public class ClubApplicationAdapter
  extends BaseAdapter
{
  ModelStore applStore;
  private Context context;
  private LayoutInflater inflater;
  private List items;
  /**
   * True only when this adapter created applStore; release tests it so that a store found through
   * getChild is not detached here.
   */
  private boolean ownsStore;
  
  public ClubApplicationAdapter(Context context, List items)
  {
    this.items = items;
    this.context = context;
    ApplicationEx app = (ApplicationEx)context.getApplicationContext();
    this.applStore = app.getModelStore().getChild("appls");
    if (this.applStore == null)
    {
      this.applStore = new ModelStore(app.getModelStore(), "appls");
      this.ownsStore = true;
    }
    this.inflater = LayoutInflater.from(context);
  }
  
  public void release()
  {
    if (this.ownsStore) {
      this.applStore.detach();
    }
  }
  
  @Override
  public int getCount()
  {
    return this.items == null ? 0 : this.items .size() ;
  }
  
  @Override
  public Object getItem(int i)
  {
    return this.items.get(i);
  }
  
  @Override
  public long getItemId(int i)
  {
    // The position doubles as the row id, so ids do not stay with an application when the list
    // changes.
    return i;
  }
  
  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    ClubApplicationViewHolder holder;
    // Rows are recycled: a new view gets a holder whose widgets are looked up once and stored as
    // the view tag, and a recycled view reuses that tag, so every view handed back must have come
    // from this method.
    if (view == null)
    {
      view = this.inflater.inflate(R.layout.activity_application_item, parent, false);
      holder = new ClubApplicationViewHolder(this, this.context);
      holder.logo = ((HttpImageView)view.findViewById(R.id.user_logo));
      holder.nameText = ((TextView)view.findViewById(R.id.user_text));
      holder.clubNameText = ((TextView)view.findViewById(R.id.club_name));
      holder.statusText = ((TextView)view.findViewById(R.id.application_status));
      holder.descText = ((TextView)view.findViewById(R.id.application_desc));
      holder.joinButton = ((Button)view.findViewById(R.id.application_join));
      holder.container = ((LinearLayout)view.findViewById(R.id.application_bar));
      view.setTag(holder);
    }
    else
    {
      holder = (ClubApplicationViewHolder)view.getTag();
    }
    // Every element of items must be a UrlSource; any other type fails this cast.
    holder.load((UrlSource)this.items.get(position));
    return view;
  }
}
