/*
 * Declares a single callback that receives the GalleryObject of a clicked folder.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.GalleryObject;

public interface OnFolderClickListener {
	public void onFolderClick(GalleryObject folderDetails);
	
}
