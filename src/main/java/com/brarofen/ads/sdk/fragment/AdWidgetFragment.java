/*
 * Opens a dialog fragment with an app's title and subtitle. show packs both into the arguments
 * bundle and onCreateDialog reads them back from it, so the dialog can be rebuilt from its
 * arguments when the fragment is recreated.
 */
package com.brarofen.ads.sdk.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper;

/** Shows an app's details in a dialog. */
public class AdWidgetFragment extends DialogFragment {
	public static void show(Context context, LogHelper.AdType type, AppInfo info) {
		AdWidgetFragment fragment = new AdWidgetFragment();
		Bundle args = new Bundle();
		args.putString("title", info.title);
		args.putString("subTitle", info.subTitle);
		fragment.setArguments(args);
		// context must be an Activity or the cast throws ClassCastException; the ad type's name
		// becomes the fragment tag.
		fragment.show(((Activity) context).getFragmentManager(), type.name());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(getArguments().getString("title"))
				.setMessage(getArguments().getString("subTitle")).create();
	}
}
