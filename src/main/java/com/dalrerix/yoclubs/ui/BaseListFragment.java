package com.dalrerix.yoclubs.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalrerix.yoclubs.R;

/**
 * A fragment showing one list. The view from createContentView must hold a ListView with the id
 * listView. Adapter and item listener may be set before the view exists; they are kept and put on
 * the list once it is made.
 */
public class BaseListFragment extends Fragment {
	ListView listView;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;

	/**
	 * Builds the content; subclasses return their own layout holding the listView.
	 */
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list, container, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = createContentView(inflater, container, savedInstanceState);
		// The layout must hold a view with the id listView; without it listView is null and
		// onViewCreated fails.
		listView = (ListView) view.findViewById(R.id.listView);
		return view;
	}

	/**
	 * Runs after the whole onCreateView, so footers added by subclasses come before the adapter.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Applies the adapter and listener stored before the view existed. Either may be null,
		// which leaves the list without one.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the setters below only store their value while there is no view;
		// onViewCreated puts it back on the next view.
		listView = null;
	}

	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		// Before onCreateView or after onDestroyView the value is only kept.
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
		if (listView != null) {
			listView.setOnItemClickListener(listener);
		}
	}
}
