/*
 * Robolectric tests on a 360dp xhdpi screen, 720 pixels wide: one drives the edit screen through
 * the stub editor's cancel, failure, success and unchanged results, the other lays out a list item
 * and checks its sizes and hidden title.
 */
package com.zenbefen.android.app12400;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static us.pinguo.edit.sdk.base.PGEditSDK.*;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.*;

import com.alsavo.app.list.ItemView12;
import com.alsavo.commons.bean.*;
import com.alsavo.commons.config.*;
import com.zenbefen.android.app12400.camera360.DDEditActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.*;

import us.pinguo.edit.sdk.PGEditActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-xhdpi")
public class AppTest {
	/**
	 * Writes a blank 200x100 PNG into the cache dir; names ending in .jpg still hold PNG data.
	 */
	static String picture(String name) throws IOException {
		File file = new File(getApplication().getCacheDir(), name);
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		return file.getPath();
	}

	static Activity open(String path) {
		// setup runs create, start and resume; the test then clicks the first child of the view
		// holding img.
		Activity activity = buildActivity(DDEditActivity.class, new Intent().putExtra("path", path)).setup().get();
		((ViewGroup) activity.findViewById(R.id.img).getParent()).getChildAt(0).performClick();
		return activity;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String editPath(Activity activity) {
		return shadowOf(activity).getResultIntent().getStringArrayListExtra("editPath").get(0);
	}

	@Test
	public void editScreen() throws IOException {
		open(null);
		assertEquals("请先选择一张图片", toast());
		Activity activity = open(picture("a.png"));
		ImageView img = activity.findViewById(R.id.img);
		assertEquals(360, img.getDrawable().getIntrinsicHeight());
		Intent started = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(started, PG_EDIT_SDK_RESULT_CODE_CANCEL, null);
		assertEquals("已取消编辑", toast());
		// RESULT_OK with null data must end in the failure toast and leave the activity open.
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
		assertEquals("编辑失败", toast());
		assertFalse(activity.isFinishing());
		// Runs the stub editor on the started intent; it copies in to out and returns the intent
		// with RESULT_OK.
		ShadowActivity editor = shadowOf(buildActivity(PGEditActivity.class, started).setup().get());
		shadowOf(activity).receiveResult(started, editor.getResultCode(), editor.getResultIntent());
		// 25 equals 100 / 4, the height the stub's getThumbNail gives for these 100-pixel-high
		// pictures.
		assertEquals(25, img.getDrawable().getIntrinsicHeight());
		String saved = editPath(activity);
		assertEquals("图片已存放在:" + saved, toast());
		assertTrue(saved.contains("/DCIM/") && saved.endsWith(".png"));
		assertTrue(shadowOf(activity).getResultCode() == Activity.RESULT_OK && activity.isFinishing());
		activity = open(picture("b.jpg"));
		started = shadowOf(activity).getNextStartedActivity();
		assertTrue(started.getStringExtra("out").endsWith(".jpg"));
		// The not-changed code is RESULT_FIRST_USER in the stub; the source file itself is then
		// returned.
		shadowOf(activity).receiveResult(started, PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED, null);
		assertTrue(editPath(activity).endsWith("/b.jpg"));
		assertTrue(activity.isFinishing());
		// Once activities must resolve and the editor is unregistered, starting it fails and the
		// failure toast is expected.
		shadowOf(getApplication()).checkActivities(true);
		shadowOf(getApplication().getPackageManager()).removeActivity(new ComponentName(getApplication(), PGEditActivity.class));
		open(picture("d.jpg"));
		assertEquals("编辑失败", toast());
	}

	static View item(int style, DDContent content) {
		DDListConfig config = new DDListConfig();
		config.style = style;
		// to320 scales by 720 / 320 = 2.25: margin 10 gives 22 and 5 gives 11, so item_root sits
		// at 22,11 and is 720 - 44 = 676 wide.
		config.marginLeft = config.marginRight = 10;
		config.marginTop = config.itemPaddingLeft = config.itemPaddingRight = 5;
		config.marginBottom = 8;
		config.divider.marginLeft = config.divider.height = 1;
		config.title.size = 16;
		// Picture width 654 is 676 less two 11-pixel paddings; whScale 0.5 makes it 327 high.
		config.indexPic.whScale = 0.5f;
		ItemView12 item = new ItemView12(getApplication(), new DDModule(), config);
		View view = item.getView();
		// Exact 720 width; height spec 0 is UNSPECIFIED, letting content set the height.
		view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
		view.layout(0, 0, 720, view.getMeasuredHeight());
		item.setData(0, content);
		return view;
	}

	static String box(View root, int id) {
		View view = root.findViewById(id);
		return view.getLeft() + "," + view.getTop() + "," + view.getWidth() + "," + view.getHeight();
	}

	@Test
	public void listItem() throws Exception {
		DDContent content = new DDContent();
		content.title = "t";
		content.cover = new DDImage();
		content.cover.url = "file://" + picture("c.png");
		View view = item(0, content);
		int height = view.findViewById(R.id.frame_parent).getHeight();
		assertEquals("22,11,676," + (height + 18), box(view, R.id.item_root));
		assertEquals("24," + (height + 16) + ",630,2", box(view, R.id.item_divider));
		assertEquals("0,0,654,327 11,0,654,327", box(view, R.id.iv_indexpic) + " " + box(view, R.id.corner_layout));
		TextView title = view.findViewById(R.id.tv_title);
		assertEquals("t 36.0", title.getText() + " " + title.getTextSize());
		ImageView picture = view.findViewById(R.id.iv_indexpic);
		// Glide loads off the main thread; polls up to 100 times, 50 ms apart, idling the main
		// looper so posted results run.
		for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull(picture.getDrawable());
		content.title = "";
		content.cover = null;
		// Style 1 with empty title and no cover must put the title first in its parent and hide
		// it.
		title = item(1, content).findViewById(R.id.tv_title);
		assertSame(title, ((ViewGroup) title.getParent()).getChildAt(0));
		assertEquals(View.GONE, title.getVisibility());
	}
}
