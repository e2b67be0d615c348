/*
 * Checks the two score inputs and posts them to the server. Both fields must parse as integers and
 * be non-negative; otherwise a toast asks for valid scores. The parsed values are stored on the
 * ScoreHolder before that check. A valid pair is posted as a JSON body to the game's update_score
 * path, with "score" as [home, away] and "pn" as the game name, and ScoreSubmitCallback handles
 * the reply.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {

	final ScoreHolder holder;
	final GameScoreFragment fragment;
	
	SubmitClickListener(ScoreHolder holder, GameScoreFragment fragment)
	{
		this.holder = holder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		// commit
		try
		{
			// Integer.valueOf throws NumberFormatException for empty or non-numeric text such as
			// "" or "3a". If only the away field is bad, homeScore has already been overwritten.
			holder.homeScore = Integer.valueOf(holder.homeScoreInput.getText().toString());
			holder.awayScore = Integer.valueOf(holder.awayScoreInput.getText().toString());
		}
		catch (NumberFormatException e)
		{
			Toast.makeText(fragment.getActivity(), "请输入有效的分数", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Negative input such as "-2" parses without error and is rejected here.
		if(holder.homeScore >= 0 && holder.awayScore >= 0)
		{
			try
			{
				JSONObject json = new JSONObject();
				
				JSONArray score = new JSONArray();
				score.put(holder.homeScore);
				score.put(holder.awayScore);
				json.put("score", score);
				json.put("pn", fragment.match.getName());
				
				// The path is built from the game id, so id 42 posts to "/game/42/update_score".
				fragment.app.getServiceManager().postJson("/game/" + fragment.match.getGameId() + "/update_score", json,
						new ScoreSubmitCallback(this, fragment.getActivity(), "Sending.."));
			}
			catch (JSONException e) 
			{
				Toast.makeText(fragment.getActivity(), "程序错误", Toast.LENGTH_LONG).show();
			}
			
		}
		else
		{
			Toast.makeText(fragment.getActivity(), "请输入有效的分数", Toast.LENGTH_LONG).show();
		}
	}
}
