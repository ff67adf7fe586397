/*
 * Mutable bundle of title, content and link for sharing, described to Swagger by its annotations
 * and built either empty and filled by setters or all at once by the three-argument constructor.
 */
package com.zennerix.egg.user.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "分享信息")
public class ShareMessageVo {

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("内容")
    private String content;

    /**
     * Documented as the link, but the getter and setter names make the exposed property sortUrl.
     */
    @ApiModelProperty("链接")
    private String sortUrl;

    public ShareMessageVo(){

    }

    public ShareMessageVo(String title, String content, String sortUrl) {
        this.title = title;
        this.content = content;
        this.sortUrl = sortUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSortUrl() {
        return sortUrl;
    }

    public void setSortUrl(String sortUrl) {
        this.sortUrl = sortUrl;
    }

}
