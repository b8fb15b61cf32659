/*
 * Marker annotation placed on the Parcelable creators and Parcel constructors.
 */
package com.media.MoiDomTVBox.service;

public @interface Keep {
}
