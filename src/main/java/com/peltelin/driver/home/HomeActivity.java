/*
 * Home screen listing the cards that HomeRepository returns. Each refresh posts a sticky loading
 * event set to true and asks the repository for HOME_REQUEST_FLAGS. When the cards come back they
 * go to the adapter, and a sticky loading event set to false follows. The pending-order receiver
 * and the repository are active from onCreate until onDestroy.
 */
package com.peltelin.driver.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.home.banner.CheckPendingOrderReceiver;
import com.peltelin.driver.home.component.mainview.HomeListAdapter;
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton;
import com.peltelin.driver.util.IntentParamKeys;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

/**
 * 首页
 */
public class HomeActivity extends FragmentActivity {

    /** 头部信息、城市 ID、热力图、奖励信息，发出后即结束 */
    static final int HOME_REQUEST_FLAGS = 2 | 8 | 32 | 512 | 64;

    private HomeRepository homeRepository;
    private final CheckPendingOrderReceiver pendingOrderReceiver = new CheckPendingOrderReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        HomeListAdapter homeListAdapter = new HomeListAdapter();
        RecyclerView homeList = findViewById(R.id.home_list);
        homeList.setLayoutManager(new LinearLayoutManager(this));
        homeList.setAdapter(homeListAdapter);
        homeRepository = new HomeRepository(cards -> {
            homeListAdapter.submitList(cards);
            EventBus.getDefault().postSticky(new HomeLocationRefreshButton.LoadingStatus(false));
            // Returning Unit.INSTANCE is how a Java lambda satisfies the Kotlin function type.
            return Unit.INSTANCE;
        });
        findViewById(R.id.home_location_refresh_button).setOnClickListener(v -> refreshHome());
        // The first load starts at once. Each button press refreshes again, and the repository
        // cancels the batch still running.
        refreshHome();
        BroadcastUtil.register(pendingOrderReceiver, IntentParamKeys.ACTION_RUNNING_ORDER_RESULT);
    }

    private void refreshHome() {
        EventBus.getDefault().postSticky(new HomeLocationRefreshButton.LoadingStatus(true));
        // The flags combine bits 2, 8, 32, 64 and 512, which sum to 618.
        homeRepository.refresh(HOME_REQUEST_FLAGS);
    }

    @Override
    protected void onDestroy() {
        BroadcastUtil.unregister(pendingOrderReceiver);
        // Cancelled before super, so cards from a late reply are never handed to the adapter.
        homeRepository.cancel();
        super.onDestroy();
    }
}
