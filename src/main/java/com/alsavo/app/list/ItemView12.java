/*
 * Renders one list entry made of a cover picture and a title, sized entirely from a list
 * configuration. The constructor inflates one of two layouts, binds the annotated views, then
 * applies margins, the divider and the picture box size once. setData then runs for each bound
 * item, filling the title and loading the cover. The constructor stores picWidth and picHeight,
 * and setData reuses them so the image request matches the box already laid out.
 */
package com.alsavo.app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.Transformation;
import com.alsavo.commons.bean.DDImage;
import com.alsavo.commons.config.DDListConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.image.DDImageLoader;
import com.alsavo.ui.container.DDComponentBase;
import com.alsavo.ui.context.DDUIApplication;
import com.alsavo.ui.utils.DDScreenUtils;
import com.alsavo.ui.utils.InjectByName;
import com.alsavo.ui.utils.Injection;
import com.alsavo.ui.widget.DDImageView;
import com.alsavo.ui.widget.DDTextView;
import com.example.ddlistui_12.R;

public class ItemView12 extends DDComponentBase {
	@InjectByName
	private ImageView ic_play;
	@InjectByName
	private DDTextView tv_title;
	@InjectByName
	private DDImageView iv_indexpic;
	@InjectByName
	private FrameLayout frame_parent;
	/**
	 * Style 0 selects the first layout. Any other style value selects the second.
	 */
	private int[] layoutIds = { R.layout.item_12_1, R.layout.item_12_2 };
	/**
	 * Set once in the constructor and read again in setData to request a cover image of exactly
	 * this pixel size.
	 */
	private int picWidth, picHeight;

	public ItemView12(Context context, DDModule module, DDListConfig listConfig) {
		super(context, module, listConfig);
		// The holder must exist before Injection.init2 fills the @InjectByName fields, and those
		// fields must be filled before initView and the code below touch them.
		holder = DDUIApplication.getView(mListConfig.style == 0 ? layoutIds[0] : layoutIds[1]);
		Injection.init2(this, holder);
		initView();
		// 根模块明细
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) item_root.getLayoutParams();
		// The bottom margin stays 0 here because the bottom spacing is applied to frame_parent
		// instead.
		lp.setMargins(
			DDScreenUtils.to320(listConfig.marginLeft),
			DDScreenUtils.to320(listConfig.marginTop),
			DDScreenUtils.to320(listConfig.marginRight),
			0);
		item_root.setLayoutParams(lp);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		);
		params.setMargins(0, 0, 0, DDScreenUtils.to320(listConfig.marginBottom));
		frame_parent.setLayoutParams(params);
		// item_divider may be null, so the shadow is set only when the inflated layout has one.
		if (item_divider != null) {
			// Divider insets add the list's outer margins to the divider's own, so the line starts
			// and ends at the item's outer edges.
			item_divider.setShadow(listConfig.divider,
				listConfig.divider.marginLeft + listConfig.marginLeft,
				listConfig.divider.marginRight + listConfig.marginRight);
		}
		tv_title.init(listConfig.title);
		LinearLayout.LayoutParams picParams = (LinearLayout.LayoutParams) indexpic_layout.getLayoutParams();
		// Picture width is screen width minus the converted outer margins and item paddings. For
		// example, with WIDTH 720, margins of 20 each and paddings of 10 each, the result is
		// 720-20-20-10-10 = 660.
		picWidth = DDScreenUtils.WIDTH - DDScreenUtils.to320(listConfig.marginLeft) - DDScreenUtils.to320(listConfig.marginRight) - DDScreenUtils.to320(listConfig.itemPaddingLeft)
			- DDScreenUtils.to320(listConfig.itemPaddingRight);
		// The cast truncates. With picWidth 660 and whScale 0.5, picHeight is 330.
		picHeight = (int) (picWidth * listConfig.indexPic.whScale);
		picParams.height = picHeight;
		picParams.gravity = Gravity.CENTER;
		indexpic_layout.setLayoutParams(picParams);
		FrameLayout.LayoutParams indexPicParams = (FrameLayout.LayoutParams) iv_indexpic.getLayoutParams();
		indexPicParams.height = picHeight;
		iv_indexpic.setLayoutParams(indexPicParams);
		// The third argument is the width without item padding, unlike picWidth, and the last
		// argument is fixed at 0.
		initCornerViews(picWidth, picHeight,DDScreenUtils.WIDTH - DDScreenUtils.to320(listConfig.marginLeft) - DDScreenUtils.to320(listConfig.marginRight),0);
	}

	@Override
	public void setData(int position, Object data) {
		super.setData(position, data);
		tv_title.setValue(getTitle(), true);
		DDImage image = getCover();
		// The corner radius comes from indexPic.leftTopRadius, converted by to320. When indexPic
		// is null the radius falls back to 0.
		Transformation<Bitmap> transform = DDImageLoader.getCornerTransform(mContext, mListConfig.indexPic == null ? 0 : DDScreenUtils.to320(mListConfig.indexPic.leftTopRadius));
		// Without a cover the loader receives an empty URL. Otherwise the URL is requested for the
		// stored picWidth by picHeight.
		DDImageLoader.loadImage(mContext, image == null ? "" : image.getImageUrl(picWidth, picHeight), iv_indexpic, transform);
	}

	@Override
	public boolean IsNeedOnclick() {
		return false;
	}
}
