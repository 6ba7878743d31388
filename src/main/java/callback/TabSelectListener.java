/*
 * Callback that receives a selected tab's id and a mode.
 */
package callback;

public interface TabSelectListener {
    void onTabSelected(int tabId, int mode);
}
