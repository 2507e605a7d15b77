/*
 * Starts the editor with in and out path extras, then rereads out.
 */
package us.pinguo.edit.sdk.base;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the photo-edit SDK, which no registry serves. */
public class PGEditSDK {
	public static final int PG_EDIT_SDK_REQUEST_CODE = 10001;
	public static final int PG_EDIT_SDK_RESULT_CODE_CANCEL = Activity.RESULT_CANCELED;
	public static final int PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED = Activity.RESULT_FIRST_USER;

	public static PGEditSDK instance() {
		return new PGEditSDK();
	}

	public void startEdit(Activity activity, Class<?> editor, String inPath, String outPath) {
		activity.startActivityForResult(new Intent(activity, editor).putExtra("in", inPath).putExtra("out", outPath),
			PG_EDIT_SDK_REQUEST_CODE);
	}

	public PGEditResult handleEditResult(Intent data) {
		return new PGEditResult(data.getStringExtra("out"));
	}
}
