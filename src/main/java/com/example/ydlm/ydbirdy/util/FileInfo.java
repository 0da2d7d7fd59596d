package com.example.ydlm.ydbirdy.util;

import java.io.Serializable;

/**
 * One picture: its file path, its media id, and whether it is already placed in a folder.
 */
public class FileInfo implements Serializable {

    private String resourceUrl;
    private String id;
    private boolean use;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
