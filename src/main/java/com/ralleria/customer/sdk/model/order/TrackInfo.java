/*
 * Serializable wrapper around a list of Track steps; the constructor and setter store the given
 * list reference itself, so later changes to that list show through getInfo.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;
import java.util.List;

public class TrackInfo implements Serializable {
	private List<Track> info;


	public TrackInfo(List<Track> info) {
		this.info = info;
	}

	public List<Track> getInfo() {
		return info;
	}

	public void setInfo(List<Track> info) {
		this.info = info;
	}
}
