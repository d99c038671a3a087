/*
 * Drives the launcher's main screen through its four tabs against a local gateway that is started
 * once for the class. Preferences and a remembered user are seeded before launch, and the launch
 * must start exactly one screen, which is then built as MainActivity_. Each tab is checked by the
 * texts of its shown views. The affair and policy tabs are polled with waitFor until a known item
 * appears. The life and mine tabs are read after one idle of the main looper.
 */
package com.mobile.mbank.launcher;

import static com.mobile.mbank.launcher.StartSupport.texts;
import static com.mobile.mbank.launcher.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.MoreServiceActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Shared by the whole class: created before the first test and stopped after the last.
     */
    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 lets the gateway take any free port; later calls read the chosen one back through
        // getPort.
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * A later start: the user of the last session is remembered (not logged in again yet), with
     * the Life services he used.
     */
    @Test
    public void eachTabShowsItsContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes this gateway's port into the app's RPC gateway metadata, so it must run before
        // launch for start-up requests to reach it.
        StartSupport.pointAt(app, gateway);
        // The launcher reads these flags and the cached user when it starts, so they are all set
        // before launch.
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        AppPreference.getInstance().setSharedPreferences("agreement", true);
        UserBean remembered = new UserBean();
        remembered.realname = "张三";
        AppCache.getInstance().setUserBean(app, remembered);
        // Recent life services, in this order; the life tab's recent list shows them and its first
        // chip, the first entry here, opens the more-services screen with tag 0.
        AppPreference.getInstance().saveHistoryAccounts("record_life_item", new LinkedList<>(Arrays.asList("生活缴费", "预约挂号")));
        List<Intent> started = StartSupport.launch(app);
        // Only one intent is expected, and only that one is built into the main screen.
        assertEquals(1, started.size());
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, started.get(0)).setup().get();

        // waitFor polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each
        // time, and fails the test if the text never shows.
        waitFor(() -> texts(main).contains("不动产登记实现一窗通办"));
        List<String> affair = texts(main);
        assertTrue(affair.toString(), affair.containsAll(Arrays.asList("不动产登记", "办事大厅", "公积金", "市政务服务中心推出周末延时服务", "查看更多")));
        assertFalse(affair.contains("社保卡线上申领指南"));

        main.findViewById(R.id.tab_policy).performClick();
        waitFor(() -> texts(main).contains("企业开办一网通办指南"));
        List<String> policy = texts(main);
        assertTrue(policy.toString(), policy.containsAll(Arrays.asList("推荐", "图解", "解读", "热点", "住房公积金提取办理须知")));
        // texts skips views that are not shown, so an affair-tab text must vanish once the policy
        // tab is selected.
        assertFalse(policy.contains("办事大厅"));

        main.findViewById(R.id.tab_life).performClick();
        // Runs the work the tab click posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(main).containsAll(Arrays.asList("最近使用", "生活缴费", "预约挂号", "医疗健康", "就业补贴查询")));
        main.findViewById(R.id.life_more_public_well_being).performClick();
        // getNextStartedActivity consumes the intent it returns, so the next read sees only the
        // start made by the recent chip.
        assertEquals(MoreServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A recent service opens as its own entry does.
        ((ViewGroup) main.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreServiceActivity.class.getName(), payment.getComponent().getClassName());
        // The default of -1 separates a missing extra from a real tag of 0.
        assertEquals(0, payment.getIntExtra("tag", -1));

        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The remembered user was not logged in again, so the My tab shows the logged-out header.
        assertTrue(texts(main).containsAll(Arrays.asList("Hi~\n立即登录", "我的预约", "电子证照", "设置")));
    }
}
