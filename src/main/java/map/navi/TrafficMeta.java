/*
 * Plain traffic metadata record: title, URL, description and a long update time.
 */
package map.navi;

public class TrafficMeta {
    public String title;
    public long updateTime;
    public String url;
    public String description;
}
