/*
 * Shows the on-demand program list. onCreateView inflates the page, and onActivityCreated attaches
 * a MainFaceAdapter, backed by an empty list, to the ListView before it requests the index from
 * LookVideoApi.getIndex. The response handler shows a loading indicator when the request starts,
 * parses the decrypted body into prolistInFo items and passes them to the adapter. It dismisses
 * the indicator 200 ms after the request finishes. Parse errors go to the same failure handler as
 * request errors, and that handler shows a toast.
 */
package com.tv.shidian.module.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.shidian.SDK.utils.SDLog;
import com.shidian.SDK.utils.StringUtil;
import com.shidian.SDK.utils.exception.SDException;
import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;
import com.tv.shidian.module.lookvideo.bean.prolistInFo;
import com.tv.shidian.module.lookvideo.main.MainFaceAdapter;
import com.tv.shidian.net.LookVideoApi;
import com.tv.shidian.net.TVHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;

public class VideoFragment extends BasicFragment {

	private View mView;
	private ListView listView;
	private MainFaceAdapter mainFaceAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the root's layout params are not resolved against the
		// container; mView is kept so initView can find the list inside it.
		mView = inflater.inflate(R.layout.klmy_video_page, null);

		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run first, because the success callback in getProlist writes into
		// mainFaceAdapter.
		initView();
		getProlist();
	}

	private void getProlist() {
		LookVideoApi.getInstance(getActivity()).getIndex(this,
				new TVHttpResponseHandler() {
					@Override
					public void onStart() {
						showLoading(R.string.getdata_loadding, false, false,
								null);
					}

					@Override
					public void onFinish() {
						// Hides the indicator shown in onStart after a 200 ms delay, whatever the
						// outcome.
						dismissLoadingDelayed(200);
					}

					@Override
					public void onSuccessDecrypt(int statusCode,
							Header[] headers, String responseString) {
						try {
							ArrayList<prolistInFo> info = LookVideoApi
									.getInstance(getActivity()).proJson2InFo(
											responseString);
							// Logs the whole parsed list through its toString at error level.
							SDLog.e("info", "info:" + info.toString());
							// On a JSONException or SDException, the adapter keeps its earlier items
							// and the error goes down the same toast path as a failed request.
							mainFaceAdapter.update(info);
						} catch (JSONException e) {
							e.printStackTrace();
							onFailureDecrypt(statusCode, headers, responseString, e);
						} catch (SDException e) {
							e.printStackTrace();
							onFailureDecrypt(statusCode, headers, responseString, e);
						}
					}

					@Override
					public void onFailureDecrypt(int statusCode,
							Header[] headers, String responseString,
							Throwable throwable) {
						// The toast joins the localized get_data_err text with the throwable's
						// message; for parse errors this is the message of the caught exception.
						showToast(StringUtil.addErrMsg(StringUtil
								.getStringByID(getActivity(),
										R.string.get_data_err),
								throwable.getMessage()));
					}
				});

	}

	private void initView() {
		listView = (ListView) mView.findViewById(R.id.video_upload_list);
		// The adapter starts on an empty list; the success path of getProlist fills it through
		// update.
		ArrayList<prolistInFo> info = new ArrayList<prolistInFo>();
		mainFaceAdapter = new MainFaceAdapter(getFragmentManager(),
				getActivity(), info, listView);
		listView.setAdapter(mainFaceAdapter);

	}

	@Override
	protected String getUmengName() {
		return getString(R.string.lookvideo_title);
	}

	@Override
	protected BasicFragment getChildFragment() {
		return this;
	}

}
