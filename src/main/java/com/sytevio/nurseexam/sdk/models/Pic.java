/*
 * Plain serializable holder for one URI string, null until setUri is called.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

/**
 * 选中图片的Uri。
 */
public class Pic implements Serializable {

	private static final long serialVersionUID = 1L;
	private String uri;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
