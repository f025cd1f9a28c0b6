/*
 * Builds a one-button dialog titled with the app name and a fixed description; the OK button gets
 * a null listener, so pressing it only dismisses the dialog.
 */
package com.selriren.jambcbt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * The About dialog shown from the menu.
 */
public class About extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.app_name)
				.setMessage("Practise exam questions in six subjects, timed and scored, with a review of the answers.")
				.setPositiveButton("OK", null)
				.create();
	}
}
