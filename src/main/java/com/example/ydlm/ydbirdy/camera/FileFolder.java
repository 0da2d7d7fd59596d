package com.example.ydlm.ydbirdy.camera;

import com.example.ydlm.ydbirdy.util.FileInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture folder: its name and its pictures. Passed to SelectPhotosActivity in a Bundle.
 */
public class FileFolder implements Serializable {

    private String name;
    private ArrayList<FileInfo> fileInfos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<FileInfo> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(ArrayList<FileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }
}
