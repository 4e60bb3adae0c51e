/*
 * Holds the options for generating a mini-program code. Only page is checked by Bean Validation,
 * and it must not be blank. The other fields default to checkPath true, width 280, autoColor off
 * and isHyaline off. Every accessor is written out, so Lombok's @Data adds equals, hashCode and
 * toString but no accessor of its own.
 */
package cn.dalroria.framework.domain;

import cn.binarywang.wx.miniapp.bean.WxMaCodeLineColor;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 小程序码，参数定义类
 * 定义初始化参数与GET-set方法
 */
@Data
public class WxQrCode implements Serializable {

    private String scene;
    @NotBlank(message = "无效的页面路径")
    private String page;
    private boolean checkPath = true;
    private String envVersion;
    /**
     * 280 unless the caller sets another width.
     */
    private int width = 280;
    private boolean autoColor;
    private WxMaCodeLineColor lineColor;
    /**
     * The field keeps its is prefix, so its accessors are isHyaline() and setHyaline(boolean), not
     * isIsHyaline.
     */
    private boolean isHyaline;

    public String getScene() {
        return scene;
    }

    public String getPage() {
        return page;
    }

    public boolean isCheckPath() {
        return checkPath;
    }

    public String getEnvVersion() {
        return envVersion;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAutoColor() {
        return autoColor;
    }

    public WxMaCodeLineColor getLineColor() {
        return lineColor;
    }

    public boolean isHyaline() {
        return isHyaline;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setCheckPath(boolean checkPath) {
        this.checkPath = checkPath;
    }

    public void setEnvVersion(String envVersion) {
        this.envVersion = envVersion;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAutoColor(boolean autoColor) {
        this.autoColor = autoColor;
    }

    public void setLineColor(WxMaCodeLineColor lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * The field is assigned without this because the parameter name hyaline differs from the field
     * name isHyaline.
     */
    public void setHyaline(boolean hyaline) {
        isHyaline = hyaline;
    }
}
