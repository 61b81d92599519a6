package com.valritor.wordcatcher;

interface c_IOnLoadImageComplete{
	/**
	 * t_image is null when the file could not be loaded.
	 */
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_AsyncImageLoader t_loader);
}
