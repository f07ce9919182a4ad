/*
 * Collects creation settings: two width and height pairs, an audio style, background music and two
 * language choices. Plain getters and setters store and return each value unchanged.
 */
package com.ellerix.main.bean;

public class CreateAiConfigModel {

    /**
     * The size fields are boxed with no default, so they stay null until set. Unboxing one while
     * it is null throws NullPointerException.
     */
    private Integer width;

    private Integer height;

    private Integer imageWidth;

    private Integer imageHeight;

    private String audioStyle;//音频声音风格

    private String bgm; //音频bgm

    /**
     * Both language fields have defaults, so they stay non-null unless a setter passes null.
     * language starts as en and txtLanguage as 中文.
     */
    private String language = "en";//视频语音

    private String txtLanguage = "中文";  //文案语言

    public String getAudioStyle() {
        return audioStyle;
    }

    public String getBgm() {
        return bgm;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public String getLanguage() {
        return language;
    }

    public String getTxtLanguage() {
        return txtLanguage;
    }

    public Integer getWidth() {
        return width;
    }

    public void setAudioStyle(String audioStyle) {
        this.audioStyle = audioStyle;
    }

    public void setBgm(String bgm) {
        this.bgm = bgm;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTxtLanguage(String txtLanguage) {
        this.txtLanguage = txtLanguage;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Omits language and txtLanguage, so two instances that differ only in those fields print the
     * same.
     */
    @Override
    public String toString() {
        return "CreateAiConfigModel{" +
                "width=" + width +
                ", height=" + height +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", audioStyle='" + audioStyle + '\'' +
                ", bgm='" + bgm + '\'' +
                '}';
    }
}
