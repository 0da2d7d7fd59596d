package com.baidu.mapapi.search.route;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's SuggestAddrInfo: suggested start and end points for an
 * ambiguous search.
 */
public class SuggestAddrInfo {

    private final List<String> suggestStartNode;
    private final List<String> suggestEndNode;

    SuggestAddrInfo(List<String> suggestStartNode, List<String> suggestEndNode) {
        this.suggestStartNode = suggestStartNode;
        this.suggestEndNode = suggestEndNode;
    }

    public List<String> getSuggestStartNode() {
        return suggestStartNode;
    }

    public List<String> getSuggestEndNode() {
        return suggestEndNode;
    }
}
