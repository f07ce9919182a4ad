/*
 * Pairs a file URL with its file name in two public fields that the constructor sets.
 */
package com.ellerix.main.bean;

public class FeedBackFilesBean {
    public String file_url;
    public String file_name;

    public FeedBackFilesBean(String file_url, String file_name) {
        this.file_url = file_url;
        this.file_name = file_name;
    }
}
