/*
 * Shows a picture passed in by path and hands it to an external photo-editing SDK reached only
 * through reflection, then returns the resulting path to the caller. onCreate sets the layout,
 * resolves the SDK singleton and its request and result codes, and loads a preview. startEdit
 * launches the SDK's edit activity with the input path and a new output path under DCIM.
 * onActivityResult compares the incoming codes with those read earlier: on success or on "not
 * changed" it finishes with an "editPath" list, and on cancel it only shows a toast.
 */
package com.zenbefen.android.app12400.camera360;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.app.base.BaseActivity;
import com.alsavo.ui.dialog.DDToast;
import com.alsavo.utils.DDBitmapUtils;
import com.zenbefen.android.app12400.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DDEditActivity extends BaseActivity {
	private ImageView mImage;
	private String mPicturePath;
	private Bitmap bitmap;
	private Class<?> pgEditSdk, pgEditActivity;
	/**
	 * Reflective handles, looked up when first needed and kept in fields. pgEditSdk and
	 * pgSdkInstanceMethod are set by initView.
	 */
	private Method pgSdkInstanceMethod, startEditMethod, handleEditResultMethod, thumbNailMethod,
		getReturnPhotoPathMethod;
	/**
	 * Singleton returned by the SDK's static instance() method. It is the receiver for startEdit
	 * and handleEditResult.
	 */
	public Object pgEditObject;
	/**
	 * Copied from the SDK's static fields in initView. If that lookup throws, they keep their
	 * default value 0.
	 */
	private int PG_EDIT_SDK_REQUEST_CODE, PG_EDIT_SDK_RESULT_CODE_CANCEL, PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED;
	private Field pgRequestCode, pgResultCancel, pgResultNotChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);
		initView();
		initData();
	}

	private void initView() {
		mImage = findViewById(R.id.img);
		try {
			pgEditSdk = Class.forName("us.pinguo.edit.sdk.base.PGEditSDK");
			pgSdkInstanceMethod = pgEditSdk.getMethod("instance");
			// instance() is static, so Method.invoke ignores the receiver argument passed here.
			pgEditObject = pgSdkInstanceMethod.invoke(pgEditSdk);
			pgRequestCode = pgEditSdk.getDeclaredField("PG_EDIT_SDK_REQUEST_CODE");
			pgResultCancel = pgEditSdk.getDeclaredField("PG_EDIT_SDK_RESULT_CODE_CANCEL");
			pgResultNotChanged = pgEditSdk.getDeclaredField("PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED");
			// These are static fields, so Field.getInt ignores the object argument.
			PG_EDIT_SDK_REQUEST_CODE = pgRequestCode.getInt(pgEditSdk);
			PG_EDIT_SDK_RESULT_CODE_CANCEL = pgResultCancel.getInt(pgEditSdk);
			PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED = pgResultNotChanged.getInt(pgEditSdk);
		} catch (ClassNotFoundException e) {
			// Each reflection failure is only printed. The activity keeps running with null
			// handles and zero codes.
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}

	private void initData() {
		// The extra may be absent, leaving mPicturePath null. In that case startEdit refuses to
		// run.
		mPicturePath = getIntent().getStringExtra("path");
		bitmap = DDBitmapUtils.getResouceBitmap(mPicturePath);
		// Only the preview is scaled, to a width of 720. The original path is what gets sent for
		// editing.
		mImage.setImageBitmap(DDBitmapUtils.scaleImgByWidth(bitmap, 720));
	}

	public void startEdit(View v) {
		// Without an input path, a toast is shown and nothing is launched.
		if (mPicturePath == null) {
			DDToast.showToast(mActivity, "请先选择一张图片");
			return;
		}
		String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
			.getAbsolutePath() + File.separator;
		// The output file name is the current time in milliseconds, for example
		// <DCIM>/<millis>.jpg.
		String outFilePath = folderPath + System.currentTimeMillis() + ".jpg";
		// When the input is PNG, the output path switches its extension to png.
		if (mPicturePath.toLowerCase().endsWith("png")) {
			outFilePath = outFilePath.replaceAll("jpg", "png");
		}
		try {
			// The edit activity class is resolved here, and the early return skips the failure
			// toast.
			pgEditActivity = Class.forName("us.pinguo.edit.sdk.PGEditActivity");
			if (pgEditActivity != null) {
				startEditMethod = pgEditSdk.getMethod("startEdit", Activity.class, Class.class, String.class,
					String.class);
				startEditMethod.invoke(pgEditObject, this, pgEditActivity, mPicturePath, outFilePath);
				return;
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Reached only when one of the reflective calls above threw.
		DDToast.showToast(mActivity, "编辑失败");
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On an OK result, the SDK decodes the returned intent into a result object, which
		// provides the thumbnail and the saved path.
		if (requestCode == PG_EDIT_SDK_REQUEST_CODE && resultCode == RESULT_OK) {
			try {
				Class<?> pgEditResult = Class.forName("us.pinguo.edit.sdk.base.PGEditResult");
				handleEditResultMethod = pgEditSdk.getMethod("handleEditResult", Intent.class);
				Object editResult = handleEditResultMethod.invoke(pgEditObject, data);
				thumbNailMethod = pgEditResult.getMethod("getThumbNail");
				getReturnPhotoPathMethod = pgEditResult.getMethod("getReturnPhotoPath");
				editBitmap = (Bitmap) thumbNailMethod.invoke(editResult);
				mImage.setImageBitmap(editBitmap);
				DDToast.showToast(mActivity, "图片已存放在:" + getReturnPhotoPathMethod.invoke(editResult));
				ArrayList<String> imgList = new ArrayList<>();
				// The saved path goes back to the caller as a one-element list under "editPath"
				// with RESULT_OK.
				imgList.add(String.valueOf(getReturnPhotoPathMethod.invoke(editResult)));
				Intent intent = new Intent();
				intent.putStringArrayListExtra("editPath", imgList);
				setResult(RESULT_OK, intent);
				finish();
				return;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Reached only on reflection failure. The code then falls through to the cancel and
			// unchanged checks below.
			DDToast.showToast(mActivity, "编辑失败");
		}
		if (requestCode == PG_EDIT_SDK_REQUEST_CODE && resultCode == PG_EDIT_SDK_RESULT_CODE_CANCEL) {
			DDToast.showToast(mActivity, "已取消编辑");
		}
		if (requestCode == PG_EDIT_SDK_REQUEST_CODE && resultCode == PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED) {
			// When nothing was edited, the original input path is returned in the same "editPath"
			// form, so the caller handles both outcomes alike.
			ArrayList<String> imgList = new ArrayList<>();
			imgList.add(mPicturePath);
			Intent intent = new Intent();
			intent.putStringArrayListExtra("editPath", imgList);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Holds the thumbnail from the last successful edit.
	 */
	private Bitmap editBitmap;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops both bitmap references when the activity is destroyed.
		bitmap = null;
		editBitmap = null;
	}
}
