package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.dorronix.molar.GameDriver;
import com.google.android.gms.ads.AdView;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameMenuTest {

	@Test
	public void buttonsSlideToTheMiddleAndTheBannerSitsAtTheBottom() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);

		for (String title : new String[] { "Start", "Tutorial", "Hiscores", "Puzzle" }) {
			Text button = menu.text(title);
			assertNotNull(title, button);
			assertEquals(title, 240f, button.getParent().getX(), 0.01f);
		}
		FrameLayout layout = (FrameLayout) menu.surface().getParent();
		AdView banner = GameDriver.find(layout, AdView.class);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(layout.getHeight(), banner.getBottom());
	}
}
