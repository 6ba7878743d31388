package app.core;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏与导航栏样式工具类, 仅在 Android O (API 26) 及以上对状态栏样式生效.
 */
public class StatusBarUtil {
	
	/**
	 * Description: Lays the content out behind the status bar and makes the status bar
	 * transparent, or white otherwise.
	 */
	public static void setStatusBarLightMode(Window window, boolean transparent) {
		// Below API 26 this returns without touching the window, so older devices keep their
		// current status bar.
		if (Build.VERSION.SDK_INT < 26) {
			return;
		}

		try {
			// These raw values are the same flags setStatusBarDarkMode names: clear
			// FLAG_TRANSLUCENT_STATUS; set LAYOUT_FULLSCREEN | LAYOUT_STABLE (0x400 | 0x100 =
			// 1280); add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (0x80000000).
			window.clearFlags(67108864);
			// This replaces every system UI flag, including a light status bar flag. Call
			// setLightStatusBarIcons after this, as setSystemBarsLight does.
			window.getDecorView().setSystemUiVisibility(1280);
			window.addFlags(-2147483648);
			if (transparent) {
				// 0 is fully transparent; -1 (0xFFFFFFFF) is opaque white.
				window.setStatusBarColor(0);
			} else {
				window.setStatusBarColor(-1);
			}
		} catch (Throwable e) {
		}

	}
	
	/**
	 * Description:设置statusbar颜色. <br>
	 */
	public static void setStatusBarColor(Window window, int color) {
		// There is no API level check here, so any error on older platforms is swallowed by the
		// catch of Throwable.
		if (window == null) {
			return;
		}
		try {
			window.setStatusBarColor(color);
		} catch (Throwable e) {
			// ignore
		}
	}

	/**
	 * Description: Applies {@link #setStatusBarDarkMode(Window, boolean)} and the light
	 * status bar flag; the navigation bar becomes white when the flag is set, black otherwise.
	 * 
	 * @param window
	 *            window target
	 * @param lightStatusBar
	 *            whether the light status bar flag is set and the navigation bar is white
	 * @param lightNavBar
	 *            whether the status bar is transparent
	 */
	public static void setSystemBarsDark(Window window, boolean lightStatusBar, boolean lightNavBar) {

		// The order matters: this call resets the system UI flags, so the icon flag must be
		// applied after it.
		setStatusBarDarkMode(window, lightNavBar);
		setLightStatusBarIcons(window, lightStatusBar);
		int navBarColor = lightStatusBar ? Color.WHITE : Color.BLACK;
		try {
			// The navigation bar colour is still attempted below API 26, where the status bar
			// calls return early.
			window.setNavigationBarColor(navBarColor);
		} catch (Throwable th) {
			// ignore
		}
	}

	/**
	 * Description: Applies {@link #setStatusBarLightMode(Window, boolean)} and the light
	 * status bar flag; the navigation bar becomes white when the flag is set, black otherwise.
	 * 
	 * @param window
	 *            window target
	 * @param lightStatusBar
	 *            whether the light status bar flag is set and the navigation bar is white
	 * @param lightNavBar
	 *            whether the status bar is transparent
	 */
	public static void setSystemBarsLight(Window window, boolean lightStatusBar, boolean lightNavBar) {
		// The order matters: this call resets the system UI flags, so the icon flag must be
		// applied after it.
		setStatusBarLightMode(window, lightNavBar);
		setLightStatusBarIcons(window, lightStatusBar);
		int navBarColor = lightStatusBar ? Color.WHITE : Color.BLACK;
		try {
			window.setNavigationBarColor(navBarColor);
		} catch (Throwable th) {
			// ignore
		}
	}

	/**
	 * Description: Sets or clears {@link View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR}.
	 * 
	 * @param window
	 *            window target
	 * @param light
	 *            set light/dark icons
	 */
	public static void setLightStatusBarIcons(Window window, boolean light) {
		if (Build.VERSION.SDK_INT < 26) {
			return;
		}
		try {
			View decor = window.getDecorView();
			// The current flags are read first so the layout flags set earlier survive.
			int flags = decor.getSystemUiVisibility();
			if (light && (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else if (!light && (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
				// XOR clears the bit only because the branch has already checked that it is set.
				flags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decor.setSystemUiVisibility(flags);
		} catch (Throwable th) {
			// ignore
		}
	}

	/**
	 * Description: Same as {@link #setSystemBarsLight(Window, boolean, boolean)} with a
	 * transparent status bar.
	 * 
	 * @param window
	 *            window target
	 * @param light
	 *            whether the light status bar flag is set and the navigation bar is white
	 */
	public static void setLightNavigationBar(Window window, boolean light) {
		setSystemBarsLight(window, light, true);
	}
	
	/**
	 * Description:设置statusbar的DarkMode模式. <br>
	 */
	public static void setStatusBarDarkMode(Window window, boolean darkmode) {
		if (Build.VERSION.SDK_INT < 26) {
			return;
		}
		try {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if (darkmode == true) {
				window.setStatusBarColor(Color.TRANSPARENT);
			} else {
				window.setStatusBarColor(Color.BLACK);
			}
		} catch (Throwable e) {
			// ignore
		}
	}
}
