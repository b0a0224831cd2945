/*
 * A mutable holder for share parameters that a share dialog and share call read. It carries texts,
 * links, a mini program path, image sources and raw thumbnail or image bytes. The constructor
 * pre-fills title and description from BaseConstant. Some setters return this so calls can be
 * chained; the others return void.
 */
package com.welvavan.common.entity;

import com.welvavan.base.BaseConstant;

public class WXShareData {
	/**
	 * The dialog texts default to a preset title and an empty subtitle rather than null.
	 */
	private String dialogTitle = "分享至";
	private String dialogSubTitle = "";
	private String title;
	private String description;
	/**
	 * The starting value is 1, and setShareType is the only way to change it.
	 */
	private int shareType = 1;
	private String imgUrl;
	private String imagePath;
	private String webPageUrl;
	private String miniPath; // 小程序的路径
	/**
	 * Both byte arrays keep the caller's array reference, so changes the caller makes later are
	 * visible here.
	 */
	private byte[] thumbData;
	private byte[] imageData;
	/**
	 * These three strings default to empty strings, while the other content fields stay null until
	 * they are set.
	 */
	private String content = "";
	private String copyUrl = "";
	private String posterPictureUrl = ""; //海报图片

	/**
	 * Title and description are filled from BaseConstant when the object is built, and a later
	 * set replaces them.
	 */
	public WXShareData() {
		this.title = BaseConstant.getSlogan();
		this.description = BaseConstant.getBuildShareText();
	}

	public String getContent() {
		return content;
	}

	public String getCopyUrl() {
		return copyUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getDialogSubTitle() {
		return dialogSubTitle;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public byte[] getImageData() {
		return imageData;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMiniPath() {
		return miniPath;
	}

	public String getPosterPictureUrl() {
		return posterPictureUrl;
	}

	public int getShareType() {
		return shareType;
	}

	public byte[] getThumbData() {
		return thumbData;
	}

	public String getTitle() {
		return title;
	}

	public String getWebPageUrl() {
		return webPageUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCopyUrl(String copyUrl) {
		this.copyUrl = copyUrl;
	}

	/**
	 * Setters that return this can be chained; setContent, setCopyUrl, the dialog title setters,
	 * setMiniPath and setPosterPictureUrl return void and end a chain.
	 */
	public WXShareData setDescription(String description) {
		this.description = description;
		return this;
	}

	public void setDialogSubTitle(String dialogSubTitle) {
		this.dialogSubTitle = dialogSubTitle;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	public WXShareData setImageData(byte[] imageData) {
		this.imageData = imageData;
		return this;
	}

	public WXShareData setImagePath(String imagePath) {
		this.imagePath = imagePath;
		return this;
	}

	public WXShareData setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
		return this;
	}

	public void setMiniPath(String miniPath) {
		this.miniPath = miniPath;
	}

	public void setPosterPictureUrl(String posterPictureUrl) {
		this.posterPictureUrl = posterPictureUrl;
	}

	public WXShareData setShareType(int shareType) {
		this.shareType = shareType;
		return this;
	}

	public WXShareData setThumbData(byte[] thumbData) {
		this.thumbData = thumbData;
		return this;
	}

	public WXShareData setTitle(String title) {
		this.title = title;
		return this;
	}

	public WXShareData setWebPageUrl(String webPageUrl) {
		this.webPageUrl = webPageUrl;
		return this;
	}

	@Override
	public String toString() {
		// Only seven fields are printed; the dialog texts, byte arrays, content, copyUrl and
		// posterPictureUrl are left out.
		return "WXShareData{" +
				"title='" + title + '\'' +
				", description='" + description + '\'' +
				", shareType=" + shareType +
				", imgUrl='" + imgUrl + '\'' +
				", imagePath='" + imagePath + '\'' +
				", webPageUrl='" + webPageUrl + '\'' +
				", miniPath='" + miniPath + '\'' +
				'}';
	}
}
