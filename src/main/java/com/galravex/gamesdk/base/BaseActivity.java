/*
 * Base screen for the SDK's activities. On creation it can switch to immersive full-screen, styles
 * the status bar, centres the window and lets an outside touch finish it. It then records itself
 * in a process-wide list, so clearAllActivity can finish every live screen. Subclasses steer this
 * by overriding isFullScreen, isTranslucent and isHideKeyboard, which default to true, false and
 * true. onResume and onPause forward to the DouYingConfig and KuaiShouConfig singletons, and
 * setSystemUi reapplies the immersive flags on each resume and after each keyboard-hiding tap.
 */
package com.galravex.gamesdk.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.galravex.gamesdk.utils.DouYingConfig;
import com.galravex.gamesdk.utils.KuaiShouConfig;
import com.galravex.gamesdk.utils.ProxyUtils;
import com.galravex.gamesdk.utils.SoftkeyboardUtil;
import com.galravex.gamesdk.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it lives as long as the process. Entries are added at the end of onCreate and
     * removed in onDestroy.
     */
    private static final List<Activity> mActivityList = new ArrayList<>();

    /**
     * 清理Activity
     */
    public static void clearAllActivity() {
        // Entries already finishing are skipped. The list is not emptied here; each screen leaves
        // it when destroyed.
        for (Activity activity : mActivityList) {
            if (!activity.isFinishing()) {
                // finish() only asks the system to destroy the screen; its removal from the list
                // happens later in onDestroy.
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sensor-driven landscape is forced only when the device runs exactly API 26; on every
        // other level the orientation is left untouched here.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // 控制是否全屏
        if (isFullScreen()) {
            // Passing the same flag as value and mask turns FLAG_FULLSCREEN on and leaves every
            // other window flag as it was.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Any system UI visibility change, such as bars shown by a swipe, gets the full
            // immersive flag set written back at once, so the bars do not stay visible.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            });
            // The cutout mode field exists from API 28; SHORT_EDGES lets content extend into a
            // display cutout on the short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }

        // 设置状态栏颜色
        if (isTranslucent()) {
            // Translucent subclasses get a see-through status bar; the others get the colour
            // resource named "half_transparent", looked up through ProxyUtils.
            StatusBarUtil.setTranslucentStatus(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, ProxyUtils.getColor(this, "half_transparent"));
        }

        // Gravity and outside-touch finishing only matter when the theme makes the window smaller
        // than the display, as with dialog-styled screens.
        getWindow().setGravity(Gravity.CENTER);//设置对话框置中显示
        setFinishOnTouchOutside(true);
        // Added last, so a screen whose onCreate throws earlier never enters the list.
        mActivityList.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs even when isFullScreen returns false, so every subclass ends up with the immersive
        // flags after each resume.
        setSystemUi();

        // Paired with the onPause calls below, so both singletons see the start and end of every
        // screen's foreground span.
        DouYingConfig.instance().onResume(this);
        KuaiShouConfig.instance().onResume(this);

    }

    /**
     * 设置SystemUi
     */
    private void setSystemUi() {
        // The comparison is against the exact combined value, so any extra or missing bit triggers
        // a rewrite; when the flags already match, nothing is set.
        if (getWindow()
            .getDecorView()
            .getSystemUiVisibility() !=
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) {
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate; Activity does not override equals, so remove matches
        // this exact instance.
        mActivityList.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DouYingConfig.instance().onPause(this);
        KuaiShouConfig.instance().onPause(this);
    }

    /**
     * 是否全屏
     * 默认全屏
     */
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Subclasses that return false from isHideKeyboard get plain dispatch with no keyboard
        // handling.
        if (isHideKeyboard()) {
            // Only the initial press is checked, so moves and releases outside the field do not
            // repeat the hide.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会改变焦点）
                View v = getCurrentFocus();
                // When nothing has focus v is null, instanceof fails in isShouldHideKeyboard and
                // no hide happens.
                if (isShouldHideKeyboard(v, ev)) {
                    SoftkeyboardUtil.hideKeyboard(this);
                    // Immersive flags are written again in case the keyboard change brought the
                    // system bars back.
                    setSystemUi();

                }
            }
        }
        // The event always continues to normal dispatch, so the tap still reaches its target
        // whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否隐藏键盘
     * 默认隐藏
     */
    protected boolean isHideKeyboard() {
        return true;
    }

    /**
     * 是否透明
     * 默认不透明
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // Both the field's position and the event's coordinates are in window terms here, so
            // they can be compared directly.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The bounds are strict: for a field at left 100 and width 200, right is 300. A press
            // at x=150 is inside and returns false, so the keyboard stays. A press at x=100 or
            // x=300 counts as outside and returns true.
            int right = left + v.getWidth();
            // 点击EditText的事件，忽略它
            return !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
