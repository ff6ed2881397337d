/*
 * Robolectric tests check that string ids from three R classes (the com.lt.plugin one and those in
 * its notification and shareimages subpackages) all resolve to text in one application resource
 * table. Each test reads through a single application Context, compares exact values for chosen
 * keys, and then walks every string field by reflection.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 插件代码通过 R 常量从应用资源表读取字符串
 */
@RunWith(RobolectricTestRunner.class)
public class PluginStringsTest {
	/**
	 * Robolectric supplies the application, so no activity or device is needed to resolve
	 * resources.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sharedTexts() {
		assertEquals("取消", context.getString(R.string.plugin_cancel));
		assertEquals("去设置", context.getString(R.string.plugin_go_setting));
		// Formatting with 3 and 7 must give exactly "3/7", which pins both the argument order and
		// the separator.
		assertEquals("3/7", context.getString(R.string.plugin_m_n, 3, 7));
		assertEquals("没有权限", context.getString(R.string.plugin_no_perm));
		assertEquals("没有读写文件的权限", context.getString(R.string.plugin_no_perm_file));
		assertEquals("该功能未打包进应用", context.getString(R.string.plugin_not_packaged));
		assertEquals("请在应用设置中授予权限", context.getString(R.string.plugin_request_perm_setting));
	}

	@Test
	public void notificationText() {
		assertEquals("通知", context.getString(com.lt.plugin.notification.R.string.pn_notify));
		// The same key name read through another R class must give the same text as the main one.
		assertEquals("去设置", context.getString(com.lt.plugin.notification.R.string.plugin_go_setting));
	}

	@Test
	public void shareImagesTexts() {
		assertEquals("2/9", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_mn, 2, 9));
		assertEquals("没有存储读写权限,无法分享图片", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_perm_no_rw));
		assertEquals("分享给好友", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_share_to_dm));
		assertEquals("分享到朋友圈", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_share_to_tm));
		assertEquals("文字已复制", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_text_copied));
		assertEquals("未安装微信", context.getString(com.lt.plugin.shareimages.R.string.plugin_shareimages_wx_not_install));
	}

	@Test
	public void easyPermissionsTexts() {
		String ask = "This app may not work correctly without the requested permissions.";
		assertEquals(ask, context.getString(com.lt.plugin.notification.R.string.rationale_ask));
		// Only the start of this longer string is checked, so it must begin with the text of
		// rationale_ask followed by a space.
		assertTrue(context.getString(R.string.rationale_ask_again).startsWith(ask + " Open the app settings"));
		assertEquals("Permissions Required", context.getString(com.lt.plugin.shareimages.R.string.title_settings_dialog));
	}

	@Test
	public void supportTexts() {
		assertEquals("Navigate home", context.getString(R.string.abc_action_bar_home_description));
		assertEquals("Search", context.getString(com.lt.plugin.shareimages.R.string.search_menu_title));
		assertEquals("999+", context.getString(com.lt.plugin.notification.R.string.status_bar_notification_info_overflow));
	}

	/** 三个 R 类中每个字符串常量的 id 都指向同名的资源 */
	@Test
	public void everyIdNamesItsEntry() throws IllegalAccessException {
		for (Class<?> r : new Class<?>[] {R.string.class, com.lt.plugin.notification.R.string.class, com.lt.plugin.shareimages.R.string.class}) {
			for (Field field : r.getFields()) {
				// The fields are static, so the instance argument is null.
				int id = field.getInt(null);
				// Even ids from the subpackage R classes must name an entry under com.lt.plugin;
				// the message names the R class that failed.
				assertEquals(r.getName(), "com.lt.plugin:string/" + field.getName(), context.getResources().getResourceName(id));
				// An empty value fails, and the message names the field.
				assertTrue(field.getName(), context.getString(id).length() > 0);
			}
		}
	}
}
