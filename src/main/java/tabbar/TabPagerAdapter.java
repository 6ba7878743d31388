/*
 * Drives a fragment pager and its tab strip from one list of PagerInfo.TabInfo. updateTabs
 * replaces tabInfos and rebuilds tabs, so index i in both lists is the same tab; page count,
 * titles and fragments follow tabInfos. Selection callbacks forward to the TabItem at that
 * position and reapply its red-dot count from tabInfos. refreshRedDots patches counts in place
 * only when the new list lines up with the current one.
 */
package tabbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import tabpage.TabFragment;
import tabbar.TabItem;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabStripAdapter {
    /**
     * Indexed by pager position; refreshRedDots changes mRedDotNumber on these entries in place.
     */
    public final List<PagerInfo.TabInfo> tabInfos = new ArrayList<>();

    /**
     * One TabItem per tabInfos entry, in the same order, filled by buildTabs.
     */
    public final List<TabItem> tabs = new ArrayList<>();

    /**
     * Set by the latest updateTabs call and passed to every fragment instantiated after it.
     */
    public int currentTabId = 0;

    public ViewModelStoreOwner viewModelStoreOwner;

    public LifecycleOwner lifecycleOwner;

    public TabPagerAdapter(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, FragmentManager fm) {
        super(fm);
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Both lists are cleared first, so a null datas leaves zero pages, and notifyDataSetChanged
     * still runs so the pager drops the old pages.
     */
    public void updateTabs(int tabId, List<PagerInfo.TabInfo> datas, Context context){
        currentTabId = tabId;
        tabInfos.clear();
        tabs.clear();
        if(datas != null){
            tabInfos.addAll(datas);
            buildTabs(tabInfos, context);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getPageIconResId(int position) {
        return 0;
    }

    @Override
    public void onPageSelected(int position) {
        TabItem tab = getTab(position);
        if(tab != null){
            tab.onSelected();
            updateRedDot(tab, position);
        }
    }

    @Override
    public void onPageUnselected(int position) {
        TabItem tab = getTab(position);
        if(tab != null){
            tab.onUnselected();
            updateRedDot(tab, position);
        }
    }

    @Override
    public int getPageRightIconResId(int position) {
        return 0;
    }

    @Override
    public View getPageView(int position) {
        TabItem tab = getTab(position);
        if(tab != null){
            return tab.getView();
        }
        return null;
    }

    /**
     * Returns null for a negative position or one at or past tabs.size(), e.g. position 3 with
     * three tabs.
     */
    public final TabItem getTab(int pos){
        if(pos >= 0 && pos < tabs.size()){
            return tabs.get(pos);
        }
        return null;
    }

    @Override
    public View instantiateTabView(ViewGroup container, int position) {
        // Unlike getTab this has no bounds check, so position must be valid; the view is created
        // here when buildTabs had no context.
        if (tabs.get(position).getTabView() == null) {
            tabs.get(position).createView(container.getContext());
        }
        return tabs.get(position).getTabView();
    }

    public final void updateRedDot(TabItem tab, int position){
        // Skips a position with no tabInfos entry, e.g. position 2 when the size is 2.
        if(tab != null && tabInfos != null
                && tabInfos.size() > position
                && tabInfos.get(position) != null){
            tab.setRedDot(tabInfos.get(position).mRedDotNumber);
        }
    }

    public final void buildTabs(List<PagerInfo.TabInfo> infos, Context context){
        for(int i=0; i<infos.size(); i=i+1){
            TabItem item = new TabItem(viewModelStoreOwner, lifecycleOwner, infos.get(i));
            if(context != null){
                item.createView(context);
            }
            tabs.add(item);
        }
    }

    public void refreshRedDots(List<PagerInfo.TabInfo> datas){
        // 0.check params are valid
        if(datas == null || datas.size() == 0){
            return;
        }
        // The lengths must match exactly; after a change in tab count this returns early and only
        // updateTabs can apply the new list.
        if(tabInfos == null || tabInfos.size() == 0 || tabInfos.size() != datas.size()){
            return;
        }
        if(tabs == null || tabs.size() == 0 || tabs.size() != datas.size()){
            return;
        }
        // 1.update data and its red dot;
        for(int i=0; i< datas.size(); i=i+1){
            PagerInfo.TabInfo tabInfoNew = datas.get(i);
            PagerInfo.TabInfo tabInfoOld = tabInfos.get(i);
            TabItem tabItem = tabs.get(i);
            if(tabInfoNew == null || tabInfoOld == null || tabItem == null){
                continue;
            }
            // A slot whose request id differs is skipped, so a reordered list never gives a tab
            // another tab's count.
            if(tabInfoNew.mTabRequestId != tabInfoOld.mTabRequestId){
                continue;
            }
            if(tabInfoNew.mRedDotNumber != tabInfoOld.mRedDotNumber){
                // update items
                tabInfoOld.mRedDotNumber = tabInfoNew.mRedDotNumber;
                updateRedDot(tabItem, i);
            }
        }
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no fragment for the position; tab
        // params are set in instantiateItem instead.
        return new TabFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfos.get(position).mTabName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns a restored or new fragment, so params are reapplied every time; the cast
        // relies on getItem creating only TabFragment.
        TabFragment tabFragment = (TabFragment) super.instantiateItem(container, position);
        tabFragment.setTabParams(currentTabId, tabInfos.get(position).mTabRequestId);
        return tabFragment;
    }
}
