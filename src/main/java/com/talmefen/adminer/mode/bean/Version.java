/*
 * The release the version endpoint describes; VersionUpDataDialog shows its name and content, and
 * version_code is an int comparable with Tools.getCurrentVersionCode.
 */
package com.talmefen.adminer.mode.bean;

public class Version {

    private int version_code;
    private String version_name;
    private String content;
    private String uri;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getUri() {
        return uri;
    }
}
