/*
 * Copies in to out, with RESULT_OK only on success.
 */
package us.pinguo.edit.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.*;
import java.nio.file.Files;

/** Stand-in for the SDK's editor: saves the picture unchanged. */
public class PGEditActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File out = new File(getIntent().getStringExtra("out"));
		try {
			out.getParentFile().mkdirs();
			Files.copy(new File(getIntent().getStringExtra("in")).toPath(), out.toPath());
			setResult(RESULT_OK, getIntent());
		} catch (IOException e) {
			e.printStackTrace();
		}
		finish();
	}
}
