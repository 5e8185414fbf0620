/*
 * Marker type that makes every model bean Serializable through one shared supertype.
 */
package com.ralleria.toshop.model;

import java.io.Serializable;

public interface BaseEntry extends Serializable {
}
