/*
 * Builds a tree of interceptor calls with start and end times taken from the uptime clock, so that
 * each interceptor's own time can be reported. begin opens a child under the node that is
 * currently open, and end, endUntil and endAll close nodes by walking back up the parent links.
 * getNodes computes each node's self time once and caches the list, which getDurations and
 * describe then read.
 */
package app.fenlavan;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

/**
 * 收集{@link Interceptor#intercept(Interceptor.Chain)}方法耗时
 */
public class InterceptorTimeline {
    public InterceptorNode root;
    public InterceptorNode current;
    public List<InterceptorNode> nodes;

    public void begin(@NonNull Interceptor interceptor) {
        InterceptorNode node = new InterceptorNode();
        node.interceptor = interceptor;
        node.startTime = SystemClock.uptimeMillis();
        if (null == current) {
            // Once every node has ended, current is null again, so a later begin replaces root and
            // drops the earlier tree.
            root = current = node;
        } else {
            current.children.add(node);
            node.parent = current;
            current = node;
        }
    }

    public void end() {
        // end must follow a matching begin. With current null, it throws NullPointerException.
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    public void endUntil(@Nullable Interceptor last) {
        // Closes nodes up to, but not including, the nearest open node whose interceptor is last.
        // If no open node matches, it closes all of them and current ends up null.
        while (null != current && current.interceptor != last) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public void endAll() {
        while (null != current) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    @Nullable
    public InterceptorNode getRoot() {
        return root;
    }

    @Nullable
    public InterceptorNode getCurrent() {
        return current;
    }

    @NonNull
    public Map<String, Long> getDurations() {
        Map<String, Long> map = new HashMap<>();
        for (InterceptorNode node : getNodes()) {
            // Nodes with a negative self time are skipped, for example a node that was never
            // ended, so its endTime is 0. When two nodes share an interceptor class, the later
            // node in traversal order overwrites the earlier one.
            if (node.duration >= 0) {
                map.put(node.interceptor.getClass().getName(), node.duration);
            }
        }
        return map;
    }

    @NonNull
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (InterceptorNode node : getNodes()) {
            if (node.duration >= 0) {
                sb.append(node.interceptor.getClass().getName()).append(":")
                        .append(node.duration).append(",");
            }
        }
        // Removes the trailing comma. An empty timeline gives an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 深度优先收集节点，计算每个节点自身耗时（不含子节点）
     */
    public List<InterceptorNode> getNodes() {
        // The list is built only once. Nodes begun or ended after the first call are not reflected
        // in it.
        if (null != nodes) {
            return nodes;
        }
        nodes = new ArrayList<>();
        if (null == root) {
            return nodes;
        }

        Stack<InterceptorNode> stack = new Stack<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            InterceptorNode pop = stack.pop();
            if (null == pop) {
                continue;
            }
            nodes.add(pop);
            pop.duration = pop.endTime - pop.startTime;
            // Children are pushed in reverse so they pop in their original order, which gives a
            // preorder listing. For example, a root at 0–100 with children at 10–40 and 50–70 gets
            // a self time of 100 − 30 − 20 = 50.
            for (int i = pop.children.size() - 1; i >= 0; i--) {
                InterceptorNode child = pop.children.get(i);
                pop.duration -= (child.endTime - child.startTime);
                stack.push(child);
            }
        }
        return nodes;
    }

    public static class InterceptorNode {
        public Interceptor interceptor;
        public List<InterceptorNode> children = new ArrayList<>();
        public InterceptorNode parent;
        public long startTime;
        public long endTime;
        public long duration;
    }
}
