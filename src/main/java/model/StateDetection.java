/*
 * Detection result: a list of items, each with an id, title, description and an action holding a
 * button label and url.
 */
package model;

import java.util.List;

/**
 * 状态检测结果：检测项列表
 */
public class StateDetection {

    public List<DetectionItem> items;

    public static class DetectionItem {

        public String id;

        public String title;

        public String description;

        public Action action;
    }

    /**
     * 检测项的操作按钮：文案和跳转地址
     */
    public static class Action {

        public String label;

        public String url;
    }
}
